/*
 * Holds one int drawable resource id, set at construction and read through getDrawableRes.
 */
package co.renrorio.directed.directlink.presentation.model;

public class SupportedFeatureImage {
    int mDrawableRes;

    public SupportedFeatureImage(int drawableRes) {
        this.mDrawableRes = drawableRes;
    }

    public int getDrawableRes() {
        return mDrawableRes;
    }

}
