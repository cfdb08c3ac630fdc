/*
 * Writes an installation's configuration features into NVFS variables on a connected device and
 * reports FeatureProgress. The constructor reads whether the selected firmware is analog. Analog
 * firmware gets two writes, the analog feature bytes and their version byte. Other firmware gets
 * four: those two plus the digital feature bytes and digital version, under names built from the
 * vehicle code name. The writes are concatenated, so each starts only after the previous one
 * completes. Each completion pushes a progress item carrying the running counter mCurrentStage
 * against mStageCount.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeatures;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import java.util.List;

import javax.inject.Inject;

import okio.Buffer;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class WriteInstallationFeaturesUseCase extends UseCase<FeatureProgress> {

    private final Installation mInstallation;
    private final NgmmDeviceConnectionProvider mConnectionProvider;

    /**
     * 2 for analog firmware and 4 otherwise, the number of writes concatenated in
     * buildProgressReporterObservable.
     */
    private final int mStageCount;
    private final boolean mIsAnalogFirmware;
    /**
     * Starts at 0 and goes up by one after each completed write. For a single analog run the
     * completed stages report 0 and then 1, out of 2.
     */
    private int mCurrentStage;

    @Inject
    public WriteInstallationFeaturesUseCase(
            Installation installation,
            NgmmDeviceConnectionProvider connectionProvider,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
        mInstallation = installation;
        mConnectionProvider = connectionProvider;
        // Read once here, so the branch in buildProgressReporterObservable and mStageCount always
        // agree.
        mIsAnalogFirmware = mInstallation.getFirmwareSelection().isAnalog();
        mStageCount = mIsAnalogFirmware ? 2 : 4;
    }

    @Override
    public Observable<FeatureProgress> buildUseCaseObservable() {
        // Same wrapping as in the firmware use case: progress comes from onNext calls inside the
        // writes. Only the error or completion of the write chain is forwarded, and unsubscribing
        // the outer observable also unsubscribes the writes.
        return Observable.create(subscriber ->
                subscriber.add(
                        buildProgressReporterObservable(subscriber).subscribe(
                                aVoid -> {
                                },
                                subscriber::onError,
                                subscriber::onCompleted)
                )
        );
    }

    protected Observable<Void> buildProgressReporterObservable(Subscriber<? super FeatureProgress> subscriber) {
        // One connection is requested per subscription; every write in that run goes through it.
        return mConnectionProvider.provide()
                .flatMap(connection -> {
                    // concat subscribes to the next write only after the previous one completes.
                    // An error from any write skips the remaining writes and goes to onError.
                    if (mIsAnalogFirmware) {
                        return Observable.concat(
                                writeAnalogFeatures(connection, mInstallation, subscriber),
                                writeAnalogFeaturesVersion(connection, mInstallation, subscriber)
                        );
                    } else {
                        return Observable.concat(
                                writeAnalogFeatures(connection, mInstallation, subscriber),
                                writeAnalogFeaturesVersion(connection, mInstallation, subscriber),
                                writeDigitalFeatures(connection, mInstallation, subscriber),
                                writeDigitalFeaturesVersion(connection, mInstallation, subscriber)
                        );
                    }
                });
    }

    private Observable<Void> writeAnalogFeatures(NgmmDeviceConnection connection, Installation installation, Subscriber<? super FeatureProgress> subscriber) {
        NvfsVariable nvfsVariable = NvfsVariable.ANALOG_FEATURES;
        // The bytes are computed when the observable is built, before any subscription or
        // connection exists.
        byte[] analogFeatures = computeAnalogFeaturesNvfsValue(installation);

        return connection.nvfs().write(nvfsVariable, analogFeatures)
                .doOnSubscribe(() -> {
                    // This is the only write that also reports a start item, without counts, when
                    // it begins; the others report only on completion.
                    subscriber.onNext(FeatureProgress.writingAnalog());
                    Timber.d("Writing analog features [%s] with [%s].", nvfsVariable, Bytes.bytesToHex(analogFeatures));
                })
                .doOnCompleted(() -> subscriber.onNext(FeatureProgress.writingAnalog(mCurrentStage++, mStageCount)));
    }

    private Observable<Void> writeAnalogFeaturesVersion(NgmmDeviceConnection connection, Installation installation, Subscriber<? super FeatureProgress> subscriber) {
        NvfsVariable nvfsVariable = NvfsVariable.ANALOG_FEATURES_VERSION;
        // The cast keeps the low 8 bits of the version, so a version of 258 would be written as 2.
        byte analogFeaturesVersion = (byte) installation.getFirmwareSelection().getAnalogFeaturesVersion();

        return connection.nvfs().write(nvfsVariable, analogFeaturesVersion)
                .doOnSubscribe(() -> Timber.d("Writing analog features version [%s] with [%s].", nvfsVariable, Bytes.byteToHex(analogFeaturesVersion)))
                .doOnCompleted(() -> subscriber.onNext(FeatureProgress.writingAnalogVersion(mCurrentStage++, mStageCount)));
    }

    private Observable<Void> writeDigitalFeatures(NgmmDeviceConnection connection, Installation installation, Subscriber<? super FeatureProgress> subscriber) {
        // The variable name is derived from the vehicle code name, unlike the fixed analog enum
        // variables. Digital features therefore land under a name specific to each vehicle.
        String nvfsVariable = NvfsVariable.buildDigitalFeaturesName(installation.getFirmwareSelection().getVehicleCodeName());
        byte[] digitalFeatures = computeDigitalFeaturesNvfsValue(installation);

        return connection.nvfs().write(nvfsVariable, digitalFeatures)
                .doOnSubscribe(() -> Timber.d("Writing digital features [%s] with [%s].", nvfsVariable, Bytes.bytesToHex(digitalFeatures)))
                .doOnCompleted(() -> subscriber.onNext(FeatureProgress.writingAnalogVersion(mCurrentStage++, mStageCount)));
    }

    private Observable<Void> writeDigitalFeaturesVersion(NgmmDeviceConnection connection, Installation installation, Subscriber<? super FeatureProgress> subscriber) {
        String nvfsVariable = NvfsVariable.buildDigitalFeaturesVersionName(installation.getFirmwareSelection().getVehicleCodeName());
        byte digitalFeaturesVersion = (byte) installation.getFirmwareSelection().getDigitalFeaturesVersion();

        return connection.nvfs().write(nvfsVariable, digitalFeaturesVersion)
                .doOnSubscribe(() -> Timber.d("Writing digital features version [%s] with [%s].", nvfsVariable, Bytes.byteToHex(digitalFeaturesVersion)))
                .doOnCompleted(() -> subscriber.onNext(FeatureProgress.writingAnalogVersion(mCurrentStage++, mStageCount)));
    }

    /**
     * Takes the writable analog configurations in sorted order and writes one byte per feature,
     * its selected value index. For example, features with selected indexes 1, 0 and 2 give bytes
     * 01 00 02. readByteArray drains the buffer into the returned array.
     */
    byte[] computeAnalogFeaturesNvfsValue(Installation installation) {
        List<ConfigurationFeature> analogFeatures = ConfigurationFeatures.sortAnalog(
                ConfigurationFeatures.filterWritableAnalog(installation.getConfigurations())
        );

        Buffer analogFeatureBuffer = new Buffer();
        writeAnalogFeaturesToBuffer(analogFeatures, analogFeatureBuffer);

        if (shouldWriteEngineCheckingModeHack(installation)) {
            writeAnalogEngineCheckingModeHack(analogFeatures, analogFeatureBuffer);
        }

        return analogFeatureBuffer.readByteArray();
    }

    /**
     * Takes the writable digital configurations in sorted order and writes three bytes per
     * feature, as laid out in writeDigitalFeatureToBuffer. An empty configuration list yields an
     * empty array.
     */
    byte[] computeDigitalFeaturesNvfsValue(Installation installation) {
        List<ConfigurationFeature> digitalFeatures = ConfigurationFeatures.sortDigital(
                ConfigurationFeatures.filterWritableDigital(installation.getConfigurations())
        );

        Buffer digitalFeaturesBuffer = new Buffer();
        writeDigitalFeaturesToBuffer(digitalFeatures, digitalFeaturesBuffer);

        return digitalFeaturesBuffer.readByteArray();
    }

    private void writeAnalogFeaturesToBuffer(List<ConfigurationFeature> analogFeatures, Buffer buffer) {
        for (ConfigurationFeature analogFeature : analogFeatures) {
            writeAnalogFeatureToBuffer(analogFeature, buffer);
        }
    }

    private void writeAnalogEngineCheckingModeHack(List<ConfigurationFeature> analogFeatures, Buffer buffer) {
        ConfigurationFeature engineCheckingMode = ConfigurationFeatures.findEngineCheckingMode(analogFeatures);
        if (engineCheckingMode == null) {
            return;
        }

        if (engineCheckingMode.getSelectedValueIndex() == 4) {
            buffer.writeByte(32).writeByte(3).writeByte(3);
        } else {
            buffer.writeByte(0).writeByte(0).writeByte(3);
        }
    }

    private void writeDigitalFeaturesToBuffer(List<ConfigurationFeature> digitalFeatures, Buffer buffer) {
        for (ConfigurationFeature digitalFeature : digitalFeatures) {
            writeDigitalFeatureToBuffer(digitalFeature, buffer);
        }
    }

    private void writeAnalogFeatureToBuffer(ConfigurationFeature analogFeature, Buffer buffer) {
        // Buffer.writeByte keeps only the low 8 bits of the int, so an index above 255 would wrap.
        buffer.writeByte(analogFeature.getSelectedValueIndex());
    }

    private void writeDigitalFeatureToBuffer(ConfigurationFeature digitalFeature, Buffer buffer) {
        // The record is feature index, then the count of possible values, then the selected index.
        // For example, feature 5 with 4 values and value 2 selected gives 05 04 02.
        buffer.writeByte(digitalFeature.getFeatureIndex());
        buffer.writeByte(digitalFeature.getValues().size());
        buffer.writeByte(digitalFeature.getSelectedValueIndex());

        Timber.d(
                "Writing digital feature to byte buffer [%s][%d:%d:%d]",
                digitalFeature.getSelectedValuePublicName(),
                digitalFeature.getFeatureIndex(),
                digitalFeature.getValues().size(),
                digitalFeature.getSelectedValueIndex()
        );
    }

    private boolean shouldWriteEngineCheckingModeHack(Installation installation) {
        return false;
    }

}
