/*
 * Shows the shock sensor's channels as a list and lets the user open the adjustment screen for one
 * channel. onViewCreated hands this view to the presenter, which fills the list through
 * updateSensorChannels and asks for navigation when a row is clicked. The adjustment screen's
 * result comes back through onActivityResult as a parcel-wrapped SensorChannel under the extra
 * "sensor channel", and the presenter merges its value into the list. Loading dialogs get
 * fetching, finalizing or writing texts depending on their tag.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.ShockSensor;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.adapter.SensorChannelsListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class InstallationSensorChannelFragment
        extends LoadDataBaseFragment<InstallationSensorChannelPresenter>
        implements InstallationSensorChannelView
{

    @BindView(R.id.installation_sensor_channel_recycler_view)
    RecyclerView mSensorChannelRecyclerView;

    @Inject
    InstallationSensorChannelPresenter mPresenter;

    private SensorChannelsListAdapter mSensorChannelListAdapter;

    public InstallationSensorChannelFragment()
    {
        // With retain instance on, onCreate runs only once across configuration changes. Injection
        // therefore happens once, and the same presenter with its channel list survives
        // recreation.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before onViewCreated uses mPresenter.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(
                R.layout.fragment_installation_sensor_channel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before the presenter gets the view, because the presenter may
        // call updateSensorChannels right away with its cached list.
        setUpRecyclerView();
        mPresenter.onViewCreated(this);
    }

    private void setUpRecyclerView()
    {
        mSensorChannelRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // Row clicks go through the adapter straight to the presenter's onSensorClick.
        mSensorChannelListAdapter =
                new SensorChannelsListAdapter(mPresenter::onSensorClick);
        mSensorChannelRecyclerView.setAdapter(mSensorChannelListAdapter);
    }

    @Override
    protected InstallationSensorChannelPresenter getPresenter()
    {
        return mPresenter;
    }

    @Override
    public void navigateToSensorAdjustment(
            Vehicle vehicle, ShockSensor shockSensor, SensorChannel sensorChannel)
    {
        // Request code 42 is passed along, but onActivityResult does not check it, so any OK
        // result is read as an adjusted channel. The vehicle argument is not handed to the
        // adjustment screen's builder.
        navigateForResult(
                42,
                state -> state.gotoInstallationSensorAdjustmentActivity()
                              .sensorChannel(sensorChannel)
                              .shockSensor(shockSensor)
                              .build());
    }

    @Override
    public void updateSensorChannels(List<SensorChannel> channels)
    {
        mSensorChannelListAdapter.setElements(channels);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Timber.d("Called in fragment");
        // Cancelled or failed results change nothing; only a RESULT_OK result is read for the
        // "sensor channel" extra.
        if (resultCode != Activity.RESULT_OK) return;
        // Parcels.unwrap restores the SensorChannel sent back by the adjustment screen. The
        // presenter then matches it to a list entry by id.
        mPresenter.updateSensorChannel(
                Parcels.unwrap(data.getParcelableExtra("sensor channel")));
    }

    @Override
    protected void configureLoadingDialog(String dialogTag, MaterialDialog dialog)
    {
        // Tags are compared with equals against the constants inherited from
        // InstallationSensorChannelView. Any other tag is logged together with an exception, to
        // capture its stack trace, and then gets the base class's default setup.
        if (FETCHING_LOADING_DIALOG.equals(dialogTag))
            configureFetchingLoadingDialog(dialog);
        else if (FINALIZING_LOADING_DIALOG.equals(dialogTag))
            configureFinalizingLoadingDialog(dialog);
        else if (WRITING_LOADING_DIALOG.equals(dialogTag))
            configureWritingLoadingDialog(dialog);
        else
        {
            Timber.e(
                    new IllegalStateException(),
                    "Don't know how to configure dialog for tag [%s], performing default configuration",
                    dialogTag);
            super.configureLoadingDialog(dialogTag, dialog);
        }
    }

    /**
     * Sets the title and message from string resources; getString needs the fragment to be
     * attached.
     */
    private void configureFetchingLoadingDialog(MaterialDialog dialog)
    {
        dialog.setTitle(
                getString(
                        R.string.installation_advanced_sensors_loading_dialog_fetching_title));
        dialog.setContent(
                getString(
                        R.string
                                .installation_advanced_sensors_loading_dialog_fetching_message));
    }

    private void configureFinalizingLoadingDialog(MaterialDialog dialog)
    {
        dialog.setTitle(
                getString(
                        R.string
                                .installation_advanced_sensors_loading_dialog_finalizing_title));
        dialog.setContent(
                getString(
                        R.string
                                .installation_advanced_sensors_loading_dialog_finalizing_message));
    }

    private void configureWritingLoadingDialog(MaterialDialog dialog)
    {
        dialog.setTitle(
                getString(
                        R.string.installation_advanced_sensors_loading_dialog_writing_title));
        dialog.setContent(
                getString(
                        R.string
                                .installation_advanced_sensors_loading_dialog_writing_message));
    }
}
