package co.renrorio.directed.directlink.presentation.util

import android.content.res.Resources

class Dimensions {
    companion object {
        /** The screen's width in pixels. */
        val width: Int
            get() = Resources.getSystem().displayMetrics.widthPixels
    }
}
