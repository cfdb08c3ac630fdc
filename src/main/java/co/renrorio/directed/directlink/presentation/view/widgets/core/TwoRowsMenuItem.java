/*
 * A clickable vertical menu item that shows two lines of text, takes its initial strings from XML
 * attributes and gives callers access to both text views.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

public class TwoRowsMenuItem extends LinearLayout
{
    TextView mFirstRowText;
    TextView mSecondRowText;

    public TwoRowsMenuItem(Context _context)
    {
        // Delegates with null attributes so that all setup runs in one constructor.
        this(_context, null);
    }

    public TwoRowsMenuItem(Context _context, AttributeSet _attrs)
    {
        super(_context, _attrs);

        setClickable(true);
        setOrientation(LinearLayout.VERTICAL);

        // Strings are read before inflation and applied to the rows after binding has set the
        // fields.
        Styling styling = fetchStyling(_context, _attrs);

        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_two_rows_menu_item, this, true);

        ButterKnife.bind(this, view);

        styleFirstRow(mFirstRowText, styling);
        styleSecondRow(mSecondRowText, styling);
    }

    private Styling fetchStyling(Context context, AttributeSet attrs)
    {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TwoRowsMenuItemOptions, 0, 0);

        Styling styling = new Styling();

        // getString gives null for an attribute that is not set, which replaces the empty-string
        // initializer in Styling.
        styling.mFirstRowText = typedArray.getString(0);
        styling.mSecondRowText = typedArray.getString(1);

        typedArray.recycle();

        return styling;
    }

    private void styleFirstRow(TextView _textView, Styling _styling)
    {
        _textView.setText(_styling.mFirstRowText);
    }

    private void styleSecondRow(TextView _textView, Styling _styling)
    {
        _textView.setText(_styling.mSecondRowText);
    }

    /**
     * Returns the bound views so callers can change text or style directly; both are null after an
     * unbind.
     */
    public TextView getFirstRowTextView()
    {
        return mFirstRowText;
    }

    public TextView getSecondRowTextView()
    {
        return mSecondRowText;
    }

    /**
     * Changes only the first row; the second row keeps its text.
     */
    public void setText(String _text)
    {
        mFirstRowText.setText(_text);
    }

    @Override
    public void setEnabled(boolean _enabled)
    {
        // The first row gets the state explicitly and super handles the item itself; the second
        // row is left as it was.
        mFirstRowText.setEnabled(_enabled);
        super.setEnabled(_enabled);
    }

    private static class Styling
    {
        public String mFirstRowText = "";
        public String mSecondRowText = "";
    }
}
