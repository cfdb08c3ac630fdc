/*
 * Lists vehicle makes in a RecyclerView; each row is a MenuItem that shows the make's name and
 * switches to the make's image once Picasso loads it. onCreateViewHolder gives each holder a click
 * callback that turns the reported position back into its VehicleMake and passes it to the
 * listener supplied at construction. Every image request carries one shared tag, so detaching the
 * adapter cancels all pending loads at once.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.data.model.vehicle.VehicleMake;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class VehicleMakeListAdapter extends RecyclerViewListAdapter<VehicleMake, VehicleMakeListAdapter.VehicleMakeViewHolder> {

    /**
     * One tag for every row's image request, which lets onDetachedFromRecyclerView cancel them
     * together.
     */
    private static final String LOAD_IMAGE_REQUEST_TAG = "VehicleMake.LoadImageRequest";

    private RecyclerViewItemClickListener<VehicleMake> mItemClickListener;

    public VehicleMakeListAdapter(final RecyclerViewItemClickListener<VehicleMake> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public VehicleMakeViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final Context context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.view_vehicle_make_list_item, parent, false);
        // The lambda looks up the element with getElement for the position the holder reports and
        // hands that VehicleMake to mItemClickListener.
        return new VehicleMakeViewHolder(context, view, position -> mItemClickListener.onClick(getElement(position)));
    }

    @Override
    public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        Picasso.with(recyclerView.getContext()).cancelTag(LOAD_IMAGE_REQUEST_TAG);
    }

    public static class VehicleMakeViewHolder extends RecyclerViewHolder<VehicleMake> {
        private final Context mContext;
        private final int mPadding;

        @BindView(R.id.vehicle_make_menu_item)
        MenuItem mMenuItem;

        public VehicleMakeViewHolder(final Context context, final View view, final ClickListener clickListener) {
            super(view, clickListener);

            mContext = context;
            // Padding in pixels, read once per holder and applied to all four sides of the image
            // on each bind.
            mPadding = context.getResources().getDimensionPixelSize(R.dimen.car_make_item_padding);
        }

        @OnClick(R.id.vehicle_make_menu_item)
        public void onMakeClicked() {
            notifyClickListener();
        }

        @Override
        public void bindElement(final VehicleMake element) {
            final ImageView imageView = mMenuItem.getImageView();
            // Holders are recycled, so a load still running for this ImageView from an earlier
            // make is cancelled first; otherwise its late result could land on the wrong row.
            Picasso.with(mContext).cancelRequest(imageView);

            mMenuItem.setGravity(Gravity.CENTER);
            mMenuItem.getTextView().setText(element.getName());
            mMenuItem.getTextView().setVisibility(View.VISIBLE);

            // Each bind starts in the text state, with the name shown and the image hidden. The
            // image replaces the name only if the new load succeeds.
            imageView.setVisibility(View.GONE);
            imageView.setPadding(mPadding, mPadding, mPadding, mPadding);
            imageView.setBackground(null);

            Picasso.with(mContext)
                    .load(element.getImageUri())
                    .tag(LOAD_IMAGE_REQUEST_TAG)
                    .into(imageView, new ImageLoadedCallback());
        }

        /**
         * Only onSuccess is overridden; EmptyCallback leaves onError empty, so a failed load keeps
         * the name label visible.
         */
        private class ImageLoadedCallback extends Callback.EmptyCallback {
            @Override
            public void onSuccess() {
                mMenuItem.getImageView().setVisibility(View.VISIBLE);
                mMenuItem.getTextView().setVisibility(View.GONE);
            }
        }
    }
}
