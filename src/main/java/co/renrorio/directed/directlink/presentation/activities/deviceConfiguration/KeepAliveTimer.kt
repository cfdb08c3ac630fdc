/*
 * When the countdown ends, sends a keep-alive request and delivers the result on the main thread
 * to the keep-alive success or error consumer.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.os.CountDownTimer

import io.reactivex.android.schedulers.AndroidSchedulers

class KeepAliveTimer(
    val activity: DeviceConfigurationActivity,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * retry(2) resubscribes up to twice, so the request can run three times before an error is
     * reported.
     */
    override fun onFinish() {
        activity.connectKeepAliveObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .retry(2)
            .subscribe(KeepAliveSuccessConsumer(this), KeepAliveErrorConsumer(this))
    }

    override fun onTick(millisUntilFinished: Long) {}
}
