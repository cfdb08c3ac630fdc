package co.renrorio.directed.directlink.presentation.view.widgets.list;

public interface RecyclerViewItemClickListener<T> {
    void onClick(T item);
}
