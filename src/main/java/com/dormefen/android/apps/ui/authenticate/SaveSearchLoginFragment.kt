/*
 * Shows a prompt with sign-up and log-in buttons. Both buttons hand over to the authentication
 * fragment through swap, and only sign-up passes a flag with it.
 */
package com.dormefen.android.apps.ui.authenticate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.widget.Button

class SaveSearchLoginFragment : BaseFragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.popup_savesearch_fragment, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		(this.view?.findViewById<Button>(R.id.btnSignup) as Button).setOnClickListener {
		    // EXTRA_SIGN_UP is set to true only here; the log-in path below passes no arguments.
		    Bundle().apply { putBoolean(AuthenticateFragment.EXTRA_SIGN_UP, true) }.also {
		        swap(AuthenticateFragment::class.java, it)
            }
		}
		(this.view?.findViewById<Button>(R.id.btnLogin) as Button).setOnClickListener {
		    swap(AuthenticateFragment::class.java)
		}
	}
}
