/*
 * Holds one property's transaction history and exposes it through LiveData. setPropertyDetails
 * must run before fetchPropertyTransactions. That fetch loads on a background scope, trims the
 * response by the duration filter and posts either the data or an error code. The sale/rental flag
 * picks which group list the readers use, and transactions reapplies the duration filter to one
 * named group.
 */
package com.obrolio.android.apps.features.propertytransactions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.data.propertytransactions.PropertyTransactionDataSource
import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.models.Group
import com.obrolio.android.network.models.PropertyTransactionResponse
import com.obrolio.android.network.models.Transaction
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PropertyTransactionViewModel(
    private val coroutineContexts: CoroutineContexts,
    private val dataSource: PropertyTransactionDataSource
) : ViewModel() {

    companion object {
        const val DEFAULT_DURATION = 5L
    }

    private var propertyGroup: String? = null
    private var propertyId: String? = null
    private var propertyPostcode: String? = null

    val propertyTransactions = MutableLiveData<PropertyTransactionResponse>()
    val durationFilter = MutableLiveData<Long>()
    val error = MutableLiveData<Int>()
    val listingType = MutableLiveData<Boolean>()
    private var isSale = true

    init {
        // Gives trimming and filtering a value before any setDuration call.
        durationFilter.value = DEFAULT_DURATION
    }

    fun getTransactionSize(): Int {
        return if (isSale) {
            propertyTransactions.value?.sales?.size ?: 0
        } else {
            propertyTransactions.value?.rentals?.size ?: 0
        }
    }

    fun fetchPropertyTransactions() {
        // A new scope, not viewModelScope, so clearing the ViewModel does not cancel this request.
        CoroutineScope(coroutineContexts.background).launch {
            // Without an id and a group the fetch does nothing; a missing postcode is sent as an
            // empty string.
            if (propertyId.isNullOrEmpty()) return@launch
            if (propertyGroup.isNullOrEmpty()) return@launch
            val result = dataSource.getPropertyTransactions(propertyId!!, propertyGroup!!, propertyPostcode.orEmpty())
            if (result is Result.Success) {
                // The filter is read once the response arrives. A later setDuration does not
                // refetch, and a null filter trims with 0.
                propertyTransactions.postValue(result.data.trimData(durationFilter.value ?: 0))
            } else if (result is Result.Error && result.exception is IOException) {
                // network failure
                error.postValue(102)
            } else {
                // Any other failure, including a non-IO Result.Error, posts 101.
                error.postValue(101)
            }
        }
    }

    fun setDuration(duration: Long) {
        durationFilter.value = duration
    }

    fun isSaleSelected() = isSale

    fun setSaleSelected(isSale: Boolean, notifyObservers: Boolean = true) {
        // Only a real change posts to listingType; with notifyObservers false the flag changes
        // without observers hearing.
        if (isSale != this.isSale) {
            this.isSale = isSale
            if (notifyObservers) {
                listingType.postValue(isSale)
            }
        }
    }

    // tag is the group name used to display the tag
    fun transactions(tag: String): List<Transaction>? {
        val groups = if (isSale) {
            propertyTransactions.value?.sales
        } else {
            propertyTransactions.value?.rentals
        }

        // singleOrNull gives null both when no group has this name and when several do.
        val group = groups?.singleOrNull { it.groupName == tag } ?: return null

        return filterByDuration(group)
    }

    private fun filterByDuration(group: Group): List<Transaction> {
        val transactions = arrayListOf<Transaction>()
        // Keeps transactions whose timestamp is at least the filter. With filter 5, timestamp 3 is
        // dropped and 7 is kept; a missing timestamp counts as 0. A null list yields an empty
        // result.
        group.transactions?.filter {
            (durationFilter.value ?: 0) <= (it.timestamp ?: 0)
        }?.let {
            transactions.clear()
            transactions.addAll(it)
        }
        return transactions
    }

    fun setPropertyDetails(propertyId: String, propertyGroup: String?, propertyPostcode: String?) {
        this.propertyId = propertyId
        this.propertyGroup = propertyGroup
        this.propertyPostcode = propertyPostcode
    }
}
