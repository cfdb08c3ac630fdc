/*
 * Finds news_headline in a row view and stores it in the holder's mNewsHeadline. Unbind clears the
 * field and rejects a second call.
 */
package co.renrorio.directed.directlink.presentation.screen.news.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class NewsViewHolder_ViewBinding implements Unbinder {
    private NewsViewHolder target;

    public NewsViewHolder_ViewBinding(final NewsViewHolder target, final View source) {
        this.target = target;

        // Fails if news_headline is absent from the layout or is not a TextView.
        target.mNewsHeadline = Utils.findRequiredViewAsType(source, R.id.news_headline, "field 'mNewsHeadline'", TextView.class);
    }

    @Override
    public void unbind() {
        final NewsViewHolder target = this.target;
        // A null target shows unbind already ran, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNewsHeadline = null;
    }
}
