/*
 * Holds today's story list for a screen and starts background work on StoryUseCase. Calling
 * fetchStoryRecommendationsForToday points todayStories at the data for that time and also
 * launches a fetch, so results are observed rather than returned. Each launch builds a new scope
 * on coroutineContexts.background, so jobs are not tied to viewModelScope.
 */
package com.obrolio.android.apps.features.story

import android.util.SparseIntArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Story
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StoryViewModel(
    private val useCase: StoryUseCase,
    private val coroutineContexts: CoroutineContexts
) : ViewModel() {

    val progressState = SparseIntArray()

    private val currentRequiredTime: MutableLiveData<Long> = MutableLiveData()
    /**
     * switchMap drops the source for the previous time and follows only the LiveData for the
     * latest value.
     */
    val todayStories: LiveData<List<Story>> = Transformations.switchMap(currentRequiredTime) {
        useCase.getTodayStories(it)
    }

    override fun onCleared() {
        super.onCleared()
        coroutineContexts.cancel()
    }

    fun fetchStoryRecommendationsForToday(currentTimeInMilli: Long) {
        // Uses setValue, so this must be called on the main thread.
        currentRequiredTime.value = currentTimeInMilli

        CoroutineScope(coroutineContexts.background)
            .launch {
                useCase.fetchTodayRecommendations(currentTimeInMilli)
            }
    }

    fun updateLastSeenStory(story: Story, pageIndex: Int, maxPages: Int) {
        CoroutineScope(coroutineContexts.background)
            .launch {
                useCase.updateLastSeen(story, pageIndex, maxPages)
            }
    }
}
