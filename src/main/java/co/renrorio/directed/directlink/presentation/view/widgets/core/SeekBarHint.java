/*
 * Wraps a SeekBar with plus and minus buttons and a value label that floats above the thumb and
 * hides again after a delay. The bar's raw progress starts at zero and is shifted by mMinValue
 * wherever a value is shown, set or read. Button clicks and the start of a drag make the label
 * visible and reposition it through updateDisplayedValueLocation. Button clicks and the end of a
 * drag call runDelayedInvisible, which posts the hide on the shared Handler. One internal listener
 * handles the label and forwards every callback to an optional delegate.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A widget with a seek bar, a pair of plus/minus buttons, and a label that appears when the seekbar is
 * adjusted.
 */
public class SeekBarHint extends LinearLayout
{
    /**
     * Default time of one second that the value label stays visible after the last button press or
     * the end of a drag; setDelay replaces it for each instance.
     */
    private static final int DEFAULT_DELAY_MS = 1 * 1000;

    Button mPlusButton;
    Button mMinusButton;
    SeekBar mSeekBar;
    TextView mDisplayedValue;

    private int mDelayMilliSeconds = DEFAULT_DELAY_MS;
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListenerDelegate;
    /**
     * Created on the thread that runs the constructor, so the hide runnable runs on that thread's
     * looper. The buttons and the seek listener share it and mVisibilityRunnable, so at most one
     * hide is pending at a time.
     */
    private Handler mVisibilityHandler;
    private Runnable mVisibilityRunnable;
    /**
     * Value that raw progress zero stands for; the constructors start it at 1, and every value
     * shown or returned is raw progress plus this offset.
     */
    private int mMinValue;
    /**
     * Unit for the label text: null shows a bare number, SECONDS adds an s suffix, and any other
     * unit makes formatProgress throw.
     */
    private TimeUnit mTimeUnit;

    public SeekBarHint(Context _context)
    {
        super(_context);

        mVisibilityHandler = new Handler();
        mVisibilityRunnable = () -> mDisplayedValue.setVisibility(INVISIBLE);
        mMinValue = 1;

        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_seekbar_controllable, this, true);
        // Binding fills the four view fields, so it has to run before the listener setup below,
        // which dereferences them.
        ButterKnife.bind(this, view);

        setButtonListeners();
        setSeekbarChangeListener();
    }

    /**
     * Each constructor inflates the layout, binds the child views and wires the listeners.
     */
    public SeekBarHint(Context _context, AttributeSet _attrs)
    {
        super(_context, _attrs);

        mVisibilityHandler = new Handler();
        mVisibilityRunnable = () -> mDisplayedValue.setVisibility(INVISIBLE);
        mMinValue = 1;

        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_seekbar_controllable, this, true);
        ButterKnife.bind(this, view);

        setButtonListeners();
        setSeekbarChangeListener();
    }

    public SeekBarHint(Context _context, AttributeSet _attrs, int _defStyleAttr)
    {
        super(_context, _attrs, _defStyleAttr);

        mVisibilityHandler = new Handler();
        mVisibilityRunnable = () -> mDisplayedValue.setVisibility(INVISIBLE);
        mMinValue = 1;

        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_seekbar_controllable, this, true);
        ButterKnife.bind(this, view);

        setButtonListeners();
        setSeekbarChangeListener();
    }

    private void setButtonListeners()
    {
        // Each button moves the raw progress one step. SeekBar.setProgress clamps to 0..max and,
        // when the value changes, fires onProgressChanged with fromUser false, which moves the
        // label before it is shown.
        mPlusButton.setOnClickListener(_v -> {
            mSeekBar.setProgress(mSeekBar.getProgress() + 1);
            mDisplayedValue.setVisibility(View.VISIBLE);
            runDelayedInvisible();
        });

        mMinusButton.setOnClickListener(_v -> {
            mSeekBar.setProgress(mSeekBar.getProgress() - 1);
            mDisplayedValue.setVisibility(View.VISIBLE);
            runDelayedInvisible();
        });
    }

    /**
     * Installs the internal listener with no delegate, so the label still tracks the thumb. The
     * constructors call this, and a later call with a listener replaces it while keeping the label
     * behaviour.
     */
    public void setSeekbarChangeListener()
    {
        setSeekbarChangeListener(null);
    }

    private void runDelayedInvisible()
    {
        // Cancelling the pending hide first restarts the countdown, so after three quick presses
        // the label disappears one delay after the last press rather than after the first.
        mVisibilityHandler.removeCallbacks(mVisibilityRunnable);
        mVisibilityHandler.postDelayed(mVisibilityRunnable, mDelayMilliSeconds);
    }

    public void setSeekbarChangeListener(SeekBar.OnSeekBarChangeListener _listener)
    {
        mOnSeekBarChangeListenerDelegate = _listener;

        // The wrapper does its own label work first and then forwards the same arguments to the
        // delegate, which is read from the field at call time, so a null delegate is skipped.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                updateDisplayedValueLocation(seekBar, progress);

                if (mOnSeekBarChangeListenerDelegate != null)
                {
                    mOnSeekBarChangeListenerDelegate.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                // Text and position are refreshed before the label is shown, because a touch that
                // does not move the thumb brings no progress change.
                updateDisplayedValueLocation(seekBar, seekBar.getProgress());
                mDisplayedValue.setVisibility(View.VISIBLE);

                if (mOnSeekBarChangeListenerDelegate != null)
                {
                    mOnSeekBarChangeListenerDelegate.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // Lifting the finger only schedules the hide; the label stays up for
                // mDelayMilliSeconds.
                runDelayedInvisible();

                if (mOnSeekBarChangeListenerDelegate != null)
                {
                    mOnSeekBarChangeListenerDelegate.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    private void updateDisplayedValueLocation(SeekBar seekBar, int progress)
    {
        // Text shows the adjusted value while the position uses raw progress; for example, min 5
        // and raw 0 shows 5 at the left end.
        mDisplayedValue.setText(formatProgress(getAdjustedProgress(progress), mTimeUnit));
        mDisplayedValue.setX(getProgressX(seekBar, progress));
    }

    private String formatProgress(int progress, TimeUnit timeUnit)
    {
        if (timeUnit == null)
        {
            return String.valueOf(progress);
        }

        switch (timeUnit)
        {
            case SECONDS:
                return String.format(Locale.US, "%ds", progress);

            default:
                // Only SECONDS has a format; once another unit is set, every progress update
                // reaches this throw.
                throw new IllegalArgumentException(String.format("Unsupported TimeUnit type [%s]", timeUnit));
        }
    }

    private float getProgressX(SeekBar seekBar, int progress)
    {
        // Integer math over the track width minus one thumb offset on each side; for example,
        // width 200, offset 10 and progress 5 of max 10 give 180*5/10 = 90.
        int x = (seekBar.getWidth() - (seekBar.getThumbOffset() * 2)) * progress / seekBar.getMax();

        // Adds the bar's own x and half the thumb offset, so the example gives 0 + 90 + 5 = 95 for
        // a bar at x 0.
        return seekBar.getX() + x + seekBar.getThumbOffset() / 2;
    }

    @Override
    public void setEnabled(boolean _enabled)
    {
        mSeekBar.setEnabled(_enabled);
        mPlusButton.setEnabled(_enabled);
        mMinusButton.setEnabled(_enabled);
        mDisplayedValue.setEnabled(_enabled);
    }

    /**
     * Takes effect at the next scheduled hide; a hide already posted keeps its old delay.
     */
    public void setDelay(int _delayMS)
    {
        mDelayMilliSeconds = _delayMS;
    }

    /**
     * Uses mMinValue at call time; for example, min 1 and max 10 give a raw max of 9. Call
     * setMinValue first so that the range matches.
     */
    public void setMaxValue(int _maxValue)
    {
        mSeekBar.setMax(_maxValue - mMinValue); // We need to take into account that min value is offset zero
    }

    /**
     * Does not rescale the bar: a max and a current value set earlier keep their raw numbers.
     */
    public void setMinValue(int _minValue)
    {
        mMinValue = _minValue;
    }

    public void setValueUnit(TimeUnit _timeUnit)
    {
        mTimeUnit = _timeUnit;
    }

    /**
     * Stores the value minus the minimum as raw progress; for example, min 1 and value 4 give 3.
     * The SeekBar clamps values outside its range.
     */
    public void setCurrentValue(int _currentValue)
    {
        // We need to take into account that min value is offset zero
        mSeekBar.setProgress(_currentValue - mMinValue);
    }

    public int getProgress()
    {
        // The result is raw plus minimum, e.g. min 1, raw 3 returns 4.
        return getAdjustedProgress(mSeekBar.getProgress());
    }

    /**
     * @return seekbar progress plus min value
     */
    private int getAdjustedProgress(int _progress)
    {
        return _progress + mMinValue;
    }
}
