/*
 * Shows direct wire entries as a list of expandable rows, each with a name, colour, location,
 * polarity, note and optional photo. The adapter inflates each row and gives its holder two
 * callbacks that take a position, look up the entry and pass it to the listeners supplied at
 * construction. The holder fills the row in bindElement: it clears stale content, sets the
 * expanded state from the entry without animation, and starts a photo load whose success reveals
 * the image area. A header tap does not toggle the row here; it only reports the entry to the
 * listener.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.renrorio.directed.directlink.data.api.response.other.DirectWireResponse;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DirectWireAdapter extends RecyclerViewListAdapter<DirectWireResponse, DirectWireAdapter.DirectWireViewHolder> {

    /**
     * Tag attached to every photo load request started by the rows.
     */
    private static final String LOAD_IMAGE_REQUEST_TAG = "DirectWireAdapter.LoadImageRequest";
    private static final String EMPTY_STRING = "";

    /**
     * Receives the entry whose header was tapped; the row shows a new expanded state only when it
     * is bound again with the entry's visibility flag.
     */
    private RecyclerViewItemClickListener<DirectWireResponse> mExpandLayoutClickListener;
    /**
     * Receives the entry whose photo was tapped.
     */
    private RecyclerViewItemClickListener<DirectWireResponse> mFullScreenImageClickListener;

    public DirectWireAdapter(
            RecyclerViewItemClickListener<DirectWireResponse> expandLayoutClickListener,
            RecyclerViewItemClickListener<DirectWireResponse> fullScreenImageClickListener) {
        mExpandLayoutClickListener = expandLayoutClickListener;
        mFullScreenImageClickListener = fullScreenImageClickListener;
    }

    @Override
    public DirectWireViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_list_item_directwire, parent, false);

        // The callbacks resolve the position through getElement at click time, so a tap reports
        // whatever entry is at that position then.
        return new DirectWireViewHolder(
            v,
                position -> mExpandLayoutClickListener.onClick(getElement(position)),
                position -> mFullScreenImageClickListener.onClick(getElement(position)));
    }

    /**
     * One holder is reused for many entries as the list scrolls, so bindElement must overwrite
     * everything an earlier entry set.
     */
    static class DirectWireViewHolder extends RecyclerViewHolder<DirectWireResponse> {

        @BindView(R.id.direct_wire_expandable_layout)
        ExpandableLayout mExpandableLayout;
        @BindView(R.id.direct_wire_image_content)
        ImageView mImage;
        @BindView(R.id.direct_wire_image_full_screen)
        ImageView mImageFullScreen;
        @BindView(R.id.direct_wire_image_container)
        LinearLayout mImageContainer;
        @BindView(R.id.direct_wire_wire_name)
        TextView mWireName;
        @BindView(R.id.direct_wire_wire_color)
        TextView mWireColor;
        @BindView(R.id.direct_wire_location_content)
        TextView mLocationContent;
        @BindView(R.id.direct_wire_note_content)
        TextView mNoteContent;
        @BindView(R.id.direct_wire_polarity_content)
        TextView mPolarityContent;

        Context mContext;
        ClickListener mExpandClickListener;
        ClickListener mFullScreenImageClickListener;

        DirectWireViewHolder(View itemView,
                             ClickListener expandClickListener,
                             ClickListener fullScreenImageClickListener) {
            super(itemView);

            // Binding must happen before any use of the annotated fields.
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
            mExpandClickListener = expandClickListener;
            mFullScreenImageClickListener = fullScreenImageClickListener;
        }

        @Override
        public void bindElement(DirectWireResponse element) {
            // A recycled holder may still have a load running for its previous entry; cancelling
            // it keeps that old photo from landing in this row.
            Picasso.with(mContext).cancelRequest(mImage);
            // The photo area starts hidden here and is shown only when this entry's photo finishes
            // loading.
            resetElements();

            mWireName.setText(element.getWireName());
            mWireColor.setText(element.getWireColor());
            mLocationContent.setText(element.getWireLocation());
            mPolarityContent.setText(element.getWirePolarity());
            mNoteContent.setText(getNoteString(element));

            // Passing false applies the state without animation, so rows that scroll into view
            // appear already expanded or collapsed.
            if (element.isVisibile()) {
                mExpandableLayout.expand(false);
            } else {
                mExpandableLayout.collapse(false);
            }

            // With no photo, or if the load fails, the image area stays hidden from resetElements.
            if (element.hasPhoto()) {
                Picasso.with(mContext)
                        .load(element.getImageUri())
                        .tag(LOAD_IMAGE_REQUEST_TAG)
                        .into(mImage, new ImageLoadedCallback());
            }
        }

        private void resetElements() {
            mWireName.setText(EMPTY_STRING);
            mWireColor.setText(EMPTY_STRING);
            mLocationContent.setText(EMPTY_STRING);
            mPolarityContent.setText(EMPTY_STRING);
            mNoteContent.setText(EMPTY_STRING);
            mImageContainer.setVisibility(View.GONE);
        }

        /**
         * A null or empty note shows the not applicable string: a note of "" displays that string,
         * while "Ground only" displays itself.
         */
        private String getNoteString(DirectWireResponse element) {
            return (element.getWireNote() != null && !element.getWireNote().isEmpty()) ?
                    element.getWireNote() : mContext.getString(R.string.not_applicable);
        }

        @OnClick(R.id.expandable_layout_parent)
        public void onExpandableClicked() {
            notifyClickListener(mExpandClickListener);
        }

        @OnClick(R.id.direct_wire_image_content)
        public void onImageFullScreenClicked() {
            notifyClickListener(mFullScreenImageClickListener);
        }

        /**
         * Only success changes anything; after an error the image area stays hidden.
         */
        private class ImageLoadedCallback extends Callback.EmptyCallback {

            @Override
            public void onSuccess() {
                mImageContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
