/*
 * Row holder used by both revision delegates; it keeps the version and notes TextViews, which
 * ButterKnife fills from the row view in the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.adapter.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

public class FirmwareRevisionItemViewHolder extends RecyclerView.ViewHolder {
    //Butter knife annotation that will bind the view
    @BindView(R.id.firmware_revision_history_adapter_version)
    TextView mVersion;
    @BindView(R.id.firmware_revision_history_adapter_notes)
    TextView mNotes;

    /**
     * Package-private, so only the delegates in this package create it, and each row layout they
     * inflate must contain both bound ids.
     */
    FirmwareRevisionItemViewHolder(View view) {
        super(view);
        //Bind the view
        ButterKnife.bind(this, view);
    }
}
