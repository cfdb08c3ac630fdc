/*
 * Holds the active session in one field, and every method is synchronized on the instance. Because
 * of that, a reader sees either the old session or the new one, never the null set in the middle
 * of register.
 */
package co.renrorio.directed.directlink.data.repository.session;

import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.repository.SessionRepository;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * In-memory implementation of {@link co.renrorio.directed.directlink.data.repository.SessionRepository}.
 * This class is thread-safe.
 */
public class InMemorySessionRepository implements SessionRepository {

    private Session mActive;

    @Inject
    public InMemorySessionRepository() {
    }

    @Override
    public synchronized Session getActive() {
        return mActive;
    }

    @Override
    public synchronized void register(Session session) {
        // Null is rejected before clearing, so a failed call leaves the current session in place.
        Preconditions.checkNotNull(session, "Session must be set.");

        unregister();

        mActive = session;
    }

    @Override
    public synchronized void unregister() {
        mActive = null;
    }
}
