/*
 * Returns the ViewModelStore of the object that ownerProducer returns; that object must be a
 * ViewModelStoreOwner, or the cast throws.
 */
package com.dormefen.android.apps.feature.listing

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
