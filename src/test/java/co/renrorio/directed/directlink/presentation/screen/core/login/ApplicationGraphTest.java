package co.renrorio.directed.directlink.presentation.screen.core.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerCoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationGraphTest {

    @Test
    public void coreComponentInjectsTheLoginPresenterFromTheApplicationGraph() {
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        CoreComponent component = DaggerCoreComponent.builder()
                .applicationComponent(application.getApplicationComponent())
                .activityModule(new ActivityModule(activity))
                .build();

        LoginFragment fragment = new LoginFragment();
        component.inject(fragment);

        assertNotNull(fragment.mPresenter);
        assertSame(activity, component.activity());
    }
}
