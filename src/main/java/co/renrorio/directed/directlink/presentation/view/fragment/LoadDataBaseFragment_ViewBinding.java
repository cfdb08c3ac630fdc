/*
 * Extends the base binding to fill the empty-list and content layouts and the empty title, and
 * clears them before the base fields on unbind.
 */
package co.renrorio.directed.directlink.presentation.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class LoadDataBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoadDataBaseFragment target;

  @UiThread
  public LoadDataBaseFragment_ViewBinding(LoadDataBaseFragment target, View source) {
    super(target, source);

    // Keeps its own typed reference because the base class's target is private.
    this.target = target;

    // All three are optional and become null when missing; LoadDataBaseFragment checks the layouts
    // and its title setup checks the text view.
    target.mEmptyListLinearLayout = Utils.findOptionalViewAsType(source, R.id.view_empty, "field 'mEmptyListLinearLayout'", LinearLayout.class);
    target.mListLinearLayout = Utils.findOptionalViewAsType(source, R.id.view_content, "field 'mListLinearLayout'", LinearLayout.class);
    target.mEmptyListTitleTextView = Utils.findOptionalViewAsType(source, R.id.view_empty_list_title, "field 'mEmptyListTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadDataBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyListLinearLayout = null;
    target.mListLinearLayout = null;
    target.mEmptyListTitleTextView = null;

    // Own fields are cleared first, then the base binding clears the navigation and tab bars.
    super.unbind();
  }
}
