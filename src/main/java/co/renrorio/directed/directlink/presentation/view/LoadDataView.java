package co.renrorio.directed.directlink.presentation.view;

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 * In this case is used as a view representing a media where a loading progress
 * can be started, stopped or can show an specific message.
 */
public interface LoadDataView extends View {

  /**
   * Show a view with a progress bar indicating a loading process.
   */
  void showLoading();

  /**
   * Same as showLoading(), but with a tag that implementations can use to vary the loading view's
   * content.
   */
  void showLoading(final String tag);

  /**
   * Hide a loading view.
   */
  void hideLoading();
}
