/*
 * Base type for Retrofit converters that read an OkHttp response body into a T.
 */
package co.renrorio.directed.directlink.data.api.converter;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public abstract class ResponseConverter<T> implements Converter<ResponseBody, T> {

}
