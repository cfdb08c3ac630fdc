package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

public interface SearchSolutionsApplicationGuideView extends LoadDataView {

    void loadWebPage(String url);
}
