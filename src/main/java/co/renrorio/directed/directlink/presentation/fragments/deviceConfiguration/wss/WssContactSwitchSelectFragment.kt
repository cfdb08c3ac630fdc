/*
 * Shows the contact-switch choice layout with two images, open and closed, and tapping either one
 * finishes the host activity. Both listeners do the same thing, so a tap only ends the screen and
 * passes no selection back from this fragment.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.wss

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.wss.WssContactSwitchSelectActivity

class WssContactSwitchSelectFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wss_switch_select, container, false)
    }

    /**
     * Throws if the fragment is detached, because activity is null then, or if the host is some
     * other activity type.
     */
    val parent: WssContactSwitchSelectActivity
        get() = activity!! as WssContactSwitchSelectActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // view is set by now because onViewCreated runs after onCreateView has returned the
        // inflated layout.
        this.view!!.findViewById<ImageView>(R.id.imageViewOpen).isClickable = true
        this.view!!.findViewById<ImageView>(R.id.imageViewOpen).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(clickedView: View?) {
                    activity?.finish()
                }
            }
        )
        this.view!!.findViewById<ImageView>(R.id.imageViewClosed).isClickable = true
        this.view!!.findViewById<ImageView>(R.id.imageViewClosed).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(clickedView: View?) {
                    activity?.finish()
                }
            }
        )
    }

}
