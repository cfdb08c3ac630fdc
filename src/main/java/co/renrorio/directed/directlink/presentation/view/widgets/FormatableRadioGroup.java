package co.renrorio.directed.directlink.presentation.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableLayout;

import java.util.ArrayDeque;

/**
 * Formatable android TableLayout RadioGrouper to do RadioGroups within TableLayouts or RelativeLayout
 */
public class FormatableRadioGroup extends TableLayout {

    private RadioButton mActiveRadioButton;
    /**
     * Field initializers run in order, so the listener starts with a null active button;
     * dispatchTouchEvent supplies one on the first touch.
     */
    private FormatableRadioGroupOnClickListener mOnClickListener = new FormatableRadioGroupOnClickListener(mActiveRadioButton);

    public FormatableRadioGroup(Context context) {
        super(context);
    }

    public FormatableRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The search runs only while no button is known. After that, selection changes are tracked
        // by the listener alone, not by this field.
        if (mActiveRadioButton == null) {
            // Look for the active RadioButton when the user begins an interaction with this
            // FormatableRadioGroup.
            // A RadioButton checked synthetically without any touch event is not picked up
            // until the next touch.
            mActiveRadioButton = getActiveRadioButton(this);
            mOnClickListener.setActiveRadioButton(mActiveRadioButton);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Searches the View passed in and its sub views for a checked RadioButton.
     * ViewGroups will be recursed into.
     * @param view the root of the search
     * @return the first checked RadioButton found, or null if there is none
     */
    private RadioButton getActiveRadioButton(View view) {
        if (view == null) { return null; }
        // Depth-first search with an explicit stack. Children are pushed in index order and popped
        // in reverse, so later children are visited before earlier ones; if several buttons are
        // checked, the one returned depends on that order.
        ArrayDeque<View> stack = new ArrayDeque<View>();
        stack.push(view);

        while (!stack.isEmpty()) {
            View next = stack.pop();
            if (next instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) next;
                for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
                    stack.push(viewGroup.getChildAt(i));
                }
            } else if (next instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) next;
                if (radioButton.isChecked()) {
                    return radioButton;
                }
            }
        }
        return null;
    }

    /**
     * Returns -1 when no button has been clicked or found yet.
     */
    public int getCheckedRadioButtonId() {
        RadioButton activeRadioButton = mOnClickListener.mActiveRadioButton;
        return activeRadioButton == null ? -1 : activeRadioButton.getId();
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        // Only RadioButtons already inside the child's subtree at this point get the listener;
        // buttons added later to a nested group are not wired.
        setChildrenOnClickListener(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        setChildrenOnClickListener(child);
    }

    /**
     * Sets up a OnClickListener for all RadioButtons contained in the searchRoot param's view
     * hierarchy.
     * ViewGroups will be recursed into.
     * @param searchRoot the root of the search
     */
    private void setChildrenOnClickListener(final View searchRoot) {
        if (searchRoot == null) { return; }
        ArrayDeque<View> stack = new ArrayDeque<View>();
        stack.push(searchRoot);

        while (!stack.isEmpty()) {
            View next = stack.pop();
            if (next instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) next;
                for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
                    stack.push(viewGroup.getChildAt(i));
                }
            } else if (next instanceof RadioButton) {
                // This replaces any click listener previously set on the button.
                next.setOnClickListener(mOnClickListener);
            }

        }

    }

    /**
     * OnClickListener implementation for this object's use only - processes clicks for each
     * RadioButton contained by RadioGrouper so we know what the current selection is and can
     * preserve state when necessary.
     */
    private static class FormatableRadioGroupOnClickListener implements View.OnClickListener {

        private RadioButton mActiveRadioButton;

        /**
         * Create a OnClickListener for processing state
         * @param radioButton the initially active RadioButton, may be null
         */
        FormatableRadioGroupOnClickListener(RadioButton radioButton) {
            mActiveRadioButton = radioButton;
        }

        public void setActiveRadioButton(RadioButton button) {
            mActiveRadioButton = button;
        }

        @Override
        public void onClick(View v) {
            // The cast holds because this listener is only attached to RadioButtons.
            RadioButton clickedRadioButton = (RadioButton) v;
            if (mActiveRadioButton != null) {
                // Clicking the active button again unchecks then rechecks it, so it stays checked.
                mActiveRadioButton.setChecked(false);
            }
            clickedRadioButton.setChecked(true);
            mActiveRadioButton = clickedRadioButton;
        }

    }

}
