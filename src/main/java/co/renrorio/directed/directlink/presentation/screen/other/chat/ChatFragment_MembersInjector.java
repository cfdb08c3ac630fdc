/*
 * Sets ChatFragment's injected presenter. injectMembers asks the provider for a presenter on each
 * call and assigns it straight to the package-visible mPresenter field, which is why that field
 * cannot be private.
 */
package co.renrorio.directed.directlink.presentation.screen.other.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatPresenter> mPresenterProvider;

  public ChatFragment_MembersInjector(Provider<ChatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<ChatPresenter> mPresenterProvider) {
    return new ChatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a component can assign a presenter it already holds without building an injector.
   */
  public static void injectMPresenter(ChatFragment instance, ChatPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
