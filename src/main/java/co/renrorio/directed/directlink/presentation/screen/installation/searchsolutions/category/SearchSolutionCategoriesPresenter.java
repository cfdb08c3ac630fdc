/*
 * Loads the vehicle's solutions and drives the category screen. On the first view creation it
 * shows loading and runs the use case. GetSolutionsSubscriber stores the result in mSolutions, a
 * map from category to a multimap of solution to firmwares, and then pushes the category keys to
 * the view or shows the empty view. When the view is created again, the stored map is shown
 * without reloading. A category click turns that category's multimap into an ordered map of lists
 * for navigation.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.interactor.other.GetSolutionsUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * {@link co.renrorio.directed.directlink.presentation.presenter.Presenter} for the {@link SearchSolutionCategoriesFragment}
 * fragment.
 */
@PerActivity
public class SearchSolutionCategoriesPresenter extends LoadDataBasePresenter<SearchSolutionCategoriesView> {

    private final GetSolutionsUseCase mGetSolutionsUseCase;
    private final Vehicle mVehicle;
    private Map<Solution.Category, Multimap<Solution, Firmware>> mSolutions = Collections.emptyMap();

    @Inject
    public SearchSolutionCategoriesPresenter(final GetSolutionsUseCase getSolutionsUseCase,
                                             final Vehicle vehicle ) {
        mGetSolutionsUseCase = getSolutionsUseCase;
        mVehicle = vehicle;
        // A LinkedHashMap keeps categories in insertion order, so the list order follows the order
        // they are added.
        mSolutions = Maps.newLinkedHashMap();
    }

    @Override
    public void onViewCreated( final SearchSolutionCategoriesView view ) {
        super.onViewCreated( view );
        // Only the first view creation fetches; later ones reuse mSolutions.
        if( isInitializing() ) {
            searchSolutions();
        } else {
            if( mSolutions != null ) {
                updateSolutionCategories( mSolutions );
            }
        }
    }

    private void searchSolutions() {
        showLoading();
        Timber.d( "Retrieving solutions for vehicle [%s].", mVehicle );
        // The subscriber takes the view's context, so a view must be attached when the search
        // starts.
        mGetSolutionsUseCase.execute( onSubscriber( new GetSolutionsSubscriber( getView().context() ) ) );
    }

    /**
     * @see SearchSolutionCategoriesView#navigateToSolutionResults(Vehicle, LinkedHashMap)
     */
    public void onSolutionCategoryClicked( final Solution.Category category ) {
        Timber.d( "Solution category [%s] clicked.", category );
        // A category missing from the map gives null and an empty multimap has no firmwares; in
        // both cases an illegal state is reported and no navigation happens.
        final Multimap<Solution, Firmware> firmwareBySolution = mSolutions.get( category );
        if( firmwareBySolution != null && !firmwareBySolution.isEmpty() ) {
            getView().navigateToSolutionResults( mVehicle, multimapToLinkedHashMap( firmwareBySolution ) );
        } else {
            ErrorReporter.illegalState( getClass(), "Couldn't locate any solution for category [%s], this should never " +
                    "happen.", category );
        }
    }

    /**
     * Example: a multimap with A→f1, A→f2, B→f3 becomes {A=[f1, f2], B=[f3]}. Keys keep the
     * multimap's key order, and each value collection is copied into a new ArrayList.
     */
    private <K, V> LinkedHashMap<K, List<V>> multimapToLinkedHashMap( final Multimap<K, V> multimap ) {
        final LinkedHashMap<K, List<V>> linkedHashMap = Maps.newLinkedHashMap();
        for( Map.Entry<K, Collection<V>> multimapEntry : multimap.asMap().entrySet() ) {
            linkedHashMap.put( multimapEntry.getKey(), Lists.<V>newArrayList( multimapEntry.getValue() ) );
        }
        return linkedHashMap;
    }

    private void updateSolutionCategories( final Map<Solution.Category, Multimap<Solution, Firmware>> solutionsByCategory ) {
        // The list order follows mSolutions' iteration order; an empty key set shows the empty
        // view instead.
        final List<Solution.Category> categories = Lists.newArrayList( solutionsByCategory.keySet() );
        if( !categories.isEmpty() ) {
            getView().updateSolutionCategories( categories );
        } else {
            getView().showEmptyView();
        }
    }

    @RxLogSubscriber
    private final class GetSolutionsSubscriber
            extends
                ErrorReportingSubscriber<Map<Solution.Category, Multimap<Solution, Firmware>>> {

        public GetSolutionsSubscriber( final Context context ) {
            super( context );
        }

        @Override
        public void onError( final Throwable e ) {
            super.onError( e );
            // Hides loading before the error message is shown, so a failure also ends the loading
            // state.
            onFinish();
            Timber.e( e, "An error occurred while fetching solutions." );
            showErrorMessage( new DefaultErrorBundle( ( Exception ) e ) );
        }

        @Override
        public void onNext( final Map<Solution.Category, Multimap<Solution, Firmware>> categoryMap ) {
            onFinish();
            Timber.d( "Fetched [%d] solution categories, updating list with them.", categoryMap.size() );
            // Copied into a new LinkedHashMap held by the presenter, keeping the order in which
            // categoryMap iterates for later clicks and view re-creations.
            mSolutions = Maps.newLinkedHashMap( categoryMap );
            updateSolutionCategories( mSolutions );
        }

        private void onFinish() {
            Timber.d( "Finished loading grouped firmwares." );
            hideLoading();
        }
    }
}
