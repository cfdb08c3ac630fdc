package com.norlera.directfirmware.api;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norlera.directfirmware.api.appServices.AppServicesApi;
import com.norlera.directfirmware.api.appServices.model.req.RunSpJsonVehicleInfoParameter;
import com.norlera.directfirmware.api.appServices.model.res.GetVehicleByVehicleLanguage_ALResModel;
import com.norlera.directfirmware.api.models.res.ProductInfoResModel;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import stubs.host.AppDriver;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

import stubs.backend.BackendServer;

/** The peripheral screens' calls to the backend stand-in: product info of a device, and the vehicle of a module by id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendStandInTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0, AppDriver.PROJECT.resolve("stubs/backend/data.json"));
        System.setProperty(DirectFirmwareClient.BASE_URL_PROPERTY, server.url());
        System.setProperty(AppServicesApi.BASE_URL_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(DirectFirmwareClient.BASE_URL_PROPERTY);
        System.clearProperty(AppServicesApi.BASE_URL_PROPERTY);
    }

    @Test
    public void productInfoOffersANewerFirmwareForTheHardwareOnly() {
        ProductInfoResModel old = DirectFirmwareApiManager.INSTANCE.getProductInfoObservable(
                "WSS", "WSS", "261", "1.2", "en", true, false, 101).blockingFirst();
        assertEquals("262", old.getNewFirmware().getFirmwareVersion());
        assertTrue(old.getNewFirmware().getDownloadLink().startsWith(server.url() + "files/"));
        assertEquals("CUSTOM_AUDIO_MAX_DURATION", old.getCustomProperties().get(0).getPropertyName());

        ProductInfoResModel current = DirectFirmwareApiManager.INSTANCE.getProductInfoObservable(
                "DS4", "DS4", "272", "2.4", "en", true, false, 101).blockingFirst();
        assertNull("273 is not made for hardware 2.4", current.getNewFirmware());
    }

    @Test
    public void vehicleByIdNeedsTheSessionOfALogin() throws Exception {
        RunSpJsonVehicleInfoParameter camry = new RunSpJsonVehicleInfoParameter();
        camry.setVehicleId(1003);

        Response<GetVehicleByVehicleLanguage_ALResModel[]> refused =
                AppServicesApi.INSTANCE.getVehicleByVehicleLanguageObservable(camry).blockingFirst();
        assertEquals("", refused.body()[0].getVehicleModel());

        AppServicesApi.INSTANCE.setUserId(101);
        AppServicesApi.INSTANCE.setSessionKey(login("installer@example.com", "install123"));
        GetVehicleByVehicleLanguage_ALResModel vehicle =
                AppServicesApi.INSTANCE.getVehicleByVehicleLanguageObservable(camry).blockingFirst().body()[0];
        assertEquals(2018, vehicle.getVehicleYear());
        assertEquals("Toyota", vehicle.getVehicleMakeName());
        assertEquals("Camry", vehicle.getVehicleModel());
    }

    /** The session id that the gateway's login hands out, as the app's login screen gets it. */
    private String login(String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "generic.asmx").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "xmlns:dir=\"https://services.provider.example/\"><soap:Body><dir:GetUserSessionByUserPassIPJSON>"
                + "<dir:user_name>" + email + "</dir:user_name><dir:user_password>" + password + "</dir:user_password>"
                + "</dir:GetUserSessionByUserPassIPJSON></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher session = Pattern.compile("\"SessionID\":\"([^\"]+)\"").matcher(reply);
        assertTrue(reply, session.find());
        return session.group(1);
    }
}
