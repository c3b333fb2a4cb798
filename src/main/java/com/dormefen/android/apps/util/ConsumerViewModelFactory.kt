package com.dormefen.android.apps.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Custom implementation of the android ViewModelProvider.Factory class. Creates ViewModels from
 * the injected providers, keyed by ViewModel class.
 */
class ConsumerViewModelFactory(private val creators: Map<Class<out ViewModel>,
    @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

  /**
   * An exact key is tried first, then the first key that is a subtype of modelClass. With several
   * matches, map iteration order decides.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    var creator: Provider<out ViewModel>? = creators[modelClass]
    if (creator == null) { // if the class is not in the map, try going over it to find the
      // right class
      for ((key, value) in creators) {
        if (modelClass.isAssignableFrom(key)) {
          creator = value
          break
        }
      }
    }
    if (creator == null) { // if the class is still not in the map, throw an exception
      throw IllegalArgumentException("Unknown ViewModel class " + modelClass)
    } else {
      try {
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
      } catch (e: Exception) {
        // Any failure from the provider is rethrown wrapped in a RuntimeException.
        throw RuntimeException(e)
      }
    }
  }
}
