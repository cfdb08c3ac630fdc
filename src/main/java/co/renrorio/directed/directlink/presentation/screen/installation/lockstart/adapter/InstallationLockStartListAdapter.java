/*
 * Shows lock-start configuration values as menu rows. The adapter creates each holder with a
 * callback that turns the clicked position into its element, then passes that element to the
 * listener given at construction. Each holder shows the value's public name with the row image
 * hidden. Clicks arrive through the generated binding and go through the base holder's click
 * mechanism.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

public class InstallationLockStartListAdapter extends RecyclerViewListAdapter<ConfigurationValue, InstallationLockStartListAdapter.LockStartViewHolder> {

    private RecyclerViewItemClickListener<ConfigurationValue> mItemClickListener;

    public InstallationLockStartListAdapter(RecyclerViewItemClickListener<ConfigurationValue> listener) {
        mItemClickListener = listener;
    }

    @Override
    public LockStartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_installation_list_item, parent, false);
        // The position-to-element lookup runs at click time, so a click reports whichever element
        // is at that position after the latest setElements.
        return new LockStartViewHolder(v, position -> mItemClickListener.onClick(getElement(position)));
    }

    public static class LockStartViewHolder extends RecyclerViewHolder<ConfigurationValue> {

        /**
         * Set by the generated holder binding from the installation_menu_item view.
         */
        MenuItem mMenuItem;

        public LockStartViewHolder(View itemView, RecyclerViewHolder.ClickListener clickListener) {
            super(itemView, clickListener);
        }

        @Override
        public void bindElement(ConfigurationValue element) {
            mMenuItem.setText(element.getPublicName());
            // Lock-start rows show text only, so the image is hidden on every bind.
            mMenuItem.setImageVisibility(View.GONE);
        }

        public void onConfigurationValueClicked() {
            // This goes through the base holder's click listener, which here is the position
            // callback the adapter supplied.
            notifyClickListener();
        }

    }
}
