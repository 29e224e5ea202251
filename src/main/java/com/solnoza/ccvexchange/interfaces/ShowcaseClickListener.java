/*
 * Callback interface that hands a clicked Showcase to its implementer.
 */
package com.solnoza.ccvexchange.interfaces;

import com.solnoza.ccvexchange.models.Showcase;

public interface ShowcaseClickListener {

    void onShowcaseClicked(Showcase showcase);

}
