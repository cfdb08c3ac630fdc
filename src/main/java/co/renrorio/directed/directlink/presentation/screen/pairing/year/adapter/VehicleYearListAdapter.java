/*
 * Shows a list of VehicleYear elements in a RecyclerView, one inflated row per year, with the year
 * rendered as text. Each holder receives a callback that turns the index it reports into an
 * element, so a tap flows from the bound TextView through onYearClicked and notifyClickListener to
 * the listener given to the adapter.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.renrorio.directed.directlink.data.model.vehicle.VehicleYear;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

import java.util.Locale;

public class VehicleYearListAdapter extends RecyclerViewListAdapter<VehicleYear, VehicleYearListAdapter.VehicleYearViewHolder> {
    private RecyclerViewItemClickListener<VehicleYear> mItemClickListener;

    public VehicleYearListAdapter(RecyclerViewItemClickListener<VehicleYear> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public VehicleYearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.view_vehicle_year_list_item, parent, false);
        // The element is looked up only when the callback fires, so it reflects the adapter's data
        // at tap time rather than when the holder was created.
        return new VehicleYearViewHolder(itemView, i -> mItemClickListener.onClick(getElement(i)));
    }

    public static class VehicleYearViewHolder extends RecyclerViewHolder<VehicleYear> {

        // Bound to R.id.menu_item_text by the generated view binding
        public TextView mMenuItem;

        public VehicleYearViewHolder(View itemView, ClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bindElement(VehicleYear element) {
            // Formats the value as a decimal integer in the default locale; for example, 2015
            // shows as 2015 where the locale uses Western digits, but other locales may render
            // different digits.
            mMenuItem.setText(String.format(Locale.getDefault(), "%d", element.getValue()));
        }

        public void onYearClicked() {
            notifyClickListener();
        }
    }


}
