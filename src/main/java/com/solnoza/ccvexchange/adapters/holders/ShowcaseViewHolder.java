package com.solnoza.ccvexchange.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.interfaces.ShowcaseClickListener;
import com.solnoza.ccvexchange.models.Showcase;

/**
 * Row for one showcase: shows its product name, and a tap anywhere on the row reports the
 * showcase.
 */
public class ShowcaseViewHolder extends BaseViewHolder<Showcase> {

    //region  Views
    @Bind(R.id.textview_title)
    TextView titleTextView;
    //endregion

    /**
     * Kept from the last bindData so a click reports the showcase currently shown; null until the
     * first bind.
     */
    private Showcase showcase;
    /**
     * Protected so subclasses can report clicks to the same listener.
     */
    protected ShowcaseClickListener showcaseClickListener;

    public ShowcaseViewHolder(View itemView, ShowcaseClickListener showcaseClickListener) {
        super(itemView);

        // Binds the title before bindData can run, since bindData reads it.
        ButterKnife.bind(this, itemView);
        this.showcaseClickListener = showcaseClickListener;
    }

    @Override
    public void bindData(Showcase data) {
        showcase = data;
        // data must not be null, because its product name is read straight away.
        titleTextView.setText(showcase.getProductName());
    }

    @OnClick(R.id.layout_root)
    public void onClicked() {
        // A null listener ignores the click.
        if (showcaseClickListener != null) {
            // A click before the first bindData passes null to the listener.
            showcaseClickListener.onShowcaseClicked(showcase);
        }
    }
}
