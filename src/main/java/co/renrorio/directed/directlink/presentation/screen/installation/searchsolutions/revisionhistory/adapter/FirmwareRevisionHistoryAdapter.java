/*
 * Shows a list of firmware revisions in a RecyclerView by handing view creation and binding to an
 * AdapterDelegatesManager with two delegates, one for position 0 and one for every later position.
 * The constructor copies the given list, so later changes to the caller's list do not reach the
 * adapter, and nothing here replaces the copy afterwards. For each row, RecyclerView asks
 * getItemViewType, then creates a holder of that type and binds it, and the manager answers each
 * step against the same mItems copy.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.adapter.delegate.FirmwareRevisionAdapterDelegate;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.adapter.delegate.FirmwareTopRevisionAdapterDelegate;

import com.google.common.collect.Lists;
import com.hannesdorfmann.adapterdelegates2.AdapterDelegatesManager;

import java.util.List;

import timber.log.Timber;

public class FirmwareRevisionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Data fields
    private List<FirmwareRevision> mItems;

    // Delegate Manager
    private AdapterDelegatesManager<List<FirmwareRevision>> mDelegatesManager;

    public FirmwareRevisionHistoryAdapter(Activity activity, List<FirmwareRevision> items) {
        // Copied into a new ArrayList so the adapter's rows are fixed when it is built.
        mItems = Lists.newArrayList(items);

        mDelegatesManager = new AdapterDelegatesManager<>();
        // Each position is claimed by exactly one of these two delegates, since one tests position
        // != 0 and the other position == 0.
        mDelegatesManager.addDelegate(new FirmwareRevisionAdapterDelegate(activity));
        mDelegatesManager.addDelegate(new FirmwareTopRevisionAdapterDelegate(activity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.d("Creating View holder for view type: %d", viewType);
        return mDelegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Timber.d("OnBindViewHolder for item position: %d", position);
        mDelegatesManager.onBindViewHolder(mItems, position, holder);
    }

    @Override
    public int getItemViewType(int position) {
        return mDelegatesManager.getItemViewType(mItems, position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
