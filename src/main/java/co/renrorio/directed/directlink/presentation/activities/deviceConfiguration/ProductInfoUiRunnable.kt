package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

/**
 * Posted to the UI thread by ProductInfoMapper after each dump is stored.
 */
internal class ProductInfoUiRunnable(
    private val mapper: ProductInfoMapper
) : Runnable {
    override fun run() {
    }
}
