/*
 * Gives ReportErrorService its use case: injectMembers asks the stored Provider for a value and
 * assigns it directly to the package-visible field on the service.
 */
package co.renrorio.directed.directlink.presentation.service;

import co.renrorio.directed.directlink.data.interactor.core.ReportErrorUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportErrorService_MembersInjector implements MembersInjector<ReportErrorService> {
  private final Provider<ReportErrorUseCase> mReportErrorUseCaseProvider;

  public ReportErrorService_MembersInjector(Provider<ReportErrorUseCase> mReportErrorUseCaseProvider) {
    this.mReportErrorUseCaseProvider = mReportErrorUseCaseProvider;
  }

  public static MembersInjector<ReportErrorService> create(Provider<ReportErrorUseCase> mReportErrorUseCaseProvider) {
    return new ReportErrorService_MembersInjector(mReportErrorUseCaseProvider);
  }

  @Override
  public void injectMembers(ReportErrorService instance) {
    injectMReportErrorUseCase(instance, mReportErrorUseCaseProvider.get());
  }

  /**
   * Static so the assignment can be done without an injector instance; it copies whatever value it
   * is given, with no null check.
   */
  public static void injectMReportErrorUseCase(ReportErrorService instance, ReportErrorUseCase mReportErrorUseCase) {
    instance.mReportErrorUseCase = mReportErrorUseCase;
  }
}
