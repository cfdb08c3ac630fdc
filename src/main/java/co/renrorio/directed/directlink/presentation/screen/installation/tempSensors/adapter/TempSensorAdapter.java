/*
 * Displays a list of temperature sensor responses in a RecyclerView, one row per entry, each row
 * being a menu item that shows the sensor's name and an image loaded by Picasso. The adapter holds
 * the list and a click listener. onBindViewHolder hands each entry to its holder's bindDevices and
 * wires a click on the row image to the listener with the holder's current position. The holder's
 * setElements replaces the adapter's list with a copy and redraws every row.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.data.api.response.installation.TempSensorsResponse;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TempSensorAdapter extends RecyclerView.Adapter<TempSensorAdapter.DevicesViewHolder> {

    private ArrayList<TempSensorsResponse> mTrustedDevices;
    private ItemClickListener mListener;

    private final Installation mInstallation;

    public TempSensorAdapter(ArrayList<TempSensorsResponse> trustedDevices, ItemClickListener clickListener,
                             Installation mInstallation) {
        this.mTrustedDevices = trustedDevices;
        this.mListener = clickListener;
        this.mInstallation = mInstallation;
    }

    @Override
    public DevicesViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_installation_temp_sensor, parent, false);
        DevicesViewHolder holder = new DevicesViewHolder(view);

        Context context = parent.getContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(DevicesViewHolder devicesViewHolder, int i) {
        // Reads the entry at the holder's adapter position instead of the index passed in.
        devicesViewHolder.bindDevices(mTrustedDevices.get(devicesViewHolder.getAdapterPosition()));
        devicesViewHolder.mMenuItem.getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a holder reused for another row reports
                // the row it shows now.
                mListener.onClick(v, devicesViewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTrustedDevices.size();
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position, so ids move with the rows when the list changes.
        return position;
    }

    public class DevicesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.installation_menu_item_temp_sensor)
        MenuItem mMenuItem;
        private Context mContext;

        public DevicesViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            mContext = v.getContext();

        }

        public void bindDevices(TempSensorsResponse tempSensorsResponse)
        {
            // Cancels any image load still pending for this recycled image view, so a picture from
            // an earlier row cannot land on it after the new one.
            Picasso.with(mContext).cancelRequest(mMenuItem.getImageView());
            mMenuItem.setText(tempSensorsResponse.getmTextName());
            // Fixed padding in pixels on the text view: 50 on the left and 10 on the other sides.
            mMenuItem.getTextView().setPadding(50,10,10,10);
            mMenuItem.setImageVisibility(View.VISIBLE);
            // On a failed load the image view shows the no-image drawable; the tag groups these
            // requests so they can be paused or cancelled together.
            Picasso.with(mContext)
                    .load(tempSensorsResponse
                            .getmImageURL())
                    .tag("IdentifiedVehicleAdapter.LoadImageRequest")
                    .error(R.drawable.ic_noimage)
                    .into(mMenuItem.getImageView());
        }

        public void setElements(ArrayList<TempSensorsResponse> trustedDevices) {
            // Copies the list, so later changes to the caller's list do not reach the adapter;
            // notifyDataSetChanged then rebinds every row.
            mTrustedDevices = new ArrayList<>(trustedDevices);
            TempSensorAdapter.this.notifyDataSetChanged();
        }

    }
}
