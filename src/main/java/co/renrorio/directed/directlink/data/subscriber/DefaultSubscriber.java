package co.renrorio.directed.directlink.data.subscriber;

import rx.Subscriber;

/**
 * Subscriber with empty callbacks, so subclasses override only what they need.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
