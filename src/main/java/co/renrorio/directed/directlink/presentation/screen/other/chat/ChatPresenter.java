/*
 * Resolves the chat page address and tells the view to show it. When the view is created, the
 * presenter runs GetChatUrlUseCase, and the subscriber's onNext stores the returned URL in the
 * static PAGE_URL and then asks the view to load it. On error, the failure goes through
 * ErrorReportingSubscriber and is logged, and no page is loaded.
 */
package co.renrorio.directed.directlink.presentation.screen.other.chat;

import android.content.Context;

import co.renrorio.directed.directlink.data.api.response.other.ChatUrlResponse;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.other.GetChatUrlUseCase;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class ChatPresenter extends BasePresenter<ChatView> {
	private GetSessionUseCase mGetSessionUseCase;
	private GetLoggedInUserUseCase mGetLoggedInUserUseCase;
	
	private GetChatUrlUseCase mGetChatUrlUseCase;

	/**
	 * Holds a default address until a fetch succeeds; because it is static, the last fetched URL
	 * is shared by every ChatPresenter in the process.
	 */
	public static String PAGE_URL = "https://server4.clickandchat.com/chat/chatstart.htm?domain=www.maker.example_mobile";
	
	@Inject
    public ChatPresenter(
            GetLoggedInUserUseCase getLoggedInUserUseCase,
            GetChatUrlUseCase getChatUrlUseCase
    ) {		
        this.mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        this.mGetChatUrlUseCase = getChatUrlUseCase;
    }

	@Override
	public void onViewCreated(ChatView chatView) {
		super.onViewCreated(chatView);
		Context context = chatView.context();
		// The subscriber is passed through onSubscriber from BasePresenter, and it receives the
		// view's context for its error reporting.
		mGetChatUrlUseCase.execute(onSubscriber(new GetChatUrleSubscriber(context)));
	}
	
	private void initializeView() {
		// getView returns the view attached in onViewCreated; this only runs from onNext, after a
		// fetch has succeeded.
		getView().loadWebPage(PAGE_URL);
	}
	
	@RxLogSubscriber
	private final class GetChatUrleSubscriber extends ErrorReportingSubscriber<ChatUrlResponse> {
		public GetChatUrleSubscriber(Context context) {
			super(context);
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			Timber.e(e, "An error occurred while fetching Url.");
		}

		@Override
		public void onNext(ChatUrlResponse url) {
			// Overwrites the static field, so any later call to initializeView loads this fetched
			// value rather than the default.
			PAGE_URL = url.getmUrl();
			System.out.println("URL "+PAGE_URL);
			
			// Initialize WebView
			initializeView();
		}
	}
}
