/*
 * Recycler adapter that shows each SupportedFeatureImage as one icon. The list handling comes from
 * RecyclerViewListAdapter; this class inflates the item layout for each new row and has its holder
 * put the element's drawable resource into the row's image view.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.model.SupportedFeatureImage;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

public class SupportedFeaturesAdapter extends RecyclerViewListAdapter<SupportedFeatureImage, SupportedFeaturesAdapter.SupportedFeatureImageViewHolder> {

    @Override
    public SupportedFeatureImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, while the
        // parent still supplies the layout params.
        View view = layoutInflater.inflate(R.layout.view_supported_feature_list_item, parent, false);
        return new SupportedFeatureImageViewHolder(view);
    }

    public static class SupportedFeatureImageViewHolder extends RecyclerViewHolder<SupportedFeatureImage> {

        @BindView(R.id.vehicle_firmware_button)
        public ImageView mSupportedFeatureImage;

        public SupportedFeatureImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindElement(SupportedFeatureImage supportedFeatureImage) {
            // The drawable id comes straight from the model, as set by the presenter's feature
            // list.
            mSupportedFeatureImage.setImageResource(supportedFeatureImage.getDrawableRes());
        }
    }
}
