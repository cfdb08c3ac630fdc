// Stand-in for SimpleTooltip (io.github.douglasjunior androidSimpleTooltip, not served here): shows a text in the
// given TextView, above (Gravity.TOP) or else below its anchor view, with an arrow pointing at the anchor, over a
// full-window overlay (clear or dimmed); a touch anywhere dismisses it.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    private final PopupWindow mPopup;
    private final View mAnchor;

    private SimpleTooltip(Builder builder) {
        mAnchor = builder.mAnchor;
        Context context = builder.mContext;
        boolean above = builder.mGravity == Gravity.TOP;

        builder.mContentView.setText(builder.mText);
        ArrowView arrow = new ArrowView(context, builder.mArrowColor, above);
        int arrowSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());

        LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setGravity(Gravity.CENTER_HORIZONTAL);
        if (above) {
            bubble.addView(builder.mContentView);
            bubble.addView(arrow, arrowSize, arrowSize);
        } else {
            bubble.addView(arrow, arrowSize, arrowSize);
            bubble.addView(builder.mContentView);
        }

        Overlay overlay = new Overlay(context, bubble, above);
        overlay.setBackgroundColor(builder.mTransparentOverlay ? Color.TRANSPARENT : Color.argb(0x66, 0, 0, 0));
        if (builder.mAnimated) {
            bubble.setAlpha(0f);
            bubble.animate().alpha(1f).setDuration(200);
        }

        mPopup = new PopupWindow(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopup.setClippingEnabled(false);
    }

    public void show() {
        mAnchor.post(() -> {
            if (mAnchor.getWindowToken() != null) {
                mPopup.showAtLocation(mAnchor, Gravity.NO_GRAVITY, 0, 0);
            }
        });
    }

    private void dismiss() {
        if (mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }

    /** Fills the window, places the bubble against the anchor, and dismisses on any touch. */
    private class Overlay extends FrameLayout {

        private final View mBubble;
        private final boolean mAbove;

        Overlay(Context context, View bubble, boolean above) {
            super(context);
            mBubble = bubble;
            mAbove = above;
            addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int[] anchor = new int[2];
            int[] self = new int[2];
            mAnchor.getLocationOnScreen(anchor);
            getLocationOnScreen(self);
            int width = mBubble.getMeasuredWidth();
            int height = mBubble.getMeasuredHeight();
            int x = anchor[0] - self[0] + (mAnchor.getWidth() - width) / 2;
            x = Math.max(0, Math.min(x, getWidth() - width));
            int y = anchor[1] - self[1] + (mAbove ? -height : mAnchor.getHeight());
            mBubble.layout(x, y, x + width, y + height);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return true;
        }
    }

    /** A triangle in the arrow colour, pointing down when the bubble is above the anchor. */
    private static class ArrowView extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final boolean mDown;

        ArrowView(Context context, int color, boolean down) {
            super(context);
            mPaint.setColor(color);
            mDown = down;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            mPath.reset();
            mPath.moveTo(0, mDown ? 0 : h);
            mPath.lineTo(w, mDown ? 0 : h);
            mPath.lineTo(w / 2f, mDown ? h : 0);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }

    public static class Builder {

        private final Context mContext;
        private View mAnchor;
        private TextView mContentView;
        private CharSequence mText = "";
        private int mArrowColor = Color.BLACK;
        private int mGravity = Gravity.BOTTOM;
        private boolean mAnimated;
        private boolean mTransparentOverlay = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder anchorView(View anchorView) {
            mAnchor = anchorView;
            return this;
        }

        public Builder contentView(TextView contentView) {
            mContentView = contentView;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            mArrowColor = arrowColor;
            return this;
        }

        public Builder text(String text) {
            mText = text;
            return this;
        }

        public Builder gravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            mAnimated = animated;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            mTransparentOverlay = transparentOverlay;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
