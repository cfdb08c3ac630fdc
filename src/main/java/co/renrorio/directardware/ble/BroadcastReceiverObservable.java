package co.renrorio.directardware.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Emits every broadcast of one action while subscribed: the receiver is registered on subscribe
 * and unregistered on unsubscribe.
 */
public class BroadcastReceiverObservable extends Observable<Intent> {

    public BroadcastReceiverObservable(Context context, String action) {
        super(subscriber -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(intent);
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(action));
            subscriber.add(Subscriptions.create(() -> context.unregisterReceiver(receiver)));
        });
    }
}
