/*
 * Callback passed with StopTestModeErrorConsumer's message; invoking it calls the parent's
 * connect().
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

class StopTestModeRetryAction(private val owner: StopTestModeErrorConsumer) : () -> Unit {
    override fun invoke() {
        owner.fragment.apply {
            parent.connect()
        }
    }

}
