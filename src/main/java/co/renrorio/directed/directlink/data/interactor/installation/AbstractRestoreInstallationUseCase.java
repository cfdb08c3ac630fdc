/*
 * Rebuilds an Installation from a device backup. Subclasses chain the protected steps, and each
 * step returns an Observable that writes into the same Installation and emits it again. Firmware
 * is matched by id from a given list. System type, transmission and temperature sensor are decoded
 * from the first byte of NVFS variables, with fixed defaults when a variable is missing or empty.
 * The remote and its brand come either from a direct API lookup by remote id (getRemote) or from
 * brand and remote lists filtered by system type (extractRemote). extractFeatures reads the
 * firmware selection and system type, so the steps that set them must run first.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.response.installation.GetRemoteResponse;
import co.renrorio.directed.directlink.data.exception.installation.FirmwareDoesNotMatchException;
import co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.TempSensorSelection;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeatures;
import co.renrorio.directed.directlink.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleTransmission;

import com.google.common.base.Optional;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;

import java.math.BigInteger;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Restore a backup of a previous {@link Installation}.
 * <p/>
 * It simply extracts the information from the backup and restores it into the
 * installation object.
 */
public abstract class AbstractRestoreInstallationUseCase extends UseCase<Installation> {

  /**
   * Kept so getRemote can build its own GetRemoteUseCase, and so executeInstallationObservable can
   * subscribe on this same executor.
   */
  private final ThreadExecutor mThreadExecutor;

  private final PostExecutionThread mPostExecutionThread;

  private final GetFeaturesUseCase mGetFeaturesUseCase;

  private final GetRemotesUseCase mGetRemotesUseCase;

  private final GetRemoteBrandsUseCase mGetRemoteBrandsUseCase;

  /**
   * These three are field-injected, not passed to the constructor, and only getRemote uses them;
   * they stay null until the members injector has run.
   */
  @Inject GetSessionUseCase mGetSessionUseCase;

  @Inject GetLoggedInUserUseCase mGetLoggedInUserUseCase;

  @Inject DirectedApi mDirectedApi;

  /**
   * Default constructor.
   *
   * @param threadExecutor      The executor of the use case.
   * @param postExecutionThread The thread provided for the {@link Observable}.
   */
  public AbstractRestoreInstallationUseCase(GetFeaturesUseCase getFeaturesUseCase,
      GetRemotesUseCase getRemotesUseCase, GetRemoteBrandsUseCase getRemoteBrandsUseCase,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    mGetFeaturesUseCase = getFeaturesUseCase;
    mGetRemotesUseCase = getRemotesUseCase;
    mGetRemoteBrandsUseCase = getRemoteBrandsUseCase;
    mThreadExecutor = threadExecutor;
    mPostExecutionThread = postExecutionThread;
  }

  /**
   * Only the subscribe scheduler is set. No observeOn is added here, so items are delivered on the
   * executor's threads unless the caller switches threads.
   */
  protected Observable<Installation> executeInstallationObservable(
      Observable<Installation> observable) {
    return observable.subscribeOn(Schedulers.from(mThreadExecutor));
  }

  /**
   * Extract the firmware.
   * <p/>
   * Retrieve the firmware from the previous backup and set it in the result installation
   * given.
   */
  protected Observable<Installation> extractFirmware(final Installation installation,
      final int firmwareId, final List<Firmware> firmwares) {
    // fromCallable defers the lookup until subscription and turns the thrown exception into an
    // onError.
    return Observable.fromCallable(() -> {
      // Null entries are skipped, and the first firmware whose id equals firmwareId is used. For
      // example, ids [3, 7, 7] with firmwareId 7 select the first 7. With no match, the supplier
      // given to or() throws FirmwareDoesNotMatchException, carrying the list and the id.
      installation.setFirmwareSelection(FluentIterable.from(firmwares)
          .filter(Predicates.notNull())
          .firstMatch(firmware -> firmware.getId() == firmwareId)
          .transform(FirmwareSelection::fromFirmware)
          .or(() -> {
            throw new FirmwareDoesNotMatchException(firmwares, firmwareId);
          }));
      return installation;
    }).doOnSubscribe(() -> Timber.d("Extracting firmware."));
  }

  /**
   * Extract the system type from the given backup.
   */
  protected Observable<Installation> extractSystemType(final Installation installation,
      final NvfsDumpResult result) {
    return Observable.fromCallable(() -> {
      // Only the first byte of SYSTEM_TYPE is decoded. A missing or empty variable gives
      // SystemType.NOT_SET, and an error is logged.
      SystemType extractSystemType =
          extractFromNvfsDump(result, NvfsVariable.SYSTEM_TYPE, bytes -> SystemType.fromValue(bytes[0]),
              SystemType.NOT_SET);

      Timber.d("The extracted system type is [%s].", extractSystemType);
      installation.setSystemType(extractSystemType);
      return installation;
    }).doOnSubscribe(() -> Timber.d("Extracting system type."));
  }

  /**
   * Extract the transmission from the given backup.
   */
  protected Observable<Installation> extractTransmissionType(final Installation installation,
      final NvfsDumpResult result) {
    return Observable.fromCallable(() -> {
      // Decoded the same way: the first byte goes through VehicleTransmission.fromId, with
      // AUTOMATIC when the variable is missing or empty.
      VehicleTransmission extractTransmission =
          extractFromNvfsDump(result, NvfsVariable.TRANSMISSION_TYPE,
              bytes -> VehicleTransmission.fromId(bytes[0]), VehicleTransmission.AUTOMATIC);

      Timber.d("The extracted transmission is [%s].", extractTransmission);
      installation.setVehicleTransmission(extractTransmission);
      return installation;
    }).doOnSubscribe(() -> Timber.d("Extracting transmission."));
  }

  /**
   * Extract the temp Sensor from the given backup.
   */
  protected Observable<Installation> extractTempSensorValue(final Installation installation,
      final NvfsDumpResult result) {
    return Observable.fromCallable(() -> {
      // The first byte of TEMPSENS goes through TempSensorSelection.fromId, with NONE when the
      // variable is missing or empty.
      TempSensorSelection extractTempSensor =
          extractFromNvfsDump(result, NvfsVariable.TEMPSENS,
              bytes -> TempSensorSelection.fromId(bytes[0]), TempSensorSelection.NONE);

      Timber.d("The extracted temp Sensor is [%s].", extractTempSensor);
      installation.setValueOfTempSensorSelection(extractTempSensor);
      return installation;
    }).doOnSubscribe(() -> Timber.d("Extracting transmission."));
  }

  /**
   * Looks the remote up by id straight from the API through a new GetRemoteUseCase, without going
   * through the brand list. The installation is emitted unchanged if the response list is empty or
   * the source completes with no items.
   */
  protected Observable<Installation> getRemote(final int remote_id,
      final Installation installation) {
    return new GetRemoteUseCase(mGetSessionUseCase, mGetLoggedInUserUseCase, mDirectedApi,
        mThreadExecutor, mPostExecutionThread, remote_id).buildUseCaseObservable()
        .concatMap(getRemoteResponses -> {
          if (getRemoteResponses.size() == 0) {
            return Observable.just(installation);
          }
          // Only the first response is used; any further entries are ignored.
          GetRemoteResponse response = getRemoteResponses.get(0);
          // The protocol is the first byte of valId's big-endian two's-complement form. For
          // example, valId 3 gives [0x03], so the protocol is 3. valId 300 gives [0x01, 0x2C], so
          // the protocol is 1.
          byte[] byteVal = BigInteger.valueOf(response.getValId()).toByteArray();
          byte protocol = byteVal.length > 0 ? byteVal[0] : 0x03;
          installation.setRemote(new Remote(response.getId(), response.getName(),
              response.getImageString(), protocol));
          // The brand is built from the response's product-line fields, so no brand list request
          // is made on this path.
          installation.setRemoteBrand(
              new RemoteBrand(response.getProductLineName(), response.getProductLineId(), ""));
          return Observable.just(installation);
        })
        .defaultIfEmpty(installation)
        .doOnSubscribe(() -> Timber.d("Extracting remote."));
  }

  /**
   * Extract the remote from the given backup.
   */
  protected Observable<Installation> extractRemote(final int brand_id, final int remote_id,
      final Installation installation, final Vehicle vehicle) {
    // Falls back to NOT_SET when the installation has no system type yet. Running the NVFS
    // system-type step first gives the brand and remote lookups a real filter.
    SystemType systemType = extractSystemType(installation);
    // concatMap resolves the brand first and then the remote within it. If the brand lookup is
    // skipped or finds nothing, the stream is empty, and defaultIfEmpty emits the installation
    // unchanged. A RemotesDoesNotMatchException from fetchRemote is passed on as an error.
    return fetchRemoteBrand(brand_id, systemType, vehicle).concatMap(
        remoteBrand -> fetchRemote(remote_id, remoteBrand, systemType).map(remote -> {
          installation.setRemoteBrand(remoteBrand);
          installation.setRemote(remote);
          return installation;
        }))
        .defaultIfEmpty(installation)
        .doOnSubscribe(() -> Timber.d("Extracting remote."));
  }

  private SystemType extractSystemType(Installation installation) {
    return Optional.fromNullable(installation.getSystemType()).or(SystemType.NOT_SET);
  }

  private Observable<RemoteBrand> fetchRemoteBrand(final int brand_id, SystemType systemType,
      final Vehicle vehicle) {
    // A negative brand id skips the lookup. Otherwise the brand is matched by its product line id.
    if (brand_id < 0) {
      return Observable.empty();
    }
    // The brand list is requested for the given system type. A brand is emitted only when one
    // matches; otherwise that inner observable completes empty.
    return mGetRemoteBrandsUseCase.prepare(systemType)
        .buildUseCaseObservable()
        .flatMap(remoteBrands -> findRemoteBrand(brand_id,
            remoteBrands).transform(Observable::just).or(Observable.empty()));
  }

  /**
   * Returns the first non-null brand whose product line id equals lineId, or absent.
   */
  private Optional<RemoteBrand> findRemoteBrand(final int lineId,
      final List<RemoteBrand> remoteBrands) {
    return FluentIterable.from(remoteBrands)
        .filter(Predicates.notNull())
        .firstMatch(remoteBrand -> remoteBrand.getProductLineId() == lineId);
  }

  private Observable<Remote> fetchRemote(final int remoteId,
      final RemoteBrand remoteBrand, final SystemType systemType) {
    // A negative remote id emits one null remote rather than completing empty. extractRemote then
    // still stores the matched brand and sets the remote to null.
    if (remoteId < 0) {
      return Observable.just(null);
    }
    // A remote list that lacks remoteId fails the stream with RemotesDoesNotMatchException, which
    // carries that list and the id.
    return mGetRemotesUseCase.prepare(remoteBrand, systemType)
        .buildUseCaseObservable()
        .flatMap(remotes -> findRemote(remoteId, remotes).transform(Observable::just)
            .or(Observable.error(new RemotesDoesNotMatchException(remotes, remoteId))));
  }

  private Optional<Remote> findRemote(final int remoteId, final List<Remote> remotes) {
    // The null check is inside the predicate, so null entries are skipped and the first remote
    // with a matching id is returned.
    return Iterables.tryFind(remotes, input -> input != null && input.getId() == remoteId);
  }

  /**
   * Extract the features from the backup.
   */
  protected Observable<Installation> extractFeatures(final Installation installation,
      final NvfsDumpResult result) {
    // The feature list is requested for the installation's current firmware selection and system
    // type, so both should already be set.
    return mGetFeaturesUseCase.prepare(installation.getFirmwareSelection(),
        installation.getSystemType())
        .buildUseCaseObservable()
        .map(configurationFeatures -> {
          updateAnalogFeatures(configurationFeatures, result);

          // Digital values are applied only for digital firmware, and after the analog ones.
          // getFirmwareSelection() is dereferenced here, so extractFirmware must have run first.
          if (installation.getFirmwareSelection().isDigital()) {
            updateDigitalFeatures(installation, configurationFeatures, result);
          }

          // Stored only after both updates have run on the list.
          installation.setConfigurationFeatures(configurationFeatures);
          return installation;
        })
        .doOnSubscribe(() -> Timber.d("Extracting features."));
  }

  private List<ConfigurationFeature> updateAnalogFeatures(
      List<ConfigurationFeature> configurationFeatures, NvfsDumpResult result) {
    // The identity function returns the raw bytes. A missing ANALOG_FEATURES variable gives
    // Bytes.EMPTY, and the analog update receives an empty array.
    byte[] bytes = extractFromNvfsDump(result, NvfsVariable.ANALOG_FEATURES, duplicate -> duplicate,
        Bytes.EMPTY);

    Timber.d("The extracted analog features are [%s].", Bytes.bytesToHex(bytes));
    return ConfigurationFeatures.updateWritableAnalog(configurationFeatures, bytes);
  }

  private List<ConfigurationFeature> updateDigitalFeatures(Installation installation,
      List<ConfigurationFeature> configurationFeatures, NvfsDumpResult result) {
    // The variable name is derived from the selected firmware's vehicle code name, so it is looked
    // up by string rather than by an NvfsVariable constant.
    String variableName = NvfsVariable.buildDigitalFeaturesName(
        installation.getFirmwareSelection().getVehicleCodeName());

    Timber.d("The digital features variable used is [%s].", variableName);
    byte[] bytes = extractFromNvfsDump(result, variableName, duplicate -> duplicate, Bytes.EMPTY);

    Timber.d("The extracted digital features are [%s].", Bytes.bytesToHex(bytes));
    return ConfigurationFeatures.updateWritableDigital(configurationFeatures, bytes);
  }

  /**
   * Resolves the enum to its internal name and delegates to the string overload.
   */
  private <R> R extractFromNvfsDump(NvfsDumpResult result, NvfsVariable variable,
      Func1<byte[], R> productionFunction, R defaultProduction) {
    return extractFromNvfsDump(result, variable.getInternalName(), productionFunction,
        defaultProduction);
  }

  /**
   * Applies productionFunction to the variable's bytes only when they are non-null and non-empty.
   * The callers' bytes[0] reads therefore always have an element.
   */
  private <R> R extractFromNvfsDump(NvfsDumpResult result, String internalName,
      Func1<byte[], R> productionFunction, R defaultProduction) {
    byte[] systemType = result.getVariable(internalName);
    if (systemType != null && systemType.length > 0) {
      return productionFunction.call(systemType);
    }
    // A new IllegalStateException is logged so the error carries a stack trace. Extraction is not
    // stopped; the default is returned.
    Timber.e(new IllegalStateException(), "The NVFS variable [%s] is not present on device, this should "
        + "not happen. Returning a default value.", internalName);

    return defaultProduction;
  }
}
