package co.renrorio.directed.directlink.data.api.request.installation;

import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.data.model.TempSensorSelection;
import co.renrorio.directed.directlink.data.model.device.KitId;
import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleTransmission;

import javax.annotation.Nullable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@NamespaceList({
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
        @Namespace(prefix = "dir", reference = "https://services.provider.example/"),
})
@Root(name = "soap:Envelope")
public class InsertPreviousInstallationRequest {

    private static final String PROCEDURE = "InsertPreviousInstallation_AN";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    // The remote is optional; without one RFID and RFPRODUCTLINEID are 0. flashingSucceeded is
    // sent as text, so a null value goes as "null"; the error details may be null.
    public InsertPreviousInstallationRequest(
            User user,
            Session session,
            Product product,
            Installation installation,
            Vehicle vehicle,
            String kitDump,
            Boolean flashingSucceeded,
            @Nullable String errorMessage,
            @Nullable String errorFlashingMessage
    ) {
        Remote remote = installation.getRemote();
        RemoteBrand remoteBrand = installation.getRemoteBrand();
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter(DataGatewayQuery.PARAMETER_REP, true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_USER_ID, user.getId())
                .parameter(DataGatewayQuery.PARAMETER_PRODUCT_ID, product.getId())
                .parameter(DataGatewayQuery.PARAMETER_VEHICLE_ID, vehicle.getId().value())
                .parameter(DataGatewayQuery.PARAMETER_KIT_ID, KitId.of(vehicle.getKitId()).getValue())
                .parameter(DataGatewayQuery.PARAMETER_FIRMWARE_ID, installation.getFirmwareSelection().getId())
                .parameter(DataGatewayQuery.PARAMETER_SYSTEM_TYPE, installation.getSystemType().getValue())
                .parameter(DataGatewayQuery.PARAMETER_USED_RF, remote != null)
                .parameter(DataGatewayQuery.PARAMETER_RF_ID, remote != null ? remote.getId() : 0)
                .parameter(DataGatewayQuery.PARAMETER_RF_PRODUCT_LINE_ID, remoteBrand != null ? remoteBrand.getProductLineId() : 0)
                .parameter(DataGatewayQuery.PARAMETER_USED_3X_LOCK_START, installation.is3xLockStartEnabled())
                .parameter(DataGatewayQuery.PARAMETER_USED_MANUAL, installation.getVehicleTransmission() == VehicleTransmission.MANUAL)
                .parameter(DataGatewayQuery.PARAMETER_USED_SHOCK, installation.getTempSenseSelection() == TempSensorSelection.SHOCK)
                .parameter(DataGatewayQuery.PARAMETER_TEMPSENSOR_VALUE, installation.getTempSenseSelection().getId())
                .parameter(DataGatewayQuery.PARAMETER_FLASHED, installation.shouldFlashFirmware())
                .parameter(DataGatewayQuery.PARAMETER_KIT_DUMP, kitDump)
                .parameter(DataGatewayQuery.PARAMETER_FLASH_IS_WRITE_SUCCESS, String.valueOf(flashingSucceeded))
                .parameter(DataGatewayQuery.PARAMETER_FLASH_WRITE_FAIL_DETAILS, errorMessage)
                .parameter(DataGatewayQuery.PARAMETER_FLASH_FW_FAIL_DETAILS, errorFlashingMessage)
                .build();
    }

}
