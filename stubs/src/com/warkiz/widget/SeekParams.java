// Stand-in for IndicatorSeekBar's SeekParams (com.warkiz.widget, not served here): what a seek step carries.
package com.warkiz.widget;

public class SeekParams {

    /** The progress after the step, rounded to a whole number. */
    public int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
