/*
 * Builds ChatPresenter instances for dependency injection. Each get call pulls a
 * GetLoggedInUserUseCase and a GetChatUrlUseCase from their providers and passes them to the
 * presenter's constructor. The static create method only wraps the two providers; no presenter
 * exists until get is called.
 */
package co.renrorio.directed.directlink.presentation.screen.other.chat;

import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.other.GetChatUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<GetChatUrlUseCase> getChatUrlUseCaseProvider;

  public ChatPresenter_Factory(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetChatUrlUseCase> getChatUrlUseCaseProvider) {
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.getChatUrlUseCaseProvider = getChatUrlUseCaseProvider;
  }

  @Override
  public ChatPresenter get() {
    // Argument order must match the constructor: the logged-in-user use case first, the chat URL
    // use case second.
    return new ChatPresenter(getLoggedInUserUseCaseProvider.get(), getChatUrlUseCaseProvider.get());
  }

  public static ChatPresenter_Factory create(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetChatUrlUseCase> getChatUrlUseCaseProvider) {
    return new ChatPresenter_Factory(getLoggedInUserUseCaseProvider, getChatUrlUseCaseProvider);
  }
}
