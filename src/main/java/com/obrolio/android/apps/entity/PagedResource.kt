package com.obrolio.android.apps.entity

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.obrolio.android.core.entity.NetworkState

/**
 * Holder around a paged resource of a type [T]
 */
data class PagedResource<T>(
    //Total items of the paged resource
    val totalItems: LiveData<Long>,
    //Data stream of the paged resource
    val pagedList: LiveData<PagedList<T>>,
    //NetworkState status of a paged resource
    val networkState: LiveData<NetworkState>,
    //Refresh a paged resource
    val refresh: () -> Unit,
    //Retry when a paged resource fails to return data
    val retry: () -> Unit,
    //Type of the (paged)boundryCallBack of the paged resource
    val boundryCallBackType: LiveData<BoundryCallBackType>? = null
)
