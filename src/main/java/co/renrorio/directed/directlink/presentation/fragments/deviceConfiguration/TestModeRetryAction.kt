/*
 * Callback passed with TestModeErrorConsumer's message; invoking it calls the parent's
 * connectWss().
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

class TestModeRetryAction(private val owner: TestModeErrorConsumer) : () -> Unit {
    override fun invoke() {
        owner.fragment.apply {
            parent.connectWss()
        }
    }

}
