package co.renrorio.directardware.ngmm.security;

/**
 * Hands out the session key agreed with a device at pairing.
 */
public interface SessionKeyProvider {

    byte[] getSessionKey();
}
