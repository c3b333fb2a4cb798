package com.dormefen.android.apps.ui.authenticate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.widget.Button

/**
 * Shown after an enquiry is sent while logged out, once the enquiry count says to ask: offers login or sign-up, both in AuthenticateFragment within the same popup.
 */
class AskForLoginFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.popup_ask_for_login_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnSignup).setOnClickListener {
            swap(AuthenticateFragment::class.java, Bundle().apply { putBoolean(AuthenticateFragment.EXTRA_SIGN_UP, true) })
        }
        view.findViewById<Button>(R.id.btnLogin).setOnClickListener {
            swap(AuthenticateFragment::class.java)
        }
    }
}
