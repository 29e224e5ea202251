/*
 * Shows program HTML that CCVExchangeDataProvider supplies, instead of an asset file, and resolves
 * relative links in it against the provider's base URL.
 */
package com.solnoza.ccvexchange.fragments.html;

import com.solnoza.ccvexchange.dataprodiver.CCVExchangeDataProvider;

/**
 * Displays the program that is loaded externally with {@link com.solnoza.ccvexchange.dataprodiver.CCVExchangeDataProvider}
 */
public class ProgramFragment extends LocalHtmlFragment {
  /**
   * super.setupViews is not called, so the asset load and the WebViewClient of LocalHtmlFragment
   * are not set up for this fragment.
   */
  @Override
  protected void setupViews() {

    String programHtml = CCVExchangeDataProvider.getInstance().getProgramHtml(webView.getContext());
    String programHtmlBaseUrl = CCVExchangeDataProvider.getInstance().getProgramHtmlBaseUrl();

    // Nothing is loaded if either the HTML or its base URL is null.
    if ((programHtml != null) && (programHtmlBaseUrl != null)) {
      webView.loadDataWithBaseURL(programHtmlBaseUrl, programHtml, "text/html", "UTF-8", null);
    }
  }
}
