package co.renrorio.directed.directlink.presentation.model.viewModel.scanning

/**
 * Text fields start as empty strings rather than null; only imageUrl is nullable.
 */
class DeviceViewModel {

    /**
     * Gets or sets the name of the device.
     */
    var deviceName: String = ""

    /**
     * Gets or sets the type of the device.
     */
    var deviceType: String = ""

    /**
     * Gets or sets the image url.
     */
    var imageUrl: String? = null

    /**
     * Gets or sets the information of the device.
     */
    var deviceInformation: String = ""

}
