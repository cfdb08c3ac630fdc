/*
 * Captures what an observable delivers for later inspection. onNext appends to a list, onCompleted
 * sets a flag, and onError overwrites the stored throwable. Nothing is ever cleared, so reusing
 * one instance across subscriptions accumulates their results.
 */
package co.renrorio.directed.directlink.data.subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscriber that records emitted elements, completion and errors.
 * This class is not thread-safe.
 */
public class RecordingSubscriber<T> extends DefaultSubscriber<T> {

    private boolean mIsCompletedCalled;
    private Throwable mOnErrorException;

    private List<T> mEmittedElements = new ArrayList<>();

    @Override
    public void onCompleted() {
        mIsCompletedCalled = true;
    }

    @Override
    public void onError(Throwable e) {
        mOnErrorException = e;
    }

    @Override
    public void onNext(T t) {
        mEmittedElements.add(t);
    }

    public List<T> getEmittedElements() {
        return mEmittedElements;
    }

    public T getFirstElement() {
        // Throws IndexOutOfBoundsException when nothing has been emitted yet.
        return mEmittedElements.get(0);
    }

    public Throwable getOnErrorException() {
        return mOnErrorException;
    }

    public boolean isCompletedCalled() {
        return mIsCompletedCalled;
    }
}
