/*
 * Sends one D2D control message over the device connection and emits the device's Boolean reply. A
 * caller first passes the message type to prepare, which stores it on the instance, and then
 * builds the stream. Building without prepare fails at once with IllegalStateException.
 */
package co.renrorio.directed.directlink.data.interactor.installation.virtualcluster;

import co.renrorio.directardware.protocol.d2d.D2DControlMessageType;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

public class ExecuteCommandUseCase extends UseCase<Boolean> {

    private NgmmDeviceConnectionProvider mConnectionProvider;

    private D2DControlMessageType mCommand;

    @Inject
    protected ExecuteCommandUseCase(NgmmDeviceConnectionProvider connectionProvider, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
    }

    public ExecuteCommandUseCase prepare(D2DControlMessageType messageType) {
        mCommand = Preconditions.checkNotNull(messageType, "D2DControlMessageType must be set.");
        return this;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        Preconditions.checkState(mCommand != null, "D2D control message must be set, did you call prepare?");

        // The command is read inside the lambda, so a prepare call made after building but before
        // the connection emits changes which message is sent. Each emitted connection sends it
        // once.
        return mConnectionProvider.provide()
                .flatMap(connection -> connection.d2d().sendControlMessage(mCommand));
    }
}
