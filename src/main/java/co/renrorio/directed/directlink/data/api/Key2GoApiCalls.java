/*
 * Wraps a Key2GoApi so each Key2Go call (key fetch, key types, generation start and polling, log
 * validation) goes through the request helper inherited from AbstractApiCalls. Every method gets
 * the raw Observable from the delegate and returns request's result with the same type. The
 * constructor forwards the session and re-login use cases to the base class and stores the
 * delegate, which is the only state kept here.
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
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoKey;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoKeyType;

import java.util.List;

import retrofit2.http.Body;

import rx.Observable;

/**
 * This class implements the interface it wraps, so any new Key2GoApi method needs a matching
 * delegating method here before this class compiles again.
 */
public class Key2GoApiCalls extends AbstractApiCalls implements Key2GoApi {

    /**
     * The delegate is final and set once. It must be a separate Key2GoApi and not this wrapper, or
     * each call would recurse.
     */
    private final Key2GoApi mKey2GoApi;

    public Key2GoApiCalls(final GetSessionUseCase gsuc,
            final PerformReLoginUseCase prluc,
            final Key2GoApi key2goApi) {

        super(gsuc, prluc);
        mKey2GoApi = key2goApi;
    }

    @Override
    public Observable<List<Key2GoKey>> fetchKey(@Body final FetchKey2GoKeyRequest request) {

        // The @Body marks on these overrides only mirror the interface. Retrofit reads the
        // annotations of the interface it proxies.
        return request(mKey2GoApi.fetchKey(request));
    }

    @Override
    public Observable<List<Key2GoKeyType>> fetchKeyTypes(@Body final FetchKey2GoKeyTypesRequest request) {

        return request(mKey2GoApi.fetchKeyTypes(request));
    }

    @Override
    public Observable<PollKey2GoGenerationStatusResponse> pollKeyGenerationStatus(@Body final PollKey2GoGenerationStatusRequest request) {

        // Status polling returns a single response rather than a list, and each call makes one
        // poll.
        return request(mKey2GoApi.pollKeyGenerationStatus(request));
    }

    @Override
    public Observable<StartKey2GoGenerationResponse> startKeyGeneration(@Body final StartKey2GoGenerationRequest request) {

        // request receives the delegate's Observable already built. With Retrofit's RxJava
        // adapter, the HTTP post happens only once the returned Observable is subscribed to.
        return request(mKey2GoApi.startKeyGeneration(request));
    }

    @Override
    public Observable<ValidateKey2GoLogResponse> validateLog(@Body final ValidateKey2GoLogRequest request) {

        return request(mKey2GoApi.validateLog(request));
    }

}
