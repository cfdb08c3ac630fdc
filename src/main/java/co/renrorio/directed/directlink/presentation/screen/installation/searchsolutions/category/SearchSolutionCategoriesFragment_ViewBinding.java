package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

/**
 * Binds the category RecyclerView into the fragment after the base class binds its own views. On
 * unbind it clears that field before letting the base clear its fields. A missing view throws
 * during binding, and a second unbind throws because target is already null.
 */
public class SearchSolutionCategoriesFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private SearchSolutionCategoriesFragment target;

  public SearchSolutionCategoriesFragment_ViewBinding(SearchSolutionCategoriesFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.solution_categories_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchSolutionCategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
