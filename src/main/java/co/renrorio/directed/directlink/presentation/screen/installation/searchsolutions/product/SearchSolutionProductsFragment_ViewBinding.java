/*
 * Binds the fragment's recycler view to the inflated layout and clears it on unbind, on top of the
 * base fragment's bindings.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class SearchSolutionProductsFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private SearchSolutionProductsFragment target;

  public SearchSolutionProductsFragment_ViewBinding(SearchSolutionProductsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView, so a layout change
    // fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.solution_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchSolutionProductsFragment target = this.target;
    // A second unbind is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
