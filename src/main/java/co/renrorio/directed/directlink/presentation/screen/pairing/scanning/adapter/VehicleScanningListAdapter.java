/*
 * Keeps the ordered list of vehicle descriptors behind a RecyclerView and hands row creation and
 * binding to two delegates, one for identified and one for unidentified vehicles. Incoming scan
 * results go through addOrUpdateItem, which matches existing rows by device MAC address and then
 * by vehicle id, and either appends or replaces in place; removeItem drops every row with the
 * device's MAC. Each change to mItems is followed by the matching notify call, so the view and the
 * list stay in step. Row clicks pass through one shared listener to whichever
 * OnAdapterItemClickListener is set when the click happens.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleDescriptor;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.delegate.IdentifiedVehicleAdapterDelegate;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.delegate.UnidentifiedVehicleAdapterDelegate;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.hannesdorfmann.adapterdelegates2.AdapterDelegatesManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class VehicleScanningListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned by indexOfSameVehicleId when no row has the vehicle id; real indices are never
     * negative.
     */
    private static final int NOT_FOUND = -1;

    /**
     * Shared with IdentifiedVehicleAdapterDelegate's image requests so that
     * onDetachedFromRecyclerView can cancel them all with one call.
     */
    public static final String LOAD_IMAGE_REQUEST_TAG = "IdentifiedVehicleAdapter.LoadImageRequest";

    private List<VehicleDescriptor> mItems;
    private AdapterDelegatesManager<List<VehicleDescriptor>> mDelegatesManager;
    private OnAdapterItemClickListener mOnClickListener;

    public VehicleScanningListAdapter(Activity activity, List<VehicleDescriptor> items) {
        // Copied into a new ArrayList so that later add, set and remove work on a mutable list
        // owned by the adapter, whatever list the caller passed.
        mItems = Lists.newArrayList(items);
        mDelegatesManager = new AdapterDelegatesManager<>();

        // Reads mOnClickListener at click time rather than capturing it, so setOnClickListener may
        // be called after construction; with no listener set, clicks do nothing.
        View.OnClickListener itemOnClickListener = view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onAdapterViewClick(view);
            }
        };

        // Identified takes rows where isIdentified is true and Unidentified takes the rest, so
        // each position matches exactly one delegate.
        mDelegatesManager.addDelegate(new IdentifiedVehicleAdapterDelegate(activity, itemOnClickListener));
        mDelegatesManager.addDelegate(new UnidentifiedVehicleAdapterDelegate(activity, itemOnClickListener));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.d("Creating view holder for view type [%d].", viewType);

        return mDelegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Timber.d("Binding view holder for item at position [%d].", position);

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

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Cancels every pending image load with the shared tag once the list leaves the view.
        Picasso.with(recyclerView.getContext()).cancelTag(LOAD_IMAGE_REQUEST_TAG);
    }

    public void addItems(Iterable<VehicleDescriptor> items) {
        int startPosition = mItems.size();
        int currentItemCount = mItems.size();

        Iterables.addAll(mItems, items);

        // Counts what the iterable actually added: with 3 rows and 2 new items the range is (3,
        // 2). An empty iterable notifies a range of 0.
        int insertedItems = mItems.size() - currentItemCount;

        notifyItemRangeInserted(startPosition, insertedItems);
    }

    public void addOrUpdateItem(VehicleDescriptor vehicleToPair) {
        // The incoming MAC must be non-null because it is the receiver of equals in the scan.
        List<Integer> matchingIndices = indicesOfSameMacAddress(vehicleToPair.getDeviceDescriptor().getMacAddress());

        // If no row has the MAC, the item is appended. If the item has no vehicle id, the first
        // row with that MAC is replaced. Otherwise the row with the same MAC and vehicle id is
        // replaced, or the item is appended, so one MAC can fill several rows. With rows [A/id1,
        // A/id2], A/id2 replaces index 1 and A/id3 is appended at index 2.
        if (matchingIndices.isEmpty()) {
            addNewItem(vehicleToPair);
        } else if (vehicleToPair.getVehicleId() == null) {
            updateUnidentified(matchingIndices, vehicleToPair);
        } else {
            int itemIndex = indexOfSameVehicleId(vehicleToPair, matchingIndices);

            if (itemIndex == NOT_FOUND) {
                addNewItem(vehicleToPair);
            } else {
                updateExistingItem(itemIndex, vehicleToPair);
            }
        }
    }

    @NonNull
    private List<Integer> indicesOfSameMacAddress(String macToCompare) {
        List<Integer> matchingIndices = new ArrayList<>();

        // Scans in list order, so indices come out ascending; removeItem's backward loop depends
        // on this.
        for (int i = 0; i < mItems.size(); ++i) {
            if (macToCompare.equals(mItems.get(i).getDeviceDescriptor().getMacAddress())) {
                matchingIndices.add(i);
            }
        }

        return matchingIndices;
    }

    private void addNewItem(VehicleDescriptor vehicleDescriptor) {
        mItems.add(vehicleDescriptor);

        notifyItemInserted(mItems.size() - 1);
    }

    private void updateUnidentified(List<Integer> matchingIndices, VehicleDescriptor vehicleToPair) {
        // Several matches with no vehicle id leave no way to choose. An error is logged with a new
        // exception for its stack trace, and the lowest index is replaced.
        if (matchingIndices.size() > 1) {
            // There should be only one item matching.
            Timber.e(
                    new IllegalStateException(),
                    "Impossible to find out item to update, descriptor does not have a vehicle id, " +
                            "this should not happen. Updating first one.");
        }

        updateExistingItem(matchingIndices.get(0), vehicleToPair);
    }

    private int indexOfSameVehicleId(VehicleDescriptor vehicleToPair, List<Integer> matchingIndices) {
        for (int matchingIndex : matchingIndices) {
            // The caller has already checked that the incoming id is non-null. A row with a null
            // id simply doesn't match. The first match in ascending order wins.
            if (vehicleToPair.getVehicleId().equals(mItems.get(matchingIndex).getVehicleId())) {
                return matchingIndex;
            }
        }

        return NOT_FOUND;
    }

    private void updateExistingItem(int matchingIndex, VehicleDescriptor vehicleToPair) {
        // Replaces the whole descriptor rather than merging. The rebound row may go to the other
        // delegate if its identified state changed.
        mItems.set(matchingIndex, vehicleToPair);

        notifyItemChanged(matchingIndex);
    }

    public void removeItem(NgmmDeviceDescriptor device) {
        // Matches by MAC only, so every row for that device is removed, whatever its vehicle id.
        List<Integer> matchingIndices = indicesOfSameMacAddress(device.getMacAddress());

        if (matchingIndices.isEmpty()) {
            return;
        }

        // Removes from the end so the remaining indices stay valid.
        for (int i = matchingIndices.size() - 1; i >= 0; i--) {
            int matchingIndex = matchingIndices.get(i);
            // matchingIndex is a primitive int, so this removes by position; an Integer here would
            // call remove(Object) instead.
            mItems.remove(matchingIndex);

            notifyItemRemoved(matchingIndex);
        }
    }

    public void clearItems() {
        // Counted before clearing; an empty list notifies a range of 0.
        int itemCount = mItems.size();

        mItems.clear();

        notifyItemRangeRemoved(0, itemCount);
    }

    public void setOnClickListener(@Nullable OnAdapterItemClickListener listener) {
        mOnClickListener = listener;
    }

    public VehicleDescriptor getItemAtPosition(int position) {
        // There is no bounds check; a position out of range throws from List.get.
        return mItems.get(position);
    }

    public interface OnAdapterItemClickListener {
        void onAdapterViewClick(View v);
    }
}
