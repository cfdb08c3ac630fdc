package co.renrorio.directed.directlink.presentation.view;

public interface LoadContentView {
    void showEmptyView();

    void showContentView();
}
