package com.norlera.directfirmware.api;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norlera.directfirmware.api.exceptions.FirmwareNotFoundException;
import com.norlera.directfirmware.api.exceptions.NoFeaturesFoundException;
import com.norlera.directfirmware.api.exceptions.ProductNotFoundException;
import com.norlera.directfirmware.api.infrastructure.AuxTypeEnum;
import com.norlera.directfirmware.api.infrastructure.ComponentTypeUIEnum;
import com.norlera.directfirmware.api.infrastructure.ValueTypeEnum;
import com.norlera.directfirmware.api.models.res.FeatureResModel;
import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The firmware features call against a server on this machine: the codes it maps and its errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirmwareFeaturesTest {

    private HttpServer server;
    private int status;
    private String body;
    private String query;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/FirmwareFeatures", exchange -> {
            query = exchange.getRequestURI().getQuery();
            byte[] out = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        System.setProperty(DirectFirmwareClient.BASE_URL_PROPERTY,
                "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty(DirectFirmwareClient.BASE_URL_PROPERTY);
    }

    private FirmwareFeaturesResModel features() {
        return DirectFirmwareApiManager.INSTANCE.getFirmwareFeaturesObservable(
                "DS4", "DS4", "170", "02", "en", true, false).blockingFirst();
    }

    @Test
    public void featureCodesMapToTheirTypesAndUnknownValueTypeIsInt() {
        status = 200;
        body = "{\"data\":[{\"category\":\"Remote\",\"subCategories\":[{\"features\":["
                + "{\"featureId\":\"F1\",\"componentTypeUI\":\"TOGGLE\",\"valueType\":\"HEX\",\"defaultValue\":\"0A\","
                + "\"aux\":[{\"auxType\":\"PB\"}]},"
                + "{\"featureId\":\"F2\",\"componentTypeUI\":\"NEW_WIDGET\",\"valueType\":\"FLOAT\"}]}]}],"
                + "\"options\":[]}";

        FirmwareFeaturesResModel res = features();

        assertTrue(query.contains("isInstaller=true") && query.contains("product=DS4"));
        FeatureResModel toggle = res.getData().get(0).getSubCategories().get(0).getFeatures().get(0);
        assertEquals(ComponentTypeUIEnum.TOGGLE, toggle.getComponentTypeUI());
        assertEquals(ValueTypeEnum.HEX, toggle.getValueType());
        assertEquals("0A", toggle.getDefaultValue());
        assertEquals(AuxTypeEnum.PANEL_BUTTONS, toggle.getAux().get(0).getAuxType());
        FeatureResModel unknown = res.getData().get(0).getSubCategories().get(0).getFeatures().get(1);
        assertEquals(ComponentTypeUIEnum.SELECTOR, unknown.getComponentTypeUI());
        assertEquals(ValueTypeEnum.INT, unknown.getValueType());
    }

    @Test
    public void noContentAndNotFoundCodesBecomeTypedErrors() {
        status = 204;
        body = null;
        assertFails(NoFeaturesFoundException.class);

        status = 400;
        body = "{\"code\":\"fnf\",\"message\":\"no firmware\"}";
        assertFails(FirmwareNotFoundException.class);

        body = "{\"code\":\"pnf\",\"message\":\"no product\"}";
        assertFails(ProductNotFoundException.class);
    }

    private void assertFails(Class<? extends Throwable> expected) {
        try {
            features();
            fail("expected " + expected.getSimpleName());
        } catch (RuntimeException e) {
            Throwable cause = expected.isInstance(e) ? e : e.getCause();
            assertTrue(String.valueOf(cause), expected.isInstance(cause));
        }
    }
}
