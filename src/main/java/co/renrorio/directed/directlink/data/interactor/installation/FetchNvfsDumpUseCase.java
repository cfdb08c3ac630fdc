/*
 * Fetches an nvfs dump from a device connection as a UseCase stream. The connection provider's
 * Observable supplies connections, and each one is flat-mapped to its nvfs().dump() stream, so
 * dump results, or any connection or dump error, reach the subscriber; the two executors are
 * handed to the UseCase base class.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;

public class FetchNvfsDumpUseCase extends UseCase<NvfsDumpResult> {

    private NgmmDeviceConnectionProvider mConnectionProvider;

    @Inject
    public FetchNvfsDumpUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        mConnectionProvider = connectionProvider;
    }

    @Override
    protected Observable<NvfsDumpResult> buildUseCaseObservable() {
        // If provide() emits several connections, flatMap merges one dump stream per connection,
        // so results may interleave; an error from either stage ends the whole stream.
        return mConnectionProvider
                .provide()
                .flatMap(connection -> connection.nvfs().dump());
    }

}
