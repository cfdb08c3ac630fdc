/*
 * Looks up all nine NavigationBar views by id in a source view, writes them into its
 * package-private fields, and nulls them on unbind. Because every lookup is required, the source
 * layout must contain each id, including the debug button, which has no visibility attribute.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class NavigationBar_ViewBinding implements Unbinder {
  private NavigationBar target;

  public NavigationBar_ViewBinding(NavigationBar target) {
    // When no separate source is given, the bar itself is the search root.
    this(target, target);
  }

  public NavigationBar_ViewBinding(NavigationBar target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, and the message names the field.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title_text, "field 'mTitleText'", TextView.class);
    target.mDebugButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_debug_button, "field 'mDebugButton'", ImageButton.class);
    target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_done_button, "field 'mDoneButton'", Button.class);
    target.mExportButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_export_button, "field 'mExportButton'", ImageButton.class);
    target.mLogoutButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_logout_button, "field 'mLogoutButton'", Button.class);
    target.mSettingsButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_settings_button, "field 'mSettingsButton'", ImageButton.class);
    target.mFlashButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_flashlight_button, "field 'mFlashButton'", ImageButton.class);
    target.mHelpButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_help_button, "field 'mHelpButton'", Button.class);
    // This id comes from com.norlera.android.directlink.R rather than the presentation R; it must
    // still name the save button in view_navigation_bar.
    target.mSaveButton = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.R.id.navigation_bar_save_button, "field 'mSaveButton'", Button.class);
  }

  @Override
  public void unbind() {
    NavigationBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of clearing twice.
    this.target = null;

    // After this, the NavigationBar setters fail their checkState guards.
    target.mTitleText = null;
    target.mDebugButton = null;
    target.mDoneButton = null;
    target.mExportButton = null;
    target.mLogoutButton = null;
    target.mSettingsButton = null;
    target.mFlashButton = null;
    target.mHelpButton = null;
    target.mSaveButton = null;
  }
}
