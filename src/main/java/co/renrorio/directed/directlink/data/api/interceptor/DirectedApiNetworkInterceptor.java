/*
 * Sets the outgoing Content-Type header to text/xml, then screens each response for a JSON error
 * reply. A cheap peek at the start of the body decides whether the body is read in full. When it
 * is, the text is parsed first as a list of ErrorResponse and then as a single object. A parsed
 * entry whose hasError() is true aborts the call with an access-denied or general server
 * exception. Otherwise the response goes on with a body rebuilt from the string already read,
 * because reading consumed the original.
 */
package co.renrorio.directed.directlink.data.api.interceptor;

import co.renrorio.directed.directlink.data.api.response.ErrorResponse;
import co.renrorio.directed.directlink.data.exception.api.ServerAccessDeniedException;
import co.renrorio.directed.directlink.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.helper.Gsons;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class DirectedApiNetworkInterceptor implements Interceptor {

    /**
     * peekBody counts bytes, so only the first 16 bytes are searched for the word, and an "error"
     * further into the body does not trigger parsing.
     */
    private static final int POTENTIAL_ERROR_PEEK_BODY_CHARACTER_COUNT = 16;

    private static final Type ERROR_RESPONSE_TYPE = ErrorResponse.class;
    /**
     * The anonymous TypeToken subclass keeps the List<ErrorResponse> element type, which erasure
     * would drop, so Gson builds ErrorResponse items.
     */
    private static final Type ERROR_RESPONSE_LIST_TYPE = new TypeToken<List<ErrorResponse>>() {
    }.getType();

    private static final Pattern POTENTIAL_ERROR_REGEX = Pattern.compile("error", Pattern.CASE_INSENSITIVE);

    private final Gson mGson;

    public DirectedApiNetworkInterceptor() {
        mGson = Gsons.createDefault();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is rewritten before proceed and the response is inspected after it, so each
        // exchange gets both steps in that order.
        return interceptResponse(chain.proceed(interceptRequest(chain.request())));
    }

    private Request interceptRequest(Request request) {
        try {
            // header() replaces any Content-Type value already on the request rather than adding a
            // second one.
            return request.newBuilder().header("Content-Type", "text/xml").build();

        } catch (Exception e) {
            // If the rebuild fails, the request is sent unchanged instead of failing the call.
            Timber.w(e, "Unable to customize Content-Type header, proceeding without modification.");
            return request;
        }
    }

    private Response interceptResponse(Response response) throws IOException {
        // Responses whose first bytes lack "error" pass through untouched and are never read in
        // full here.
        return isPotentialErrorBody(response) ? forwardOriginalResponseWhenNonErrorBody(response) : response;
    }

    private boolean isPotentialErrorBody(Response response) throws IOException {
        // The peek copies bytes into a separate body, so the original stream stays unread for the
        // code downstream.
        ResponseBody peeked = response.peekBody(POTENTIAL_ERROR_PEEK_BODY_CHARACTER_COUNT);
        return POTENTIAL_ERROR_REGEX.matcher(peeked.string()).find();
    }

    private Response forwardOriginalResponseWhenNonErrorBody(Response response) throws IOException {
        // string() drains the body, so every path after this either throws or forwards a new body
        // built from this text.
        String responseBody = response.body().string();

        Optional<ErrorResponse> maybeError = tryParseErrorResponse(responseBody);
        if (maybeError.isPresent()) {
            throw convertToServerException(maybeError.get());

        } else {
            return forwardOriginalResponse(response, responseBody);
        }
    }

    private Optional<ErrorResponse> tryParseErrorResponse(String responseBody) {
        if (responseBody == null) {
            return Optional.absent();
        }

        // A body that is a JSON object makes the list parse throw, which falls back to the object
        // parse. If both throw, for example on XML that merely contains "error", the result is
        // absent and the response is forwarded.
        try {
            return tryParseErrorResponseAsList(responseBody);

        } catch (Exception e) {
            try {
                return tryParseErrorResponseAsObject(responseBody);

            } catch (Exception ignore) {
            }
        }

        return Optional.absent();
    }

    private ServerFailureException convertToServerException(ErrorResponse errorResponse) {
        if (errorResponse.isAccessDenied()) {
            return new ServerAccessDeniedException();
        } else {
            return new ServerFailureException();
        }
    }

    private Response forwardOriginalResponse(Response response, String responseBody) {
        // ResponseBody.create encodes the string with the charset from the original media type, or
        // UTF-8 when it names none.
        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), responseBody)).build();
    }

    private Optional<ErrorResponse> tryParseErrorResponseAsList(String responseBody) {
        List<ErrorResponse> errors = mGson.fromJson(responseBody, ERROR_RESPONSE_LIST_TYPE);
        if (errors == null || errors.isEmpty()) {
            return Optional.absent();

        } else {
            // Extra entries are only reported, so for "[{a},{b}]" the decision rests on {a} alone.
            if (errors.size() > 1) {
                ErrorReporter.illegalArgument(getClass(), "Directed API returned multiple error responses [%s], using first one only.", errors.size());
            }

            ErrorResponse error = errors.get(0);
            return forwardErrorResponseIfHasError(error);
        }
    }

    private Optional<ErrorResponse> tryParseErrorResponseAsObject(String responseBody) {
        ErrorResponse error = mGson.fromJson(responseBody, ERROR_RESPONSE_TYPE);
        return forwardErrorResponseIfHasError(error);
    }

    private Optional<ErrorResponse> forwardErrorResponseIfHasError(ErrorResponse error) {
        // Gson returns null for empty input, and an entry that parses but whose hasError() is
        // false does not count as an error either.
        if (error != null && error.hasError()) {
            return Optional.of(error);

        } else {
            return Optional.absent();
        }
    }

}
