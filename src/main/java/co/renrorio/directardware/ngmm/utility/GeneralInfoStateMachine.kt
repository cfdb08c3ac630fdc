/*
 * Asks a connected device for its general information and turns the reply into a
 * GeneralInfoResponse. start registers the states and sends a GENERAL_INFO request. Each decoded
 * reply then reaches processPacket. A completion packet finishes with a result and an error packet
 * finishes with an error. Replies of any other type are ignored, so the machine keeps waiting.
 */
package co.renrorio.directardware.ngmm.utility

import co.renrorio.directardware.ngmm.NgmmStateMachine
import co.renrorio.directardware.packet.XklPacket
import co.renrorio.directardware.packet.XklPacketDecoder
import co.renrorio.directardware.packet.XklPacketType

import com.polidea.rxandroidble.RxBleConnection

import timber.log.Timber

class GeneralInfoStateMachine(bleConnection: RxBleConnection) :
    NgmmStateMachine<GeneralInfoResponse, GeneralInfoStateMachine.State>(bleConnection) {

    override fun start() {
        states(*State.values())
        writePacket(XklPacket.encoder().writeType(XklPacketType.GENERAL_INFO).encode())
    }

    override fun processPacket(packetDecoder: XklPacketDecoder) {
        Timber.d("GeneralInfoStateMachine - ProccessPacket")
        when (packetDecoder.readResponseType()) {
            XklPacketType.GENERAL_INFO_COMPLETE -> {
                transitionTo(State.RESPONSE_RECEIVED)
                val generalInfoResponse = GeneralInfoResponse()
                // Keeps the raw reply bytes whichever layout is parsed below.
                generalInfoResponse.data = packetDecoder.cloneBytes()

                // The fixed layout sums to 44: 4 skipped, 12 type, 12 skipped, 1 major, 1 minor, 2
                // software version and 12 skipped. The discarded reads advance the decoder so
                // later fields stay aligned.
                if (packetDecoder.size() == 44) {
                    //Fixed 44-byte response layout
                    packetDecoder.readHexLong(4)
                    generalInfoResponse.type = packetDecoder.readBytesAsString(12, true)
                    packetDecoder.readBytesAsString(12, true)
                    generalInfoResponse.hardwareVersionMajor = packetDecoder.readHexLong(1).toInt()
                    generalInfoResponse.hardwareVersionMinor = packetDecoder.readHexLong(1).toInt()
                    generalInfoResponse.softwareVersion = packetDecoder.readHexLong(2).toString()
                    packetDecoder.readBytesAsString(12, true)
                } else if (packetDecoder.size() >= 5) {
                    generalInfoResponse.hardwareVersionMajor = packetDecoder.readHexLong(1).toInt()
                    generalInfoResponse.hardwareVersionMinor = packetDecoder.readHexLong(1).toInt()
                    generalInfoResponse.softwareVersion = packetDecoder.readHexLong(2).toString()
                    generalInfoResponse.type =
                        packetDecoder.readString(false, true, true).trimStart().trimEnd()
                }
                finishWithResult(generalInfoResponse)
            }
            XklPacketType.GENERAL_INFO_ERROR -> finishWithError("Device responded with an General Info read error packet.")
            else -> {}
        }
    }

    enum class State {
        START,
        RESPONSE_RECEIVED
    }
}
