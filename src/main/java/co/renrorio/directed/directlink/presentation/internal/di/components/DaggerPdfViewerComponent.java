/*
 * Gives a PdfViewerFragment a presenter built around a PDF URL string taken from PdfViewerModule.
 * The Builder must receive both a PdfViewerModule and an ApplicationComponent before build()
 * creates the component. initialize wraps the URL and the presenter in DoubleCheck, so one
 * component instance yields one URL and one shared presenter.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PdfViewerModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PdfViewerModule_ProvidePdfUrlFactory;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPdfViewerComponent implements PdfViewerComponent {
  private Provider<String> providePdfUrlProvider;

  private Provider<PdfViewerPresenter> pdfViewerPresenterProvider;

  private DaggerPdfViewerComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The URL provider is set first because the presenter factory captures it. DoubleCheck means the
   * module is asked for the URL only once per component.
   */
  private void initialize(final Builder builder) {  this.providePdfUrlProvider = DoubleCheck.provider(PdfViewerModule_ProvidePdfUrlFactory.create(builder.pdfViewerModule));
    this.pdfViewerPresenterProvider = DoubleCheck.provider(PdfViewerPresenter_Factory.create(providePdfUrlProvider));
  }

  @Override
  public void inject(PdfViewerFragment pdfViewerFragment) {
    injectPdfViewerFragment(pdfViewerFragment);
  }

  private PdfViewerFragment injectPdfViewerFragment(PdfViewerFragment instance) {
    // The first injection creates the presenter; later fragments injected through this component
    // instance receive the same one.
    PdfViewerFragment_MembersInjector.injectMPresenter(instance, pdfViewerPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PdfViewerModule pdfViewerModule;
  
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Setters already reject null, so these checks only catch setters that were never called; the
     * module is checked first.
     */
    public PdfViewerComponent build() {  
      if (pdfViewerModule == null) {
        throw new IllegalStateException(PdfViewerModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPdfViewerComponent(this);
    }
  
    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated()
    public Builder activityModule(ActivityModule activityModule) {  
      // Null still throws here, although nothing is kept.
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    public Builder pdfViewerModule(PdfViewerModule pdfViewerModule) {  
      this.pdfViewerModule = Preconditions.checkNotNull(pdfViewerModule);
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
