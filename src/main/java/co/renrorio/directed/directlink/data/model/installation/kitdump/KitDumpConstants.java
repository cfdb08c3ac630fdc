/*
 * Delimiters of the NVFS kit-dump text; the pattern escapes '+' because it is a regex quantifier.
 */
package co.renrorio.directed.directlink.data.model.installation.kitdump;

public class KitDumpConstants {

    // -- NVFS Split token

    public static final String END_OF_VALUE = "++++";
    public static final String END_OF_NAME = "====";
    public static final String SPACE = " ";

    // -- NVFS Split Pattern

    public static final String END_OF_VALUE_PATTERN = "\\+{4}";
}
