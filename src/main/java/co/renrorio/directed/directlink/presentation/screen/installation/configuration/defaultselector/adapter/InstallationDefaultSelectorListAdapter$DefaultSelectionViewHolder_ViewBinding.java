/*
 * Connects a DefaultSelectionViewHolder to its row layout with Butter Knife. The constructor looks
 * up the required label view and puts a debounced click listener on the row that calls
 * onValueClicked. unbind undoes both. The constructor runs on the UI thread, with the holder's
 * item view as source.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.adapter.InstallationDefaultSelectorListAdapter.DefaultSelectionViewHolder;

public class InstallationDefaultSelectorListAdapter$DefaultSelectionViewHolder_ViewBinding implements Unbinder {
  private DefaultSelectionViewHolder target;

  private View view2131230881;

  @UiThread
  public InstallationDefaultSelectorListAdapter$DefaultSelectionViewHolder_ViewBinding(
      final DefaultSelectionViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at bind time if the layout lacks this id or the view is not a
    // CheckedTextView, so a broken layout fails at once rather than on first use.
    target.mSelectorLabel = Utils.findRequiredViewAsType(source, R.id.default_selector_label, "field 'mSelectorLabel'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.default_selector_row, "method 'onValueClicked'");
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onValueClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultSelectionViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectorLabel = null;

    view2131230881.setOnClickListener(null);
    view2131230881 = null;
  }
}
