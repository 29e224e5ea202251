/*
 * Loads the app's fixed content from JSON files in assets into a lazily created singleton and
 * serves it as lists or by id. setup must run first; before that the getters and the id lookups
 * return null. It also assembles the day-program HTML by appending the current user's two chosen
 * knowledge sessions after their round labels.
 */
package com.solnoza.ccvexchange.dataprodiver;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.models.ContactPerson;
import com.solnoza.ccvexchange.models.KnowledgeSession;
import com.solnoza.ccvexchange.models.ProgramItem;
import com.solnoza.ccvexchange.models.Showcase;
import com.solnoza.ccvexchange.models.beacons.BeaconConfig;
import com.solnoza.ccvexchange.utils.AssetsUtils;

import java.lang.reflect.Type;
import java.util.List;

public class CCVExchangeDataProvider {

    /**
     * The HTML is read from this asset path, while the base URL below points at its folder so
     * relative links and images in the page resolve against the same assets.
     */
    private static final String PROGRAM_HTML_FILE_PATH_IN_ASSETS = "data/html/nl/day-program.html";
    private static final String PROGRAM_HTML_BASE_URL = "file:///android_asset/data/html/nl/";

    /**
     * Created on the first getInstance call and kept for the life of the process; its lists stay
     * null until setup runs.
     */
    private static CCVExchangeDataProvider instance;
    private List<Showcase> showcases;
    private List<ProgramItem> programItems;
    private List<KnowledgeSession> knowledgeSessions;
    private BeaconConfig beaconConfig;

    public static CCVExchangeDataProvider getInstance() {

        if (instance == null) {
            instance = new CCVExchangeDataProvider();
        }

        return instance;
    }

    /**
     * Each call rereads all four asset files and replaces every field, so calling it again reloads
     * the content.
     */
    public void setup(Context context) {

        // create showcases items
        String showcasesJson = AssetsUtils.readFileInAssets(context, "showcase-products.json");
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds Showcase objects for the list.
        Type listType = new TypeToken<List<Showcase>>() {
        }.getType();
        showcases = new Gson().fromJson(showcasesJson, listType);

        // create program items
        String programItemsJson = AssetsUtils.readFileInAssets(context, "program-items.json");
        listType = new TypeToken<List<ProgramItem>>() {
        }.getType();
        programItems = new Gson().fromJson(programItemsJson, listType);

        // create beacon config
        String beaconConfigJson = AssetsUtils.readFileInAssets(context, "beacons-config.json");
        Gson gson = new Gson();
        beaconConfig = gson.fromJson(beaconConfigJson, BeaconConfig.class);

        // create knowledge sessions
        listType = new TypeToken<List<KnowledgeSession>>() {
        }.getType();
        String knowledgeSessionsJson = AssetsUtils.readFileInAssets(context, "kennissessies.json");
        knowledgeSessions = gson.fromJson(knowledgeSessionsJson, listType);
    }

    public List<Showcase> getShowcases() {
        return showcases;
    }

    public List<ProgramItem> getProgramItems() {
        return programItems;
    }

    public BeaconConfig getBeaconConfig() {
        return beaconConfig;
    }

    public List<KnowledgeSession> getKnowledgeSessions() {
        return knowledgeSessions;
    }

    /**
     * Linear scan returning the first showcase whose product id equals the argument; null when
     * setup has not run, the id is null or nothing matches. The lookups below follow the same
     * pattern.
     */
    public Showcase getShowcaseForId(String showcaseProductId) {

        if (showcases == null || showcaseProductId == null) {
            return null;
        }

        for (Showcase showcase : showcases) {
            if (showcase.getProductId().equals(showcaseProductId)) {
                return showcase;
            }
        }

        return null;
    }

    public ProgramItem getProgramItemForId(String programItemId) {

        if (programItems == null || programItemId == null) {
            return null;
        }

        for (ProgramItem programItem : programItems) {
            if (programItem.getItemId().equals(programItemId)) {
                return programItem;
            }
        }

        return null;
    }

    /**
     * Matches on the showcase's QR code string instead of its product id.
     */
    public Showcase getShowcaseForQRCode(String qrcode) {

        if (showcases == null || qrcode == null) {
            return null;
        }

        for (Showcase showcase : showcases) {
            if (showcase.getQrcode().equals(qrcode)) {
                return showcase;
            }
        }

        return null;
    }

    public KnowledgeSession getKnowledgeSessionForId(String knowledgeSessionId) {

        if (knowledgeSessions == null || knowledgeSessionId == null) {
            return null;
        }

        for (KnowledgeSession knowledgeSession : knowledgeSessions) {
            if (knowledgeSession.getId().equals(knowledgeSessionId)) {
                return knowledgeSession;
            }
        }

        return null;
    }

    public String getProgramHtmlBaseUrl() {
        return PROGRAM_HTML_BASE_URL;
    }

    /**
     * For a user whose first session is found, "Kennisronde 1" becomes "Kennisronde
     * 1<br/>title<br/>speaker"; with no current user or an unknown session id the empty strings
     * leave the page unchanged. A null read from assets is returned as null.
     */
    public String getProgramHtml(Context context) {

        String knowledgeSession1Info = "";
        String knowledgeSession2Info = "";

        ContactPerson currentUser = PreferencesHelper.getCurrentUser(context);
        if (currentUser != null) {
            knowledgeSession1Info = htmlStringForKnowledgeSessionId(currentUser.getFirstKnowledgeSessionId());
            knowledgeSession2Info = htmlStringForKnowledgeSessionId(currentUser.getSecondKnowledgeSessionId());
        }

        String htmlString = AssetsUtils.readFileInAssets(context, PROGRAM_HTML_FILE_PATH_IN_ASSETS);

        if (htmlString != null) {
            // String.replace substitutes every occurrence, so the session info follows each
            // appearance of the label.
            htmlString = htmlString.replace("Kennisronde 1", "Kennisronde 1" + knowledgeSession1Info);
            htmlString = htmlString.replace("Kennisronde 2", "Kennisronde 2" + knowledgeSession2Info);
        }

        return htmlString;
    }

    /**
     * A null id yields an empty string, since the lookup returns null for it.
     */
    private String htmlStringForKnowledgeSessionId(String knowledgeSessionId) {

        KnowledgeSession knowledgeSession = CCVExchangeDataProvider.getInstance().getKnowledgeSessionForId(knowledgeSessionId);
        if (knowledgeSession != null) {
            return "<br/>" + knowledgeSession.getTitle() + "<br/>" + knowledgeSession.getSpeaker();
        }

        return "";
    }
}
