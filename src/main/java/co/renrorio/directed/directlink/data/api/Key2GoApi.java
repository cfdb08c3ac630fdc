/*
 * Declares the Retrofit endpoints for Key2Go key work: fetching keys and key types, starting a key
 * generation, polling its status and validating a log. Every method posts its request object as
 * the body to the same generic.asmx path, so only the body tells the server which operation is
 * meant. Retrofit builds the implementation at runtime, and Key2GoApiCalls wraps one.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.api.request.installation.key2go.FetchKey2GoKeyRequest;
import co.renrorio.directed.directlink.data.api.request.installation.key2go.FetchKey2GoKeyTypesRequest;
import co.renrorio.directed.directlink.data.api.request.installation.key2go.PollKey2GoGenerationStatusRequest;
import co.renrorio.directed.directlink.data.api.request.installation.key2go.StartKey2GoGenerationRequest;
import co.renrorio.directed.directlink.data.api.request.installation.key2go.ValidateKey2GoLogRequest;
import co.renrorio.directed.directlink.data.api.response.installation.key2go.PollKey2GoGenerationStatusResponse;
import co.renrorio.directed.directlink.data.api.response.installation.key2go.StartKey2GoGenerationResponse;
import co.renrorio.directed.directlink.data.api.response.installation.key2go.ValidateKey2GoLogResponse;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoKey;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoKeyType;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * fetchKey and fetchKeyTypes return lists, while the generation and log calls return a single
 * response object. The configured converter must parse each reply into the shape declared here.
 */
public interface Key2GoApi {

    @POST("generic.asmx")
    Observable<List<Key2GoKey>> fetchKey(@Body final FetchKey2GoKeyRequest request);

    @POST("generic.asmx")
    Observable<List<Key2GoKeyType>> fetchKeyTypes(@Body final FetchKey2GoKeyTypesRequest request);

    /**
     * Each call is one poll that returns one status. Repeating the poll until generation finishes
     * is up to the caller.
     */
    @POST("generic.asmx")
    Observable<PollKey2GoGenerationStatusResponse> pollKeyGenerationStatus(@Body final PollKey2GoGenerationStatusRequest request);

    @POST("generic.asmx")
    Observable<StartKey2GoGenerationResponse> startKeyGeneration(@Body final StartKey2GoGenerationRequest request);

    @POST("generic.asmx")
    Observable<ValidateKey2GoLogResponse> validateLog(@Body final ValidateKey2GoLogRequest request);
}
