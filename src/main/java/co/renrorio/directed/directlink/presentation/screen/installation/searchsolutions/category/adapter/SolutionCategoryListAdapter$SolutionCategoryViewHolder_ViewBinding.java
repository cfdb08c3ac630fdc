/*
 * Wires a category row's view holder to its layout: it looks up the menu item view, stores it in
 * mMenuItem and routes clicks on it to onCategoryClicked. unbind undoes both, so the holder and
 * the listener no longer reference each other.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class SolutionCategoryListAdapter$SolutionCategoryViewHolder_ViewBinding implements Unbinder {
    private SolutionCategoryListAdapter.SolutionCategoryViewHolder target;

    private View view2131230833;

    @UiThread
    public SolutionCategoryListAdapter$SolutionCategoryViewHolder_ViewBinding(final SolutionCategoryListAdapter.SolutionCategoryViewHolder target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the layout has no category_menu_item, and castView throws if that
        // view is not a MenuItem.
        view = Utils.findRequiredView(source, R.id.category_menu_item, "field 'mMenuItem' and method 'onCategoryClicked'");
        target.mMenuItem = Utils.castView(view, R.id.category_menu_item, "field 'mMenuItem'", MenuItem.class);
        // Kept so unbind can detach the click listener from the same view.
        view2131230833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCategoryClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SolutionCategoryListAdapter.SolutionCategoryViewHolder target = this.target;
        // A second unbind throws, since target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMenuItem = null;

        view2131230833.setOnClickListener(null);
        view2131230833 = null;
    }
}
