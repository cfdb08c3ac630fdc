/*
 * Asks the server for a signature over one NVFS variable value for a module and returns it as
 * bytes. prepare stores the module id, trust value, variable and value on the instance. It must
 * run before buildUseCaseObservable, which checks each of them. The build then gets the session,
 * turns it into a request, calls the installation API and reduces the response list to the first
 * signature, decoded from hex.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.FetchNvfsAuthSignatureRequest;
import co.renrorio.directed.directlink.data.api.response.installation.NvfsAuthSignatureResponse;
import co.renrorio.directed.directlink.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.session.Session;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class FetchNvfsAuthSignatureUseCase extends UseCase<byte[]> {

    private final GetSessionUseCase mGetSessionUseCase;

    private final DirectedApi mDirectedApi;

    private String mModuleId;

    /**
     * Boxed so that null can mark that prepare has not run yet, even though prepare takes a
     * primitive int.
     */
    private Integer mTrustValue;

    private NvfsVariable mVariable;

    private String mVariableValue;

    @Inject
    public FetchNvfsAuthSignatureUseCase(
            GetSessionUseCase getSessionUseCase,
            DirectedApi directedApi,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
    }

    /**
     * Each call overwrites the previous values. A null module id, variable or value throws
     * NullPointerException here, and the same instance is returned for chaining into
     * buildUseCaseObservable.
     */
    public FetchNvfsAuthSignatureUseCase prepare(String moduleId, int trustValue, NvfsVariable variable, String variableValue) {
        mModuleId = Preconditions.checkNotNull(moduleId, "Module id must be set.");
        mTrustValue = trustValue;
        mVariable = Preconditions.checkNotNull(variable, "NvfsVariable name must be set.");
        mVariableValue = Preconditions.checkNotNull(variableValue, "Variable value must be set.");

        return this;
    }

    @Override
    protected Observable<byte[]> buildUseCaseObservable() {

        // These checks throw IllegalStateException when the build is reached without a prior
        // prepare.
        Preconditions.checkState(mModuleId != null, "Module id must be set, did you call prepare?");
        Preconditions.checkState(mTrustValue != null, "Trust value must be set, did you call prepare?");
        Preconditions.checkState(mVariable != null, "Variable name must be set, did you call prepare?");
        Preconditions.checkState(mVariableValue != null, "Variable value must be set, did you call prepare?");

        final FetchNvfsAuthSignatureUseCase self = this;

        return mGetSessionUseCase
                .buildUseCaseObservable()
                .map(session -> self.createFetchNvfsAuthSignatureRequest(session))
                .flatMap(mDirectedApi.installation()::fetchNvfsAuthSignature)
                .flatMap(nvfsAuthSignatureResponses -> self.transformResponse(nvfsAuthSignatureResponses));
    }

    private FetchNvfsAuthSignatureRequest createFetchNvfsAuthSignatureRequest(Session session) {
        // The variable is sent by its internal name rather than as the enum constant.
        return new FetchNvfsAuthSignatureRequest(session, mModuleId, mTrustValue, mVariable.getInternalName(), mVariableValue);
    }

    private Observable<byte[]> transformResponse(List<NvfsAuthSignatureResponse> nvfsAuthSignatureResponses) {
        // A null or empty list is treated as a server failure, the same as a failed response.
        if (nvfsAuthSignatureResponses != null && !nvfsAuthSignatureResponses.isEmpty()) {
            if (nvfsAuthSignatureResponses.size() > 1) {
                // Extra responses are only logged; the first one decides the result.
                Timber.d("More than one response, only keeping first.");
            }

            final NvfsAuthSignatureResponse response = nvfsAuthSignatureResponses.get(0);
            if (response.hasFailed()) {
                return Observable.error(new ServerFailureException());
            }

            return Observable.just(Bytes.hexToBytes(response.getSignature()));

        } else {
            return Observable.error(new ServerFailureException());
        }
    }

}
