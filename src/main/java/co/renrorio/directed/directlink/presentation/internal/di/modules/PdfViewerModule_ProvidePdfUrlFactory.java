/*
 * Returns the PDF URL held by a PdfViewerModule on each get(), through a static helper that checks
 * the value is not null.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfViewerModule_ProvidePdfUrlFactory implements Factory<String> {
  private final PdfViewerModule module;

  public PdfViewerModule_ProvidePdfUrlFactory(PdfViewerModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvidePdfUrl(module);
  }

  public static PdfViewerModule_ProvidePdfUrlFactory create(PdfViewerModule module) {
    return new PdfViewerModule_ProvidePdfUrlFactory(module);
  }

  public static String proxyProvidePdfUrl(PdfViewerModule instance) {
    // A null URL would throw a NullPointerException with this message instead of reaching the
    // injected class.
    return Preconditions.checkNotNull(instance.providePdfUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
