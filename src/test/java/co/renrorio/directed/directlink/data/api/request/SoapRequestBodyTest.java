package co.renrorio.directed.directlink.data.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.renrorio.directed.directlink.data.VersionProvider;
import co.renrorio.directed.directlink.data.api.converter.DirectechsApiConverterFactory;
import co.renrorio.directed.directlink.data.api.request.device.FetchProductRequest;
import co.renrorio.directed.directlink.data.api.request.installation.InsertPreviousInstallationRequest;
import co.renrorio.directed.directlink.data.api.request.vehicle.FetchVehicleModelsRequest;
import co.renrorio.directed.directlink.data.helper.Gsons;
import co.renrorio.directed.directlink.data.model.Application;
import co.renrorio.directed.directlink.data.model.TempSensorSelection;
import co.renrorio.directed.directlink.data.model.device.KitId;
import co.renrorio.directed.directlink.data.model.device.Platform;
import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.device.ProductBrand;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.AccountType;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.user.settings.Language;
import co.renrorio.directed.directlink.data.model.user.settings.Region;
import co.renrorio.directed.directlink.data.model.user.settings.UserSettings;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleMakeId;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleTransmission;

import com.google.common.base.Optional;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * The envelopes the app posts, written by the converter factory the app registers with Retrofit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SoapRequestBodyTest {

    private static final Pattern PARAMETER =
            Pattern.compile("<p><i>([^<]*)</i><t>(\\d)</t><v>([^<]*)</v><sp>(\\d)</sp></p>");

    private final Session mSession = new Session(7, "token-1");
    private final User mUser = new User(7, "installer", "secret", "Jo Installer", 1,
            AccountType.NO_SPECIAL_ACCESS, false, false, false,
            new UserSettings(Region.CANADA, Language.FRENCH));

    private final Retrofit mRetrofit = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(new DirectechsApiConverterFactory(
                    GsonConverterFactory.create(Gsons.createDefault()), SimpleXmlConverterFactory.create()))
            .build();

    @SuppressWarnings("unchecked")
    private <T> String body(T request) throws Exception {
        Converter<T, RequestBody> converter = (Converter<T, RequestBody>)
                mRetrofit.requestBodyConverter(request.getClass(), new Annotation[0], new Annotation[0]);
        Buffer buffer = new Buffer();
        converter.convert(request).writeTo(buffer);
        return buffer.readUtf8();
    }

    /** Each parameter as NAME=value, in the order of the query. */
    private static List<String> parameters(String body) {
        List<String> parameters = new ArrayList<>();
        Matcher matcher = PARAMETER.matcher(body);
        while (matcher.find()) {
            parameters.add(matcher.group(1) + "=" + matcher.group(3));
        }
        return parameters;
    }

    private static List<String> start(String procedure) {
        return new ArrayList<>(Arrays.asList("USERID=7", "SID=token-1", "TOOL=" + Application.ANDROID.getId(),
                "VER=" + VersionProvider.getVersionName(), "NAME=" + procedure, "REP=true"));
    }

    @Test
    public void vehicleModelsQueryGoesInTheRunSpJsonEnvelope() throws Exception {
        String body = body(new FetchVehicleModelsRequest(mUser, mSession, Product.DS4P, 2019, VehicleMakeId.of(42)));

        assertTrue(body, body.contains("<soap:Envelope"));
        assertTrue(body, body.contains("<soap:Body>"));
        assertTrue(body, body.contains("<dir:RunSPJSON>"));
        assertTrue(body, body.contains("<dir:parmsXML><![CDATA[<ps>"));

        List<String> expected = start("GetVehicleModelsByProductYearMake_AL");
        expected.addAll(Arrays.asList("PRODUCTID=592", "VEHICLEYEAR=2019", "VEHICLEMAKEID=42", "LANGUAGEID=2"));
        assertEquals(expected, parameters(body));
    }

    @Test
    public void savedInstallationSendsItsChoicesAndTheFlashingOutcome() throws Exception {
        Vehicle vehicle = new Vehicle();
        vehicle.setId(VehicleId.of(1234));
        Installation installation = new Installation();
        installation.setFirmwareSelection(new FirmwareSelection(88, "FW", "1.0", false, false, 1, 1,
                false, false, false, true));
        installation.setSystemType(SystemType.REMOTE_START);
        installation.setVehicleTransmission(VehicleTransmission.MANUAL);
        installation.setValueOfTempSensorSelection(TempSensorSelection.SHOCK);

        String body = body(new InsertPreviousInstallationRequest(mUser, mSession, Product.DS4P, installation,
                vehicle, "A&B<dump>", null, "write <failed>", null));

        List<String> expected = start("InsertPreviousInstallation_AN");
        expected.addAll(Arrays.asList("USERID=7", "PRODUCTID=592", "VEHICLEID=1234", "KITID=0", "FIRMWAREID=88",
                "SYSTEMTYPE=1", "USEDRF=false", "RFID=0", "RFPRODUCTLINEID=0", "USED3XLOCKSTART=false",
                "USEDMANUAL=true", "USEDSHOCK=true", "TEMPSENS=2", "FLASHED=true",
                "KITDUMP=A&amp;B&lt;dump&gt;", "ISWRITESUCCESS=null", "WRITEFAILDETAILS=write &lt;failed&gt;",
                "FLASHFIRMWAREFAILDETAILS=null"));
        assertEquals(expected, parameters(body));
    }

    @Test
    public void productLookupSendsTheModulesBrandAndSystemType() throws Exception {
        String body = body(new FetchProductRequest(mSession, mUser, Optional.of(KitId.of(5)),
                Optional.of(ProductBrand.of(12)), Platform.NGMM, Optional.of(SystemType.REMOTE_START), "ABCDEF"));

        List<String> expected = start("FLASH_GetProductByPlatformKitBrandSystemTypeUPC4_AN");
        expected.addAll(Arrays.asList("LANGUAGEID=2", "PLATFORMNAME=NGMM", "KITID=5", "BRAND=12", "SYSTEMTYPE=1",
                "COUNTRYID=" + Region.CANADA.getId(), "UPC=ABCDEF"));
        assertEquals(expected, parameters(body));
    }
}
