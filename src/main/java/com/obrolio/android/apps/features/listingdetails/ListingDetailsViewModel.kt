/*
 * Backs a listing details screen: each public method starts a coroutine on
 * coroutineContexts.background through a new CoroutineScope, calls ListingDetailsUseCase, and
 * posts the outcome to one of the LiveData fields. Errors from the listing, shortlist and feedback
 * calls go to exceptionLiveData. Hide and restore results go to isHidden, and vote state goes to
 * isUpvoted, isDownvoted and voteTime. onCleared calls cancel on the same CoroutineContexts that
 * every launch draws its background context from.
 */
package com.obrolio.android.apps.features.listingdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.SingleEvent
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.ListingFeedback
import com.obrolio.android.core.entity.Result
import com.obrolio.android.persistence.entity.FeedbackAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every result branch tests only Result.Error and Result.Success, so any other Result variant
 * posts nothing.
 */
class ListingDetailsViewModel(
    private val useCase: ListingDetailsUseCase,
    private val coroutineContexts: CoroutineContexts
) : ViewModel() {
    val listing = MutableLiveData<Listing>()
    val isShortListed = MutableLiveData<Boolean>()
    val exceptionLiveData = MutableLiveData<Throwable>()
    val hiddenListingSuccess = MutableLiveData<SingleEvent<Boolean>>()
    val isHidden = MutableLiveData<Boolean>()
    /**
     * Both vote flags start false, so observers see "no vote" until getFeedback or submitFeedback
     * posts real values.
     */
    val isUpvoted = MutableLiveData<Boolean>(false)
    val isDownvoted = MutableLiveData<Boolean>(false)
    val voteTime = MutableLiveData<String>("")
    val feedbackSubmitted = MutableLiveData<ListingFeedback>()

    override fun onCleared() {
        super.onCleared()
        coroutineContexts.cancel()
    }

    fun getListing(listingId: String) {
        CoroutineScope(coroutineContexts.background).launch {
            // The id string is parsed with toLong inside the coroutine. A non-numeric id throws
            // NumberFormatException there rather than reaching exceptionLiveData.
            useCase.getListing(listingId.toLong()).let { result ->
                if (result is Result.Error) {
                    exceptionLiveData.postValue(result.exception)
                } else if (result is Result.Success) {
                    listing.postValue(result.data)
                    // Uses the id of the loaded listing rather than the argument. It starts a
                    // separate coroutine, so isHidden is refreshed only after the listing is
                    // posted.
                    isListingHidden(result.data.id.toString())
                }
            }
        }
    }

    fun viewListing(listing: Listing) {
        CoroutineScope(coroutineContexts.background).launch {
            useCase.viewListing(listing)
        }
    }

    fun checkIfShortListed(listingId: String) {
        CoroutineScope(coroutineContexts.background).launch {
            useCase.checkIfShortListed(listingId.toLong()).let { result ->
                if (result is Result.Error) {
                    exceptionLiveData.postValue(result.exception)
                } else if (result is Result.Success) {
                    isShortListed.postValue(result.data)
                }
            }
        }
    }


    fun setShortListed(shortListed: Boolean) {
        // postValue can be called from any thread. If several posts land before the main thread
        // runs, observers receive only the last one.
        isShortListed.postValue(shortListed)
    }


    fun shortList(listingId: String) {
        CoroutineScope(coroutineContexts.background).launch {
            useCase.addShortList(listingId.toLong()).let { result ->
                if (result is Result.Error) {
                    exceptionLiveData.postValue(result.exception)
                } else if (result is Result.Success) {
                    // The server's success flag says whether the listing was added.
                    isShortListed.postValue(result.data)
                }
            }
        }
    }


    fun unShortList(listingId: String) {
        CoroutineScope(coroutineContexts.background).launch {
            useCase.removeShortList(listingId.toLong()).let { result ->
                if (result is Result.Error) {
                    exceptionLiveData.postValue(result.exception)
                } else if (result is Result.Success) {
                    // Posts false on any success without reading result.data, unlike shortList,
                    // which posts the returned flag.
                    isShortListed.postValue(false)
                }
            }
        }
    }

    fun isListingHidden(listingId: String) {
        CoroutineScope(coroutineContexts.background).launch {
            // Posts the use case's answer directly, with no Result wrapper and no error path.
            isHidden.postValue(useCase.isListingHidden(listingId.toLong()))
        }
    }

    fun hide(listingId: String, timestamp: Long) {
        CoroutineScope(coroutineContexts.background).launch {
            useCase.hideListing(listingId.toLong(), timestamp).let { result ->
                if (result is Result.Error) {
                    // A failed hide posts isHidden false and a false event. Observers can tell a
                    // failure apart from a success, which posts true to both.
                    isHidden.postValue(false)
                    hiddenListingSuccess.postValue(SingleEvent(false))
                } else if (result is Result.Success) {
                    isHidden.postValue(true)
                    hiddenListingSuccess.postValue(SingleEvent(true))
                }
            }
        }
    }

    fun restoreListing(listingId: String) {
        CoroutineScope(coroutineContexts.background).launch {
            // The return value is ignored, and isHidden is posted false once the call returns,
            // whatever the outcome.
            useCase.restoreListing(listingId.toLong())
            isHidden.postValue(false)
        }
    }

    fun giveReviewForHide(listingId: String, reviewFeedback: String, reviewReason: String) {
        CoroutineScope(coroutineContexts.background).launch {
            // The second parameter of updateReview keeps its default value
            useCase.updateReview(listingId.toLong(), comment = reviewFeedback, reason = reviewReason)
        }
    }

    /**
     * The local vote methods update no LiveData, so the vote flags change only through getFeedback
     * or submitFeedback.
     */
    fun upVoteLocal(listingId: String) {
        CoroutineScope(coroutineContexts.background).launch {
            useCase.updateFeedback(listingId.toLong(), FeedbackAction.FEEDBACK_POSITIVE)
        }
    }

    fun downVoteLocal(listingId: String) {
        CoroutineScope(coroutineContexts.background).launch {
            useCase.updateFeedback(listingId.toLong(), FeedbackAction.FEEDBACK_NEGATIVE)
        }
    }

    fun deleteVoteLocal(listingId: String) {
        CoroutineScope(coroutineContexts.background).launch {
            // Both feedback kinds are deleted one after the other, so an existing vote is cleared
            // whichever kind it was.
            useCase.deleteFeedback(listingId.toLong(), FeedbackAction.FEEDBACK_NEGATIVE)
            useCase.deleteFeedback(listingId.toLong(), FeedbackAction.FEEDBACK_POSITIVE)
        }
    }

    /**
     * Unlike the other methods, this takes the id already as a Long, so no parsing happens here.
     */
    fun getFeedback(listingId: Long, umstid: String) {
        CoroutineScope(coroutineContexts.background).launch {
            useCase.getListingFeedback(listingId, umstid).let { result ->
                if (result is Result.Error) {
                    exceptionLiveData.postValue(result.exception)
                } else if (result is Result.Success<ListingFeedback>) {
                    // The flag that matches isLiked is set to true and the other to false.
                    isUpvoted.postValue(result.data.isLiked)
                    isDownvoted.postValue(!result.data.isLiked)
                    // voteTime is replaced with the server's time only on success. On error it
                    // keeps its previous value, which starts as the initial string.
                    voteTime.postValue(result.data.time)
                }
            }
        }
    }

    fun submitFeedback(feedback: ListingFeedback) {
        CoroutineScope(coroutineContexts.background).launch {
            useCase.submitListingFeedback(feedback).let { result ->
                if (result is Result.Error) {
                    exceptionLiveData.postValue(result.exception)
                } else if (result is Result.Success<ListingFeedback>) {
                    // feedbackSubmitted is posted before the vote flags, so its observers may run
                    // before isUpvoted and isDownvoted change.
                    feedbackSubmitted.postValue(result.data)
                    // The outcome is reported through the vote flags as well as feedbackSubmitted.
                    // The flag that matches isLiked is set to true and the other to false.
                    isUpvoted.postValue(result.data.isLiked)
                    isDownvoted.postValue(!result.data.isLiked)

                }
            }
        }
    }
}
