/*
 * Shows a vehicle's direct wire entries as an expandable list, with a zoomable full-screen image
 * overlay on top. After injection from VehicleComponent, onViewCreated sets up the RecyclerView
 * and its adapter, whose expand and image callbacks go straight to the presenter, and then
 * attaches itself to the presenter. The presenter drives the view back through setListTitle,
 * fillDirectWireView, updateSingleElement and displayFullScreenImage. A back press closes the
 * image overlay before the host sees it.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.api.response.other.DirectWireResponse;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.OnBackPressedListener;
import co.renrorio.directed.directlink.presentation.screen.other.directwire.adapter.DirectWireAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.List;

import javax.inject.Inject;

public class DirectWireFragment extends LoadDataBaseFragment<DirectWirePresenter>
        implements DirectWireView, OnBackPressedListener {

    @Inject
    DirectWirePresenter mPresenter;

    @BindView(R.id.direct_wire_list)
    RecyclerView mDirectWireList;

    @BindView(R.id.direct_wire_list_title)
    TextView mDirectWireListTitle;

    @BindView(R.id.image_layout)
    ImageViewTouch mFullScreenImage;

    private DirectWireAdapter mDirectWireAdapter;

    public DirectWireFragment() {
        // Retained so the fragment, and the presenter it holds, survive configuration changes
        // instead of being recreated.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component comes from the hosting activity, so the fragment needs a host that
        // supplies a VehicleComponent; mPresenter is only usable after this line.
        getComponent(VehicleComponent.class).inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_directwire, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter is attached, because the presenter may call
        // fillDirectWireView as soon as data arrives.
        setUpDirectWireGrid();
        mPresenter.onViewCreated(this);
    }

    @Override
    protected DirectWirePresenter getPresenter() {
        return mPresenter;
    }

    private void setUpDirectWireGrid() {
        mDirectWireList.setLayoutManager(new LinearLayoutManager(context()));
        // Method references route a row's expand toggle and image tap to the presenter, which
        // holds the list and decides what changes.
        mDirectWireAdapter = new DirectWireAdapter(
                mPresenter::onDirectWireExpand,
                mPresenter::onFullScreenImageClicked
        );
        mDirectWireList.setAdapter(mDirectWireAdapter);
    }

    @Override
    public boolean onBackPressed() {
        // Any state other than GONE, including INVISIBLE, counts as the overlay being open; hiding
        // it consumes the press, and returning false otherwise lets the host go back.
        if (mFullScreenImage.getVisibility() != View.GONE) {
            mFullScreenImage.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void fillDirectWireView(List<DirectWireResponse> directWires) {
        mDirectWireAdapter.setElements(directWires);
    }

    @Override
    public void updateSingleElement(DirectWireResponse directWireResponse) {
        mDirectWireAdapter.updateElement(directWireResponse);
    }

    @Override
    public void displayFullScreenImage(Uri imageUri) {
        // The loading indicator stays up until Picasso reports success or failure. Both callbacks
        // hide it, and only success makes the overlay visible.
        showLoading();
        Picasso.with(getActivity()).load(imageUri)
                .into(mFullScreenImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Scales the loaded image to fit the view before it is shown, so it first
                        // appears whole rather than at its raw size.
                        mFullScreenImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                        mFullScreenImage.setVisibility(View.VISIBLE);
                        hideLoading();
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void setListTitle(String title) {
        mDirectWireListTitle.setText(title);
    }
}
