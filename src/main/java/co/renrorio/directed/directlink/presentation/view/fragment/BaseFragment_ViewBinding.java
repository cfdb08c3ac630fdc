/*
 * Binds BaseFragment's optional navigation bar and tab bar from the given view and clears them on
 * unbind; unbinding a second time throws.
 */
package co.renrorio.directed.directlink.presentation.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

import com.norlera.android.directlink.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Optional lookup: null when the id is absent; a view of another type throws.
    target.mNavigationBar = Utils.findOptionalViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mTabBar = Utils.findOptionalViewAsType(source, co.renrorio.directed.directlink.presentation.R.id.main_menu_tab_bar, "field 'mTabBar'", TabBar.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // Clearing target first makes a later unbind fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mTabBar = null;
  }
}
