package co.renrorio.directed.directlink.presentation.components.circularProgress

/**
 * Turns the progress (0 to 100) into the text shown with it.
 */
interface ProgressTextAdapter {
    fun formatText(currentProgress: Double): String
}
