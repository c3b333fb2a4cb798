/*
 * Wraps a fixed Fragment as a function that returns it on every call.
 */
package com.dormefen.android.apps.feature.listing

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
