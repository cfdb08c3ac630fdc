package co.renrorio.directed.directlink.presentation.screen.installation.remotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

import com.squareup.picasso.Picasso;

/**
 * Adapter used to display installation remotes.
 */
public class InstallationRemoteListAdapter
        extends
            RecyclerViewListAdapter<Remote, InstallationRemoteListAdapter.RemoteViewHolder> {

    /**
     * Every image request from every holder carries this one tag, so a Picasso call by tag acts on
     * all of this adapter's loads at once.
     */
    private static final String LOAD_IMAGE_REQUEST_TAG = "InstallationRemoteListAdapter.LoadImageRequest";

    private RecyclerViewItemClickListener<Remote> mItemClickListener;

    /**
     * Constructor
     *
     * @param itemClickListener
     *         Listener called when an item is clicked.
     */
    public InstallationRemoteListAdapter( final RecyclerViewItemClickListener<Remote> itemClickListener ) {
        super();
        mItemClickListener = itemClickListener;
    }

    @Override
    public RemoteViewHolder onCreateViewHolder( final ViewGroup parent, final int viewType ) {
        final Context context = parent.getContext();
        final View view = LayoutInflater.from( context ).inflate( R.layout.view_installation_list_item,
                parent,
                false );
        // The holder reports only an adapter position, and the element is looked up when the click
        // arrives. The listener is not null-checked, so a null listener fails on the first click.
        return new RemoteViewHolder( context, view, ( position ) -> mItemClickListener.onClick( getElement( position ) ) );
    }

    /**
     * View holder representation for a remote.
     */
    public static class RemoteViewHolder extends RecyclerViewHolder<Remote> {
        /**
         * Menu item.
         */
        MenuItem mMenuItem;
        /**
         * Context used to load the images.
         */
        private Context mContext;

        /**
         * Constructor.
         *
         * @param itemView
         *         View for the individual item.
         * @param clickListener
         *         Listener called when element on the list is clicked.
         */
        public RemoteViewHolder( final Context context,
                                 final View itemView,
                                 final ClickListener clickListener ) {
            super( itemView, clickListener );
            mContext = context;
        }

        @Override
        public void bindElement( final Remote element ) {
            // cancel the current image load request and bind the new at the same time
            // to avoid loading the wrong image here, RecyclerView recycles state here and needs
            // to be handled explicitly
            Picasso.with( mContext ).cancelRequest( mMenuItem.getImageView() );
            mMenuItem.setText( element.getName() );
            // Visibility is set on every bind, so a recycled view shows the image whatever state
            // it was left in.
            mMenuItem.setImageVisibility( View.VISIBLE );
            // If the load fails, the view shows ic_noimage.
            Picasso.with( mContext )
                    .load( element.getImageUri() )
                    .tag( LOAD_IMAGE_REQUEST_TAG )
                    .error( R.drawable.ic_noimage )
                    .into( mMenuItem.getImageView() );
        }

        /**
         * Wired to the menu item's click by the view binding. It forwards to the ClickListener
         * given in the constructor, which the adapter maps back to an element.
         */
        public void onRemoteClicked() {
            notifyClickListener();
        }
    }
}
