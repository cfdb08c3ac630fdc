/*
 * Static helpers that switch a ProgressBar and a companion ImageView between a running state and a
 * result state through the Views helpers, and reset a horizontal bar's progress. The success and
 * error calls both go through one private helper, so they differ only in the drawable passed in.
 */
package co.renrorio.directed.directlink.presentation.view.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ProgressBars {

    /**
     * A private constructor on a final class means no instances can be made; every member is
     * static.
     */
    private ProgressBars() {
    }

    public static void startIndeterminateProgressBar(ProgressBar progressBar, ImageView imageView) {
        Views.gone(imageView);
        Views.visible(progressBar);
    }

    public static void startDeterminateProgressBar(ProgressBar progressBar, ImageView imageView) {
        Views.gone(progressBar);
        Views.invisible(imageView);
    }

    public static void showSuccessForIndeterminateProgressBar(ProgressBar progressBar, ImageView imageView, Drawable successDrawable) {
        showResultForDeterminateProgressBar(progressBar, imageView, successDrawable);
    }

    public static void showErrorForIndeterminateProgressBar(ProgressBar progressBar, ImageView imageView, Drawable errorDrawable) {
        showResultForDeterminateProgressBar(progressBar, imageView, errorDrawable);
    }

    /**
     * The drawable is set before the image is made visible, so the image appears with the new
     * result already in place.
     */
    private static void showResultForDeterminateProgressBar(ProgressBar progressBar, ImageView imageView, Drawable resultDrawable) {
        Views.gone(progressBar);
        imageView.setImageDrawable(resultDrawable);
        Views.visible(imageView);
    }

    public static void resetHorizontalProgressBar(ProgressBar progressBar) {
        progressBar.setProgress(0);
    }

}
