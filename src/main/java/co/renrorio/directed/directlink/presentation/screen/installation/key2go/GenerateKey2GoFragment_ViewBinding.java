/*
 * Binds GenerateKey2GoFragment's views and drawables from its inflated layout and releases them
 * again. The constructor first lets the base binding handle the inherited fields. It then looks up
 * each required view by id with a type check and loads the success and error icons from the view's
 * context. unbind clears the same fields, refuses a second call and finally unbinds the base.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class GenerateKey2GoFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private GenerateKey2GoFragment target;

  public GenerateKey2GoFragment_ViewBinding(GenerateKey2GoFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error message.
    target.mSendingRequestProgressBar = Utils.findRequiredViewAsType(source, R.id.generate_key2go_sending_request_progress, "field 'mSendingRequestProgressBar'", ProgressBar.class);
    target.mGeneratingKeyHorizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.generate_key2go_generating_key_horizontal_progress, "field 'mGeneratingKeyHorizontalProgressBar'", ProgressBar.class);
    target.mWritingKeyToDeviceProgressBar = Utils.findRequiredViewAsType(source, R.id.generate_key2go_writing_key_progress, "field 'mWritingKeyToDeviceProgressBar'", ProgressBar.class);
    target.mGeneratingKeyProgressBar = Utils.findRequiredViewAsType(source, R.id.generate_key2go_generating_key_progress, "field 'mGeneratingKeyProgressBar'", ProgressBar.class);
    target.mSendingRequestStatusImageView = Utils.findRequiredViewAsType(source, R.id.generate_key2go_sending_request_status, "field 'mSendingRequestStatusImageView'", ImageView.class);
    target.mGeneratingKeyStatusImageView = Utils.findRequiredViewAsType(source, R.id.generate_key2go_generating_key_status, "field 'mGeneratingKeyStatusImageView'", ImageView.class);
    target.mWritingKeyStatusImageView = Utils.findRequiredViewAsType(source, R.id.generate_key2go_writing_key_status, "field 'mWritingKeyStatusImageView'", ImageView.class);
    target.mKey2GoQueuePosition = Utils.findRequiredViewAsType(source, R.id.generate_key2go_queue_position, "field 'mKey2GoQueuePosition'", TextView.class);
    target.mKey2GoQueuePositionLabel = Utils.findRequiredViewAsType(source, R.id.generate_key2go_queue_position_label, "field 'mKey2GoQueuePositionLabel'", TextView.class);

    // The drawables are loaded once per binding from the source view's context, so they use that
    // context's resources and theme.
    Context context = source.getContext();
    target.mSuccessDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_mark_orange);
    target.mErrorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_exclamation_mark);
  }

  @Override
  public void unbind() {
    GenerateKey2GoFragment target = this.target;
    // Guards against unbinding twice: target is cleared right after this check, so a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the destroyed view hierarchy. This matters because
    // the fragment retains its instance across configuration changes.
    target.mSendingRequestProgressBar = null;
    target.mGeneratingKeyHorizontalProgressBar = null;
    target.mWritingKeyToDeviceProgressBar = null;
    target.mGeneratingKeyProgressBar = null;
    target.mSendingRequestStatusImageView = null;
    target.mGeneratingKeyStatusImageView = null;
    target.mWritingKeyStatusImageView = null;
    target.mKey2GoQueuePosition = null;
    target.mKey2GoQueuePositionLabel = null;

    // Base fields are cleared last, the reverse of the constructor, which binds the base first.
    super.unbind();
  }
}
