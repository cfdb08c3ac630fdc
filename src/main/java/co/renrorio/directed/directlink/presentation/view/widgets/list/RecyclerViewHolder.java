package co.renrorio.directed.directlink.presentation.view.widgets.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * An abstract {@link RecyclerView.ViewHolder} implementation
 *  with click listener management
 */
public abstract class RecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * A listener which will be notified
     * when the actual view was clicked on
     */
    public interface ClickListener {
        void onClick(int position);
    }

    private final ClickListener mClickListener;

    /**
     * @See {@code RecyclerViewHolder(View parent, ClickListener clickListener)}
     */
    public RecyclerViewHolder(View view) {
        // Without a listener, notifyClickListener() does nothing.
        this(view, null);
    }

    /**
     * Build a new RecyclerViewHolder
     * @param view The root view
     * @param clickListener An listener which will be notified when the related view is clicked
     */
    public RecyclerViewHolder(View view, ClickListener clickListener) {
        super(view);
        mClickListener = clickListener;
        // Runs inside the base constructor, so the view fields of a subclass are bound before the
        // subclass constructor body executes.
        ButterKnife.bind(this, view);
    }

    /**
     * Bind a core object with the created item.
     */
    public abstract void bindElement(T element);

    /**
     * Notify the current mClickListener, if assigned.
     * Should be used in each derived class
     * when the related view is clicked
     */
    protected void notifyClickListener() {
        notifyClickListener(mClickListener);
    }

    /**
     * Notify the given mClickListener, if not null.
     * Should be used in each derived class
     * when the related view is clicked
     */
    protected void notifyClickListener(ClickListener clickListener) {
        if (clickListener == null) {
            return;
        }

        // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while adapter updates are
        // pending, and it is passed on unchanged.
        clickListener.onClick(getAdapterPosition());
    }
}
