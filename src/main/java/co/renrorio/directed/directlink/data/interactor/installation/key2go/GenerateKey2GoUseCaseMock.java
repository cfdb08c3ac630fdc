package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.model.installation.key2go.GenerateKey2GoProgress;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoKeyType;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Mock of the {@link GenerateKey2GoUseCase} that simulates the following flow.
 *
 * <ol>
 *     <li>Reporting the validation of the data in the log;</li>
 *     <li>Reporting the fetching of a pre-computed Key2GoKey;</li>
 *     <li>Reporting the starting of the computation of Key2GoKey;</li>
 *     <li>Reporting the computation of a Key2GoKey (percentages progress);</li>
 *     <li>Reporting the writing of a Key2GoKey on the device.</li>
 * </ol>
 */
public class GenerateKey2GoUseCaseMock extends GenerateKey2GoUseCase {

    /**
     * One fixed data object with an empty log and key. Every simulated step emits it.
     */
    private GenerateKey2GoUseCase.KeyGenerationData mMockedKeyGenerationData =
            new GenerateKey2GoUseCase.KeyGenerationData(
                    new Key2GoKeyType(2, "", "", "", 2),
                    Bytes.EMPTY,
                    Bytes.EMPTY);

    private Observable<GenerateKey2GoUseCase.KeyGenerationData> mMockedKeyGenerationDataObservable
            = Observable.just(mMockedKeyGenerationData);

    /**
     * A single shared timer. Each subscription starts a fresh 2-second wait, so every timed step
     * adds about 2 seconds.
     */
    private Observable<Long> mTimer = Observable.timer(2, TimeUnit.SECONDS);

    @Inject
    public GenerateKey2GoUseCaseMock(GetKey2GoKeyUseCase gkgkuc, GetKey2GoKeyTypesUseCase gkgktuc, GetKey2GoReadyStatusUseCase gkgrsuc, NgmmDeviceConnectionProvider ndcp, PollKey2GoGenerationStatusUseCase pkggsuc, PostExecutionThread pet, ThreadExecutor te, StartKey2GoGenerationUseCase skgguc, ValidateKey2GoLogUseCase vkgluc) {
        super(gkgkuc, gkgktuc, gkgrsuc, ndcp, pkggsuc, pet, te, skgguc, vkgluc);
    }

    @Override
    protected Observable<GenerateKey2GoProgress> buildUseCaseObservable() {
        // The values from the simulated steps are dropped. Only progress events pushed into the
        // subscriber reach the caller.
        return Observable.create(subscriber -> subscriber.add(
                buildProgressReporterObservable(subscriber)
                        .subscribe(
                                v -> {
                                }, // we don't need to push values here.
                                subscriber::onError,
                                subscriber::onCompleted
                        )));
    }

    private Observable<Void> buildProgressReporterObservable(Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // fetchKeyTypes emits one empty list, so each concatMap step runs exactly once, in order.
        return fetchKeyTypes()
                .concatMap(keyTypes -> validateLogData(subscriber))
                .concatMap(data -> retrieveKey(data, subscriber))
                .concatMap(data -> writeGenerateKey(subscriber))
                .concatMap(data -> putDeviceBackInOperationalMode());
    }

    private Observable<List<Key2GoKeyType>> fetchKeyTypes() {
        return Observable.just(Collections.emptyList());
    }

    private Observable<GenerateKey2GoUseCase.KeyGenerationData> validateLogData(Subscriber<? super GenerateKey2GoProgress> subscriber) {
        return timer()
                .doOnNext(d -> subscriber.onNext(GenerateKey2GoProgress.validatingData()))
                .concatMap(d -> mMockedKeyGenerationDataObservable);
    }

    private Observable<GenerateKey2GoUseCase.KeyGenerationData> retrieveKey(GenerateKey2GoUseCase.KeyGenerationData data, Subscriber<? super GenerateKey2GoProgress> subscriber) {
        return retrievePreComputedKey(subscriber)
                .switchIfEmpty(computeAndRetrieveKey(data, subscriber));
    }

    private Observable<GenerateKey2GoUseCase.KeyGenerationData> writeGenerateKey(Subscriber<? super GenerateKey2GoProgress> subscriber) {
        return timer()
                .doOnNext(d -> subscriber.onNext(GenerateKey2GoProgress.writingKeyToDevice()))
                .concatMap(d -> mMockedKeyGenerationDataObservable);
    }

    private Observable<Void> putDeviceBackInOperationalMode() {
        // Emits one null so the chain completes without touching a device.
        return Observable.just(null /* no-op */);
    }

    private Observable<GenerateKey2GoUseCase.KeyGenerationData> retrievePreComputedKey(Subscriber<? super GenerateKey2GoProgress> subscriber) {
        return timer()
                .doOnNext(d -> subscriber.onNext(GenerateKey2GoProgress.retrievePreComputedKey()))
                .flatMap(d -> Observable.empty());
    }

    private Observable<GenerateKey2GoUseCase.KeyGenerationData> computeAndRetrieveKey(GenerateKey2GoUseCase.KeyGenerationData data, Subscriber<? super GenerateKey2GoProgress> subscriber) {
        return startKeyGeneration(subscriber).concatMap(d -> retrieveGeneratedKey(subscriber));
    }

    private Observable<GenerateKey2GoUseCase.KeyGenerationData> startKeyGeneration(Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // Reports progress without a percentage before the ticking starts.
        return timer()
                .doOnNext(d -> subscriber.onNext(GenerateKey2GoProgress.generatingKey()))
                .concatMap(d -> mMockedKeyGenerationDataObservable);
    }

    private Observable<GenerateKey2GoUseCase.KeyGenerationData> retrieveGeneratedKey(Subscriber<? super GenerateKey2GoProgress> subscriber) {
        // Ticks 0 to 10, one per second. The first tick reports 0, and each later tick adds 10.
        // skipWhile lets only tick 10 through, so the data is emitted once after about 11 seconds.
        return Observable.interval(1, TimeUnit.SECONDS).take(11)
                .doOnNext(time -> subscriber.onNext(GenerateKey2GoProgress.generatingKey((int) (time * 10))))
                .skipWhile(time -> time < 10)
                .concatMap(d -> mMockedKeyGenerationDataObservable);
    }

    private Observable<Long> timer() {
        return mTimer;
    }
}
