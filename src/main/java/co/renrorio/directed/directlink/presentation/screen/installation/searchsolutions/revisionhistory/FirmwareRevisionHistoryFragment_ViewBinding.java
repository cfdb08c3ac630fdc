/*
 * Binds the fragment's RecyclerView on top of the views that LoadDataBaseFragment_ViewBinding
 * binds, and clears it again in unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class FirmwareRevisionHistoryFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private FirmwareRevisionHistoryFragment target;

  public FirmwareRevisionHistoryFragment_ViewBinding(FirmwareRevisionHistoryFragment target, View source) {
    // The superclass binds first, so the base fragment's views are set before this class looks up
    // the recycler view. findRequiredViewAsType throws if the id is missing or has a different
    // type.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_solution_revision_history_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FirmwareRevisionHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The subclass field is cleared before the base bindings, which is the reverse of the order
    // used when binding.
    super.unbind();
  }
}
