/*
 * Holds the title text view of a news section header row and fills it with a NewsSection's title.
 * ButterKnife binds the view in the constructor, so displayNewsSection works as soon as the holder
 * exists.
 */
package co.renrorio.directed.directlink.presentation.screen.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.data.model.news.NewsSection;
import co.renrorio.directed.directlink.presentation.R;

public class NewsSectionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.section_text) TextView mSectionText;

    public NewsSectionViewHolder(final View itemView) {
        super(itemView);

        // Without this bind, mSectionText stays null and displayNewsSection would fail.
        ButterKnife.bind(this, itemView);
    }

    public void displayNewsSection(final NewsSection newsSection) {
        mSectionText.setText(newsSection.getTitle());
    }
}
