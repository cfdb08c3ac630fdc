package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

/**
 * Posted to the UI thread by ProductInfoMapper after each dump is stored.
 */
internal class ProductInfoUiRunnable(
    private val mapper: ProductInfoMapper
) : Runnable {
    override fun run() {
        // The product and firmware lookups that follow go to the web.
        mapper.activity.CancelableLoadingTask().run()
    }
}
