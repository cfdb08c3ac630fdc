/*
 * Binds the flash screen's sixteen views and two drawables onto an InstallationFlashFragment, and
 * later clears the views again. The constructor first lets the parent binding set its own fields.
 * It then looks up each view in the source view by resource id with Butter Knife's
 * Utils.findRequiredViewAsType, and loads a success and an error drawable through the source
 * view's context. unbind reverses this: it nulls this binding's view fields and then hands over to
 * the parent's unbind, so the two bindings always clear in the opposite order to how they were
 * set.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationFlashFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  /**
   * Held only so that unbind can reach the fragment again. It is set to null on the first unbind,
   * and that null is how a second unbind is detected.
   */
  private InstallationFlashFragment target;

  public InstallationFlashFragment_ViewBinding(InstallationFlashFragment target, View source) {
    // The parent binding runs before any of this class's lookups, so inherited fields are already
    // bound when the flash-specific ones are set.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view is not of
    // the given class. The quoted field name only feeds the message of that failure. All sixteen
    // lookups below follow the same pattern, one field per id.
    target.mConfigurationHorizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_configuration_horizontal_progress, "field 'mConfigurationHorizontalProgressBar'", ProgressBar.class);
    target.mFeaturesHorizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_features_horizontal_progress, "field 'mFeaturesHorizontalProgressBar'", ProgressBar.class);
    target.mFirmwareHorizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_firmware_horizontal_progress, "field 'mFirmwareHorizontalProgressBar'", ProgressBar.class);
    target.mSavingHorizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_saving_horizontal_progress, "field 'mSavingHorizontalProgressBar'", ProgressBar.class);
    target.mConfigurationProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_configuration_progress, "field 'mConfigurationProgressBar'", ProgressBar.class);
    target.mFeaturesProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_features_progress, "field 'mFeaturesProgressBar'", ProgressBar.class);
    target.mFirmwareProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_firmware_progress, "field 'mFirmwareProgressBar'", ProgressBar.class);
    target.mSavingProgressBar = Utils.findRequiredViewAsType(source, R.id.installation_flash_saving_progress, "field 'mSavingProgressBar'", ProgressBar.class);
    target.mConfigurationStatusImageView = Utils.findRequiredViewAsType(source, R.id.installation_flash_configuration_status, "field 'mConfigurationStatusImageView'", ImageView.class);
    target.mFeaturesStatusImageView = Utils.findRequiredViewAsType(source, R.id.installation_flash_features_status, "field 'mFeaturesStatusImageView'", ImageView.class);
    target.mFirmwareStatusImageView = Utils.findRequiredViewAsType(source, R.id.installation_flash_firmware_status, "field 'mFirmwareStatusImageView'", ImageView.class);
    target.mSavingStatusImageView = Utils.findRequiredViewAsType(source, R.id.installation_flash_saving_status, "field 'mSavingStatusImageView'", ImageView.class);
    target.mConfigurationTitleTextView = Utils.findRequiredViewAsType(source, R.id.installation_flash_configuration_title_text_view, "field 'mConfigurationTitleTextView'", TextView.class);
    target.mFirmwareTitleTextView = Utils.findRequiredViewAsType(source, R.id.installation_flash_firmware_title_text_view, "field 'mFirmwareTitleTextView'", TextView.class);
    target.mConfigurationProgressRowLinearLayout = Utils.findRequiredViewAsType(source, R.id.installation_flash_configuration_progress_row_linear_layout, "field 'mConfigurationProgressRowLinearLayout'", LinearLayout.class);
    target.mFirmwareProgressRowLinearLayout = Utils.findRequiredViewAsType(source, R.id.installation_flash_firmware_progress_row_linear_layout, "field 'mFirmwareProgressRowLinearLayout'", LinearLayout.class);

    // The drawables are resolved with the layout's own context, so they come from the same
    // resources and theme as the inflated views.
    Context context = source.getContext();
    // These two drawables are assigned here, but unbind resets only the view fields, so they stay
    // set on the fragment after unbinding.
    target.mSuccessDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_mark_orange);
    target.mErrorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_exclamation_mark);
  }

  @Override public void unbind() {
    InstallationFlashFragment target = this.target;
    // Unbinding twice is rejected. The first call nulls target, and any later call throws
    // IllegalStateException before touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before clearing the fields, so it is already marked as
    // cleared while the fragment's fields are reset.
    this.target = null;

    target.mConfigurationHorizontalProgressBar = null;
    target.mFeaturesHorizontalProgressBar = null;
    target.mFirmwareHorizontalProgressBar = null;
    target.mSavingHorizontalProgressBar = null;
    target.mConfigurationProgressBar = null;
    target.mFeaturesProgressBar = null;
    target.mFirmwareProgressBar = null;
    target.mSavingProgressBar = null;
    target.mConfigurationStatusImageView = null;
    target.mFeaturesStatusImageView = null;
    target.mFirmwareStatusImageView = null;
    target.mSavingStatusImageView = null;
    target.mConfigurationTitleTextView = null;
    target.mFirmwareTitleTextView = null;
    target.mConfigurationProgressRowLinearLayout = null;
    target.mFirmwareProgressRowLinearLayout = null;

    // The parent is unbound last, mirroring the constructor, which bound the parent first.
    super.unbind();
  }
}
