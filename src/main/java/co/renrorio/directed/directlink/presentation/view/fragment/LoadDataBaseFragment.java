/*
 * Fragment base that implements the loading and content views: a lazily built indeterminate
 * progress dialog is shown with tag-based configuration and discarded on hide. Bound empty and
 * content layouts are toggled so that exactly one is visible, and subclasses can customise both
 * dialog text and empty title.
 */
package co.renrorio.directed.directlink.presentation.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;
import co.renrorio.directed.directlink.presentation.view.utils.Views;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Base fragment for screens that load data and switch between an empty view and a content view.
 */
public abstract class LoadDataBaseFragment<P extends LoadDataBasePresenter<?>> extends BaseFragment<P>
        implements LoadDataView, LoadContentView {

    /**
     * Used whenever no tag, or a null tag, is given to showLoading.
     */
    public static final String DEFAULT_TAG = "default";

    LinearLayout mEmptyListLinearLayout;
    LinearLayout mListLinearLayout;
    TextView mEmptyListTitleTextView;

    /**
     * Created on first showLoading and nulled by hideLoading, so each show after a hide builds a
     * new dialog.
     */
    private MaterialDialog mLoadingDialog;

    public MaterialDialog getLoadingDialog() {
        return mLoadingDialog;
    }

    @Override
    public void showLoading() {
        showLoading(DEFAULT_TAG);
    }

    @Override
    public void showLoading(String tag) {
        if (tag == null) {
            tag = DEFAULT_TAG;
        }

        if (mLoadingDialog == null) {
            createProgressDialog();
        }
        // Reconfigured on every show, so one dialog can change its text by tag.
        configureLoadingDialog(tag, mLoadingDialog);
        mLoadingDialog.show();
    }

    public void createProgressDialog() {
        // progress(true, 0) makes it indeterminate; outside touches do not close it.
        mLoadingDialog = new MaterialDialog.Builder(getActivity())
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .build();
    }

    protected void configureLoadingDialog(String tag, MaterialDialog dialog) {
        dialog.setContent(getString(R.string.dialog_loading_title));
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Nulled even when no dialog existed, so the next showLoading always rebuilds.
        mLoadingDialog = null;
    }

    @Override
    public void showEmptyView() {
        // Both layouts are optional in the binding; without them the error is reported and
        // visibility is left unchanged.
        if (mEmptyListLinearLayout == null || mListLinearLayout == null) {
            ErrorReporter.illegalState(getClass(), "Empty list and content linear layouts must be set.");
            return;
        }
        // Returning early avoids running configureEmptyList again while the empty view is already
        // shown.
        if (Views.isVisible(mEmptyListLinearLayout)) return;

        configureEmptyList(mEmptyListTitleTextView);

        mEmptyListLinearLayout.setVisibility(View.VISIBLE);
        mListLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContentView() {
        if (mEmptyListLinearLayout == null || mListLinearLayout == null) {
            ErrorReporter.illegalState(getClass(), "Empty list and content linear layouts must be set.");
            return;
        }
        // Already showing content: nothing to change.
        if (Views.isVisible(mListLinearLayout)) return;

        mEmptyListLinearLayout.setVisibility(View.GONE);
        mListLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Override this to have custom messages.
     *
     * @param title empty view title
     */
    protected void configureEmptyList(final TextView title) {
        // mEmptyListTitleTextView can be left null by binding; there is then no title to set.
        if (title == null) return;
        title.setText(R.string.empty_list_default);
    }
}
