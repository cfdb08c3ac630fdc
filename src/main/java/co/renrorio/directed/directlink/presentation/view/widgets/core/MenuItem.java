/*
 * A clickable vertical menu entry holding a title TextView and an ImageView, both inflated from a
 * layout, bound through ButterKnife and then styled from XML attributes. fetchStyling copies the
 * attributes into a Styling holder before inflation, and the style methods apply text, drawable
 * and optional background resources once the views are bound.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

public class MenuItem extends LinearLayout {

    private static class Styling {
        public String mTitleText = "";
        public Drawable mImage;
        /**
         * Zero means no background resource; the style methods apply a background only when the id
         * is above 0.
         */
        public Integer mTitleTextViewBackgroundId = 0;
        public Integer mImageBackgroundId = 0;
    }

    TextView mTitle;

    ImageView mImage;

    public MenuItem(Context context) {
        this(context, null);
    }
  
    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClickable(true);
        setOrientation(LinearLayout.VERTICAL);

        Styling styling = fetchStyling(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_menu_item, this, true);
        ButterKnife.bind(this, view);

        styleTitle(mTitle, styling);
        styleImage(mImage, styling);
    }

    private Styling fetchStyling(Context context, AttributeSet attrs) {
        TypedArray attributeArray = context.obtainStyledAttributes(
                attrs, R.styleable.MenuItemOptions, 0, 0);

        Styling styling = new Styling();
        styling.mTitleText = attributeArray.getString(2);
        styling.mImage = attributeArray.getDrawable(1);
        // getResourceId falls back to 0 for an unset attribute, which keeps the background step
        // skipped. Indices follow the MenuItemOptions order: image background at 0, image at 1,
        // title at 2, title background at 3.
        styling.mTitleTextViewBackgroundId = attributeArray.getResourceId(3, 0);
        styling.mImageBackgroundId = attributeArray.getResourceId(0, 0);

        attributeArray.recycle();

        return styling;
    }

    private void styleTitle(TextView titleText, Styling styling) {
        titleText.setText(styling.mTitleText);

        if (styling.mTitleTextViewBackgroundId > 0) {
            titleText.setBackgroundResource(styling.mTitleTextViewBackgroundId);
        }
    }

    private void styleImage(ImageView imageView, Styling styling) {
        // The image is forced visible only when a drawable was given; without one, its visibility
        // stays as the layout defines it.
        if (styling.mImage != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(styling.mImage);
        }

        if (styling.mImageBackgroundId > 0) {
            imageView.setBackgroundResource(styling.mImageBackgroundId);
        }
    }

    public ImageView getImageView() {
        return mImage;
    }

    public TextView getTextView() {
        return mTitle;
    }

    /**
     * Takes a View visibility constant such as View.GONE and passes it straight to the image.
     */
    public void setImageVisibility(int visibility) {
        mImage.setVisibility(visibility);
    }

    public void setText(String text) {
        mTitle.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        mTitle.setEnabled(enabled);
        // Both children follow the container's enabled state.
        mImage.setEnabled(enabled);
        super.setEnabled(enabled);
    }

}
