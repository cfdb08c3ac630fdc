/*
 * On a click, shows a saving progress message and starts the activity's save request. The result
 * is observed on the main thread and goes to the save success or error consumer.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.view.View

import co.renrorio.directed.directlink.presentation.R

import io.reactivex.android.schedulers.AndroidSchedulers

internal class OnSaveClickListener(
    val activity: DeviceConfigurationActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.showLoading(R.string.please_wait, R.string.saving_information, true)

        activity.saveChangesObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveSuccessConsumer(this), SaveErrorConsumer(this))
    }
}
