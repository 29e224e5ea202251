/*
 * Builds asset paths for localized HTML pages and reads asset files into a string. Each path
 * starts with data/html/ and a language directory chosen from the default locale, so the same id
 * resolves to Dutch or English content.
 */
package com.solnoza.ccvexchange.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class AssetsUtils {

    public static String showcaseHtmlFilePathForShowcaseId(String showcaseId) {
        // For showcaseId "42" under a Dutch locale, this gives
        // data/html/nl/products/42/product-info.html.
        return "data/html/" + languageDirectoryName() + "/products/" + showcaseId + "/product-info.html";
    }

    public static String programItemHtmlFilePathForProgramItemId(String programItemId) {
        return "data/html/" + languageDirectoryName() + "/programItem/" + programItemId + "/program-item-info.html";
    }

    public static String getParkingHtmlFilePath() {
        return "data/html/" + languageDirectoryName() + "/directions/parking.html";
    }

    public static String getPublicTransportHtmlFilePath() {
        return "data/html/" + languageDirectoryName() + "/directions/public_transport.html";
    }

    public static String readFileInAssets(Context context, String filePathInAssets) {
        try {
            StringBuilder buf = new StringBuilder();
            InputStream inputStream = context.getAssets().open(filePathInAssets);
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String str;
            // readLine strips line terminators, so lines are joined with no newline between them.
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
            in.close();
            return buf.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
            // A missing asset or a read error yields null, so callers must check for it.
            return null;
        }
    }

    private static String languageDirectoryName() {
        // Any language code containing "nl" selects the Dutch directory; every other locale falls
        // back to "en".
        return Locale.getDefault().getLanguage().contains("nl") || Locale.getDefault().getLanguage().contains("NL") ? "nl" : "en";
    }
}
