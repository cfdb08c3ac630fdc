package co.renrorio.directed.directlink.data.repository.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import co.renrorio.directed.directlink.data.model.session.Session;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmSessionRepositoryTest {

    @Before
    public void setUp() {
        // As AndroidApplication does at start
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("release.realm").schemaVersion(1).build());
    }

    @Test
    public void sessionIsKeptAcrossRealmInstancesUntilLogout() {
        new RealmSessionRepository().register(new Session(42, "token-42"));

        // Every call opens and closes its own Realm instance, so this one reads what the first one saved.
        Session active = new RealmSessionRepository().getActive();
        assertEquals(42, active.getUserId());
        assertEquals("token-42", active.getToken());

        new RealmSessionRepository().unregister();
        assertNull(new RealmSessionRepository().getActive());
    }
}
