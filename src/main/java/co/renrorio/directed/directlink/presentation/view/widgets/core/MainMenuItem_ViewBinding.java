/*
 * Assigns MainMenuItem's four bound views by id from a source view and clears them again on
 * unbind. ButterKnife.bind in MainMenuItem passes the inflated layout as the source, and each
 * binding can be unbound only once.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class MainMenuItem_ViewBinding implements Unbinder {
  private MainMenuItem target;

  public MainMenuItem_ViewBinding(MainMenuItem target) {
    // Uses the item itself as the root in which the ids are searched.
    this(target, target);
  }

  public MainMenuItem_ViewBinding(MainMenuItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has another type, and
    // the message names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.main_menu_item_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.main_menu_item_subtitle, "field 'mSubtitle'", TextView.class);
    target.mMainMenuItemContainer = Utils.findRequiredViewAsType(source, R.id.mainMenuItemContainer, "field 'mMainMenuItemContainer'", LinearLayout.class);
    target.mMainMenuItemInnerContainer = Utils.findRequiredViewAsType(source, R.id.mainMenuItemInnerContainer, "field 'mMainMenuItemInnerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainMenuItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mMainMenuItemContainer = null;
    target.mMainMenuItemInnerContainer = null;
  }
}
