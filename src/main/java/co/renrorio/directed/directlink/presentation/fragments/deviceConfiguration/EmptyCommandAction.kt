package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

object EmptyCommandAction : () -> Unit {
    /**
     * An aux item without a command sends nothing; showMessage already closes the dialog.
     */
    override fun invoke() {
    }

}
