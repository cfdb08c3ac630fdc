package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.api.LoginApi;
import co.renrorio.directed.directlink.data.api.request.core.ForgotPasswordRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.session.ForgotPasswordResponse;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Perform the Forgot user case and return the message from the server.
 */

public class PerformForgotPassUseCase extends UseCase<ForgotPasswordResponse[]> {

    private final LoginApi mForgotApi;

    private ForgotPasswordRequest mForgotRequest;

    @Inject
    public PerformForgotPassUseCase(LoginApi loginApi,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mForgotApi = Preconditions.checkNotNull(loginApi, "LoginApi must be set");
    }

    /**
     * Prepare the use case with the specified request.
     *
     * @param forgotRequest the user forgot password request
     * @return the use case, ready to be executed.
     */
    public PerformForgotPassUseCase prepare(ForgotPasswordRequest forgotRequest) {
        this.mForgotRequest = forgotRequest;
        Timber.d(" Prepare Perform Forgot Pass Use Case is set."  );
        return this;
    }

    @Override
    protected Observable<ForgotPasswordResponse[]> buildUseCaseObservable() {
        Preconditions.checkState(mForgotRequest != null, "Forgot must be set, did you forget to call prepare?");

        return mForgotApi.forgotPassword(mForgotRequest);
    }
}
