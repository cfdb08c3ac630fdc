/*
 * Connects a product row's view to its holder: the constructor finds the required
 * product_menu_item view, stores it in the holder's mMenuItem and sends its clicks to
 * onProductClicked, and unbind undoes both steps and may be called only once.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class SolutionProductListAdapter$SolutionProductViewHolder_ViewBinding implements Unbinder {
  private SolutionProductListAdapter.SolutionProductViewHolder target;

  private View mMenuItemView;

  public SolutionProductListAdapter$SolutionProductViewHolder_ViewBinding(SolutionProductListAdapter.SolutionProductViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id, and the description string only goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.product_menu_item, "field 'mMenuItem' and method 'onProductClicked'");
    target.mMenuItem = Utils.castView(view, R.id.product_menu_item, "field 'mMenuItem'", MenuItem.class);
    mMenuItemView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click, so a double tap does not
    // call onProductClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProductClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SolutionProductListAdapter.SolutionProductViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;

    // The anonymous listener captured target, so clearing it is what lets the holder go.
    mMenuItemView.setOnClickListener(null);
    mMenuItemView = null;
  }
}
