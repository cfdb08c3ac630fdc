/*
 * Provides the PDF URL string given at construction to activity-scoped injection, rejecting null
 * up front.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import com.google.common.base.Preconditions;

import dagger.Module;
import dagger.Provides;

@Module
public class PdfViewerModule {
    private String mPdfUrl;

    public PdfViewerModule(String url) {
        mPdfUrl = Preconditions.checkNotNull(url, "PDF url must be set.");
    }

    /**
     * The binding is an unqualified String, so no other unqualified String can be bound in the
     * same component.
     */
    @Provides @PerActivity
    public String providePdfUrl() {
        return mPdfUrl;
    }

}
