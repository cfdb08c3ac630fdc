/*
 * Binds the installation main menu fragment's views from an inflated layout onto the fragment's
 * fields and wires one click handler, then undoes both on unbind. The constructor lets the parent
 * binding run first, then looks up each required view by id, and ButterKnife throws if a view is
 * missing or has the wrong type. It keeps the close-release-notes view so that unbind can detach
 * its listener later. unbind works only once: it clears the fragment's fields, removes the
 * listener and then hands off to the parent binding.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;

public class InstallationMainMenuFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationMainMenuFragment target;

  /**
   * Held here as well as on the fragment, because unbind nulls the fragment's field but still
   * needs this view to remove its click listener.
   */
  private View closeReleaseNotesTextView;

  public InstallationMainMenuFragment_ViewBinding(final InstallationMainMenuFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mBleCardUpdateMenuItem = Utils.findRequiredViewAsType(source, R.id.bleCardUpdateMenuItem
        , "field 'mBleCardUpdateMenuItem'", MainMenuItem.class);
    target.mReleaseNotesLayout = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.R.id.releaseNotesLayout, "field 'mReleaseNotesLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, com.norlera.android.directlink.R.id.closeReleaseNotesTextView, "field 'mCloseReleaseNotesTextView' and method 'onCloseReleaseNotesTextViewClick'");
    target.mCloseReleaseNotesTextView = Utils.castView(view, com.norlera.android.directlink.R.id.closeReleaseNotesTextView, "field 'mCloseReleaseNotesTextView'", TextView.class);
    closeReleaseNotesTextView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap closes the release notes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseReleaseNotesTextViewClick();
      }
    });
    target.mReleaseNotesEditText = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.R.id.releaseNotesEditText, "field 'mReleaseNotesEditText'", EditText.class);
    // Three menu items go into one list, in the order advanced, edit, reset, so the fragment can
    // treat the existing-installation options as one group.
    target.mExistingInstallationOption = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.installation_main_menu_advanced_configuration, "field 'mExistingInstallationOption'", MainMenuItem.class), 
        Utils.findRequiredViewAsType(source, R.id.installation_main_menu_edit_configuration, "field 'mExistingInstallationOption'", MainMenuItem.class), 
        Utils.findRequiredViewAsType(source, R.id.installation_main_menu_reset_configuration, "field 'mExistingInstallationOption'", MainMenuItem.class));
  }

  @Override
  public void unbind() {
    InstallationMainMenuFragment target = this.target;
    // A second unbind fails loudly rather than clearing views of a fragment that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBleCardUpdateMenuItem = null;
    target.mReleaseNotesLayout = null;
    target.mCloseReleaseNotesTextView = null;
    target.mReleaseNotesEditText = null;
    target.mExistingInstallationOption = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep the
    // fragment alive through the anonymous listener.
    closeReleaseNotesTextView.setOnClickListener(null);
    closeReleaseNotesTextView = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
