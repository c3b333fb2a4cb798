/*
 * Shows the URL from the navigation arguments in a WebView and picks how to load it from the URL's
 * host name. onViewCreated calls configWebView before loading, because that step sets the WebView
 * settings and clients and clears every cookie the load then relies on. Hosts that match one of
 * the four configured region domains get a header map with an app marker and, when one exists, a
 * bearer token; other hosts load with no extra headers. Link navigations pass through redirectUrl,
 * which hands some scheme links to an outside app, and the back button walks the WebView history
 * before it leaves the screen. Each step looks up the WebView again by its id in the fragment's
 * view.
 */
package com.dormefen.android.apps.feature.webpage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.Slide
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.extractHostName
import com.dormefen.android.apps.feature.info.InfoActivity
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.obrolio.android.core.data.authorisation.AuthorisationDataSource
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WebPageFragment : BaseFragment() {

    companion object {
        /**
         * These header names are sent only when an internal host is loaded, and the auth header
         * carries the value "Bearer <token>".
         */
        private const val HEADER_AUTH = "authorization"
        private const val HEADER_MOB_APP = "mobileapp"
    }

    @Inject
    lateinit var dataSource: AuthorisationDataSource

    private val args: WebPageFragmentArgs by navArgs()

    override fun getEnterTransition() = Slide(Gravity.START)
    override fun getExitTransition() = Slide(Gravity.END)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so dataSource is set before any later lifecycle
        // step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_webpage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configWebView()
        val hostName = extractHostName(args.url)

        if (isInternalUrl(hostName)) {
            loadInternalUrl(args.url)
        } else {
            loadExternalUrl(args.url)
        }

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and never handles back presses for a view that is gone.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                if (requireView().findViewById<WebView>(R.id.webView).canGoBack()) {
                    requireView().findViewById<WebView>(R.id.webView).goBack()
                } else {
                    // With no page history left, any host activity other than InfoActivity is
                    // finished, while InfoActivity instead pops this destination from its own nav
                    // graph.
                    if (activity !is InfoActivity) {
                        activity?.finish()
                    } else {
                        activity?.let {
                            it.findNavController(R.id.infoNavHostContainer).navigateUp()
                        }
                    }
                }
            }
        // A null title leaves the current title unchanged.
        args.title?.let { setTitle(it) }
    }

    override fun onStop() {
        super.onStop()
        // Any page that is still loading is stopped once the fragment is no longer visible.
        requireView().findViewById<WebView>(R.id.webView).stopLoading()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configWebView() {
        requireView().findViewById<WebView>(R.id.webView).settings.apply {
            @Suppress("DEPRECATION")
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = false
            setSupportZoom(true)
            domStorageEnabled = true
        }
        requireView().findViewById<WebView>(R.id.webView).isClickable = false
        requireView().findViewById<WebView>(R.id.webView).webViewClient = WebViewClient()
        requireView().findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar shows while progress is below 100 and hides at 100. The fragment's view
                // is read as nullable because a progress callback can arrive after that view is
                // gone.
                this@WebPageFragment.view?.findViewById<ProgressBar>(R.id.webProgressBar)?.visibility =
                    if (newProgress < 100) View.VISIBLE else View.GONE
                this@WebPageFragment.view?.findViewById<ProgressBar>(R.id.webProgressBar)?.progress = newProgress
            }
        }

        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // On API N and newer the request-based overload is used, and on older platforms the
            // String overload is used. Both go through redirectUrl, and a true result stops the
            // WebView from loading the link itself.
            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ) = redirectUrl(request?.url)

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = redirectUrl(Uri.parse(url))
        }

        val cookieManager = CookieManager.getInstance()
        // Cookies are cleared on every configuration, so no cookie from an earlier session goes
        // out with this page. On Lollipop and newer, flush then writes the cookie store to
        // storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The removal result is not needed
            cookieManager.removeAllCookies { }
            cookieManager.flush()
        } else {
            @Suppress("DEPRECATION")
            cookieManager.removeAllCookie()
        }
    }

    private fun isInternalUrl(hostName: String): Boolean {
        // Each resource domain loses its leading dot, and the host must equal it or end with "."
        // plus it. For a domain ".a.com", both "a.com" and "m.a.com" match, but "xa.com" does not,
        // because the suffix check needs the dot.
        return listOf(R.string.HOST_SG, R.string.HOST_MY, R.string.HOST_TH, R.string.HOST_ID).any {
            val domain = getString(it).removePrefix(".")
            hostName == domain || hostName.endsWith(".$domain")
        }
    }

    private fun loadInternalUrl(url: String) {
        val headerList = mutableMapOf(HEADER_MOB_APP to "true")

        // With no token the page still loads, carrying only the app marker header.
        val accessToken = dataSource.accessToken()
        if (accessToken != null) {
            headerList[HEADER_AUTH] = "Bearer $accessToken"
        }
        requireView().findViewById<WebView>(R.id.webView).loadUrl(url, headerList)
    }

    private fun loadExternalUrl(url: String) {
        requireView().findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    private fun redirectUrl(uri: Uri?) = handleWhatsappLink(uri)

    private fun handleWhatsappLink(uri: Uri?): Boolean {
        // Any URI whose scheme starts with this prefix is consumed. True is returned even when no
        // app can handle it, so the WebView never loads such a URI itself, and the intent starts
        // only when an activity resolves. Other URIs and null return false and load as usual.
        if (uri != null && uri.scheme?.startsWith("whatsapp") == true) {
            val packageManager: PackageManager = requireContext().packageManager
            val i = Intent(Intent.ACTION_VIEW, uri)
            if (i.resolveActivity(packageManager) != null) {
                requireContext().startActivity(i)
            }
            return true
        } else {
            return false
        }
    }
}
