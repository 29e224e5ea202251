/*
 * Shows one program item in a list row: the title line holds the item's from and to values
 * formatted through a string resource, and the description holds a localized name. Taps on the row
 * go to a ProgramItemClickListener along with the item that was last bound. ButterKnife.bind in
 * the constructor must run before bindData, because bindData writes into the bound text views. If
 * a tap arrives before any bindData call, the listener receives null.
 */
package com.solnoza.ccvexchange.adapters.holders;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.interfaces.ProgramItemClickListener;
import com.solnoza.ccvexchange.models.ProgramItem;
import com.solnoza.ccvexchange.views.TextViews.CCVTextView;

public class ProgramItemViewholder extends BaseViewHolder<ProgramItem> {

    //region  Views
    @Bind(R.id.textview_title)
    CCVTextView titleTextView;
    @Bind(R.id.textview_description)
    CCVTextView descriptionTextView;
    //endregion

    private ProgramItem programItem;
    /**
     * May be null, and then taps are ignored.
     */
    protected ProgramItemClickListener programItemClickListener;


    public ProgramItemViewholder(View itemView, ProgramItemClickListener programItemClickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.programItemClickListener = programItemClickListener;
    }

    @Override
    public void bindData(ProgramItem data) {

        // Stored so onClicked can report the item this row currently shows, even after the holder
        // is reused for another position.
        programItem = data;
        // The from_to_formatted resource decides the order of from and to and the text between
        // them. getFrom and getTo are passed as format arguments.
        String fullText = titleTextView.getContext().getString(R.string.from_to_formatted, programItem.getFrom(), programItem.getTo());
        titleTextView.setText(fullText);

        // The view's own Context is used so the translated name follows the current locale
        // resources.
        descriptionTextView.setText(translatedProgramItemName(descriptionTextView.getContext(),programItem));
    }

    @OnClick({R.id.layour_root})
    public void onClicked() {
        if (programItemClickListener != null) {
            programItemClickListener.onProgramItemClicked(programItem);
        }
    }
    /**
     * Translates the names of known program items; other items keep their own name.
      */
    private String translatedProgramItemName(Context context, ProgramItem programItem) {
        // The ids are checked in order with exact, case-sensitive equals. For example, an item
        // whose id is lunch gets program_item_name_lunch, while an id like Lunch matches nothing
        // and falls through. A null item id throws a NullPointerException on the first comparison.
        if(programItem.getItemId().equals("ontvangst"))
            return context.getString(R.string.program_item_name_ontvangst);
        else if(programItem.getItemId().equals("opening_welkom"))
            return context.getString(R.string.program_item_name_opening_welkom);
        else if(programItem.getItemId().equals("lunch"))
            return context.getString(R.string.program_item_name_lunch);
        else if(programItem.getItemId().equals("klantcases"))
            return context.getString(R.string.program_item_name_klantcases);
        else if(programItem.getItemId().equals("masterclass_ronde1"))
            return context.getString(R.string.program_item_name_masterclass_ronde1);
        else if(programItem.getItemId().equals("pauze"))
            return context.getString(R.string.program_item_name_pauze);
        else if(programItem.getItemId().equals("masterclass_ronde2"))
            return context.getString(R.string.program_item_name_masterclass_ronde2);
        else if(programItem.getItemId().equals("afsluiting_woonkamer"))
            return context.getString(R.string.program_item_name_afsluiting_woonkamer);
        else if(programItem.getItemId().equals("borrel_walking_diner"))
            return context.getString(R.string.program_item_name_borrel_walking_diner);

        // Fallback for ids not listed above: the item's own name is shown untranslated.
        return programItem.getItemName();
    }
}
