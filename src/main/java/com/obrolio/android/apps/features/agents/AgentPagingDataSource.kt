/*
 * Loads agents one numbered page at a time from the repository on background coroutines. Page 1 is
 * the initial load, and each later key is the previous page plus one. Every request posts LOADING
 * to networkState, then LOADED or an error. The initial load also posts the total item count. A
 * failed load keeps its own params and callback in retryFunc so that retry can run that exact load
 * again.
 */
package com.obrolio.android.apps.features.agents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.data.agents.AgentDataSource
import com.obrolio.android.core.entity.Agent
import com.obrolio.android.core.entity.AgentSearchCriteriaParam
import com.obrolio.android.core.entity.NetworkState
import com.obrolio.android.core.entity.Paginated
import com.obrolio.android.core.entity.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Paging DataSource for handling load of Agent
 *
 * @property agentRepository load entity
 */
class AgentPagingDataSource(
  private val agentSearchCriteria: AgentSearchCriteriaParam?,
  private val agentRepository: AgentDataSource,
  private val coroutineContexts: CoroutineContexts
) : PageKeyedDataSource<Int, Agent>() {
  /**
   * Set only when a load fails, and cleared only by retry. A successful load does not clear it.
   */
  private var retryFunc: (() -> Any?)? = null
  private val mutableTotalItems = MutableLiveData<Long>()
  private val mutableNetworkState = MutableLiveData<NetworkState>()
  val totalItems: LiveData<Long>
    get() = mutableTotalItems
  val networkState: LiveData<NetworkState>
    get() = mutableNetworkState

  override fun loadInitial(
    params: LoadInitialParams<Int>,
    callback: LoadInitialCallback<Int, Agent>
  ) {
    CoroutineScope(coroutineContexts.background).launch {
      // For example, with a page size of 20 this asks for page 1 with 20 items. A null previous
      // key means no pages are loaded before the first one, and 2 becomes the key for the next
      // loadAfter.
      val paginated: Paginated<Agent>? = request(1, params.requestedLoadSize)
      if (paginated != null) {
        mutableTotalItems.postValue(paginated.totalItems)
        callback.onResult(paginated.items, null, 2)
      } else {
        // The callback is not called here, so the list waits for this page until retry runs the
        // load again.
        retryFunc = { loadInitial(params, callback) }
      }
    }
  }

  override fun loadBefore(
    params: LoadParams<Int>, callback: LoadCallback<Int, Agent>
  ) {
    // Not implemented
  }

  override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Agent>) {
    CoroutineScope(coroutineContexts.background).launch {
      val paginated: Paginated<Agent>? = request(params.key, params.requestedLoadSize)
      if (paginated != null) {
        // A loaded page with key 2 hands the key 3 to the next loadAfter. An empty page still
        // moves the key forward.
        callback.onResult(paginated.items, params.key + 1)
      } else {
        retryFunc = { loadAfter(params, callback) }
      }
    }
  }

  /**
   * Retry last call of loadInitial / loadAfter
   */
  fun retry() {
    // The field is cleared before the stored load runs. A new failure from that load can then set
    // a fresh retryFunc, and a second retry call does nothing in the meantime.
    val retryFunc = retryFunc
    this.retryFunc = null
    retryFunc?.invoke()
  }

  private suspend fun request(page: Int, pageSize: Int): Paginated<Agent>? {
    mutableNetworkState.postValue(NetworkState.LOADING)
    // The criteria may be null and is passed on to getAgents as it is.
    val result = agentRepository.getAgents(page, pageSize, agentSearchCriteria)
    return when (result) {
      is Result.Success -> {
        mutableNetworkState.postValue(NetworkState.LOADED)
        result.data
      }
      is Result.Error -> {
        val exception = result.exception
        mutableNetworkState.postValue(
            NetworkState.error(exception.message, exception)
        )
        null
      }
    }
  }
}
