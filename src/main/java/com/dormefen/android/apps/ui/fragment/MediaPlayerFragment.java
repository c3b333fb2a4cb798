/*
 * Plays embedded media in a WebView from an HTML snippet passed through newInstance. onCreate
 * reads the snippet and finishes the host activity if it is empty; onCreateView configures the
 * WebView, loads the src of the matched iframe or else the raw string, and installs a chrome
 * client that swaps the page for a fullscreen view on request. The WebView's pause, resume and
 * destroy calls follow the fragment's lifecycle.
 */
package com.dormefen.android.apps.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldelor.android.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaPlayerFragment extends Fragment {

    public static final String EXTRA_HTML = MediaPlayerFragment.class.getName() + ".EXTRA_HTML";

    /**
     * Group 1 captures the src value between quotes; because .+ is greedy, with several src= after
     * "<iframe" on one line the last is taken, and <iframe src='v'> gives v.
     */
    private static final Pattern IFRAME_EXTRACT_URL_REGEX = Pattern.compile("<iframe.+src=['\"](.+?)['\"]");

    /**
     * These four fields hold the fullscreen state shared by onShowCustomView and onHideCustomView;
     * customView is non-null only while the fullscreen view is shown.
     */
    ViewGroup browser;

    FrameLayout fullscreen;

    View customView;

    WebChromeClient.CustomViewCallback customViewCallback;

    private WebView webView;

    private String html;

    public MediaPlayerFragment() {

    }

    public static MediaPlayerFragment newInstance(final String html) {
        Bundle args = new Bundle();
        args.putString(EXTRA_HTML, html);
        MediaPlayerFragment fragment = new MediaPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // A missing or null value becomes the empty default, which the next check treats like an
        // empty snippet.
        html = args.getString(EXTRA_HTML, "");

        if (TextUtils.isEmpty(html)) {
            getActivity().finish();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "StringFormatInvalid"})
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_media_player, container, false);

        browser = (ViewGroup) view.findViewById(R.id.browser);
        fullscreen = (FrameLayout) view.findViewById(R.id.fullscreen);

        webView = (WebView) view.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode scales the loaded page to fit the view's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load each navigation itself instead of passing
                // it to another app.
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override public void onShowCustomView(View view, CustomViewCallback callback) {
                // Only one custom view is shown at a time; a second request is refused by
                // reporting it hidden at once.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                fullscreen.addView(view, layoutParams);
                customView = view;
                customViewCallback = callback;
                browser.setVisibility(View.GONE);
                fullscreen.setVisibility(View.VISIBLE);
                // The page is hidden and the custom view fills the fullscreen frame until
                // onHideCustomView reverses these steps.
                fullscreen.bringToFront();
            }

            @Override public void onHideCustomView() {
                super.onHideCustomView();
                if (customView == null) {
                    return;
                }

                customView.setVisibility(View.GONE);
                fullscreen.removeView(customView);
                customView = null;
                fullscreen.setVisibility(View.GONE);
                // Calling the stored callback after removing the view tells the WebView the
                // fullscreen view is gone.
                customViewCallback.onCustomViewHidden();
                browser.setVisibility(View.VISIBLE);
            }
        });

        Matcher extractUrlMatcher = IFRAME_EXTRACT_URL_REGEX.matcher(html);
        // Falls back to the whole string when no iframe matches, so a plain URL can be passed
        // directly.
        String url = html;
        if (extractUrlMatcher.find()) {
            url = extractUrlMatcher.group(1);
        }
        webView.loadUrl(url);

        return view;
    }

    @Override public void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    @Override public void onPause() {
        webView.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, and resumeTimers
        // in onResume restarts them.
        webView.pauseTimers();
        super.onPause();
    }

    @Override public void onDestroyView() {
        webView.stopLoading();
        // Stopped and destroyed together with the view hierarchy; the WebView cannot be used after
        // destroy.
        webView.destroy();
        super.onDestroyView();
    }
}
