/*
 * Feeds a RecyclerView with RemoteBrand rows. onCreateViewHolder inflates a row and gives the
 * holder a click callback. The callback maps the clicked adapter position back to its RemoteBrand
 * through getElement and forwards it to the listener given at construction. bindElement fills the
 * row's MenuItem with the brand's name and text colour.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

import com.squareup.picasso.Picasso;

public class InstallationRemoteBrandListAdapter
		extends RecyclerViewListAdapter<RemoteBrand, InstallationRemoteBrandListAdapter.RemoteViewHolder> {

	private RecyclerViewItemClickListener<RemoteBrand> mItemClickListener;

	public InstallationRemoteBrandListAdapter(final RecyclerViewItemClickListener<RemoteBrand> itemClickListener) {
		mItemClickListener = itemClickListener;
	}

	@Override
	public RemoteViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		final View remoteBrandView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.view_installation_remote_brand_list_item, parent, false);

		// The element is looked up when the click happens, using the position the holder reports
		// at that moment.
		return new RemoteViewHolder(remoteBrandView,
				position -> mItemClickListener.onClick(getElement(position)));
	}

	public static class RemoteViewHolder extends RecyclerViewHolder<RemoteBrand> {

		@BindView(R.id.remote_brand_menu_item) MenuItem mMenuItem;

		public RemoteViewHolder(final View itemView, final ClickListener clickListener) {
			super(itemView, clickListener);
		}

		@Override public void bindElement(RemoteBrand item) {
			// Holders are reused, so any pending Picasso load into this row's image view is
			// cancelled before rebinding; the image is then hidden.
			Picasso.with(itemView.getContext())
					.cancelRequest(mMenuItem.getImageView());

			// A negative product line id shows the name in the alert red colour: for example -1
			// gives red text, while 0 or any positive id gives black. Both branches set a colour,
			// so a reused row never keeps the previous row's colour.
			if (item.getProductLineId() < 0) {
				mMenuItem.getTextView().setTextColor(
						ContextCompat.getColor(mMenuItem.getContext(), R.color.alert_red_foreground));
			} else {
				mMenuItem.getTextView().setTextColor(Color.BLACK);
			}

			mMenuItem.setText(item.getName());
			mMenuItem.setImageVisibility(View.GONE);
		}

		/**
		 * Hands the click to the base holder's notifyClickListener.
		 */
		@OnClick(R.id.remote_brand_menu_item)
		public void onRemoteBrandClicked() {
			notifyClickListener();
		}
	}
}
