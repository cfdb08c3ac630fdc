package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity;
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout;

import com.google.gson.Gson;
import com.norlera.directfirmware.api.models.res.FeatureResModel;
import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel;
import com.norlera.directfirmware.api.models.res.ProductInfoResModel;
import com.norlera.directfirmware.bluetooth.model.PropertyItem;
import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel;
import com.norlera.directfirmware.bluetooth.model.res.NvfsDumpResModel;
import com.norlera.directfirmware.bluetooth.model.res.ResPropertyItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * The WSS configuration screen builds a row for each firmware feature from the loaded device data, and a change made
 * on a row (toggle click, slider drag, option picked) queues that feature with the new value for the NVFS write.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigurationFragmentTest {

    private static final String FEATURES = ("{'data':[{'category':'Sensor','subCategories':[{'subCategory':'Shock',"
            + "'features':["
            + "{'featureId':'10','description':'Sensitivity','componentTypeUI':'SLIDER','propertyName':'SENS',"
            + "'valueType':'INT','defaultValue':'5','minRange':0,'maxRange':10},"
            + "{'featureId':'20','description':'Alarm mode','componentTypeUI':'SELECTOR','propertyName':'MODE',"
            + "'valueType':'INT','defaultValue':'0','optionsId':'modes'},"
            + "{'featureId':'30','description':'LED','componentTypeUI':'TOGGLE','propertyName':'LED',"
            + "'valueType':'INT','defaultValue':'0'}]}]}],"
            + "'options':[{'optionId':'modes','items':["
            + "{'value':'0','description':'Off'},{'value':'1','description':'Chime'},{'value':'2','description':'Siren'}]}]}")
            .replace('\'', '"');

    @Test
    public void rowsComeFromTheFeatureModelAndEachChangeQueuesItsValue() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // The location and storage permissions stay ungranted, so the connect in onStart stops at the
        // permission request and no BLE link is opened.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DeviceConfigurationActivity.class)
                .putExtra("extra_mac_address", "00:11:22:33:44:55");
        DeviceConfigurationActivity activity = Robolectric.buildActivity(DeviceConfigurationActivity.class, start)
                .setup().get();
        DeviceConfigurationFragment fragment = activity.getDeviceConfigurationFragment();

        DeviceConfigurationActivity.DataModel data = activity.getDeviceDataModel();
        GeneralInfoResModel generalInfo = new GeneralInfoResModel();
        generalInfo.setType(activity.getString(R.string.wss_type_name));
        generalInfo.setSoftwareVersion("1.04");
        data.setGeneralInfoModel(generalInfo);
        ProductInfoResModel productInfo = new ProductInfoResModel();
        productInfo.setProductImageUrl("");
        data.setProductInfoResModel(productInfo);
        data.setFirmwareFeaturesResModel(new Gson().fromJson(FEATURES, FirmwareFeaturesResModel.class));
        NvfsDumpResModel nvfs = new NvfsDumpResModel();
        nvfs.getData().add(new ResPropertyItem("SENS", "7", null));
        nvfs.getData().add(new ResPropertyItem("MODE", "2", null));
        nvfs.getData().add(new ResPropertyItem("LED", "0", null));
        data.setNvfsDumpModel(nvfs);
        activity.getDataLoadedObservable().onNext(data);
        shadowOf(Looper.getMainLooper()).idle();

        List<ExpandableLinearLayout.ViewHolderBase> rows = fragment.getViewHolderList();
        assertEquals(3, rows.size());
        ExpandableLinearLayout.SliderViewHolder slider = (ExpandableLinearLayout.SliderViewHolder) rows.get(0);
        assertEquals("Sensitivity", slider.getTitleTextView().getText().toString());
        assertEquals("7", slider.getValueTextView().getText().toString());
        ExpandableLinearLayout.SelectorViewHolder selector = (ExpandableLinearLayout.SelectorViewHolder) rows.get(1);
        assertEquals("Siren", selector.getValueTextView().getText().toString());
        ExpandableLinearLayout.ToggleSwitchViewHolder toggle = (ExpandableLinearLayout.ToggleSwitchViewHolder) rows.get(2);
        assertEquals(View.VISIBLE, toggle.getToggleSwitchStatusSelector().getVisibility());
        assertFalse(toggle.getToggleSwitchStatusSelector().isChecked());
        assertTrue(fragment.getQueuedToSave().isEmpty());

        toggle.getToggleSwitchStatusSelector().performClick();
        assertQueued(fragment, 0, "30", "LED", "1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation_bar_save_button).getVisibility());

        // A drag released past the end of the track sets the slider's maximum.
        long now = SystemClock.uptimeMillis();
        slider.getSlider().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10000, 5, 0));
        slider.getSlider().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10000, 5, 0));
        assertQueued(fragment, 1, "10", "SENS", "10");

        selector.getItemView().performClick();
        ShadowActivity shadowActivity = shadowOf(activity);
        Intent optionSelector = shadowActivity.getNextStartedActivityForResult().intent;
        assertEquals(2, optionSelector.getIntExtra("extra_selected_index", -1));
        shadowActivity.receiveResult(optionSelector, Activity.RESULT_OK, new Intent()
                .putExtra("extra_selected_index", 1)
                .putExtra("extra_feature_id", optionSelector.getStringExtra("extra_feature_id")));
        assertEquals("Chime", selector.getValueTextView().getText().toString());
        assertQueued(fragment, 2, "20", "MODE", "1");
    }

    private static void assertQueued(DeviceConfigurationFragment fragment, int index, String featureId,
                                     String propertyName, String value) {
        assertEquals(index + 1, fragment.getQueuedToSave().size());
        FeatureResModel feature = fragment.getQueuedToSave().get(index);
        assertEquals(featureId, feature.getFeatureId());
        List<PropertyItem> write = fragment.getNvfsWriteModel$directlink(feature).getData();
        assertEquals(1, write.size());
        assertEquals(propertyName, write.get(0).getName());
        assertEquals(value, write.get(0).getValue());
    }
}
