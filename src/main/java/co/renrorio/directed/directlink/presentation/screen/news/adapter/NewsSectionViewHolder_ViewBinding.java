/*
 * Finds section_text in a row view and stores it in the holder's mSectionText. Unbind clears the
 * field and throws if called a second time.
 */
package co.renrorio.directed.directlink.presentation.screen.news.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class NewsSectionViewHolder_ViewBinding implements Unbinder {
    private NewsSectionViewHolder target;

    public NewsSectionViewHolder_ViewBinding(final NewsSectionViewHolder target, final View source) {
        this.target = target;

        // Fails if section_text is missing from the row layout or is not a TextView.
        target.mSectionText = Utils.findRequiredViewAsType(source, R.id.section_text, "field 'mSectionText'", TextView.class);
    }

    @Override
    public void unbind() {
        final NewsSectionViewHolder target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSectionText = null;
    }
}
