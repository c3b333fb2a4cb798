/*
 * Hosts a WebView that shows a station map from an SVG asset wrapped in an HTML page, and links it
 * both ways with page scripts. Native calls build JavaScript strings that are posted to the
 * WebView to select, deselect, reset or centre stations. Page scripts call the object registered
 * as Android, and each call is forwarded through this view to the PGMrtMapListener. Every callback
 * is dropped while no listener is set. The layout is inflated in each constructor, and the map is
 * loaded from onFinishInflate.
 */
package com.dormefen.android.apps.ui.search.mrt.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import com.dormefen.android.apps.R
import kotlinx.android.synthetic.main.pg_mrt_mapview.view.*
import java.util.ArrayList

class PGMrtMapView : FrameLayout {

    private var mapListener: PGMrtMapListener? = null
    /**
     * Picks the asset to load: with "v6", setupMap opens pg-mrt-map-v6.min.svg.
     */
    private val currentSvgVersion = "v6"
    /**
     * When false, tooltip requests from the page show nothing, and onToolTipShown is not reported.
     */
    var shouldShowToolTip = true

    constructor(context: Context) : super(context) {
        initializeViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initializeViews(context)
    }

    private fun initializeViews(context: Context) {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflates into this frame itself, so the WebView that setupMap configures becomes a child
        // of this view.
        inflater.inflate(R.layout.pg_mrt_mapview, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs only when the view is inflated from XML. A view built in code must call
        // setupMap itself.
        setupMap()
    }

    fun setListener(mapListener: PGMrtMapListener) {
        this.mapListener = mapListener
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    fun setupMap() {
        mrtMapView.settings.builtInZoomControls = true
        mrtMapView.settings.displayZoomControls = false
        mrtMapView.settings.javaScriptEnabled = true
        mrtMapView.settings.domStorageEnabled = true
        mrtMapView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                mrtMapView.post {

                }
            }
        }
        mrtMapView.webChromeClient = WebChromeClient()
        // Only methods annotated @JavascriptInterface on this object can be called from the page,
        // through the name Android.
        mrtMapView.addJavascriptInterface(MrtJsInterface(this), "Android")


        // Reads and trims the whole SVG, then embeds it in the HTML shell. The asset base URL lets
        // the page's relative script and font paths resolve from assets, and use closes the reader
        // even if loading throws.
        context.assets.open("pg-mrt-map-$currentSvgVersion.min.svg").bufferedReader().use {
            mrtMapView.loadDataWithBaseURL(
                "file:///android_asset/",
                getSVGHtml(it.readText().trim().toString()), "text/html", "utf-8", null
            )
        }
    }

    fun selectMrtOnMap(selectedMrsStationId: String) {
        executeJavaScript("javascript:selectMrtFromNative(\"$selectedMrsStationId\")")
    }

    fun selectMrtOnMap(selectedMrtStations: ArrayList<String>) {
        // For example, [a, b] is sent as "a,b" to the same page function that the single-id
        // overload calls. An empty list sends an empty string.
        val stationIdJoined = selectedMrtStations.joinToString(",")
        executeJavaScript("javascript:selectMrtFromNative(\"$stationIdJoined\")")
    }

    fun deSelectMrtOnMap(deSelectedMrsStations: MutableList<String>) {
        val deSelectedJoined = deSelectedMrsStations.joinToString(",")
        executeJavaScript("javascript:deSelectMrtFromNative(\"$deSelectedJoined\")")
    }

    fun resetMap() {
        executeJavaScript("javascript:resetAll()")
    }

    fun moveMapToCenter() {
        executeJavaScript("javascript:scrollToCenter()")
    }

    private fun executeJavaScript(script: String) {
        // Posting queues the script on the WebView's message queue. KitKat and later evaluate it
        // with no result callback, while older versions load it as a javascript: URL.
        mrtMapView.post {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mrtMapView.evaluateJavascript(script, null)
            } else {
                mrtMapView.loadUrl(script)
            }
        }
    }

    //region : JS Interface callbacks
    fun onMrtSelectedFromMap(mrtId: String) {
        // Reached through MrtJsInterface, whose methods run on the WebView's JavaScript bridge
        // thread rather than the main thread.
        this.mapListener?.onMrtSelectedFromMap(mrtId)
    }

    fun onMrtDeselectedFromMap(mrtId: String) {
        this.mapListener?.onMrtDeselectedFromMap(mrtId)
    }

    fun showToolTip() {
        if (shouldShowToolTip) {
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_LONG
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val toastView = inflater.inflate(R.layout.mrt_tooltip_view, null)
            toast.view = toastView
            // Places the tooltip at the top, pushed down by half this view's height.
            toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, this.height / 2)
            toast.show()
            // The listener is told only when the tooltip was actually shown.
            this.mapListener?.onToolTipShown()
        }
    }

    fun onMapViewCreated() {
        this.mapListener?.onMapViewCreated()
    }

    //endregion

    companion object {
        const val TAG = "MrtSearchFragment"

        /**
         * Sets an initial scale of 0.5 with zoom up to 4. Loads the Nunito font, jQuery and the
         * map handler script from assets, and puts the SVG inside a fixed, scrollable full-size
         * container.
         */
        fun getSVGHtml(svgString: String): String {
            return "<!DOCTYPE HTML>\n" +
                    "<html><head><meta name=\"viewport\" content=\"initial-scale=0.5, maximum-scale=4\">\n" +
                    "<style>" +
                    "@font-face {" +
                    "font-family: 'Nunito';" +
                    "src: url('file:///android_asset/nunito_semibold.ttf');" +
                    "}" +
                    "body {" +
                    "font-family: 'Nunito';" +
                    "}" +
                    "</style>" +
                    "<style type=\"text/css\">\n" +
                    ".container{height:100%;width:100%;overflow:scroll;position:fixed;}" +
                    "#mrt_map{\"{height: 100%, width: 100%}\"}html, body { background:#F2F2F2; padding:0px; margin:0px;overflow:scroll;}" +
                    "tspan, text { font-weight: 400; font-family: Nunito, Roboto, Helvetica Neue, Helvetica, Arial, sans-serif; }" +
                    "</style>\n" +
                    "<script src=\"jquery-3.5.1.min.js\"></script>" +
                    "</head><body style={\"margin: 0px; padding: 0px\"}>" +
                    "<div id=\"div\" class=\"container\">" +
                    svgString.trim().toString() +
                    "</div>" +
                    "<script src=\"mrt_handler_sg_mrtmap_v4.js\"></script>" +
                    "</body></html>"
        }
    }

    /**
     * Implemented by the host. Each method receives one forwarded page event.
     */
    interface PGMrtMapListener {
        fun onMrtSelectedFromMap(mrtId: String)
        fun onMrtDeselectedFromMap(mrtId: String)
        fun onToolTipShown()
        fun onMapViewCreated()
    }

    /**
     * For example, page code calling Android.onSelectMrt(id) ends at the listener's
     * onMrtSelectedFromMap(id).
     */
    class MrtJsInterface
    constructor(val container: PGMrtMapView) {

        val TAG = MrtJsInterface::class.java.simpleName

        @JavascriptInterface
        fun onSelectMrt(mrt: String) {
            container.onMrtSelectedFromMap(mrt)
        }

        @JavascriptInterface
        fun onDeselectMrt(mrt: String) {
            container.onMrtDeselectedFromMap(mrt)
        }

        @JavascriptInterface
        fun showToolTip() {
            container.showToolTip()
        }

        @JavascriptInterface
        fun onMapViewCreated() {
            container.onMapViewCreated()
        }
    }
}
