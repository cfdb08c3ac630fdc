/*
 * Holds string constants for SOAP messages: the standard envelope namespace, its prefix, the
 * prefixed Envelope and Body element names, and a nested set with one service namespace and two
 * prefixes.
 */
package co.renrorio.directed.directlink.data.api.soap;

public final class Soap {
    public static final String REFERENCE = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String PREFIX    = "soap";

    public static final String ENVELOPE = PREFIX + ":Envelope";
    public static final String BODY     = PREFIX + ":Body";

    public static class Directechs {
        public static final String REFERENCE = "https://appservices.directechs.com/";
        public static final String PREFIX                = "dir";
        public static final String APP_PREFIX                = "app";
    }

}
