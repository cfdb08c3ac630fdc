/*
 * Base for Retrofit converters that turn a value into an OkHttp request body, with the SOAP XML
 * media type parsed once for each instance.
 */
package co.renrorio.directed.directlink.data.api.converter;

import co.renrorio.directardware.helper.Bytes;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public abstract class RequestConverter<T> implements Converter<T, RequestBody> {

    private final MediaType mContentType;

    public RequestConverter() {
        mContentType = MediaType.parse("application/soap+xml");
    }

    /**
     * Gives subclasses a body made from Bytes.EMPTY and tagged with that media type, for values
     * that send no content.
     */
    protected RequestBody emptyBody() {
        return RequestBody.create(mContentType, Bytes.EMPTY);
    }

}
