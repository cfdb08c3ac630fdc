/*
 * Sends one kit's dump and firmware name to the server and turns the reply into a Boolean that is
 * true only when the server reports success. Callers call prepare with the kit id, dump and
 * firmware name, and then build the observable. Building first checks that those fields are set.
 * The session and logged-in user observables are then zipped into one request, which goes to the
 * installation API's updateKitDump. The first element of the response list decides the emitted
 * value.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import android.text.TextUtils;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.UpdateKitDumpRequest;
import co.renrorio.directed.directlink.data.api.response.installation.UpdateKitDumpResponse;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.device.KitId;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class UpdateKitDumpUseCase extends UseCase<Boolean> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * Set by prepare and read when the observable is built; they live on the instance, so each
     * build uses whatever the most recent prepare call stored.
     */
    private String mFirmwareName;
    private String mKitDump;
    private KitId mKitId;

    @Inject
    public UpdateKitDumpUseCase(
            GetSessionUseCase getSessionUseCase,
            GetLoggedInUserUseCase getLoggedInUserUseCase,
            DirectedApi directedApi,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
    }

    public UpdateKitDumpUseCase prepare(KitId kitId, String kitDump, String firmwareName) {
        // TextUtils.isEmpty treats null and "" alike, so both are rejected here. The kit id is not
        // checked in prepare; a null id passes here and fails the checkState in
        // buildUseCaseObservable instead.
        Preconditions.checkArgument(!TextUtils.isEmpty(kitDump), "KitDump must not be empty.");
        Preconditions.checkArgument(!TextUtils.isEmpty(firmwareName), "Firmware name must not be empty.");
        mKitId = kitId;
        mKitDump = kitDump;
        mFirmwareName = firmwareName;
        return this;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable() {
        // Repeats the checks because buildUseCaseObservable can be called without prepare; the
        // messages point at that cause.
        Preconditions.checkState(mKitId != null, "KitId must be set, did you call prepare?");
        Preconditions.checkState(!TextUtils.isEmpty(mKitDump), "KitDump must not be empty, did you call prepare?");
        Preconditions.checkState(!TextUtils.isEmpty(mFirmwareName), "Firmware name must not be empty, did you call prepare?");

        // zip pairs the first session with the first user. If either source errors, the error
        // reaches the subscriber and no request is sent; if either completes without emitting,
        // nothing is sent and the chain just completes.
        return Observable.zip(
                mGetSessionUseCase.buildUseCaseObservable(),
                mGetLoggedInUserUseCase.buildUseCaseObservable(),
                this::createUpdateKitDumpRequest)
                .flatMap(mDirectedApi.installation()::updateKitDump)
                .map(this::extractResult);
    }

    private Boolean extractResult(List<UpdateKitDumpResponse> response) {
        // Every missing layer maps to false rather than an error: a null or empty list, a null
        // first element, or a null result string. The subscriber therefore sees false, not
        // onError.
        if (response == null || response.isEmpty() || response.get(0) == null || response.get(0).getResult() == null) {
            Timber.e("Error while updating kit dump, server response is empty.");
            return false;
        }
        // Only the first element is read, and the match ignores case: "SUCCESS" and "Success" give
        // true, and any other string gives false.
        return response.get(0).getResult().equalsIgnoreCase("success");
    }

    private UpdateKitDumpRequest createUpdateKitDumpRequest(Session session, User user) {
        return new UpdateKitDumpRequest(user, session, mKitId, mKitDump, mFirmwareName);
    }

}
