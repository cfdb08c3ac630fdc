/*
 * Shows Firmware items in a RecyclerView and reports which one the user tapped. onCreateViewHolder
 * inflates a row and gives its holder a callback that takes a position. A tap on the row goes
 * through the base holder's notifyClickListener to that callback. The callback looks up the
 * Firmware at that position and passes it to the listener supplied to the constructor. bindElement
 * fills in the row's firmware name, product name and status icon.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

import timber.log.Timber;

public class SolutionFirmwaresListAdapter extends RecyclerViewListAdapter<Firmware, SolutionFirmwaresListAdapter.SolutionFirmwareViewHolder> {
    /**
     * Receives the tapped Firmware. It is called without a null check, so the constructor needs a
     * non-null listener.
     */
    private RecyclerViewItemClickListener<Firmware> mItemClickListener;

    public SolutionFirmwaresListAdapter(RecyclerViewItemClickListener<Firmware> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public SolutionFirmwareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_firmware, parent, false);
        // The holder only knows a position. getElement turns it into a Firmware when the click
        // happens, using the adapter's list at that moment.
        return new SolutionFirmwareViewHolder(view, position -> mItemClickListener.onClick(getElement(position)));
    }

    /**
     * The view binding class fills in the three fields by id. They must be set before bindElement
     * runs.
     */
    public static class SolutionFirmwareViewHolder extends RecyclerViewHolder<Firmware> {
        @BindView(R.id.firmware_adapter_firmware_name)
        TextView mFirmwareName;
        @BindView(R.id.firmware_adapter_firmware_status_icon)
        ImageView mFirmwareStatusIcon;
        @BindView(R.id.firmware_adapter_firmware_product_name)
        TextView mProductName;

        public SolutionFirmwareViewHolder(View itemView, ClickListener clickListener) {
            super(itemView, clickListener);
            // The whole row is the click target, and every tap is forwarded through the base
            // class.
            itemView.setOnClickListener(v -> notifyClickListener());
        }

        @Override
        public void bindElement(Firmware firmware) {
            mFirmwareName.setText(firmware.getName());
            mProductName.setText(firmware.getProductName());
            setStatusIconDrawable(firmware.getState());
        }

        /**
         * Maps the numeric firmware state to an icon: 1 published, 2 internal, 3 beta, 4 alpha.
         * Any other value only logs an error and leaves the icon untouched, so the row keeps
         * whatever image it last showed.
         */
        private void setStatusIconDrawable(int status) {
            switch (status) {
                case 1:
                    mFirmwareStatusIcon.setImageResource(R.drawable.ic_published);
                    break;
                case 3:
                    mFirmwareStatusIcon.setImageResource(R.drawable.ic_beta);
                    break;
                case 4:
                    mFirmwareStatusIcon.setImageResource(R.drawable.ic_alpha);
                    break;
                case 2:
                    mFirmwareStatusIcon.setImageResource(R.drawable.ic_internal);
                    break;
                default:
                    Timber.e("Unknown firmware status [%s]", status);
            }
        }
    }
}
