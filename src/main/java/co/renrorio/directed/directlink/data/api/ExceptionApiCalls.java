/*
 * Wraps an ExceptionApi so that error reports go through the same session check as other calls. A
 * report may trigger a re-login before it is sent.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.api.request.core.ReportErrorRequest;
import co.renrorio.directed.directlink.data.api.response.core.ReportErrorResponse;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;

import java.util.List;

import retrofit2.http.Body;

import rx.Observable;

public class ExceptionApiCalls extends AbstractApiCalls implements ExceptionApi  {

    private final ExceptionApi mExceptionApi;


    public ExceptionApiCalls(GetSessionUseCase getSessionUseCase,
                             PerformReLoginUseCase performReLoginUseCase,
                             ExceptionApi exceptionApi) {

        super(getSessionUseCase, performReLoginUseCase);
        this.mExceptionApi = exceptionApi;
    }


    @Override
    public Observable<List<ReportErrorResponse>> reportException(@Body ReportErrorRequest data) {

        // Because request() reads the session first, a report is delayed by a token refresh when
        // one is needed. A failed re-login means the report is never posted.
        return request(mExceptionApi.reportException(data));
    }
}
