/*
 * Shows the help and support screen: app name and version, update status, and rows that lead
 * elsewhere. Once the view exists, onViewCreated calls initView to wire every row. Four rows open
 * in-app web pages through a navigation action that carries a URL and a title. Two rows open the
 * Play Store through appUtils. The license row shows a dialog built from a raw HTML resource.
 * appUtils must be set before initView runs.
 */
package com.dormefen.android.apps.feature.info

import android.content.Context
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.navigation.fragment.findNavController
import androidx.transition.Slide
import com.dormefen.android.apps.R
import com.dormefen.android.apps.base.BaseFragment
import com.dormefen.android.apps.extensions.buildInternalUrl
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.JsonUtils
import com.google.android.material.textview.MaterialTextView
import dagger.android.support.AndroidSupportInjection

class InfoFragment : BaseFragment() {

    /**
     * lateinit, so any use before it is assigned throws instead of returning null.
     */
    lateinit var appUtils: AppUtils

    /**
     * Enters sliding from the start edge and leaves toward the end edge.
     */
    override fun getEnterTransition(): Any? {
        return Slide(Gravity.START)
    }

    override fun getExitTransition(): Any? {
        return Slide(Gravity.END)
    }

    private fun initView() {

        requireView().findViewById<MaterialTextView>(R.id.infoTvTerms).setOnClickListener {
            navigateToWebPage(R.string.url_terms, R.string.title_terms)
        }
        requireView().findViewById<MaterialTextView>(R.id.infoTvPolicy).setOnClickListener {
            navigateToWebPage(R.string.url_policy, R.string.title_policy)
        }
        requireView().findViewById<MaterialTextView>(R.id.infoTvAboutUs).setOnClickListener {
            navigateToWebPage(R.string.url_about_us, R.string.title_about_us)
        }
        requireView().findViewById<MaterialTextView>(R.id.infoTvFeedback).setOnClickListener {
            navigateToWebPage(R.string.url_feedback, R.string.title_feedback)
        }
        requireView().findViewById<MaterialTextView>(R.id.infoTvRateUs).setOnClickListener {
            appUtils.openPlayStore(it.context)
        }
        requireView().findViewById<MaterialTextView>(R.id.infoTvUpdate).setOnClickListener {
            appUtils.openPlayStore(it.context)
        }
        requireView().findViewById<MaterialTextView>(R.id.infoTvLicense).setOnClickListener {
            showLicenseDialog(it)
        }

        // The version text is a format argument of app_display_version and is appended in bold
        // after the app name, separated by one space.
        requireView().findViewById<TextView>(R.id.infoTvAppInfo).run {
            text = buildSpannedString {
                append(getString(R.string.APPLICATION_NAME))
                append(" ")
                bold {
                    append(getString(R.string.app_display_version, "21.09.50"))
                }
            }
        }

        // Both branches set the status text and the update row's visibility. A recreated view
        // therefore never keeps a stale state, and the update row shows only when the app is not
        // up to date.
        if (appUtils.isAppUpToDate(requireContext())) {
            requireView().findViewById<MaterialTextView>(R.id.infoTvAppStatus).text = getString(R.string.latest_version_status)
            requireView().findViewById<View>(R.id.infoTvUpdate).visibility = View.GONE
        } else {
            requireView().findViewById<MaterialTextView>(R.id.infoTvAppStatus).text = getString(R.string.app_not_uptodate)
            requireView().findViewById<View>(R.id.infoTvUpdate).visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so fields are filled before any later lifecycle
        // callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Setting the title in onResume reapplies it on return from a web page that may have
        // changed it.
        activity?.setTitle(R.string.title_help_support)
    }

    /**
     * Navigate to web page
     */
    private fun navigateToWebPage(@StringRes urlResId: Int, @StringRes titleResId: Int) {
        // The resource URL is passed through buildInternalUrl, and the title is resolved to plain
        // text before both go into the action arguments.
        val webUrl = getString(urlResId).buildInternalUrl()
        findNavController().navigate(InfoFragmentDirections.openWebPage(webUrl, getString(titleResId)))
    }

    private fun showLicenseDialog(view: View) {

        // The license is read as text from the raw resource, then parsed as HTML in legacy mode
        // for the dialog message.
        val licenseHtml = JsonUtils.toString(resources, R.raw.license)

        with(AlertDialog.Builder(view.context)) {
            setMessage(HtmlCompat.fromHtml(licenseHtml, HtmlCompat.FROM_HTML_MODE_LEGACY))
            // A null listener means OK only dismisses the dialog.
            setPositiveButton(android.R.string.ok, null)
            show()
        }
    }
}
