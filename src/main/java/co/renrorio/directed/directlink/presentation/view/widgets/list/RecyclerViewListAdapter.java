package co.renrorio.directed.directlink.presentation.view.widgets.list;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An abstract {@link RecyclerView.Adapter} implementation
 * with common behaviours
 */
public abstract class RecyclerViewListAdapter<T, VH extends RecyclerViewHolder<T>> extends RecyclerView.Adapter<VH> {

    private static final int NOT_FOUND = -1;
    private List<T> mElements = new ArrayList<>();

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bindElement(mElements.get(position));
    }

    @Override
    public int getItemCount() {
        return mElements.size();
    }

    /**
     * Return a core object at a specific position
     * The position can be retrieved
     * from a view holder using {@code getAdapterPosition} method
     */
    public T getElement(int position) {
        return mElements.get(position);
    }

    /**
     * Update an already existing core object
     * and notify a change. Do nothing if
     * the object does not exists.
     */
    public void updateElement(T element) {
        // Matched with equals(), so an equal but distinct instance replaces the first matching
        // entry.
        int elementPosition = mElements.indexOf(element);
        if (elementPosition == NOT_FOUND) {
            return;
        }

        mElements.set(elementPosition, element);
        notifyItemChanged(elementPosition);
    }

    /**
     * Update the core objects which is built with views.
     */
    public void setElements(List<T> elements) {
        // Copies the list, so later changes to the caller's list are not seen until setElements is
        // called again; a null list throws.
        mElements = new ArrayList<>(elements);
        notifyDataSetChanged();
    }
}
