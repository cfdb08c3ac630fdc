/*
 * Saves a finished installation to the back end and reports progress as SaveInstallationEvent
 * values. After prepare records the flashing outcome and error texts, the observable fetches the
 * session and the logged-in user and, when a device is connected, dumps its NVFS into a serialized
 * string. The three results are combined into an InsertPreviousInstallationRequest and sent
 * through DirectedApi, and the id from the first response item is announced. In a successful run
 * the events arrive as started, nvfsDump, savedToBackEnd(id), done, followed by completion; an
 * error from any step ends the stream through onError.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.InsertPreviousInstallationRequest;
import co.renrorio.directed.directlink.data.api.response.installation.InsertPreviousInstallationResponse;
import co.renrorio.directed.directlink.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.installation.SaveInstallationEvent;
import co.renrorio.directed.directlink.data.model.installation.kitdump.KitDumpSerializer;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class SaveInstallationUseCase extends UseCase<SaveInstallationEvent> {

    private final NgmmDeviceConnectionProvider mConnectionProvider;
    private final DirectedApi mDirectedApi;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final GetSessionUseCase mGetSessionUseCase;

    @Nullable // Can be null if no error
    private String mErrorMessage;
    @Nullable // Can be null if no flashing error
    private String mErrorFlashingMessage;

    private final Installation mInstallation;

    /**
     * Set only by prepare; it stays null until then and is passed to the request as it is.
     */
    private Boolean mFlashingSucceeded;
    private final Vehicle mVehicle;


    @Inject
    public SaveInstallationUseCase(
            GetSessionUseCase getSessionUseCase,
            GetLoggedInUserUseCase getLoggedInUserUseCase,
            Installation installation,
            DirectedApi directedApi,
            NgmmDeviceConnectionProvider connectionProvider,
            Vehicle vehicle,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mInstallation = installation;
        mDirectedApi = directedApi;
        mConnectionProvider = connectionProvider;
        mVehicle = vehicle;
    }

    /**
     * Stores the values that createInsertPreviousInstallationsRequest reads. They are read when
     * the zip fires, not when the observable is built, so prepare must run before subscription.
     */
    public SaveInstallationUseCase prepare(final boolean flashingSucceeded, @Nullable String errorMessage, @Nullable String errorFlashingMessage) {
        mErrorMessage = errorMessage;
        mFlashingSucceeded = flashingSucceeded;
        mErrorFlashingMessage = errorFlashingMessage;
        return this;
    }

    @Override
    protected Observable<SaveInstallationEvent> buildUseCaseObservable() {

        // Observable.create wraps the pipeline so the outer subscriber can receive progress events
        // from inside the steps.
        return Observable.create(subscriber -> {
            // Adding the inner subscription to the outer subscriber means that unsubscribing from
            // the use case also cancels the session, user, dump and network steps. Data values are
            // dropped, and only events, errors and completion reach the caller.
            subscriber.add(Observable.zip(
                    mGetSessionUseCase
                            .buildUseCaseObservable(),
                    mGetLoggedInUserUseCase
                            .buildUseCaseObservable(),
                    performKitDump(subscriber),
                    (session, user, kitDump) -> createInsertPreviousInstallationsRequest(session, user, kitDump))
                    .flatMap(mDirectedApi
                            .installation()::insertPreviousInstallation)
                    .flatMap(response -> transformResponse(response, subscriber))
                    .doOnSubscribe(() -> subscriber.onNext(SaveInstallationEvent.started()))
                    .doOnCompleted(() -> subscriber.onNext(SaveInstallationEvent.done()))
                    .subscribe(data -> {}, subscriber::onError, subscriber::onCompleted));
        });
    }

    /**
     * Emits nvfsDump when subscribed. Then, for each connection the provider emits, it yields
     * either the serialized NVFS values of a connected device or an empty string; concatMap keeps
     * the results in the order the connections arrive.
     */
    private Observable<String> performKitDump(Subscriber<? super SaveInstallationEvent> subscriber) {

        return mConnectionProvider
                .provide()
                .concatMap(connection -> {
                    // Only a CONNECTED device is read. For any other state, the empty string still
                    // gives zip its third value, so the save goes ahead without device data.
                    if (connection.getRxBleDevice().getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED) {
                        return connection.nvfs()
                                .dump()
                                .map(result -> KitDumpSerializer.serialize(result.getValues()));
                    }

                    return Observable.just("");
                })
                .doOnSubscribe(() -> subscriber.onNext(SaveInstallationEvent.nvfsDump()));
    }

    /**
     * Combines the zipped session, user and dump with the vehicle, its product, the installation
     * and the values from prepare; nothing is validated here.
     */
    private InsertPreviousInstallationRequest createInsertPreviousInstallationsRequest(Session session, User user, String kitDump) {

        return new InsertPreviousInstallationRequest(
                user,
                session,
                mVehicle.getProduct(),
                mInstallation,
                mVehicle,
                kitDump,
                mFlashingSucceeded,
                mErrorMessage,
                mErrorFlashingMessage);
    }

    /**
     * Turns the API's list into the saved id. A null or empty list becomes a
     * ServerFailureException. For a list whose items have ids 42 and 43, only 42 is kept and
     * savedToBackEnd(42) is emitted.
     */
    private Observable<Integer> transformResponse(final List<InsertPreviousInstallationResponse> response, Subscriber<? super SaveInstallationEvent> subscriber) {

        if (response == null || response.isEmpty()) {
            return Observable.error(new ServerFailureException());
        }

        if (response.size() > 1) {
            Timber.d("More than one response, only keeping first.");
        }

        int id = response.get(0).getId();

        // The event is sent when this inner observable is subscribed, which happens after the
        // response arrives, so it comes before done.
        return Observable.just(id)
                .doOnSubscribe(() -> subscriber.onNext(SaveInstallationEvent.savedToBackEnd(id)));
    }
}
