/*
 * A bar of five radio buttons whose initial selected state comes from XML attributes and whose
 * clicks go to listeners supplied later. The two-argument constructor reads the attributes into a
 * Styling holder, inflates the layout, binds the buttons and then applies each button's selected
 * flag. Callers attach one OnClickListener per button through the navigation setters, which all
 * pass through attachOnclickListener and its null checks.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

import com.google.common.base.Preconditions;

public class TabBar extends LinearLayout
{
    RadioButton mHomeButton;
    RadioButton mSmartStartButton;
    RadioButton mGuidesButton;
    RadioButton mNewsButton;
    RadioButton mChatButton;

    /**
     * Only calls the super constructor: no layout is inflated and the button fields stay null, so
     * the navigation setters on such an instance fail their state check.
     */
    public TabBar(Context _context)
    {
        super(_context);
    }

    public TabBar(Context _context, AttributeSet _attrs)
    {
        super(_context, _attrs);

        // Attributes are read before inflation, and the Styling values are applied only after
        // binding has set the button fields.
        Styling styling = fetchStyling(_context, _attrs);

        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_tab_bar, this, true);

        ButterKnife.bind(this, view);

        styleChatButton(mChatButton, styling);
        styleGuideButton(mGuidesButton, styling);
        styleHomeButton(mHomeButton, styling);
        styleNewsButton(mNewsButton, styling);
        styleSmartStartButton(mSmartStartButton, styling);
    }

    private Styling fetchStyling(Context context, AttributeSet attrs)
    {
        // Default style attribute and default style resource are both 0, so values come from the
        // element, its style or the theme.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabBarOptions, 0, 0);

        Styling styling = new Styling();

        // Values are read by position in TabBarOptions, and each second argument is the fallback,
        // so with no attributes only the home button starts selected.
        styling.mHomeButtonEnabled = typedArray.getBoolean(4, false);
        styling.mNewsButtonEnabled = typedArray.getBoolean(8, true);
        styling.mGuideButtonEnabled = typedArray.getBoolean(2, true);
        styling.mSmartStartButtonEnabled = typedArray.getBoolean(10,
                                                                 true);
        styling.mChatButtonEnabled = typedArray.getBoolean(0, true);

        styling.mHomeButtonSelected = typedArray.getBoolean(5, true);
        styling.mNewsButtonSelected = typedArray.getBoolean(9, false);
        styling.mGuideButtonSelected = typedArray.getBoolean(3, false);
        styling.mSmartStartButtonSelected = typedArray.getBoolean(11,
                                                                  false);
        styling.mChatButtonSelected = typedArray.getBoolean(1, false);

        // Recycling returns the array for reuse, so it must not be read after this point;
        // everything needed is already copied into styling.
        typedArray.recycle();

        return styling;
    }

    /**
     * This and the four style methods below set the View selected state that state drawables use,
     * not the RadioButton checked state.
     */
    private void styleChatButton(Button _button, Styling _styling)
    {
        _button.setSelected(_styling.mChatButtonSelected);
    }

    private void styleGuideButton(Button _button, Styling _styling)
    {
        _button.setSelected(_styling.mGuideButtonSelected);
    }

    private void styleHomeButton(Button _button, Styling _styling)
    {
        _button.setSelected(_styling.mHomeButtonSelected);
    }

    private void styleNewsButton(Button _button, Styling _styling)
    {
        _button.setSelected(_styling.mNewsButtonSelected);
    }

    private void styleSmartStartButton(Button _button, Styling _styling)
    {
        _button.setSelected(_styling.mSmartStartButtonSelected);
    }

    /**
     * Each navigation setter replaces any listener the button had before.
     */
    public void setHomeNavigation(OnClickListener _homeListener)
    {
        attachOnclickListener(mHomeButton, _homeListener);
    }

    /**
     * Guava checkState throws IllegalStateException with the given message, so a null button from
     * an unbound bar or a null listener fails here rather than clearing the click listener.
     */
    private void attachOnclickListener(Button _view, OnClickListener _listener)
    {
        Preconditions.checkState(_view != null, "Button to attach to cannot be null");
        Preconditions.checkState(_listener != null, "OnClickListener cannot be null");

        _view.setOnClickListener(_listener);
    }

    public void setSmartStartNavigation(OnClickListener _smartStartListener)
    {
        attachOnclickListener(mSmartStartButton, _smartStartListener);
    }

    public void setGuidesNavigation(OnClickListener _guidesListener)
    {
        attachOnclickListener(mGuidesButton, _guidesListener);
    }

    public void setNewsNavigation(OnClickListener _news)
    {
        attachOnclickListener(mNewsButton, _news);
    }

    public void setChatNavigation(OnClickListener _chatListener)
    {
        attachOnclickListener(mChatButton, _chatListener);
    }

    @Override
    public void setEnabled(boolean _enabled)
    {
        // Each of the five buttons is switched one by one; the bar's own enabled state is not
        // changed here.
        mHomeButton.setEnabled(_enabled);
        mSmartStartButton.setEnabled(_enabled);
        mGuidesButton.setEnabled(_enabled);
        mNewsButton.setEnabled(_enabled);
        mChatButton.setEnabled(_enabled);
    }

    /**
     * Holds the parsed attributes between fetchStyling and the style methods; fetchStyling
     * overwrites every field initializer with its own fallbacks.
     */
    private static class Styling
    {
        public boolean mHomeButtonEnabled = true;
        public boolean mNewsButtonEnabled = true;
        public boolean mGuideButtonEnabled = true;
        public boolean mSmartStartButtonEnabled = true;
        public boolean mChatButtonEnabled = true;

        public boolean mHomeButtonSelected = false;
        public boolean mNewsButtonSelected = false;
        public boolean mGuideButtonSelected = false;
        public boolean mSmartStartButtonSelected = false;
        public boolean mChatButtonSelected = false;
    }
}
