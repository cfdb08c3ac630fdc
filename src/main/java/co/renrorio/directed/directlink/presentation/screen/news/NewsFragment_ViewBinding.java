/*
 * Binds the NewsFragment RecyclerView after the superclass binding has handled the inherited
 * views. On unbind it clears that field first and then hands the rest of the cleanup back to the
 * superclass.
 */
package co.renrorio.directed.directlink.presentation.screen.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class NewsFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
    private NewsFragment target;

    public NewsFragment_ViewBinding(final NewsFragment target, final View source) {
        // The base fragment's views are bound first, so they are ready by the time this class
        // binds its own.
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        final NewsFragment target = this.target;
        // A null target means this binding was already unbound, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;

        // Runs after this class's field is cleared, so the superclass cleanup comes last.
        super.unbind();
    }
}
