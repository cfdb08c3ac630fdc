/*
 * A swipeable row with a title on top and a bottom wrapper that is uncovered by dragging from the
 * left edge, built from its own inflated layout.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

import com.daimajia.swipe.SwipeLayout;

public class SwipeRow extends SwipeLayout
{
    TextView mTitle;
    LinearLayout mBottomWrapper;

    public SwipeRow(Context _context)
    {
        // Passes null attributes so that inflation and setup happen in one constructor.
        this(_context, null);
    }

    public SwipeRow(Context _context, AttributeSet _attrs)
    {
        super(_context, _attrs);

        setClickable(true);

        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_swipe_row, this, true);
        // Binding fills mTitle and mBottomWrapper, which setupSwipeLayout needs, so it must come
        // first.
        ButterKnife.bind(this, view);

        setupSwipeLayout();
    }

    private void setupSwipeLayout()
    {
        // LayDown keeps the bottom view still under the sliding surface while the left-edge drag
        // uncovers mBottomWrapper.
        setShowMode(ShowMode.LayDown);
        addDrag(DragEdge.Left, mBottomWrapper);
    }

    public void setText(String _text)
    {
        mTitle.setText(_text);
    }
}
