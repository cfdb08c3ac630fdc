/*
 * Binds the fragment's list view with Butter Knife: the constructor looks up
 * previous_installations_list in the inflated view as a RecyclerView, failing if it is absent, and
 * unbind clears that field before letting the base class clear its own.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class PreviousInstallationsFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
    private PreviousInstallationsFragment target;

    public PreviousInstallationsFragment_ViewBinding(PreviousInstallationsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mPreviousInstallationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.previous_installations_list, "field 'mPreviousInstallationsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PreviousInstallationsFragment target = this.target;
        // Clearing target just below makes a second unbind fail here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPreviousInstallationsRecyclerView = null;

        super.unbind();
    }
}
