/*
 * Lists sensor channels in a RecyclerView, with one row per SensorChannel that shows its name and
 * its value as text. Each holder gets a click callback that receives a row position. The adapter
 * maps that position to its element with getElement and passes the element to the listener given
 * at construction.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

public class SensorChannelsListAdapter
        extends RecyclerViewListAdapter<SensorChannel, SensorChannelsListAdapter.SensorChannelViewHolder> {

    private RecyclerViewItemClickListener<SensorChannel> mItemClickListener;

    public SensorChannelsListAdapter(RecyclerViewItemClickListener<SensorChannel> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public SensorChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // that the item layout's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sensor, parent, false);
        // The position is resolved only when a click happens, so the listener gets whatever
        // element sits at that position at that moment.
        return new SensorChannelViewHolder(view, position -> mItemClickListener.onClick(getElement(position)));
    }

    @SuppressWarnings("WeakerAccess")
    public static class SensorChannelViewHolder extends RecyclerViewHolder<SensorChannel> {

        @BindView(R.id.item_sensor_title_text_view)
        public TextView mName;

        @BindView(R.id.item_sensor_value_text_view)
        public TextView mValue;

        public SensorChannelViewHolder(View view, RecyclerViewHolder.ClickListener clickListener) {
            super(view, clickListener);
        }

        @Override
        public void bindElement(SensorChannel sensorChannel) {
            mName.setText(sensorChannel.getName());
            // If getValue returns an int, passing it straight to setText would pick the
            // resource-id overload, so String.valueOf is applied first.
            mValue.setText(String.valueOf(sensorChannel.getValue()));
        }

        @OnClick(R.id.item_sensor_row_linear_layout)
        public void onSensorChannelClicked() {
            // Forwards the row click to the base holder's notifyClickListener; the binding class
            // wires this method to the row container.
            notifyClickListener();
        }
    }
}
