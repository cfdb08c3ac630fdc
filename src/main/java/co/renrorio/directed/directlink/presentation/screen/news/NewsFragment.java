/*
 * Shows the news list that NewsPresenter drives. onCreate injects the presenter through the host's
 * CoreComponent. onViewCreated hands the fragment to the presenter, which answers with updateNews
 * or showEmptyView. A tapped row is mapped back to its item and sent to the presenter, which may
 * call navigateToNewsDetail. The fragment is retained, so it and its presenter outlive
 * configuration changes while its views are rebuilt.
 */
package co.renrorio.directed.directlink.presentation.screen.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.DisplayableItem;
import co.renrorio.directed.directlink.data.model.news.News;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.screen.news.adapter.NewsAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import java.util.List;

import javax.inject.Inject;

public class NewsFragment extends LoadDataBaseFragment<NewsPresenter> implements NewsView {

    /**
     * Filled during the inject call in onCreate, and must be set before onViewCreated uses it.
     */
    @Inject NewsPresenter mPresenter;

    @BindView(R.id.news_recycler_view) RecyclerView mRecyclerView;

    private NewsAdapter mListAdapter;

    public NewsFragment() {
        // A retained fragment keeps mPresenter and its loaded news across rotation. Only the view
        // is recreated, so onViewCreated runs again and the presenter redisplays its cached data.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens here, before any view exists, so mPresenter is ready when
        // onViewCreated attaches the fragment.
        this.getComponent(CoreComponent.class).inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View newsFragmentView = inflater.inflate(R.layout.fragment_news, container, false);

        return newsFragmentView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter either starts the first load or pushes its cached news straight back
        // through updateNews or showEmptyView.
        mPresenter.onViewCreated(this);
    }

    @Override
    protected NewsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateNews(final List<DisplayableItem> news) {
        // A fresh adapter is built on each call. It copies the list, so later changes to the
        // caller's list do not shift row positions.
        mListAdapter = new NewsAdapter(getActivity(), news);
        mListAdapter.setOnClickListener(mOnAdapterClickListener);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mListAdapter);

        showContentView();
    }

    @Override
    public void navigateToNewsDetail(final News news) {
        navigate(state -> state.gotoNewsDetailActivity().news(news).build());
    }

    @Override
    protected void configureEmptyList(final TextView emptyTextView) {
        emptyTextView.setText(getString(R.string.empty_list_news_title));
    }

    /**
     * Maps the clicked row view back to its adapter position and passes the item at that position
     * to the presenter. For example, tapping the third row gives position 2, so the third item is
     * sent.
     */
    private final NewsAdapter.OnAdapterItemClickListener mOnAdapterClickListener = view -> {
        final int childPosition = mRecyclerView.getChildAdapterPosition(view);
        mPresenter.onNewsClick(mListAdapter.getItemAtPosition(childPosition));
    };
}
