/*
 * Feeds a list of configuration items to a RecyclerView and hands each row to one of three
 * delegates: a slider row, an on/off switch row, or a default row that shows the selected value as
 * text. Row creation, binding and view-type lookup all pass through one AdapterDelegatesManager,
 * which reads the same item list by position. Every delegate gets one row-click listener that
 * forwards the clicked view to an outside listener, which can be set at any time. The list can be
 * replaced with a copy, or all rows rebound in place after the items change.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.CheckBoxSelectionDelegate;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.CheckBoxSelectionDelegate.CheckboxValueSelectionChangeListener;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.DefaultSelectionDelegate;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.SeekBarSelectionDelegate;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

public class InstallationConfigurationFeatureListAdapter extends RecyclerView.Adapter {

    /**
     * The list the delegates read by position; the constructor replaces this empty list with the
     * caller's own list, while setElements swaps in a copy.
     */
    private List<DisplayableItem> mItems = new ArrayList<>();

    private AdapterDelegatesManager<List<DisplayableItem>> mDelegatesManager;

    private OnAdapterItemClickListener mOnViewGroupItemClickListener;

    public InstallationConfigurationFeatureListAdapter(final Activity activity, List<DisplayableItem> items, SeekBarSelectionDelegate
            .OnSeekBarFeatureChangedListener seekbarListener, CheckboxValueSelectionChangeListener checkboxListener) {
        super();
        this.mItems = items;

        mDelegatesManager = new AdapterDelegatesManager<>();
        // Reads the adapter's listener field at click time, so a listener set later through
        // setOnViewGroupItemClickListener still takes effect; while none is set, row clicks do
        // nothing.
        OnClickListener onViewGroupClickListener = view ->
        {
            if (mOnViewGroupItemClickListener != null) mOnViewGroupItemClickListener.onAdapterViewClick(view);
        };
        // Order matters: each item is offered to the seek-bar delegate, then to the check-box one,
        // and the default delegate takes any item neither claims.
        mDelegatesManager
                .addDelegate(new SeekBarSelectionDelegate(activity, onViewGroupClickListener, seekbarListener))
                .addDelegate(new CheckBoxSelectionDelegate(activity, onViewGroupClickListener, checkboxListener));

        mDelegatesManager.setFallbackDelegate(new DefaultSelectionDelegate(activity, onViewGroupClickListener));
    }

    /**
     * Returns the adapter's live list, so changes made to it show on screen only after a notify
     * call.
     */
    public List<DisplayableItem> getItems() {
        return mItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mDelegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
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

    public void setOnViewGroupItemClickListener(OnAdapterItemClickListener listener) {
        mOnViewGroupItemClickListener = listener;
    }

    public DisplayableItem getItemAtPosition(int position) {
        return mItems.get(position);
    }

    public void notifyElementsChanged() {
        // Rebinds every row in place without changing the row count; on an empty list the range
        // covers zero rows.
        notifyItemRangeChanged(0, mItems.size());
    }

    public void setElements(List<DisplayableConfigurationFeature> items) {
        // Copies the given features, so later changes to the caller's list do not reach the
        // adapter until setElements is called again.
        mItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public interface OnAdapterItemClickListener {

        void onAdapterViewClick(View view);
    }

}
