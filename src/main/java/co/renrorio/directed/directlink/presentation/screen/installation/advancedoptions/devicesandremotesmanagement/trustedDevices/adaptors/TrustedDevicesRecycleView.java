/*
 * Shows a list of trusted devices in a RecyclerView and reports taps on each row's delete icon to
 * the ItemClickListener passed in. onCreateViewHolder inflates a row, and onBindViewHolder fills
 * it through DevicesViewHolder.bindDevices and attaches the delete handler. A row shows the device
 * name, or the phone id when the name is empty, with a phone or Bluetooth icon chosen by
 * isPeripheral. DevicesViewHolder.setElements swaps in a copy of a new list and rebinds every row.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.adaptors;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.renrorio.directardware.ngmm.whitelist.TrustedDevice;
import co.renrorio.directed.directlink.presentation.R;

import java.util.ArrayList;
import java.util.List;

public class TrustedDevicesRecycleView extends RecyclerView.Adapter<TrustedDevicesRecycleView.DevicesViewHolder> {
    private Context mContext;
    /**
     * Shared by every holder of this adapter, but bindDevices writes it and reads it back within
     * one call, so it carries nothing from one row to the next.
     */
    private String deviceName;

    private ArrayList<TrustedDevice> mTrustedDevices;

    private ItemClickListener mListener;

    /**
     * Keeps a reference to the caller's list, not a copy, until setElements replaces it with a
     * copy.
     */
    public TrustedDevicesRecycleView(Context context, ArrayList<TrustedDevice> TrustedDevices, ItemClickListener listener) {
        mContext = context;
        mTrustedDevices = TrustedDevices;
        mListener = listener;
    }

    @Override
    public DevicesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_trusted_devices, viewGroup, false);
        return new DevicesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DevicesViewHolder devicesViewHolder, final int i) {
        devicesViewHolder.bindDevices(mTrustedDevices.get(devicesViewHolder.getAdapterPosition()));

        // Setting a listener on each bind replaces the one left by the row's previous item, so a
        // recycled view never reports the old device.
        devicesViewHolder.mDeleteDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not taken from i, so a row that has
                // moved since binding reports the device now at that position: the listener gets
                // the view, that position, the device's index and its peripheral flag.
                int Index = mTrustedDevices.get(devicesViewHolder.getAdapterPosition()).getIndex();
                Boolean Periph = mTrustedDevices.get(devicesViewHolder.getAdapterPosition()).isPeripheral();
                mListener.onClick(v, devicesViewHolder.getAdapterPosition(), Index, Periph);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTrustedDevices.size();
    }

    /**
     * Ids are the positions themselves, so an item's id shifts when an item before it is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class DevicesViewHolder extends RecyclerView.ViewHolder {
        TextView mNameTextView;
        ImageView mDeviceImageView;
        ImageView mDeleteDevice;
        View mView;

        private Context mContext;

        public DevicesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mContext = view.getContext();
            mNameTextView = (TextView) view.findViewById(R.id.textViewName);
            mDeviceImageView = (ImageView) view.findViewById(R.id.imageViewIcon);
            mDeleteDevice = (ImageView) view.findViewById(R.id.imageViewDelDevice);
            mView = view;
        }

        public void bindDevices(TrustedDevice device){

            deviceName = device.getName();

            // Fall back to the phone id when the device has no name
            if (deviceName.isEmpty()) {
                deviceName = device.getPhoneId().toString();
            }

            // Devices that are not peripherals get the phone icon; peripherals get the Bluetooth
            // icon.
            if (!device.isPeripheral()) {
                mDeviceImageView.setImageResource(R.drawable.ic_phones_round);
            } else {
                mDeviceImageView.setImageResource(R.drawable.ic_blue_bt_icon);
            }

            mNameTextView.setText(deviceName);
        }

        /**
         * Declared on the holder but replaces the adapter's list, which an inner class can do;
         * because it stores a copy, later edits to the caller's list are not seen, and
         * notifyDataSetChanged rebinds every row.
         */
        public void setElements(List<TrustedDevice> trustedDevices) {
            mTrustedDevices= new ArrayList<>(trustedDevices);

            notifyDataSetChanged();

        }
    }

}
