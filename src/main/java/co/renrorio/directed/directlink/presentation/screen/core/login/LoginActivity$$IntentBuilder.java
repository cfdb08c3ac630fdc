package co.renrorio.directed.directlink.presentation.screen.core.login;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 *
 * Builder class for a login screen.
 *
 */
public class LoginActivity$$IntentBuilder {

   // The intent built for the activity.
   private Intent intent;

   // The bundler for the arguments of the activity.
   private Bundler bundler = Bundler.create();

    /**
     * Initialize a new builder for a login screen.
     *
     * @param from The context from which to start this activity.
     */
    public LoginActivity$$IntentBuilder(Context from) {
        // Explicit intent that always targets LoginActivity.
        intent = new Intent(from, LoginActivity.class);
    }

    /**
     * Construct an {@link Intent} for a login screen and
     * include required {@link Bundler} arguments.
     *
     * @return an intent with all required arguments.
     */
    public Intent build() {
        // Nothing is ever added to the bundler, so no arguments are attached. Repeated calls
        // return the same Intent object.
        intent.putExtras(bundler.get());
        return intent;
    }

}
