package co.renrorio.directed.directlink.data.api.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * The backend takes SOAP envelopes and answers in JSON: request bodies are written as XML, and
 * response bodies are read as JSON.
 */
public final class DirectechsApiConverterFactory extends Converter.Factory {

    private final GsonConverterFactory mJsonConverterFactory;
    private final SimpleXmlConverterFactory mXmlConverterFactory;

    public DirectechsApiConverterFactory(GsonConverterFactory jsonConverterFactory,
                                         SimpleXmlConverterFactory xmlConverterFactory) {
        mJsonConverterFactory = jsonConverterFactory;
        mXmlConverterFactory = xmlConverterFactory;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return mXmlConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        return mJsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
    }
}
