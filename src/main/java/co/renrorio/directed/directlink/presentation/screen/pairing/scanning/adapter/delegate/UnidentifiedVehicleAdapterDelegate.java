/*
 * Creates and fills list rows for vehicles whose descriptor is not identified. Its isForViewType
 * is the exact opposite of IdentifiedVehicleAdapterDelegate's, so each item goes to one delegate.
 * Rows show only the display name and start no image loads, so binding has nothing to cancel.
 * Clicks go to the adapter's shared listener, which is attached to each inflated row.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.delegate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.data.model.vehicle.VehicleDescriptor;
import co.renrorio.directed.directlink.presentation.R;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

public class UnidentifiedVehicleAdapterDelegate implements AdapterDelegate<List<VehicleDescriptor>> {
    private LayoutInflater mLayoutInflater;
    private View.OnClickListener mOnClickListener;

    public UnidentifiedVehicleAdapterDelegate(Activity activity, View.OnClickListener onClickListener) {
        mLayoutInflater = activity.getLayoutInflater();

        mOnClickListener = onClickListener;
    }

    @Override
    public boolean isForViewType(List<VehicleDescriptor> items, int position) {
        return !items.get(position).isIdentified();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        // Passing false lets RecyclerView add the view itself.
        View view = mLayoutInflater.inflate(R.layout.view_vehicle_pairing_without_vin_list_item, parent, false);
        view.setOnClickListener(mOnClickListener);

        return new VehicleWithoutVinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<VehicleDescriptor> items, int position, RecyclerView.ViewHolder holder) {
        VehicleWithoutVinViewHolder vehicleHolder = (VehicleWithoutVinViewHolder) holder;
        VehicleDescriptor item = items.get(position);

        // setText overwrites whatever a recycled holder showed before.
        vehicleHolder.mBroadcastName.setText(item.getDisplayName());
    }

    static class VehicleWithoutVinViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vehicle_broadcast_name)
        TextView mBroadcastName;

        VehicleWithoutVinViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
