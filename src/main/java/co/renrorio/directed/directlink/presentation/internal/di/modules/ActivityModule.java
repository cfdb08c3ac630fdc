/*
 * Exposes the Activity passed to the constructor as an injectable binding marked PerActivity, so
 * objects built in that graph can receive it.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import android.app.Activity;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return mActivity;
    }

}
