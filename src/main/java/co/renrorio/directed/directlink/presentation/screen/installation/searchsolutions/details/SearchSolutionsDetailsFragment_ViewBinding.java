/*
 * Binds the detail fragment's five views after the base class has bound its own, and clears them
 * again on unbind. Every lookup is required, so a layout that lacks any of the ids, or holds a
 * view of another type there, fails at binding time instead of leaving a null field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

public class SearchSolutionsDetailsFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
    /**
     * Kept apart from the base binding's reference so this class can null only its own fields.
     */
    private SearchSolutionsDetailsFragment target;

    @UiThread
    public SearchSolutionsDetailsFragment_ViewBinding(SearchSolutionsDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.solution_details_features, "field 'mRecyclerView'", RecyclerView.class);
        target.mFirmwareSummaryDescription = Utils.findRequiredViewAsType(source, R.id.firmware_summary_description, "field 'mFirmwareSummaryDescription'", TextView.class);
        // navigation_bar comes from a different R class than the other ids, yet it must still
        // exist in the inflated layout.
        target.mNavigationBar = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        target.mSearchSolutionOptionalTharness = Utils.findRequiredViewAsType(source, R.id.search_solutions_install_optional_tharness_name, "field 'mSearchSolutionOptionalTharness'", TextView.class);
        target.mLayoutTharness = Utils.findRequiredViewAsType(source, R.id.search_solutions_install_tharness, "field 'mLayoutTharness'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchSolutionsDetailsFragment target = this.target;
        // A second unbind throws here, before super.unbind, so the base fields are cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mFirmwareSummaryDescription = null;
        target.mNavigationBar = null;
        target.mSearchSolutionOptionalTharness = null;
        target.mLayoutTharness = null;


        // Base fields are cleared last, the reverse of the constructor, which bound them first.
        super.unbind();
    }
}
