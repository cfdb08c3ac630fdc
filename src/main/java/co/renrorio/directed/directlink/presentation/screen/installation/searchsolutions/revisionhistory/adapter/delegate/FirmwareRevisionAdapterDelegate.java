/*
 * Inflates and binds the rows for every revision after the first, writing the revision's version
 * and notes into the two TextViews of a FirmwareRevisionItemViewHolder.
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

public class FirmwareRevisionAdapterDelegate implements AdapterDelegate<List<FirmwareRevision>> {
    // Layout informations
    private LayoutInflater mLayoutInflater;

    public FirmwareRevisionAdapterDelegate(Activity activity) {
        mLayoutInflater = activity.getLayoutInflater();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself, but parent is still
        // passed so the layout params are read against it.
        View view = mLayoutInflater.inflate(R.layout.item_firmware_revision, parent, false);
        return new FirmwareRevisionItemViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder above made this holder, and position indexes the
     * adapter's list directly.
     */
    @Override
    public void onBindViewHolder(List<FirmwareRevision> items, int position, RecyclerView.ViewHolder holder) {
        ((FirmwareRevisionItemViewHolder) holder).mVersion.setText(items.get(position).getVersion());
        ((FirmwareRevisionItemViewHolder) holder).mNotes.setText(items.get(position).getNotes());

    }

    @Override
    public boolean isForViewType(List<FirmwareRevision> items, int position) {
        // Claims every position but the first, so in a four-item list it handles 1, 2 and 3 while
        // position 0 goes to the top-revision delegate.
        return position != 0;
    }
}
