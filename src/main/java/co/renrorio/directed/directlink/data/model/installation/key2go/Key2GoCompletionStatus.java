/*
 * Four completion states; declaration order fixes each constant's ordinal.
 */
package co.renrorio.directed.directlink.data.model.installation.key2go;

public enum Key2GoCompletionStatus {
    NOT_APPLICABLE,
    ABSENT,
    INCOMPLETE,
    COMPLETE
}
