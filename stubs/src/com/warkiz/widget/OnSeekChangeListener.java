// Stand-in for IndicatorSeekBar's OnSeekChangeListener (com.warkiz.widget, not served here): told while the
// progress changes, and when a touch on the bar starts and ends.
package com.warkiz.widget;

public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
