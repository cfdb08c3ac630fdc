/*
 * A fixed-height toolbar that inflates a title and a set of action buttons into itself and uses
 * XML attributes to decide which buttons appear. The attribute constructor reads the flags into a
 * Styling holder, inflates and binds the views, sets background and size, then applies each flag
 * as VISIBLE or GONE. Callers then attach click listeners and change the title through public
 * setters, each of which first uses Guava's checkState to confirm that its view was bound.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

import com.google.common.base.Preconditions;

public class NavigationBar extends FrameLayout {

    /**
     * When an attribute is absent, these defaults keep every flagged button hidden and leave the
     * title at main_menu_title.
     */
    private static class Styling {
        public boolean mDoneButtonVisible = false;
        public boolean mExportButtonVisible = false;
        public boolean mLogoutButtonVisible = false;
        public boolean mSettingsIconVisible = false;
        public boolean mFlashlightButtonVisible = false;
        public boolean mHelpButtonVisible = false;
        public boolean mSaveButtonVisible = false;
        public int mTitle = R.string.main_menu_title;
    }

    TextView mTitleText;

    ImageButton mDebugButton;

    Button mDoneButton;

    ImageButton mExportButton;

    Button mLogoutButton;

    ImageButton mSettingsButton;

    ImageButton mFlashButton;

    Button mHelpButton;

    Button mSaveButton;

    /**
     * This constructor neither inflates nor binds, so every view field stays null and each public
     * setter here fails its checkState with IllegalStateException.
     */
    public NavigationBar(Context context) {
        super(context);
    }
  
    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        Styling styling = fetchStyling(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_navigation_bar, this, true);
        // Binding must come before the style calls below, which dereference the bound fields.
        ButterKnife.bind(this, view);

        setBackgroundResource(R.color.navigation_bar_background);
        // Sets full width and the navigation_bar_height dimension, in pixels, as this view's
        // layout params.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.navigation_bar_height)));

        // The order of these calls does not matter, since each touches only its own view.
        styleDoneButton(mDoneButton, styling);
        styleExportButton(mExportButton, styling);
        styleFlashlightButton(mFlashButton, styling);
        styleLogoutButton(mLogoutButton, styling);
        styleSettingsIcon(mSettingsButton, styling);
        styleTitle(mTitleText, styling);
        styleHelpButton(mHelpButton, styling);
        styleSaveButton(mSaveButton, styling);
    }

    private Styling fetchStyling(Context context, AttributeSet attrs) {
        TypedArray attributeArray = context.obtainStyledAttributes(
                attrs, R.styleable.NavBarOptions, 0, 0);

        Styling styling = new Styling();
        // Indices follow the NavBarOptions styleable order, with index 0 not read here; each
        // absent flag falls back to false.
        styling.mDoneButtonVisible = attributeArray.getBoolean(1, false);
        styling.mExportButtonVisible = attributeArray.getBoolean(2, false);
        styling.mFlashlightButtonVisible = attributeArray.getBoolean(3, false);
        styling.mLogoutButtonVisible = attributeArray.getBoolean(5, false);
        styling.mSettingsIconVisible = attributeArray.getBoolean(7, false);
        // An unset title keeps main_menu_title as the string resource id.
        styling.mTitle = attributeArray.getResourceId(8, R.string.main_menu_title);
        styling.mHelpButtonVisible = attributeArray.getBoolean(4, false);
        styling.mSaveButtonVisible = attributeArray.getBoolean(6, false);

        attributeArray.recycle();

        return styling;
    }

    /**
     * Each style method maps one boolean to VISIBLE or GONE, and GONE also frees the button's
     * space in the bar.
     */
    private void styleDoneButton(Button doneButton, Styling styling) {
        doneButton.setVisibility(
                styling.mDoneButtonVisible
                ? View.VISIBLE
                : View.GONE);
    }

    private void styleSaveButton(Button saveButton, Styling styling) {
        saveButton.setVisibility(
                styling.mSaveButtonVisible
                        ? View.VISIBLE
                        : View.GONE);
    }

    private void styleHelpButton(Button helpButton, Styling styling) {
        helpButton.setVisibility(
                styling.mHelpButtonVisible
                        ? View.VISIBLE
                        : View.GONE);
    }

    private void styleExportButton(ImageButton exportButton, Styling styling) {
        exportButton.setVisibility(
                styling.mExportButtonVisible
                ? View.VISIBLE
                : View.GONE);
    }

    private void styleFlashlightButton(ImageButton flashButton, Styling styling) {
        // Shown only when the attribute asks for it and the device reports a camera flash; for
        // example, a true flag on a device without a flash still gives GONE.
        flashButton.setVisibility(
                styling.mFlashlightButtonVisible && hasFlashlightFeature()
                        ? View.VISIBLE
                        : View.GONE);
    }

    private void styleLogoutButton(Button logoutButton, Styling styling) {
        logoutButton.setVisibility(
                styling.mLogoutButtonVisible
                ? View.VISIBLE
                : View.GONE);
    }

    private void styleSettingsIcon(ImageButton settingsButton, Styling styling) {
        settingsButton.setVisibility(
                styling.mSettingsIconVisible
                ? View.VISIBLE
                : View.GONE);
    }

    private void styleTitle(TextView titleText, Styling styling) {
        titleText.setText(styling.mTitle);
    }

    /**
     * Queried through the PackageManager of this view's context each time the bar is constructed
     * with attributes.
     */
    private boolean hasFlashlightFeature() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * No attribute controls the debug button, so it keeps the layout's visibility until this call.
     */
    public void showDebugButton() {
        // The check fails only when the view was never bound, as with the one-argument
        // constructor, or after unbind.
        Preconditions.checkState(mDebugButton != null, "Debug button must be set before calling this method.");
        mDebugButton.setVisibility(View.VISIBLE);
    }

    public void setOnDebugButtonClickListener(OnClickListener listener) {
        Preconditions.checkState(mDebugButton != null, "Debug button must be set before calling this method.");
        mDebugButton.setOnClickListener(listener);
    }

    /**
     * Each listener setter replaces any earlier listener on its button; setOnClickListener also
     * makes the button clickable.
     */
    public void setOnHelpButtonClickListener(OnClickListener listener) {
        Preconditions.checkState(mHelpButton != null, "Help button must be set before calling this method.");
        mHelpButton.setOnClickListener(listener);

    }

    public void setOnExportButtonClickListener(OnClickListener listener) {
        Preconditions.checkState(mExportButton != null, "Export button must be set before calling this method.");
        mExportButton.setOnClickListener(listener);
    }

    public void setOnSettingsButtonClickListener(OnClickListener listener) {
        Preconditions.checkState(mSettingsButton != null, "Settings button must be set before calling this method.");
        mSettingsButton.setOnClickListener(listener);
    }

    public void setOnDoneButtonClickListener(OnClickListener listener) {
        Preconditions.checkState(mDoneButton != null, "Done button must be set before calling this method.");
        mDoneButton.setOnClickListener(listener);
    }

    public void setOnSaveButtonClickListener(OnClickListener listener) {
        Preconditions.checkState(mSaveButton != null, "Save button must be set before calling this method.");
        mSaveButton.setOnClickListener(listener);
    }

    /**
     * Takes a string resource id, like the Styling title default.
     */
    public void setTitle(int resource) {
        Preconditions.checkState(mTitleText != null, "Title text must be set before calling this method.");
        mTitleText.setText(resource);
    }

    public void setTitle(String string) {
        // A null string clears the title.
        Preconditions.checkState(mTitleText != null, "Title text must be set before calling this method.");
        mTitleText.setText(string);
    }

}
