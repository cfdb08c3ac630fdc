/*
 * Shows previous installations as a RecyclerView list with one menu-entry row per
 * PreviousInstallationResultResponse, labelled with its vehicle name. A tap on a row's menu item
 * reaches the holder's onPreviousInstallationButton, which calls notifyClickListener. The
 * position-based listener supplied when the holder was created then looks up the element through
 * getElement and hands it to the item click listener given to the adapter's constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

public class PreviousInstallationListAdapter extends RecyclerViewListAdapter<PreviousInstallationResultResponse, PreviousInstallationListAdapter.PreviousInstallationViewHolder> {


    private RecyclerViewItemClickListener<PreviousInstallationResultResponse> mItemClickListener;

    public PreviousInstallationListAdapter(
            RecyclerViewItemClickListener<PreviousInstallationResultResponse> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public PreviousInstallationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.item_all_menu_entry, parent, false);

        // The model is looked up by position at the moment of the click, from the elements the
        // adapter holds then, and passed to the constructor's listener.
        return new PreviousInstallationViewHolder(v, position -> {
            PreviousInstallationResultResponse model = getElement(position);
            mItemClickListener.onClick(model);
        });
    }


    public static class PreviousInstallationViewHolder extends RecyclerViewHolder<PreviousInstallationResultResponse> {

        @BindView(R.id.item_all_basic_menu_item_menu_item)
        public MenuItem mPreviousInstallationButton;

        public PreviousInstallationViewHolder(View itemView, ClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bindElement(PreviousInstallationResultResponse element) {
            // Only the vehicle name is shown; no other response field is used by the row.
            mPreviousInstallationButton.setText(element.getVehicleName());
        }

        @OnClick(R.id.item_all_basic_menu_item_menu_item)
        public void onPreviousInstallationButton() {
            notifyClickListener();
        }
    }
}
