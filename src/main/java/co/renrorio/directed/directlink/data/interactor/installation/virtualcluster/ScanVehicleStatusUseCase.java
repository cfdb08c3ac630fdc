/*
 * Streams the vehicle status carried in D2D broadcast messages. For each connection the provider
 * emits, it subscribes to that connection's D2D broadcast stream and wraps every message in a
 * VehicleStatus.
 */
package co.renrorio.directed.directlink.data.interactor.installation.virtualcluster;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.installation.virtualcluster.VehicleStatus;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;

public class ScanVehicleStatusUseCase extends UseCase<VehicleStatus> {

    private NgmmDeviceConnectionProvider mConnectionProvider;

    @Inject
    protected ScanVehicleStatusUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                       ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
    }

    @Override
    protected Observable<VehicleStatus> buildUseCaseObservable() {
        // No prepare step is needed. flatMap merges messages from every connection the provider
        // emits, so the stream completes only when all those sources complete, and it ends early
        // if any of them fails.
        return mConnectionProvider.provide()
                .flatMap(c -> c.broadcast().d2dMessages())
                .map(VehicleStatus::new);
    }

}
