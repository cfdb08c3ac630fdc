package co.renrorio.directed.directlink.presentation.ui;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's fonts, read once from the assets.
 */
public final class Fonts {

    private static final String REGULAR = "fonts/regular.ttf";

    private static Typeface sRegular;

    private Fonts() {
    }

    public static synchronized Typeface regular(Context context) {
        if (sRegular == null) {
            sRegular = Typeface.createFromAsset(context.getApplicationContext().getAssets(), REGULAR);
        }
        return sRegular;
    }
}
