/*
 * Shared base for the networking list tabs: it creates a grouped adapter on attach, lets each
 * subclass fill it through setAdapterData, and shows it in a vertical list. While a view exists
 * the fragment observes NetworkingDataProvider. Filter requests run over the last loaded
 * contactPersons, not over the rows the adapter currently shows. A click on a person goes to the
 * host's NetworkingListener when the host implements it.
 */
package com.solnoza.ccvexchange.fragments.networking;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.adapters.ContactPersonsGroupedRecyclerViewAdapter;
import com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider;
import com.solnoza.ccvexchange.fragments.BaseFragment;
import com.solnoza.ccvexchange.interfaces.CCVFilterable;
import com.solnoza.ccvexchange.interfaces.ContactPersonClickListener;
import com.solnoza.ccvexchange.interfaces.NetworkingListener;
import com.solnoza.ccvexchange.models.ContactPerson;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNetworkingTabFragment extends BaseFragment implements NetworkingDataProvider.NetworkingDataObserver, ContactPersonClickListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    protected NetworkingListener listener;

    protected ContactPersonsGroupedRecyclerViewAdapter adapter;
    /**
     * The unfiltered source list that every filter request starts from; subclasses must keep it in
     * step with what they pass to setAdapterData.
     */
    protected List<ContactPerson> contactPersons;

    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NetworkingListener) {
            listener = (NetworkingListener) context;
        }
        // The adapter exists before any view does, so setAdapterData can fill it here and
        // setupViews only has to hand it to the list.
        adapter = new ContactPersonsGroupedRecyclerViewAdapter(context, this);
        setAdapterData();
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Observes with each view; onDestroyView stops it again.
        NetworkingDataProvider.getInstance().addObserver(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkingDataProvider.getInstance().removeObserver(this);
    }

    @Override
    public void onApplyFilter(String filterString) {
        // Before any data is loaded contactPersons is null and the filter request is ignored.
        if(contactPersons != null) {
            // The copy is needed because a List<ContactPerson> cannot be passed where a
            // List<CCVFilterable> is expected.
            List<CCVFilterable> ccvFilterables = new ArrayList<>();
            for (ContactPerson contactPerson : contactPersons) {
                ccvFilterables.add(contactPerson);
            }
            adapter.applyFilter(ccvFilterables, filterString);
            // Jumps back to the top because the filtered rows no longer match the old scroll
            // position.
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onContactPersonClicked(ContactPerson contactPerson) {
        if(listener != null) {
            listener.onShowContactPersonDetail(contactPerson);
        }
    }

    protected void setAdapterData(List<ContactPerson> contactPersons) {
        if(contactPersons != null) {
            List<CCVFilterable> ccvFilterables = new ArrayList<>();
            for (ContactPerson contactPerson : contactPersons) {
                ccvFilterables.add(contactPerson);
            }
            adapter.setData(ccvFilterables);
        } else {
            // A null list is passed on as null, not as an empty list.
            adapter.setData(null);
        }
    }

    /**
     * Each tab loads its own list here and passes it to setAdapterData(List); the first call comes
     * from onAttach, right after the adapter is created.
     */
    protected abstract void setAdapterData();
}
