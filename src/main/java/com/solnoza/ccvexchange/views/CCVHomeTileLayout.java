/*
 * A clickable vertical tile that inflates its own icon-and-title layout and shows the image and
 * text of a CCVHomeTile. The constructors inflate and bind the child views first, then style the
 * tile and set a default tile, so a tile is shown from the start. setCcvHomeTile stores the tile
 * and redraws both child views at once.
 */
package com.solnoza.ccvexchange.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.CCVHomeTile;

public class CCVHomeTileLayout extends LinearLayout {

    @Bind(R.id.imageview_icon)
    ImageView imageViewIcon;

    @Bind(R.id.textview_title)
    TextView textViewTitle;

    private CCVHomeTile ccvHomeTile;

    public CCVHomeTileLayout(Context context) {
        this(context, null);
    }

    public CCVHomeTileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CCVHomeTileLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflating with this as the root adds the layout's children into this LinearLayout.
        // ButterKnife.bind must come after it, because it looks up the ids among those children.
        inflate(getContext(), R.layout.view_ccv_home_tile, this);
        ButterKnife.bind(this);
        setClickable(true);

        //set layout properties
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.selector_ccv_shape_blue);
        setGravity(Gravity.CENTER);

        // The default tile fills the icon and title even if no caller sets one. It needs the bound
        // views, so it must stay after bind.
        setCcvHomeTile(CCVHomeTile.SWOWCASES);
    }

    public void setCcvHomeTile(CCVHomeTile ccvHomeTile) {
        this.ccvHomeTile = ccvHomeTile;
        updateForCCVHomeTile();
    }

    public CCVHomeTile getCcvHomeTile() {
        return ccvHomeTile;
    }

    private void updateForCCVHomeTile() {
        imageViewIcon.setImageResource(ccvHomeTile.getIcon());
        textViewTitle.setText(ccvHomeTile.getTitle());
    }
}
