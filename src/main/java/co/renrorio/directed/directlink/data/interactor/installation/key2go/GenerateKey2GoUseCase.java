package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException;
import co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.installation.key2go.GenerateKey2GoProgress;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoKeyType;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Use case to generate a Key2Go key.
 *
 * This involves the following steps:
 * <ol>
 *     <li>Fetch all the key types (log NVFS variables and ISK NVFS variables);</li>
 *     <li>Enable data gathering;</li>
 *     <li>Dump the device's NVFS;</li>
 *     <li>Retrieve the generated log from the device;</li>
 *     <li>Validate the log on the server;</li>
 *     <li>Retrieve a pre-computed Key2GoKey using the log; OR</li>
 *     <li>Start an asynchronous Key2Go key generation job;</li>
 *     <li>Poll the status of the generation job;</li>
 *     <li>Retrieve the Key2GoKey;</li>
 *     <li>Write the key on the device;</li>
 *     <li>Put the device back into operational mode.</li>
 * </ol>
 *
 * Note that this use case should always be prepared first.
 *
 * @see #prepare(boolean)
 */
public class GenerateKey2GoUseCase extends UseCase<GenerateKey2GoProgress> {
    /**
     * Applies only when the log is not already present: it bounds the wait for the device to
     * finish gathering data.
     */
    private static final int DATA_GATHERING_TIMEOUT_IN_MINUTES = 2;
    /**
     * Pause between polls of the generation job, in both the queue and computation phases.
     */
    private static final int POLL_KEY_RETRY_DELAY_IN_SECONDS = 10;

    /**
     * 10 minutes, i.e. 600 seconds, allowed for the job to leave the queue before the chain fails
     * with a timeout.
     */
    private static final long POLL_KEY_WAITING_IN_QUEUE_TIMEOUT_IN_SECONDS = TimeUnit.MINUTES.toSeconds(10);

    private final GetKey2GoKeyUseCase mGetKey2GoKeyUseCase;
    private final GetKey2GoKeyTypesUseCase mGetKey2GoKeyTypesUseCase;
    private final GetKey2GoReadyStatusUseCase mGetKey2GoReadyStatusUseCase;
    private final NgmmDeviceConnectionProvider mConnectionProvider;
    private final PollKey2GoGenerationStatusUseCase mPollKey2GoGenerationStatusUseCase;
    private final StartKey2GoGenerationUseCase mStartKey2GoGenerationUseCase;
    private final ValidateKey2GoLogUseCase mValidateKey2GoLogUseCase;

    /**
     * Defaults to false, so without prepare() the chain always waits for data gathering first.
     */
    private boolean mIsKey2GoLogPresent;

    @Inject
    public GenerateKey2GoUseCase(
            GetKey2GoKeyUseCase getKey2GoKeyUseCase,
            GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase,
            GetKey2GoReadyStatusUseCase getKey2GoReadyStatusUseCase,
            NgmmDeviceConnectionProvider connectionProvider,
            PollKey2GoGenerationStatusUseCase pollKey2GoGenerationStatusUseCase,
            PostExecutionThread postExecutionThread,
            ThreadExecutor threadExecutor,
            StartKey2GoGenerationUseCase startKey2GoGenerationUseCase,
            ValidateKey2GoLogUseCase validateKey2GoLogUseCase) {
        super(threadExecutor, postExecutionThread);
        mGetKey2GoKeyUseCase = getKey2GoKeyUseCase;
        mGetKey2GoKeyTypesUseCase = getKey2GoKeyTypesUseCase;
        mGetKey2GoReadyStatusUseCase = getKey2GoReadyStatusUseCase;
        mConnectionProvider = connectionProvider;
        mPollKey2GoGenerationStatusUseCase = pollKey2GoGenerationStatusUseCase;
        mStartKey2GoGenerationUseCase = startKey2GoGenerationUseCase;
        mValidateKey2GoLogUseCase = validateKey2GoLogUseCase;
    }

    /**
     * Prepares the use case's state.
     *
     * @param key2GoLogPresent true if the Key2Go log is already present in the NVFS
     * @return The use case.
     */
    public GenerateKey2GoUseCase prepare(boolean key2GoLogPresent) {
        // Stored on the instance, so a reused instance keeps the last value until prepare() is
        // called again.
        mIsKey2GoLogPresent = key2GoLogPresent;
        return this;
    }

    @Override
    protected Observable<GenerateKey2GoProgress> buildUseCaseObservable() {
        // The caller only sees the progress events that the steps push into the subscriber; the
        // Void values are dropped. Adding the inner subscription to the subscriber means
        // unsubscribing cancels the running step.
        return Observable.create(subscriber -> subscriber.add(
                buildProgressReporterObservable(subscriber)
                        .subscribe(
                                v -> {
                                },
                                subscriber::onError,
                                subscriber::onCompleted
                        )));
    }

    private Observable<Void> buildProgressReporterObservable(Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // Each step starts only after the previous one emits. An error anywhere skips every later
        // step, including putting the device back into operational mode.
        return fetchKeyTypes()
                .flatMap(this::retrieveLogData)
                .flatMap(data -> validateLogData(data, subscriber))
                .flatMap(data -> retrieveKey(data, subscriber))
                .flatMap(data -> writeGenerateKey(data, subscriber))
                .flatMap(data -> putDeviceBackInOperationalMode());
    }

    private Observable<List<Key2GoKeyType>> fetchKeyTypes() {
        return mGetKey2GoKeyTypesUseCase.buildUseCaseObservable();
    }

    private Observable<KeyGenerationData> retrieveLogData(List<Key2GoKeyType> keyTypes) {
        // Only the first dump result is used. If that dump holds no known log variable, the chain
        // fails with Key2GoLogNotGeneratedException.
        return mConnectionProvider.provide()
                .flatMap(connection -> createKey2GoReadyUseObservable()
                        .flatMap(v -> connection.nvfs().dump()
                                .map(result -> extractLogData(keyTypes, result))
                                .first()
                                .flatMap(optional -> {
                                    if (!optional.isPresent()) {
                                        return Observable.error(new Key2GoLogNotGeneratedException());
                                    }

                                    return Observable.just(optional.get());
                                })));
    }

    private Observable<Void> createKey2GoReadyUseObservable() {
        // Emits a single null so that the following flatMap still runs and the dump happens at
        // once.
        return mIsKey2GoLogPresent
                ? Observable.just(null)
                : mGetKey2GoReadyStatusUseCase.prepare(DATA_GATHERING_TIMEOUT_IN_MINUTES, TimeUnit.MINUTES).buildUseCaseObservable();
    }

    private Observable<KeyGenerationData> validateLogData(KeyGenerationData data, Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // validatingData is reported on subscription, before the server answers. An invalid-log
        // failure deletes the log from the device and then re-emits the same error, so the caller
        // still fails.
        return mValidateKey2GoLogUseCase
                .prepare(data.mKeyType, data.mLogData)
                .buildUseCaseObservable()
                .doOnSubscribe(() -> subscriber.onNext(GenerateKey2GoProgress.validatingData()))
                .flatMap(b -> Observable.just(data))
                .onErrorResumeNext(e -> {
                    if (e instanceof ServerKey2GoInvalidLogFailureException) {
                        // deleteInvalidLog never errors, so this flatMap always runs and the
                        // original exception is the one that propagates.
                        return deleteInvalidLog(data)
                                .flatMap(data2 -> Observable.error(e));
                    }

                    return Observable.error(e);
                });
    }

    private Observable<KeyGenerationData> deleteInvalidLog(KeyGenerationData data) {
        final String logNvfsVariable = data.mKeyType.getLogNvfsVariable();

        return mConnectionProvider.provide()
                .flatMap(connection -> connection.nvfs().delete(logNvfsVariable, false))
                .map(v -> data)
                .onErrorReturn(e -> {
                    // A failed delete is only logged, so it cannot hide the validation error.
                    Timber.e(e, "Unable to delete NVFS log variable [%s].", logNvfsVariable);
                    return data;
                });
    }

    private Observable<KeyGenerationData> retrieveKey(KeyGenerationData data, Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // The ISK variable was already in the dump, so no key is requested from the server.
        if (data.isKeySet()) {
            return Observable.just(data);
        }

        // The fallback is built here but only subscribed when the pre-computed lookup completes
        // empty.
        return retrievePreComputedKey(data, subscriber)
                .switchIfEmpty(computeAndRetrieveKey(data, subscriber));
    }

    private Observable<KeyGenerationData> writeGenerateKey(KeyGenerationData data, Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // writingKeyToDevice is reported as soon as the connection is requested.
        return mConnectionProvider.provide()
                .doOnSubscribe(() -> subscriber.onNext(GenerateKey2GoProgress.writingKeyToDevice()))
                .flatMap(connection -> connection.nvfs().write(data.mKeyType.getIskNvfsVariable(), data.mKey)
                        .map(v -> data));
    }

    private Observable<Void> putDeviceBackInOperationalMode() {
        return mConnectionProvider.provide()
                .flatMap(connection -> connection.d2d().requestOperationalMode())
                .doOnSubscribe(() -> Timber.d("Putting device in operational mode."))
                .onErrorReturn(e -> {
                    // Swallowed so that a failure here does not fail a use case whose key was
                    // already written.
                    Timber.e(e, "There was an error while trying to put the device in operational mode.");
                    return null;
                });
    }

    /**
     * Absent when no dump variable matches a key type's log variable. The ISK value may be
     * missing, and then the key stays unset.
     */
    private Optional<KeyGenerationData> extractLogData(List<Key2GoKeyType> keyTypes, NvfsDumpResult result) {
        final Optional<Key2GoKeyType> keyTypeHolder = findMatchingKeyType(keyTypes, result);

        if (!keyTypeHolder.isPresent()) {
            return Optional.absent();
        }

        final Map<String, byte[]> values = result.getValues();
        final Key2GoKeyType keyType = keyTypeHolder.get();

        return Optional.of(
                new KeyGenerationData(
                        keyType,
                        values.get(keyType.getLogNvfsVariable()),
                        values.get(keyType.getIskNvfsVariable())
                ));
    }

    private Observable<KeyGenerationData> retrievePreComputedKey(KeyGenerationData data, Subscriber<? super GenerateKey2GoProgress> subscriber) {
        return mGetKey2GoKeyUseCase
                .prepare(data.mKeyType, data.mLogData)
                .buildUseCaseObservable()
                .doOnSubscribe(() -> subscriber.onNext(GenerateKey2GoProgress.retrievePreComputedKey()))
                .flatMap(optional -> {
                    if (!optional.isPresent()) {
                        return Observable.empty();
                    }

                    // The server value is hex text; setKey strips whitespace before decoding it.
                    data.setKey(optional.get().getValue());

                    return Observable.just(data);
                });
    }

    private Observable<KeyGenerationData> computeAndRetrieveKey(KeyGenerationData data, Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // data2 is the same object as data, so the job id set by startKeyGeneration is visible
        // here.
        return startKeyGeneration(data, subscriber)
                .flatMap(data2 -> retrieveGeneratedKey(data, subscriber));
    }

    private Optional<Key2GoKeyType> findMatchingKeyType(List<Key2GoKeyType> keyTypes, NvfsDumpResult result) {
        // The first entry in the map's iteration order whose name matches wins. Later matches are
        // ignored.
        for (Map.Entry<String, byte[]> entry : result.getValues().entrySet()) {
            Key2GoKeyType keyType = getMatchingKeyType(keyTypes, entry.getKey());

            if (keyType != null) {
                return Optional.of(keyType);
            }
        }

        return Optional.absent();
    }

    private Observable<KeyGenerationData> startKeyGeneration(KeyGenerationData data, Subscriber<? super GenerateKey2GoProgress> subscriber) {
        return mStartKey2GoGenerationUseCase
                .prepare(data.mKeyType, data.mLogData)
                .buildUseCaseObservable()
                .map(jobId -> {
                    // The job id is kept on the shared data object for both polling phases.
                    data.mGeneratorJobId = jobId;
                    return data;
                });
    }

    private Observable<KeyGenerationData> retrieveGeneratedKey(KeyGenerationData data, Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // Wait in queue before generating the key
        return waitInQueueToGenerateKey(data.mKeyType, data.mGeneratorJobId, subscriber)
                .flatMap(progress -> {
                    // The key was already retrieved from the Key2Go generation job above
                    if (progress.getKey() != null) {
                        data.setKey(progress.getKey());
                        return Observable.just(data);
                    }

                    // Wait for the key generation to complete
                    return waitForKeyGenerationCompletion(data, subscriber);
                });
    }

    /**
     * Each poll completes, and repeatWhen resubscribes 10 seconds later. take(1) stops polling at
     * the first progress that is no longer queued. Because only one item passes, the timeout
     * bounds the whole wait from subscription.
     */
    private Observable<PollKey2GoProgress> waitInQueueToGenerateKey(Key2GoKeyType keyType, String jobId, Subscriber<? super GenerateKey2GoProgress> subscriber) {
        return mPollKey2GoGenerationStatusUseCase
                .prepare(keyType, jobId)
                .buildUseCaseObservable()
                .repeatWhen(observable -> observable.delay(POLL_KEY_RETRY_DELAY_IN_SECONDS, TimeUnit.SECONDS))
                .doOnNext(progress -> {
                    // The queue position is reported on every poll while the job is still queued.
                    if (progress.isWaitingInQueue()) {
                        subscriber.onNext(GenerateKey2GoProgress.waitingInQueue(progress.getQueuePosition()));
                    }
                })
                .skipWhile(PollKey2GoProgress::isWaitingInQueue)
                .take(1)
                .timeout(POLL_KEY_WAITING_IN_QUEUE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);
    }

    private Observable<KeyGenerationData> waitForKeyGenerationCompletion(KeyGenerationData data, Subscriber<? super GenerateKey2GoProgress> subscriber) {
        final Key2GoKeyType keyType = data.mKeyType;
        final String jobId = data.mGeneratorJobId;

        // This has the same polling scheme as the queue phase. It ends at the first progress
        // carrying a key, within the compute timeout of the key type.
        return mPollKey2GoGenerationStatusUseCase
                .prepare(keyType, jobId)
                .buildUseCaseObservable()
                .repeatWhen(observable -> observable.delay(POLL_KEY_RETRY_DELAY_IN_SECONDS, TimeUnit.SECONDS))
                .doOnNext(progress -> {
                    // Polls without a percentage are not reported.
                    if (progress.hasPercentage()) {
                        subscriber.onNext(GenerateKey2GoProgress.generatingKey(progress.getPercentage()));
                    }
                })
                .skipWhile(progress -> progress.getKey() == null)
                .take(1)
                .map(progress -> {
                    data.setKey(progress.getKey());
                    return data;
                })
                .timeout(keyType.getExpectedComputeTimeoutInSeconds(), TimeUnit.SECONDS);
    }

    private Key2GoKeyType getMatchingKeyType(List<Key2GoKeyType> keyTypes, final String nvfsVariable) {
        // The comparison is case-insensitive and skips null entries. Returns null when nothing
        // matches.
        return FluentIterable.from(keyTypes).firstMatch(input -> input != null && nvfsVariable.equalsIgnoreCase(input.getLogNvfsVariable())).orNull();
    }

    /**
     * A mutable holder passed through the whole chain. Steps fill in the key and job id in place.
     */
    static final class KeyGenerationData {
        public Key2GoKeyType mKeyType;
        public String mLogData;
        public byte[] mKey;
        public String mGeneratorJobId;

        KeyGenerationData(Key2GoKeyType keyType, byte[] logData, byte[] key) {
            mKeyType = keyType;
            // Log bytes become space-separated hex text, which is the form the validate, get and
            // start use cases receive.
            mLogData = Bytes.bytesToHex(logData, " ");

            // When the ISK value is null, mKey stays null and isKeySet() reports false.
            if (key != null) {
                mKey = key;
            }
        }

        public boolean isKeySet() {
            return mKey != null;
        }

        public void setKey(String hexaKey) {
            // All whitespace is removed before decoding. For example, "0A 1B\n2C" becomes
            // "0A1B2C".
            final Matcher matcher = Pattern.compile("\\s").matcher(hexaKey);
            mKey = Bytes.hexToBytes(
                    matcher.replaceAll("")
            );
        }
    }
}
