package co.renrorio.directed.directlink.data.repository;

import co.renrorio.directed.directlink.data.model.session.Session;

/**
 * Provides the API for session related actions.
 *
 * <b>Important:</b> implementations must be thread safe.
 */
public interface SessionRepository {

    /**
     * Retrieves the active session object.
     *
     * @return The active session object.
     */
    Session getActive();

    /**
     * Registers a session as active, replacing any previously active session.
     *
     * @param session The session to be registered. It must not be null.
     *
     * @throws NullPointerException when session argument is null
     */
    void register(Session session);

    /**
     * Unregisters the active session clearing the active registry in the repository.
     */
    void unregister();
}
