/*
 * Malaysia subclass that inherits all of AppIndexActivity's deeplink handling unchanged.
 */
package com.dormefen.android.apps.ui.index

open class MyAppIndexActivity : AppIndexActivity()
