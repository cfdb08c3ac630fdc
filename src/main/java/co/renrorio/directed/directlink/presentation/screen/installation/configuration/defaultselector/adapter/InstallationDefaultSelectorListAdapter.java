/*
 * Lists ConfigurationValue rows, each showing its public name, with a check mark on the row whose
 * index equals the selected value. A tap goes from the holder's onValueClicked through the base
 * holder's notifyClickListener into the lambda built in onCreateViewHolder. That lambda turns the
 * position back into its ConfigurationValue for the listener given at construction.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

public class InstallationDefaultSelectorListAdapter extends
        RecyclerViewListAdapter<ConfigurationValue, InstallationDefaultSelectorListAdapter.DefaultSelectionViewHolder> {

    private RecyclerViewItemClickListener<ConfigurationValue> mItemClickListener;

    /**
     * Compared with ConfigurationValue.getIndex(), not with an adapter position. It starts at 0,
     * so until setCurrentlySelectedValue is called the value whose index is 0 is the checked one.
     */
    int mCurrentlySelectedValue;

    public InstallationDefaultSelectorListAdapter(@NonNull final RecyclerViewItemClickListener<ConfigurationValue>
            itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Set the currently selected value for the list adapter.
     *
     * @param value Index of the selected value.
     */
    public void setCurrentlySelectedValue(final int value) {
        // Only rows bound after this call reflect the new value; rows already on screen keep their
        // check state until the adapter binds them again.
        mCurrentlySelectedValue = value;
    }

    @Override
    public DefaultSelectionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_installation_default_selector_list_item, parent, false);
        // The element is looked up when the tap happens, so the listener gets whatever value sits
        // at that position at that moment.
        return new DefaultSelectionViewHolder(view, (position) ->
                mItemClickListener.onClick(getElement(position))
        );
    }

    @Override
    public void onBindViewHolder(@NonNull final DefaultSelectionViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Both branches set the check state because holders are recycled; without hideCheckMark, a
        // holder reused from the checked row would keep its mark. With the selected value 2, only
        // the element whose getIndex() returns 2 shows the mark.
        if (getElement(holder.getAdapterPosition()).getIndex() == mCurrentlySelectedValue) {
            holder.showCheckMark();
        } else {
            holder.hideCheckMark();
        }
    }

    public static class DefaultSelectionViewHolder extends RecyclerViewHolder<ConfigurationValue> {
        @BindView(R.id.default_selector_label)
        CheckedTextView mSelectorLabel;

        public DefaultSelectionViewHolder(final View itemView, final ClickListener clickListener) {
            super(itemView, clickListener);
        }

        void showCheckMark() {
            mSelectorLabel.setCheckMarkDrawable(R.drawable.ic_check_mark_orange);
            mSelectorLabel.setChecked(true);
        }

        void hideCheckMark() {
            mSelectorLabel.setCheckMarkDrawable(null);
            mSelectorLabel.setChecked(false);
        }

        @Override
        public void bindElement(final ConfigurationValue element) {
            mSelectorLabel.setText(element.getPublicName());
        }

        @OnClick(R.id.default_selector_row)
        public void onValueClicked() {
            notifyClickListener();
        }
    }
}
