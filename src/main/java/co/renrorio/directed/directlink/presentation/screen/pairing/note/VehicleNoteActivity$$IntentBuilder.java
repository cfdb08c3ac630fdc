package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts VehicleNoteActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class VehicleNoteActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public VehicleNoteActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,VehicleNoteActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
