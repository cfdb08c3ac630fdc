/*
 * Downloads one URL with OkHttp and writes the response body to a file, reporting only completion
 * or failure through an Observable of Void. Callers first call prepare with the URL and the target
 * file, then subscribe. The observable reads both fields when it is subscribed, so the last
 * prepare before subscription decides the target. A response outside the successful range, or any
 * IOException during the call or the write, ends in onError.
 */
package co.renrorio.directed.directlink.data.interactor.installation.pdfviewer;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;

import com.google.common.base.Preconditions;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import rx.Observable;

public class DownloadFileUseCase extends UseCase<Void> {

    private OkHttpClient mOkHttpClient;
    /**
     * Set by prepare and read at subscription time; both stay null until prepare is called.
     */
    private String mUrl;
    private File mDownloadedFile;

    @Inject
    public DownloadFileUseCase(OkHttpClient okHttpClient, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mOkHttpClient = Preconditions.checkNotNull(okHttpClient, "OkHttpClient must be set");
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        return Observable.create(subscriber -> {
            Request request = new Request.Builder().url(mUrl).build();
            Response response;
            try {
                response = mOkHttpClient.newCall(request).execute();
                // OkHttp counts codes 200 to 299 as successful. A 404, for example, closes the
                // body and emits an error without writing to the file.
                if (!response.isSuccessful()) {
                    response.body().close();
                    subscriber.onError(new Exception("Bad Response"));
                    return;
                }
                saveResponseToPdf(response);
            } catch (IOException e) {
                subscriber.onError(e);
                return;
            }

            subscriber.onCompleted();
        });
    }

    private void saveResponseToPdf(Response response) throws IOException {
        // Both the source and the sink close when the block ends, even if writeAll throws.
        try (Source source = Okio.source(response.body().byteStream());
             BufferedSink sink = Okio.buffer(Okio.sink(mDownloadedFile))) {
            sink.writeAll(source);
        }
    }

    public DownloadFileUseCase prepare(String url, File downloadedFile) {
        mUrl = Preconditions.checkNotNull(url, "Url must be set.");
        mDownloadedFile = Preconditions.checkNotNull(downloadedFile, "File must be set.");

        return this;
    }
}
