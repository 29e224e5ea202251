/*
 * Shows the program items from the CCVExchangeDataProvider singleton in a vertically spaced list
 * and forwards item clicks to the host. onAttach takes the host as listener when it implements
 * ProgramFragmentListener, and it builds the adapter only once. setupViews, which needs the bound
 * recyclerView, then attaches that adapter. The screen shows no floating action button.
 */
package com.solnoza.ccvexchange.fragments.program;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.adapters.ProgramItemsRecyclerViewAdapter;
import com.solnoza.ccvexchange.dataprodiver.CCVExchangeDataProvider;
import com.solnoza.ccvexchange.enums.CCVFabType;
import com.solnoza.ccvexchange.fragments.BaseFragment;
import com.solnoza.ccvexchange.interfaces.ProgramItemClickListener;
import com.solnoza.ccvexchange.models.ProgramItem;
import com.solnoza.ccvexchange.utils.VerticalSpaceItemDecoration;

public class ProgramFragment extends BaseFragment implements ProgramItemClickListener {

    private ProgramFragmentListener listener;
    private ProgramItemsRecyclerViewAdapter adapter;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    public ProgramFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ProgramFragmentListener) {
            listener = (ProgramFragmentListener) context;
        }

        // The adapter outlives detach and reattach of this instance, so the program items are read
        // only on the first attach and the first context is kept.
        if (adapter == null) {
            adapter = new ProgramItemsRecyclerViewAdapter(context, this);
            adapter.setData(CCVExchangeDataProvider.getInstance().getProgramItems());
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_showcases;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Spacing between rows comes from the divider_height dimension resource.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(recyclerView.getContext().getResources().getDimension(R.dimen.divider_height)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected CCVFabType getFabType() {
        return CCVFabType.FAB_TYPE_NONE;
    }

    @Override
    public void onProgramItemClicked(ProgramItem programItem) {
        // Clicks are dropped when the host does not implement ProgramFragmentListener.
        if (listener != null) {
            listener.onOpenProgramItem(programItem);
        }
    }

    public interface ProgramFragmentListener {
        void onOpenProgramItem(ProgramItem programItem);
    }
}
