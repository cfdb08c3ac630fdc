/*
 * Mutable holder of a group's name and device type, defaulting to DS4.
 */
package co.renrorio.directed.directlink.presentation.model.viewModel.scanning

import com.norlera.directfirmware.bluetooth.DeviceType

class GroupViewModel {
    var name: String = ""


    var type: DeviceType = DeviceType.DS4
}
