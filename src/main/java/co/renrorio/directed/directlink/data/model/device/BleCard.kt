/*
 * Holds a BLE card's firmware version, decoded from a raw byte frame.
 */
package co.renrorio.directed.directlink.data.model.device

import co.renrorio.directed.directlink.data.helper.Util
import org.parceler.Parcel

@Parcel
class BleCard
{
    var firmwareVersion: Int = 0

    companion object
    {
        fun from(bytes: ByteArray): BleCard
        {
            val bleCard = BleCard()
            // A frame shorter than 8 bytes leaves the version at 0; otherwise bytes 6 and 7 form
            // it big-endian, so 0x01 then 0x02 gives 258.
            if (bytes.size >= 8)
            {
                val firmwareVersion = ArrayList<Byte>()
                firmwareVersion.add(bytes[6])
                firmwareVersion.add(bytes[7])
                bleCard.firmwareVersion = (Util.bytesToHexLong(firmwareVersion.toByteArray())).toInt()
            }
            return bleCard
        }
    }
}
