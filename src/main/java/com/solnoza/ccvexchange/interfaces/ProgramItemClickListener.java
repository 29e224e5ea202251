/*
 * Callback interface that hands a clicked ProgramItem to its implementer.
 */
package com.solnoza.ccvexchange.interfaces;

import com.solnoza.ccvexchange.models.ProgramItem;

public interface ProgramItemClickListener {

    void onProgramItemClicked(ProgramItem programItem);

}
