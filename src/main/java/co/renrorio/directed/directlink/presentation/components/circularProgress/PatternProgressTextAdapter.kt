package co.renrorio.directed.directlink.presentation.components.circularProgress

/**
 * A pattern progress text adapter
 */
class PatternProgressTextAdapter(private val pattern: String) : ProgressTextAdapter {

    /**
     * Create a text with a pattern pre-applied
     *
     * @param currentProgress
     * @return formatted progress text
     */
    override fun formatText(currentProgress: Double): String {
        // The pattern needs a floating-point specifier such as %.0f. It uses the default locale,
        // so the decimal separator varies.
        return String.format(pattern, currentProgress)
    }
}
