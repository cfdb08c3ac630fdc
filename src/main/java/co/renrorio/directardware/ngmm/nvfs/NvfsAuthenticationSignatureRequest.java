/*
 * Wraps a 40-byte authentication signature in a FLASH_NVFS_AUTHSIG packet. The length is checked
 * and the packet is encoded once, in the constructor, so getPacket returns the same prebuilt
 * packet on every call.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketEncoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Preconditions;

public class NvfsAuthenticationSignatureRequest {

    private static final int AUTHENTICATION_SIGNATURE_EXPECTED_BYTE_COUNT = 40;

    private XklPacket mPacket;

    /**
     * Builds the NVFS authentication signature packet.
     *
     * @param authenticationSignature The authentication signature which must be 40 bytes.
     */
    public NvfsAuthenticationSignatureRequest(final byte[] authenticationSignature) {
        // A wrong length fails with IllegalArgumentException before anything is encoded. A null
        // array fails even earlier, with NullPointerException, when its length is read.
        Preconditions.checkArgument(
                authenticationSignature.length == AUTHENTICATION_SIGNATURE_EXPECTED_BYTE_COUNT,
                "Authentication signature must be %s bytes long, got [%s].",
                AUTHENTICATION_SIGNATURE_EXPECTED_BYTE_COUNT,
                authenticationSignature.length
        );

        mPacket = XklPacket
                .encoder()
                .writeType(XklPacketType.FLASH_NVFS_AUTHSIG)
                .writeData(authenticationSignature, XklPacketEncoder.DataLengthSize.ONE_BYTE)
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }
}
