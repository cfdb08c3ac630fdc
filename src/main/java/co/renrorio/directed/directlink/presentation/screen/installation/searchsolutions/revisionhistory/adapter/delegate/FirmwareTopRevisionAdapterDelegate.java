/*
 * Handles only the first revision, inflating its own top-row layout but reusing
 * FirmwareRevisionItemViewHolder, so that layout must hold the same version and notes ids as the
 * regular row.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.adapter.delegate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.presentation.R;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

public class FirmwareTopRevisionAdapterDelegate implements AdapterDelegate<List<FirmwareRevision>> {
    // Layout informations
    private LayoutInflater mLayoutInflater;

    public FirmwareTopRevisionAdapterDelegate(Activity activity) {
        mLayoutInflater = activity.getLayoutInflater();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // This differs from the other delegate only in the layout resource, and attachToRoot stays
        // false because RecyclerView adds the row.
        View view = mLayoutInflater.inflate(R.layout.item_firmware_revision_top, parent, false);
        return new FirmwareRevisionItemViewHolder(view);
    }

    /**
     * Binds exactly as the other delegate does; only the inflated layout sets the top row apart.
     */
    @Override
    public void onBindViewHolder(List<FirmwareRevision> items, int position, RecyclerView.ViewHolder holder) {
        ((FirmwareRevisionItemViewHolder) holder).mVersion.setText(items.get(position).getVersion());
        ((FirmwareRevisionItemViewHolder) holder).mNotes.setText(items.get(position).getNotes());
    }

    @Override
    public boolean isForViewType(List<FirmwareRevision> items, int position) {
        // Matches position 0 alone, the counterpart of position != 0 in the other delegate, so
        // every index has one owner.
        return position == 0;
    }
}
