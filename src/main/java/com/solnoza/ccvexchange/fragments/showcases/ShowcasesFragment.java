/*
 * Lists the showcases from the shared data provider and forwards user actions to the host. The
 * adapter is made once, on first attach, with the showcases present at that moment. setupViews
 * later hooks it to the bound recycler view with a vertical list layout and spacing. A tap on a
 * showcase is tracked and passed on as onOpenShowcase, and the QR-code floating button asks the
 * host to start the scanner; both reach the host only when it implements ShowcaseFragmentListener.
 */
package com.solnoza.ccvexchange.fragments.showcases;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.adapters.ShowcasesRecyclerViewAdapter;
import com.solnoza.ccvexchange.dataprodiver.CCVExchangeDataProvider;
import com.solnoza.ccvexchange.enums.CCVFabType;
import com.solnoza.ccvexchange.fragments.BaseFragment;
import com.solnoza.ccvexchange.ga.CCVExchangeGAHelper;
import com.solnoza.ccvexchange.interfaces.ShowcaseClickListener;
import com.solnoza.ccvexchange.models.Showcase;
import com.solnoza.ccvexchange.utils.VerticalSpaceItemDecoration;

public class ShowcasesFragment extends BaseFragment implements ShowcaseClickListener {

    public interface ShowcaseFragmentListener {
        void startShowcasesScanner();

        void onOpenShowcase(Showcase showcase);
    }

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    private ShowcasesRecyclerViewAdapter adapter;
    private ShowcaseFragmentListener listener;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_showcases;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ShowcaseFragmentListener) {
            listener = (ShowcaseFragmentListener) context;
        }

        // The adapter survives detach and re-attach, so the list keeps the data read at the first
        // attach and the adapter keeps the first host's context.
        if (adapter == null) {
            adapter = new ShowcasesRecyclerViewAdapter(context, this);
            adapter.setData(CCVExchangeDataProvider.getInstance().getShowcases());
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(recyclerView.getContext().getResources().getDimension(R.dimen.divider_height)));
        // Relies on onAttach having already made the adapter, which the fragment lifecycle does
        // before any view is set up.
        recyclerView.setAdapter(adapter);
    }

    /* Fab */

    @Override
    protected CCVFabType getFabType() {
        return CCVFabType.FAB_TYPE_QRCODE;
    }

    @Override
    public void onFabClicked() {
        // The base class's fab handling runs first, then the host is asked to start the scanner.
        super.onFabClicked();
        if (listener != null) {
            listener.startShowcasesScanner();
        }
    }

    /* ShowcaseClickListener */

    @Override
    public void onShowcaseClicked(Showcase showcase) {
        // Tracking runs even when no listener is set to open the showcase.
        CCVExchangeGAHelper.trackEventShowProductFromClick(getActivity().getApplication(), showcase.getProductId());
        if (listener != null) {
            listener.onOpenShowcase(showcase);
        }
    }
}
