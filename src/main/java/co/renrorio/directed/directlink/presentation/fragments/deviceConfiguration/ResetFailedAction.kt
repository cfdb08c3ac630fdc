package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

object ResetFailedAction : () -> Unit {
    /**
     * Nothing more to do after a failed reset; showMessage already closes the dialog.
     */
    override fun invoke() {
    }

}
