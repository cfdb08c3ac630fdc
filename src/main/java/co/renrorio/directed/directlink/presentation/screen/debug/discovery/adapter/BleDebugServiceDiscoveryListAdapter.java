package co.renrorio.directed.directlink.presentation.screen.debug.discovery.adapter;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.polidea.rxandroidble.RxBleDeviceServices;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Lists the discovered GATT services, each followed by its characteristics.
 */
public class BleDebugServiceDiscoveryListAdapter extends RecyclerView.Adapter<BleDebugServiceDiscoveryListAdapter.ViewHolder> {

    public interface OnAdapterItemClickListener {
        void onAdapterViewClick(View view);
    }

    public static class AdapterItem {
        public static final int SERVICE = 1;
        public static final int CHARACTERISTIC = 2;

        public final int mType;
        public final String mDescription;
        public final UUID mUuid;

        AdapterItem(int type, String description, UUID uuid) {
            mType = type;
            mDescription = description;
            mUuid = uuid;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mLine1;
        final TextView mLine2;

        ViewHolder(View itemView) {
            super(itemView);
            mLine1 = itemView.findViewById(android.R.id.text1);
            mLine2 = itemView.findViewById(android.R.id.text2);
        }
    }

    private final List<AdapterItem> mItems = new ArrayList<>();

    private OnAdapterItemClickListener mOnAdapterItemClickListener;

    public BleDebugServiceDiscoveryListAdapter() {
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener onAdapterItemClickListener) {
        mOnAdapterItemClickListener = onAdapterItemClickListener;
    }

    public AdapterItem getItem(int position) {
        return mItems.get(position);
    }

    public void swapScanResult(RxBleDeviceServices services) {
        mItems.clear();
        for (BluetoothGattService service : services.getBluetoothGattServices()) {
            mItems.add(new AdapterItem(AdapterItem.SERVICE,
                    service.getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY ? "Primary service" : "Secondary service",
                    service.getUuid()));
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                mItems.add(new AdapterItem(AdapterItem.CHARACTERISTIC, describeProperties(characteristic), characteristic.getUuid()));
            }
        }
        notifyDataSetChanged();
    }

    private static String describeProperties(BluetoothGattCharacteristic characteristic) {
        final int properties = characteristic.getProperties();
        final StringBuilder description = new StringBuilder("Characteristic:");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) description.append(" read");
        if ((properties & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) description.append(" write");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) description.append(" notify");
        return description.toString();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        view.setOnClickListener(clicked -> {
            if (mOnAdapterItemClickListener != null) {
                mOnAdapterItemClickListener.onAdapterViewClick(clicked);
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AdapterItem item = mItems.get(position);
        holder.mLine1.setText(item.mUuid.toString());
        holder.mLine2.setText(item.mDescription);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
