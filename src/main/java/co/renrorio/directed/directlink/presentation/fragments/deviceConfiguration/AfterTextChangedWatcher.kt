package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher

/**
 * Reports text only after one second with no further edits.
 */
class AfterTextChangedWatcher(private val onDelayedChange: (value: String) -> Unit) : TextWatcher{

    var timer: CountDownTimer? = null

    override fun afterTextChanged(p0: Editable?) {
        // Each edit restarts the countdown, so only the last text is reported.
        timer?.cancel()

        timer = object : CountDownTimer(1000, 1500){
            override fun onFinish() {
                // A null Editable is reported as "null".
                onDelayedChange(p0.toString())
            }

            override fun onTick(p0: Long) {

            }
        }.start()
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
}
