/*
 * Binds the fragment's RecyclerView on top of the views its base class binds, and clears both on
 * unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class SearchSolutionVersionSelectionFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
    private SearchSolutionVersionSelectionFragment target;

    @UiThread
    public SearchSolutionVersionSelectionFragment_ViewBinding(SearchSolutionVersionSelectionFragment fragment, View source) {
        // The base bindings run first, so the base fields are set before the list is looked up.
        super(fragment, source);
        this.target = fragment;

        // Bind custom fields
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.directed_digital_system_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchSolutionVersionSelectionFragment target = this.target;
        // A second unbind throws here, before the base unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing runs in reverse of binding, this class's field first and then the base class's
        // fields.
        this.target = null;

        // Unbind custom fields
        target.mRecyclerView = null;

        // Call superclass unbind
        super.unbind();
    }
}
