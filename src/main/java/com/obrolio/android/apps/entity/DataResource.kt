package com.obrolio.android.apps.entity

import androidx.lifecycle.LiveData
import com.obrolio.android.core.entity.NetworkState

/**
 * Holder around a data and the network state of a resource.
 */
data class DataResource<T>(
    //NetworkState status of the resource
    val networkState: LiveData<NetworkState>,
    //Data stream of the resource
    val data: LiveData<T>
)
