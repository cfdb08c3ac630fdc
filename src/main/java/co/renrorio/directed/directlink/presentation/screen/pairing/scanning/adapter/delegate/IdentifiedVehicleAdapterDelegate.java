/*
 * Creates and fills list rows for vehicles whose descriptor reports isIdentified. The adapter's
 * delegate manager calls isForViewType to route a position here, onCreateViewHolder to inflate a
 * row and attach the shared click listener, and onBindViewHolder to write the identifier, display
 * name and model image. Image loads go through Picasso with the adapter's tag, so the adapter can
 * cancel all of them when it is detached.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.delegate;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.data.model.vehicle.VehicleDescriptor;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.VehicleScanningListAdapter;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.squareup.picasso.Picasso;

import java.util.List;

public class IdentifiedVehicleAdapterDelegate implements AdapterDelegate<List<VehicleDescriptor>> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private View.OnClickListener mOnClickListener;

    public IdentifiedVehicleAdapterDelegate(Activity activity, View.OnClickListener onClickListener) {
        mLayoutInflater = activity.getLayoutInflater();
        // Picasso is called with the application context rather than the activity.
        mContext = activity.getApplicationContext();

        mOnClickListener = onClickListener;
    }

    @Override
    public boolean isForViewType(List<VehicleDescriptor> items, int position) {
        // The position must be in range for items.
        return items.get(position).isIdentified();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing false leaves adding the view to RecyclerView, while parent still supplies the
        // layout params.
        View view = mLayoutInflater.inflate(R.layout.view_vehicle_pairing_with_vin_list_item, parent, false);
        // Every row view gets the same listener, which receives the clicked view rather than a
        // position.
        view.setOnClickListener(mOnClickListener);

        return new IdentifiedVehicleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<VehicleDescriptor> items, int position, RecyclerView.ViewHolder holder) {
        IdentifiedVehicleViewHolder vehicleHolder = (IdentifiedVehicleViewHolder) holder;
        VehicleDescriptor item = items.get(position);

        // A recycled holder may still have a load in flight for an earlier item. Cancelling it
        // first stops that image from landing after the new item is bound.
        Picasso.with(mContext).cancelRequest(vehicleHolder.mVehicleImage);

        vehicleHolder.mIdentifier.setText(item.getIdentifier());
        vehicleHolder.mYearMakeModel.setText(item.getDisplayName());
        // With no model image URI, no load starts and the fallback drawable is shown.
        if (item.hasModelImageUri()) {
            // A failed load shows the same fallback drawable.
            Picasso.with(mContext)
                    .load(item.getModelImageUri())
                    .error(R.drawable.bg_no_vehicle_image)
                    .tag(VehicleScanningListAdapter.LOAD_IMAGE_REQUEST_TAG)
                    .into(vehicleHolder.mVehicleImage);
        } else {
            // Set explicitly because a recycled holder may still show a previous vehicle's image.
            vehicleHolder.mVehicleImage.setImageResource(R.drawable.bg_no_vehicle_image);
        }
    }

    static class IdentifiedVehicleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vehicle_identifier)
        TextView mIdentifier;
        @BindView(R.id.tv_vehicle_year_make_model)
        TextView mYearMakeModel;
        @BindView(R.id.img_android)
        ImageView mVehicleImage;

        IdentifiedVehicleViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView; any missing view fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
