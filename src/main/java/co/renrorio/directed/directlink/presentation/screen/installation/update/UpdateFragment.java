/*
 * Drives the update status panel. onCreate injects the presenter, onCreateView inflates
 * fragment_update and stores its views in public fields, and onViewCreated hands the fragment to
 * the presenter as its UpdateView. Each of the five test views is bound to a handler that redraws
 * the shared status views: siren image, message, try-again row, "or" text and button background.
 * Each handler shows the upload, warning, failure, success or download state. The warning and
 * failure handlers also open an AlertDialog. Because every handler writes to the view fields, they
 * only work after onCreateView has run.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.update;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.OnClick;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import javax.inject.Inject;

import timber.log.Timber;

public class UpdateFragment extends LoadDataBaseFragment<UpdatePresenter> implements UpdateView {

    /**
     * Filled in onCreateView and null before it; every click handler dereferences them without
     * checks.
     */
    public ImageView imageSwap, imageTryAgain;
    public TextView txtViewMessages, txtViewTryAgain, button, clickDone,
            txtViewPercentage, oR;

    /**
     * Written by the CoreComponent in onCreate, which runs before onViewCreated passes this
     * fragment to it.
     */
    @Inject UpdatePresenter mPresenter;

    public ProgressBar bar;

    public UpdateFragment() {
        // The fragment object survives activity recreation, so the injected presenter and fields
        // are kept; UpdateActivity relies on this by adding the fragment only when there is no
        // saved state.
        setRetainInstance(true);//Retain this fragment
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(CoreComponent.class).inject(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View mView = inflater.inflate(R.layout.fragment_update, container, false);
        imageSwap = (ImageView) mView.findViewById(R.id.ble_siren_imageView);

        txtViewPercentage = (TextView) mView.findViewById(co.renrorio.directed.directlink.presentation.R.id.ble_update_percentage);

        txtViewTryAgain = (TextView) mView.findViewById(co.renrorio.directed.directlink.presentation.R.id.ble_update_try_again);
        imageTryAgain = (ImageView) mView.findViewById(co.renrorio.directed.directlink.presentation.R.id.ble_siren_try_again_image);

        txtViewMessages = (TextView) mView.findViewById(R.id.ble_siren_text_message);
        button = (TextView) mView.findViewById(R.id.ble_button_done);

        clickDone = (TextView) mView.findViewById(R.id.ble_siren_if_error);
        oR = (TextView) mView.findViewById(R.id.ble_siren_if_error_or);

        bar = (ProgressBar) mView.findViewById(R.id.progressBar);

        return mView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must follow super so the base setup is done before the presenter starts loading the
        // logged-in user and may call back into this view.
        mPresenter.onViewCreated(this);
    }



    @Override
    protected void setupNavigationBar(NavigationBar navigationBar) {
        super.setupNavigationBar(navigationBar);

        navigationBar.setTitle(R.string.ble_file_op_title);
    }


    /**
     * Returns the injected instance, which is null if called before onCreate.
     */
    @Override public UpdatePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Bound to the same ble_test_upload view as bleTestUpload; the binding calls this first and
     * then bleTestUpload on each click, so this adds nothing to the result.
     */
    @OnClick(R.id.ble_test_upload) public void returnbutton(){
        // Don't do anything
    }

    @OnClick(R.id.ble_test_upload) public void bleTestUpload() {
        // First hides all five status views, then shows only the two needed. This clears leftovers
        // from an earlier warning or failure screen; for example, after bleTestFailed the
        // try-again row and "or" text end up hidden. txtViewPercentage is not touched.
        oR.setVisibility(View.INVISIBLE);
        clickDone.setVisibility(View.INVISIBLE);
        txtViewMessages.setVisibility(View.INVISIBLE);
        txtViewTryAgain.setVisibility(View.INVISIBLE);
        imageTryAgain.setVisibility(View.INVISIBLE);

        clickDone.setVisibility(View.VISIBLE);
        txtViewMessages.setVisibility(View.VISIBLE);

        imageSwap.setImageResource(co.renrorio.directed.directlink.presentation.R.drawable.fromsiren);

        txtViewMessages.setText("Content Uploaded");

        button.setBackgroundResource(co.renrorio.directed.directlink.presentation.R.drawable.ic_done_button);
    }

    @OnClick(R.id.ble_test_warn) public void bleTestWarning() {
        // The warning state uses all five status views, so they are set visible directly with no
        // reset first.
        txtViewMessages.setVisibility(View.VISIBLE);
        txtViewTryAgain.setVisibility(View.VISIBLE);
        imageTryAgain.setVisibility(View.VISIBLE);

        oR.setVisibility(View.VISIBLE);
        clickDone.setVisibility(View.VISIBLE);

        // Opens the dialog before the panel is redrawn; the text is non-empty, so
        // showDialogueMessage always shows it here.
        showDialogueMessage("Not Enough Space in Disk");

        imageSwap.setImageResource(co.renrorio.directed.directlink.presentation.R.drawable.warncircle);

        txtViewMessages.setText("Not Enough Space in Disk");

        txtViewTryAgain.setText("Try Again");

        imageTryAgain.setImageResource(co.renrorio.directed.directlink.presentation.R.drawable.ic_reload);

        button.setBackgroundResource(co.renrorio.directed.directlink.presentation.R.drawable.ic_warn_button);

    }

    @OnClick(R.id.ble_test_failed) public void bleTestFailed() {
        oR.setVisibility(View.VISIBLE);
        clickDone.setVisibility(View.VISIBLE);
        txtViewMessages.setVisibility(View.VISIBLE);
        txtViewTryAgain.setVisibility(View.VISIBLE);
        imageTryAgain.setVisibility(View.VISIBLE);

        // Opens the connection-lost dialog, which offers OK and Cancel.
        showDialogueConnectionError();

        imageSwap.setImageResource(co.renrorio.directed.directlink.presentation.R.drawable.erroc);

        txtViewMessages.setText("Error updating the content");

        txtViewTryAgain.setText("Try Again");

        imageTryAgain.setImageResource(co.renrorio.directed.directlink.presentation.R.drawable.ic_reload);

        button.setBackgroundResource(co.renrorio.directed.directlink.presentation.R.drawable.ic_error_button);
    }

    @OnClick(R.id.ble_test_success) public void bleTestSuccess() {

        // Same reset-then-show sequence as bleTestUpload; only the siren image differs.
        oR.setVisibility(View.INVISIBLE);
        clickDone.setVisibility(View.INVISIBLE);
        txtViewMessages.setVisibility(View.INVISIBLE);
        txtViewTryAgain.setVisibility(View.INVISIBLE);
        imageTryAgain.setVisibility(View.INVISIBLE);

        clickDone.setVisibility(View.VISIBLE);
        txtViewMessages.setVisibility(View.VISIBLE);

        imageSwap.setImageResource(co.renrorio.directed.directlink.presentation.R.drawable.successc);

        txtViewMessages.setText("Content Uploaded");

        button.setBackgroundResource(co.renrorio.directed.directlink.presentation.R.drawable.ic_done_button);
    }

    @OnClick(R.id.ble_test_download) public void bleTestDownload() {
        // Only handler that makes txtViewPercentage visible; no handler in this fragment hides it
        // again.
        oR.setVisibility(View.INVISIBLE);
        clickDone.setVisibility(View.INVISIBLE);
        txtViewMessages.setVisibility(View.INVISIBLE);
        txtViewTryAgain.setVisibility(View.INVISIBLE);
        imageTryAgain.setVisibility(View.INVISIBLE);

        txtViewPercentage.setVisibility(View.VISIBLE);
        clickDone.setVisibility(View.VISIBLE);
        txtViewMessages.setVisibility(View.VISIBLE);
        imageSwap.setImageResource(co.renrorio.directed.directlink.presentation.R.drawable.downtosiren);

        txtViewMessages.setText("Content Downloading");
        button.setBackgroundResource(co.renrorio.directed.directlink.presentation.R.drawable.ic_done_button);

    }


    @Override
    public void showDialogueMessage(String text) {

        // Null or empty text shows nothing, and no log entry is written.
        if (text != null && !text.isEmpty()) {
            // getActivity() supplies the dialog context, so the fragment must be attached when
            // this runs.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
            builder1.setMessage(text);
            builder1.setTitle("An Error Occurred");
            // The OK button only logs; AlertDialog dismisses itself after any button click.
            builder1.setPositiveButton(R.string.dialog_ok,
                    (dialog, id) -> Timber.d("Not Enough Space"));

            AlertDialog alert11 = builder1.create();
            alert11.show();

        }

    }

    @Override
    public void showDialogueConnectionError() {

        // Builds the dialog with fixed text each time, so calling this twice shows two stacked
        // dialogs.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setMessage("We are no longer connected to the device\n" +
                "Do you want to reconnect?");
        builder1.setTitle("Connection lost");
        builder1.setPositiveButton(R.string.dialog_ok,
                (dialog, id) -> Timber.d("Not connected!"));

        // Cancel closes the dialog, and OK only logs, so neither button starts a reconnect from
        // here.
        builder1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });


        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

}
