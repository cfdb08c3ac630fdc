/*
 * Declares one Retrofit endpoint that posts an error report to the shared generic.asmx path and
 * emits the server's report responses.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.api.request.core.ReportErrorRequest;
import co.renrorio.directed.directlink.data.api.response.core.ReportErrorResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ExceptionApi {

    @POST("generic.asmx")
    Observable<List<ReportErrorResponse>> reportException(@Body ReportErrorRequest data);

}
