/*
 * Inflates the shortlist prompt layout and, once the view exists, wires its two buttons to replace
 * this screen with AuthenticateFragment.
 */
package com.dormefen.android.apps.ui.authenticate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.widget.Button

/**
 * Shown before a shortlist by a logged-out user: offers login or sign-up, both in AuthenticateFragment within the same popup.
 */
class ShortlistLoginFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.popup_shortlist_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnSignup).setOnClickListener {
            // Only the sign-up button passes EXTRA_SIGN_UP as true; the login button below passes
            // no arguments.
            swap(AuthenticateFragment::class.java, Bundle().apply { putBoolean(AuthenticateFragment.EXTRA_SIGN_UP, true) })
        }
        view.findViewById<Button>(R.id.btnLogin).setOnClickListener {
            swap(AuthenticateFragment::class.java)
        }
    }
}
