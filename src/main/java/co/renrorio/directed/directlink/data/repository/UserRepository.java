package co.renrorio.directed.directlink.data.repository;

import co.renrorio.directed.directlink.data.model.user.User;

/**
 * Provides the API for user-related actions.
 *
 * <b>Important:</b> implementations must be thread safe.
 */
public interface UserRepository {

    /**
     * Stores a user object.
     *
     * @param user The user to be stored. Must not be null. The model object must be unmanaged.
     *
     * @throws NullPointerException when user argument is null
     */
    void create(User user);

    /**
     * Fetches a user object.
     *
     * @param id The user identifier.
     *
     * @return The user object. {@code null} if there's no user with the given identifier.
     */
    User fetch(int id);

    /**
     * Updates a user object.
     *
     * @param user The user to be updated. Must not be null. The model object must be unmanaged.
     *
     * @throws NullPointerException when user argument is null
     */
    void update(User user);

    /**
     * Deletes a user object.
     *
     * @param id The user identifier for the user to be deleted.
     */
    void delete(int id);
}
