/*
 * Turns a map of NVFS variable names to raw bytes into one text dump. Each entry is written as the
 * name, then "====", then each byte as a space-prefixed unsigned decimal, with "++++" between
 * entries.
 */
package co.renrorio.directed.directlink.data.model.installation.kitdump;

import java.util.Locale;
import java.util.Map;

public final class KitDumpSerializer {

    private KitDumpSerializer() {
    }

    // -- Public API

    public static String serialize(Map<String, byte[]> nvfsVariables) {
        // Entry order follows the map's own iteration order; an empty map yields "".
        int numOfVariables = nvfsVariables.size();
        int i = 0;

        StringBuilder builder = new StringBuilder();

        for (Map.Entry<String, byte[]> nvfsVariable : nvfsVariables.entrySet()) {

            appendNvfsEntry(builder, nvfsVariable.getKey(), nvfsVariable.getValue());

            // Separate name/value couples, but not after the last one
            if (++i < numOfVariables) {
                builder.append(KitDumpConstants.END_OF_VALUE);
            }
        }

        return builder.toString();
    }

    // -- Inner Machinery

    private static void appendNvfsEntry(StringBuilder output, String name, byte[] value) {
        appendNvfsName(output, name);
        appendNvfsValue(output, value);
    }

    private static void appendNvfsName(StringBuilder output, String name) {
        output.append(name);
        output.append(KitDumpConstants.END_OF_NAME);
    }

    private static void appendNvfsValue(StringBuilder output, byte[] value) {
        for (byte b : value) {
            output.append(KitDumpConstants.SPACE);
            // Masking with 0xFF lifts negative bytes into 0..255, so {"A": [1, -1]} becomes "A====
            // 1 255"; an empty array leaves just "A====".
            output.append(String.format(Locale.US, "%d", 0xFF & b)); // Unsigned byte value
        }
    }
}
