package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.view.View

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.jvm.internal.Ref

class MasterSignalTestClickListener(
        val fragment: DeviceConfigurationFragment,
        val viewModelForMasterStrength: ExpandableLinearLayout.TextViewHolderOptional
) :  View.OnClickListener {


    override fun onClick(view: View) {
        fragment.parent.showLoading(R.string.please_wait, R.string.sending_command_message)
        // The success and error consumers share this holder; it starts at 0 so the error path sees
        // 0 when no reading arrived.
        val newMasterStrength = Ref.IntRef()
        newMasterStrength.element = 0

        // Both consumers hide the loading shown above, and results come on the main thread because
        // they touch views.
        fragment.parent.connection?.getConnectionObservable()
                ?.concatMap(MasterSignalConnectionMapper(this))
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(MasterSignalSuccessConsumer(this, newMasterStrength),
                        MasterSignalErrorConsumer(this, newMasterStrength))
                ?: MasterSignalErrorConsumer(this, newMasterStrength)
                        .accept(IllegalStateException("No connection"))

    }
}
