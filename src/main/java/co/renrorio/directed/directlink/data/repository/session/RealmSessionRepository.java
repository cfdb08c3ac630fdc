/*
 * Keeps the active session as the Session row in the default Realm. Each method opens its own
 * Realm instance and closes it in a finally block, and all three methods are synchronized on the
 * repository. register calls unregister first, so the table is emptied before the copy. While
 * writes go through this class, that leaves at most one row for getActive to return.
 */
package co.renrorio.directed.directlink.data.repository.session;

import co.renrorio.directed.directlink.data.helper.Closeables;
import co.renrorio.directed.directlink.data.helper.Realms;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.repository.SessionRepository;

import com.google.common.base.Preconditions;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * Realm-based implementation of {@link co.renrorio.directed.directlink.data.repository.SessionRepository}.
 * This class is thread-safe.
 */
public class RealmSessionRepository implements SessionRepository {

    @Inject
    public RealmSessionRepository() {
    }

    @Override
    public synchronized Session getActive() {
        Realm realm = Realm.getDefaultInstance();

        try {
            // findFirst gives null when no session is stored. The managed result is passed to
            // Realms.toUmanaged before the instance is closed in finally.
            Session managed = realm
                    .where(Session.class)
                    .findFirst();

            return Realms.toUmanaged(realm, managed);
        } finally {
            Closeables.closeQuietly(realm);
        }
    }

    @Override
    public synchronized void register(Session session) {
        Preconditions.checkNotNull(session, "Session must be set.");

        unregister();

        Realm realm = Realm.getDefaultInstance();

        try {
            realm.executeTransaction(inner -> inner.copyToRealm(session));
        } finally {
            Closeables.closeQuietly(realm);
        }
    }

    @Override
    public synchronized void unregister() {
        Realm realm = Realm.getDefaultInstance();

        try {
            realm.executeTransaction(inner -> inner.delete(Session.class));
        } finally {
            Closeables.closeQuietly(realm);
        }
    }
}
