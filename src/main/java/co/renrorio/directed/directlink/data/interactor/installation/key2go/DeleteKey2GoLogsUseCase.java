/*
 * Deletes the stored log of every Key2Go key type from the connected device's NVFS. It gets the
 * list of key types from GetKey2GoKeyTypesUseCase, splits the list into single types, and deletes
 * each type's log variable one after another. When all deletions are done, it emits a single null.
 * A failed deletion is logged and skipped, so one bad type does not stop the others.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoKeyType;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class DeleteKey2GoLogsUseCase extends UseCase<Void> {
    private final NgmmDeviceConnectionProvider mConnectionProvider;
    private final GetKey2GoKeyTypesUseCase mGetKey2GoKeyTypesUseCase;

    @Inject
    public DeleteKey2GoLogsUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                   GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase,
                                   ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.mConnectionProvider = connectionProvider;
        this.mGetKey2GoKeyTypesUseCase = getKey2GoKeyTypesUseCase;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        DeleteKey2GoLogsUseCase dkgluc = this;

        // concatMap starts the next deletion only after the previous one completes. toList then
        // waits for all of them and emits once, so subscribers get exactly one null even when
        // there are no types. For example, with three types where one fails, two are deleted and
        // one null is still emitted. An error from the key-type lookup is not caught and ends the
        // stream.
        return mGetKey2GoKeyTypesUseCase.buildUseCaseObservable()
                .flatMap(Observable::from)
                .concatMap(type -> dkgluc.deleteLog(type))
                .toList()
                .map(list -> null);
    }

    /**
     * Asks the connection provider again for each type, then deletes that type's log variable.
     */
    private Observable<Void> deleteLog(Key2GoKeyType type) {
        return mConnectionProvider.provide()
                .flatMap(connection -> connection.nvfs().delete(type.getLogNvfsVariable(), false))
                .onErrorResumeNext(e -> {
                    Timber.d(e, "An error occurred while deleting NVFS variable [%s], skipping.", type.getLogNvfsVariable());
                    return Observable.<Void>empty();
                });
    }
}
