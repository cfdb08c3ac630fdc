/*
 * Loads the shock sensor and its channel values off the main thread and keeps the resulting
 * channel list for the fragment. On the first view creation it shows loading and chains two use
 * cases. The first fetches the shock sensor, which is remembered for later navigation. The second
 * fetches values for that sensor, giving a channel-to-value map that is turned into a list. The
 * list survives view recreation in mSensorChannels and is edited in place when an adjusted channel
 * comes back.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import android.content.Context;

import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.ShockSensor;
import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.FetchSensorsValueUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.FetchShockSensorUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class InstallationSensorChannelPresenter
        extends LoadDataBasePresenter<InstallationSensorChannelView>
{

    private final FetchShockSensorUseCase mFetchShockSensorUseCase;
    private final FetchSensorsValueUseCase mFetchSensorsValueUseCase;

    private Vehicle mVehicle;
    private ShockSensor mShockSensor;
    /**
     * Starts empty, so a view attached before the fetch finishes gets an empty list instead of
     * null. It is replaced by a copy when the fetch delivers.
     */
    private List<SensorChannel> mSensorChannels;

    @Inject
    public InstallationSensorChannelPresenter(
            FetchShockSensorUseCase fetchShockSensorUseCase,
            FetchSensorsValueUseCase fetchSensorsValueUseCase, Vehicle vehicle)
    {
        mFetchShockSensorUseCase = fetchShockSensorUseCase;
        mFetchSensorsValueUseCase = fetchSensorsValueUseCase;
        mVehicle = vehicle;
        mSensorChannels = Lists.newArrayList();
    }

    @Override
    public void onViewCreated(InstallationSensorChannelView view)
    {
        super.onViewCreated(view);
        // isInitializing comes from the base presenter. When it is false, the cached list is
        // pushed back to the view instead of fetching again.
        if (isInitializing())
        {
            getView().showLoading();
            fetchShockSensors();
        }
        else getView().updateSensorChannels(mSensorChannels);
    }

    private void fetchShockSensors()
    {
        // Work runs on the io scheduler, and results arrive on the main thread, where the
        // subscriber updates the view.
        buildObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SensorChannelSubscriber(getView().context()));
    }

    private Observable<List<SensorChannel>> buildObservable()
    {
        // doOnNext stores mShockSensor before flatMap runs, so the sensor is known by the time any
        // channel list arrives. If the first use case emits more than once, the latest sensor
        // wins.
        return mFetchShockSensorUseCase
                .buildUseCaseObservable()
                .doOnNext(shockSensor -> mShockSensor = shockSensor)
                .flatMap(
                        sensor ->
                                mFetchSensorsValueUseCase.prepare(sensor)
                                                         .buildUseCaseObservable())
                .map(
                        map ->
                        {
                            // Each channel key gets its value written into the channel object
                            // itself, so the map's SensorChannel instances are changed. List order
                            // follows the map's key order. For example, a map of {A→3, B→7} gives
                            // [A with value 3, B with value 7].
                            final List<SensorChannel> list = Lists.newArrayList();
                            for (SensorChannel channel: map.keySet())
                            {
                                channel.setValue(map.get(channel));
                                list.add(channel);
                            }

                            return list;
                        });
    }

    void onSensorClick(SensorChannel channel)
    {
        // mShockSensor is still null if a click comes before the fetch has emitted.
        getView().navigateToSensorAdjustment(mVehicle, mShockSensor, channel);
    }

    void updateSensorChannel(SensorChannel channel)
    {
        // Entries are matched with getId() ==. Each match takes the returned value and refreshes
        // the view with the whole list, once per match. If nothing matches, both the list and the
        // view stay as they were.
        for (SensorChannel sensorChannel: mSensorChannels)
        {
            if (sensorChannel.getId() == channel.getId())
            {
                sensorChannel.setValue(channel.getValue());
                getView().updateSensorChannels(mSensorChannels);
            }
        }
    }

    private final class SensorChannelSubscriber
            extends ErrorReportingSubscriber<List<SensorChannel>>
    {

        public SensorChannelSubscriber(Context context)
        {
            super(context);
        }

        @Override
        public void onError(Throwable e)
        {
            // After the base error handling, loading is hidden, the error is logged and a message
            // is shown. e is cast to Exception to build the error bundle.
            super.onError(e);
            onFinish();

            Timber.e(e, "An error occurred while retrieving sensors from device.");

            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(List<SensorChannel> sensorChannels)
        {
            onFinish();

            Timber.d("Fetched [%d] sensor channels.", sensorChannels.size());
            // A copy is stored, so later edits by updateSensorChannel do not touch the delivered
            // list object. The channel objects themselves are still shared.
            mSensorChannels = Lists.newArrayList(sensorChannels);
            getView().updateSensorChannels(mSensorChannels);
        }

        private void onFinish()
        {
            Timber.d("Finished loading previous installation.");
            // hideLoading belongs to the outer presenter and runs on both onNext and onError.
            hideLoading();
        }
    }
}
