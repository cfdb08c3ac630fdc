/*
 * Butter Knife binding that fills the fragment's @BindView fields from a view hierarchy and later
 * clears them. The constructor lets the base class bind its own views first, then looks up each
 * field by id. unbind nulls the same fields before delegating to the base class and works once per
 * binding.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.overview;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationOverviewFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private InstallationOverviewFragment target;

  public InstallationOverviewFragment_ViewBinding(InstallationOverviewFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type, and the quoted field description names the field in that error. The fields are
    // package-visible in the fragment so this class can assign them.
    target.mFirmwareVersionTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_firmware_textview, "field 'mFirmwareVersionTextView'", TextView.class);
    target.mTempSensorSelectedTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_tempsense_textview, "field 'mTempSensorSelectedTextView'", TextView.class);
    target.mTransmissionTypeLabel = Utils.findRequiredViewAsType(source, R.id.installation_overview_transmission_label, "field 'mTransmissionTypeLabel'", TextView.class);
    target.mTransmissionTypeTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_transmission_textview, "field 'mTransmissionTypeTextView'", TextView.class);
    target.mSystemTypeTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_system_type_textview, "field 'mSystemTypeTextView'", TextView.class);
    target.mSmartStartTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_smartstart_textview, "field 'mSmartStartTextView'", TextView.class);
    target.mLockStartTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_lockstart_textview, "field 'mLockStartTextView'", TextView.class);
    target.mRemoteBrandTypeTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_remote_brand_textview, "field 'mRemoteBrandTypeTextView'", TextView.class);
    target.mRemoteTypeTextView = Utils.findRequiredViewAsType(source, R.id.installation_overview_remote_selection_textview, "field 'mRemoteTypeTextView'", TextView.class);
    target.mTempSenseRow = Utils.findRequiredViewAsType(source, R.id.installation_overview_tempsense_row, "field 'mTempSenseRow'", ConstraintLayout.class);
    target.mRemoteTypeRow = Utils.findRequiredViewAsType(source, R.id.installation_overview_remote_selection_row, "field 'mRemoteTypeRow'", ConstraintLayout.class);
    target.mLockStartRow = Utils.findRequiredViewAsType(source, R.id.installation_overview_lockstart_row, "field 'mLockStartRow'", ConstraintLayout.class);
    target.mTransmissionRow = Utils.findRequiredViewAsType(source, R.id.installation_overview_transmission_row, "field 'mTransmissionRow'", ConstraintLayout.class);
    target.mTransmissionMainRow = Utils.findRequiredViewAsType(source, R.id.transmissionMainRow, "field 'mTransmissionMainRow'", LinearLayout.class);
  }

  /**
   * Nulls every field assigned in the constructor so the fragment holds no references to a
   * destroyed view. This matters because the retained fragment outlives its views across
   * configuration changes.
   */
  @Override
  public void unbind() {
    InstallationOverviewFragment target = this.target;
    // A second call throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirmwareVersionTextView = null;
    target.mTempSensorSelectedTextView = null;
    target.mTransmissionTypeLabel = null;
    target.mTransmissionTypeTextView = null;
    target.mSystemTypeTextView = null;
    target.mSmartStartTextView = null;
    target.mLockStartTextView = null;
    target.mRemoteBrandTypeTextView = null;
    target.mRemoteTypeTextView = null;
    target.mTempSenseRow = null;
    target.mRemoteTypeRow = null;
    target.mLockStartRow = null;
    target.mTransmissionRow = null;
    target.mTransmissionMainRow = null;

    // The base class clears its own bindings last, the reverse of the constructor, which bound
    // them first.
    super.unbind();
  }
}
