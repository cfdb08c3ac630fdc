// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1; not served here): request(..) emits once,
// on subscription, whether all the given permissions are granted. Those not yet granted are asked for through
// PermissionRequestActivity (it must be declared in the app's manifest), whose answer is emitted.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static RxPermissions sInstance;

    private final Context mContext;
    /** Answers awaited from PermissionRequestActivity, by permission. */
    private final Map<String, PublishSubject<Boolean>> mPending = new HashMap<>();

    private RxPermissions(Context context) {
        mContext = context;
    }

    public static synchronized RxPermissions getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RxPermissions(context.getApplicationContext());
        }
        return sInstance;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Boolean>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            synchronized (this) {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED) {
                        answers.add(Observable.just(true));
                        continue;
                    }
                    PublishSubject<Boolean> answer = mPending.get(permission);
                    if (answer == null) {
                        answer = PublishSubject.create();
                        mPending.put(permission, answer);
                        toAsk.add(permission);
                    }
                    answers.add(answer);
                }
            }
            if (!toAsk.isEmpty()) {
                mContext.startActivity(new Intent(mContext, PermissionRequestActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(PermissionRequestActivity.EXTRA_PERMISSIONS, toAsk.toArray(new String[0])));
            }
            return Observable.concat(Observable.from(answers)).all(granted -> granted);
        });
    }

    /** Called by PermissionRequestActivity with the user's answer. */
    synchronized void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Boolean> answer = mPending.remove(permissions[i]);
            if (answer != null) {
                answer.onNext(i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
                answer.onCompleted();
            }
        }
    }
}
