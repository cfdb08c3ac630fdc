/*
 * Fills a FirmwareRevisionItemViewHolder's two TextView fields by finding their ids in the row
 * view, and sets them back to null on unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.adapter.delegate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class FirmwareRevisionItemViewHolder_ViewBinding implements Unbinder {
    private FirmwareRevisionItemViewHolder target;

    @UiThread
    public FirmwareRevisionItemViewHolder_ViewBinding(FirmwareRevisionItemViewHolder target, View source) {
        this.target = target;

        // The lookup checks the type too, so a missing view, or one that is not a TextView, raises
        // an error that names the field.
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.firmware_revision_history_adapter_version, "field 'mVersion'", TextView.class);
        target.mNotes = Utils.findRequiredViewAsType(source, R.id.firmware_revision_history_adapter_notes, "field 'mNotes'", TextView.class);
    }

    @Override
    public void unbind() {
        FirmwareRevisionItemViewHolder target = this.target;
        // unbind works once, because the target reference is dropped before the fields are cleared
        // and a second call finds it null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVersion = null;
        target.mNotes = null;
    }
}
