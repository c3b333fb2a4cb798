/*
 * Lets a type expose a details value of type T, which may be null.
 */
package com.dormefen.android.apps.ui.details

interface DetailsProvider<T> {

    val details: T?
}
