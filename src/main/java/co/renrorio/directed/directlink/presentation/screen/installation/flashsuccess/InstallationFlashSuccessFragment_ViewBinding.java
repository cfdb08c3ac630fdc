/*
 * Finds the fragment's favorite button, loading layout, release-notes layout, close label and
 * notes text box in an inflated view and stores them in its fields. It also wires the close label
 * to onCloseReleaseNotesTextViewClick. The base class does its lookups first. Unbind clears this
 * class's references and listener, then the base ones.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationFlashSuccessFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationFlashSuccessFragment target;

  private View closeReleaseNotesView;

  public InstallationFlashSuccessFragment_ViewBinding(final InstallationFlashSuccessFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails at once if the id is missing or the view has another type, so a
    // layout mismatch shows up at bind time.
    target.mUpdateFavoriteStateButton = Utils.findRequiredViewAsType(source, R.id.installation_success_update_favorite_state_radio_button, "field 'mUpdateFavoriteStateButton'", RadioButton.class);
    // These ids come from a second R class rather than the presentation module's own.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.R.id.loadingLayout, "field 'mLoadingLayout'", ConstraintLayout.class);
    target.mReleaseNotesLayout = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.R.id.releaseNotesLayout, "field 'mReleaseNotesLayout'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, com.norlera.android.directlink.R.id.closeReleaseNotesTextView, "field 'mCloseReleaseNotesTextView' and method 'onCloseReleaseNotesTextViewClick'");
    target.mCloseReleaseNotesTextView = Utils.castView(view, com.norlera.android.directlink.R.id.closeReleaseNotesTextView, "field 'mCloseReleaseNotesTextView'", TextView.class);
    closeReleaseNotesView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap closes the notes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseReleaseNotesTextViewClick();
      }
    });
    target.mReleaseNotesEditText = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.R.id.releaseNotesEditText, "field 'mReleaseNotesEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    InstallationFlashSuccessFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mUpdateFavoriteStateButton = null;
    target.mLoadingLayout = null;
    target.mReleaseNotesLayout = null;
    target.mCloseReleaseNotesTextView = null;
    target.mReleaseNotesEditText = null;

    // The listener is removed through the stored view, since the target's field is already null at
    // this point.
    closeReleaseNotesView.setOnClickListener(null);
    closeReleaseNotesView = null;

    super.unbind();
  }
}
