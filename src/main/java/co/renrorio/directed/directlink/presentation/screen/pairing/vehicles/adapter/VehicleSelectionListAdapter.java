/*
 * Shows each Vehicle as one MenuItem row reading year, make and model, and reports a tapped row as
 * its Vehicle. onCreateViewHolder inflates the row layout and gives each holder a callback that
 * takes a position. When a row is tapped, the holder calls notifyClickListener. The adapter's
 * lambda then looks up the element at that position with getElement and passes it to the listener
 * given to the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

/**
 * Adapter responsible for injecting data into a Vehicle List UI
 */
public class VehicleSelectionListAdapter extends RecyclerViewListAdapter<Vehicle, VehicleSelectionListAdapter
    .VehicleSelectionViewHolder> {

    /*
     * Fields
     */
    private RecyclerViewItemClickListener<Vehicle> mItemClickListener;

    /*
     * Constructors
     */
    public VehicleSelectionListAdapter(RecyclerViewItemClickListener<Vehicle> itemClickListener) {
        super();
        mItemClickListener = itemClickListener;
    }

    @Override
    public VehicleSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_vehicle_selection_list_item, parent, false);
        // The element is looked up from the position passed at click time, so the holder keeps no
        // Vehicle of its own.
        return new VehicleSelectionViewHolder(itemView,
            (position) -> mItemClickListener.onClick(getElement(position)));
    }

    /*
     * Inner Classes
     */
    public static class VehicleSelectionViewHolder extends RecyclerViewHolder<Vehicle> {

        @BindView(R.id.vehicle_selection_adapter_item) MenuItem mMenuItem;

        public VehicleSelectionViewHolder(View itemView, ClickListener clickListener) {
            super(itemView, clickListener);
        }

        @Override
        public void bindElement(Vehicle vehicle) {
            // The three values are joined with single spaces through %s, so a null part prints as
            // the word null; for example, year 2016, make A and model B give "2016 A B".
            mMenuItem.setText(String.format("%s %s %s", vehicle.getYear(), vehicle.getMake(), vehicle.getModel()));
        }

        @OnClick(R.id.vehicle_selection_adapter_item)
        public void onVehicleClicked() {
            // Reached through the view binding's debounced listener on the row's MenuItem, so
            // rapid repeat taps are filtered before they get here.
            notifyClickListener();
        }
    }

}
