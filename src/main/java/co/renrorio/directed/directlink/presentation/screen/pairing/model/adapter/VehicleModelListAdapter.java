/*
 * Adapts a list of VehicleModel items to a RecyclerView, with each row showing a model's name and
 * image in a MenuItem widget. onCreateViewHolder inflates the row and gives each holder a
 * callback. That callback maps the clicked position to its element through getElement and passes
 * it to the listener supplied at construction. All image loads go through Picasso under one shared
 * tag, so detaching the adapter cancels every pending load at once.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.data.model.vehicle.VehicleModel;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

import com.squareup.picasso.Picasso;

public class VehicleModelListAdapter extends RecyclerViewListAdapter<VehicleModel, VehicleModelListAdapter.VehicleModelViewHolder> {

    /**
     * Every row's image request carries this tag, which lets onDetachedFromRecyclerView cancel all
     * of them with one cancelTag call.
     */
    private static final String LOAD_IMAGE_REQUEST_TAG = "VehicleModel.LoadImageRequest";

    private RecyclerViewItemClickListener<VehicleModel> mItemClickListener;

    public VehicleModelListAdapter(RecyclerViewItemClickListener<VehicleModel> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public VehicleModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_vehicle_model_list_item, parent, false);
        // The position is resolved to an element only when the click happens. The listener
        // therefore gets whatever element sits at that position at click time.
        return new VehicleModelViewHolder(context, view, position -> mItemClickListener.onClick(getElement(position)));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Picasso.with(recyclerView.getContext()).cancelTag(LOAD_IMAGE_REQUEST_TAG);
    }

    public static class VehicleModelViewHolder extends RecyclerViewHolder<VehicleModel> {

        @BindView(R.id.vehicle_model_menu_item)
        MenuItem mMenuItem;

        private final Context mContext;

        public VehicleModelViewHolder(Context context, View itemView, ClickListener clickListener) {
            super(itemView, clickListener);
            mContext = context;
        }

        @Override
        public void bindElement(VehicleModel vehicleModel) {
            // Cancels any load still aimed at this recycled image view first. Otherwise a slower
            // request for an earlier model could finish later and overwrite the image of the model
            // bound now.
            Picasso.with(mContext).cancelRequest(mMenuItem.getImageView());
            // Sets the image visible on every bind, whatever state a reused row was left in.
            mMenuItem.getImageView().setVisibility(View.VISIBLE);
            mMenuItem.getTextView().setText(vehicleModel.getName());
            Picasso.with(mContext)
                    .load(vehicleModel.getImageUri())
                    .tag(VehicleModelListAdapter.LOAD_IMAGE_REQUEST_TAG)
                    .error(R.drawable.bg_no_vehicle_image)
                    .into(mMenuItem.getImageView());
        }

        @OnClick(R.id.vehicle_model_menu_item)
        public void onModelClicked() {
            notifyClickListener();
        }
    }
}
