/*
 * Shows an HTML page from the app's assets in a WebView and sends tapped links to other apps. The
 * factory methods put a relative asset path and an analytics screen into the arguments bundle.
 * onCreate reads them back before calling the base class, and setupViews loads the asset URL and
 * installs a client that intercepts navigation. Subclasses can reuse createBundle and localUrl,
 * and can override handleShouldOverrideUrlLoading to keep chosen URLs inside the app.
 */
package com.solnoza.ccvexchange.fragments.html;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.GATrackingScreen;
import com.solnoza.ccvexchange.fragments.BaseFragment;

/**
 * Displays local html file in WebView
 */
public class LocalHtmlFragment extends BaseFragment {

    // ================================================================================
    // Constants
    // ================================================================================

    /**
     * Path or URL for assets
     */
    protected static final String ASSETS_PATH = "file:///android_asset/";

    /**
     * Keys of the arguments bundle; createBundle writes them and onCreate reads them.
     */
    protected static final String EXTRA_LOCAL_URL = "localUrl";
    private static final String EXTRA_GOOGLE_TRACKING_SCREEN_NAME = "gaTrackingScreenName";

    // ================================================================================
    // Properties
    // ================================================================================

    @Bind(R.id.webview)
    WebView webView;

    protected String localUrl;
    /**
     * Stays NONE when the arguments hold no screen.
     */
    private GATrackingScreen gaTrackingScreen = GATrackingScreen.NONE;

    // ================================================================================
    // Static initializers
    // ================================================================================

    public static LocalHtmlFragment newInstance(String url) {

        // Same as the two-argument factory with GATrackingScreen.NONE.
        LocalHtmlFragment fragment = new LocalHtmlFragment();
        fragment.setArguments(createBundle(url, GATrackingScreen.NONE));

        return fragment;
    }

    public static LocalHtmlFragment newInstance(String localUrl, GATrackingScreen gaTrackingScreen) {

        LocalHtmlFragment fragment = new LocalHtmlFragment();
        fragment.setArguments(createBundle(localUrl, gaTrackingScreen));

        return fragment;
    }

    protected static Bundle createBundle(String localUrl, GATrackingScreen gaTrackingScreen) {

        Bundle bundle = new Bundle();

        // With a null localUrl the bundle stays empty, so the screen is dropped too. onCreate then
        // leaves localUrl null and the screen NONE, and setupViews loads nothing.
        if (localUrl != null) {
            bundle.putString(EXTRA_LOCAL_URL, localUrl);
            // Stored as a Serializable; Java enums implement Serializable.
            bundle.putSerializable(EXTRA_GOOGLE_TRACKING_SCREEN_NAME, gaTrackingScreen);
        }

        return bundle;
    }

    // ================================================================================
    // Life cycle methods
    // ================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so both fields are set when the base
        // class's onCreate runs.
        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey(EXTRA_LOCAL_URL)) {
            localUrl = bundle.getString(EXTRA_LOCAL_URL);
        }
        if (bundle != null && bundle.containsKey(EXTRA_GOOGLE_TRACKING_SCREEN_NAME)) {
            // bundle.get returns the stored enum, cast back to its type here.
            gaTrackingScreen = (GATrackingScreen) bundle.get(EXTRA_GOOGLE_TRACKING_SCREEN_NAME);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected GATrackingScreen getTrackingScreen() {
        // Returns the screen from the arguments, or NONE.
        return gaTrackingScreen;
    }

    // ================================================================================
    // View life cycle
    // ================================================================================

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_local_html;
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        if (localUrl != null) {
            webView.loadUrl(ASSETS_PATH + localUrl);
        }

        // Each URL the subclass hook does not claim is opened with an ACTION_VIEW intent.
        // Returning true in every case stops the WebView from loading the URL itself, and that
        // includes links to other asset pages.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (!handleShouldOverrideUrlLoading(url)) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                }

                return true;
            }
        });
    }

    // ================================================================================
    // Helper methods
    // ================================================================================

    /**
     * Lets subclasses handle a URL before it is opened in an external app
     *
     * @param url URL that is about to be loaded
     * @return true if the URL is handled
     */
    protected boolean handleShouldOverrideUrlLoading(String url) {
        // The base hook claims no URL, so every link leaves the app.
        return false;
    }
}
