/*
 * A clickable menu entry that inflates its own title and subtitle layout into itself, fills both
 * texts from XML attributes, and lets callers change the texts or the enabled state later. The
 * constructor reads the attributes, inflates, binds the TextViews through ButterKnife and only
 * then writes the texts, because the fields are null until binding.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

public class MainMenuItem extends LinearLayout {

    private View mView;

    /**
     * Package-private so the generated MainMenuItem_ViewBinding can assign it; null before binding
     * and after unbind.
     */
    TextView mTitle;

    TextView mSubtitle;

    LinearLayout mMainMenuItemContainer;

    LinearLayout mMainMenuItemInnerContainer;

    /**
     * Carries attribute values from fetchStyling to the style methods; the empty-string defaults
     * are overwritten by getString, which yields null for an unset attribute.
     */
    private static class Styling {
        public String mTitleText = "";
        public String mSubtitleText = "";
    }

    public MainMenuItem(Context context) {
        this(context, null);
    }
  
    public MainMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClickable(true);

        // Orientation is chosen once from the configuration in effect at construction and is not
        // re-evaluated anywhere in this class.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setOrientation(LinearLayout.VERTICAL);
        } else {
            setOrientation(LinearLayout.HORIZONTAL);
        }

        Styling styling = fetchStyling(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_main_menu_item, this, true);
        ButterKnife.bind(this, mView);

        styleTitle(mTitle, styling);
        styleSubtitle(mSubtitle, styling);
    }

    private Styling fetchStyling(Context context, AttributeSet attrs) {
        TypedArray attributeArray = context.obtainStyledAttributes(
                attrs, R.styleable.MainMenuItemOptions, 0, 0);

        Styling styling = new Styling();
        // Indices follow the MainMenuItemOptions styleable order: the title is at 1 and the
        // subtitle at 0.
        styling.mTitleText = attributeArray.getString(1);
        styling.mSubtitleText = attributeArray.getString(0);

        attributeArray.recycle();

        return styling;
    }

    private void styleTitle(TextView titleText, Styling styling) {
        titleText.setText(styling.mTitleText);
    }

    private void styleSubtitle(TextView subtitleText, Styling styling) {
        subtitleText.setText(styling.mSubtitleText);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both child TextViews get the same enabled state as the container, so the change reaches
        // the texts too.
        mTitle.setEnabled(enabled);
        mSubtitle.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public void setSubtitle(int resource) {
        mSubtitle.setText(resource);
    }

    public void setSubtitle(String string) {
        mSubtitle.setText(string);
    }

    public void setTitle(int resource) {
        mTitle.setText(resource);
    }

    public void setTitle(String string) {
        mTitle.setText(string);
    }

    public TextView getSubTitleTextView() {
        return mSubtitle;
    }

    public LinearLayout getMainMenuItemInnerContainer() {
        return mMainMenuItemInnerContainer;
    }
}
