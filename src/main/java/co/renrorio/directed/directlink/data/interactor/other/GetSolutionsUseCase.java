/*
 * Fetches every product's firmwares for the current session, user and a fixed vehicle, then groups
 * them by solution category and by solution. zip joins one session with one user, a firmware
 * request is sent for that pair, and the returned list is reshaped in groupSolutions. The result
 * is a map ordered by the first time each category appears, whose values map each solution to its
 * firmwares in arrival order.
 */
package co.renrorio.directed.directlink.data.interactor.other;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.device.FetchFirmwaresRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.Multimap;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class GetSolutionsUseCase extends UseCase<Map<Solution.Category, Multimap<Solution, Firmware>>> {

    private final DirectedApi mDirectedApi;
    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final Vehicle mVehicle;

    /**
     * Protected, so code outside this package and its subclasses must obtain instances through
     * injection or the factory.
     */
    @Inject
    protected GetSolutionsUseCase(DirectedApi mDirectedApi, GetSessionUseCase getSessionUseCase, GetLoggedInUserUseCase mGetLoggedInUserUseCase,
                                  ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Vehicle vehicle) {
        super(threadExecutor, postExecutionThread);
        this.mDirectedApi = mDirectedApi;
        this.mGetSessionUseCase = getSessionUseCase;
        this.mGetLoggedInUserUseCase = mGetLoggedInUserUseCase;
        mVehicle = vehicle;
    }

    @Override
    protected Observable<Map<Solution.Category, Multimap<Solution, Firmware>>> buildUseCaseObservable() {
        // The device() receiver in the method reference below is evaluated once, when the chain is
        // assembled.
        return
                Observable.zip(mGetSessionUseCase.buildUseCaseObservable(),
                        mGetLoggedInUserUseCase.buildUseCaseObservable(),
                        (session, user) -> createFetchFirmwaresRequest(session, user))
                        .flatMap(mDirectedApi.device()::fetchFirmwares)
                        .map(this::groupSolutions);
    }

    private FetchFirmwaresRequest createFetchFirmwaresRequest(Session session, User user) {
        // Product.ALL asks for firmwares of every product, so grouping below is the only filtering
        // applied.
        return new FetchFirmwaresRequest(user, session, Product.ALL, mVehicle);
    }

    /**
     * Example: firmwares A (category 1, "X"), B (category 2, "Y"), C (category 1, "X") give {1:
     * {X: [A, C]}, 2: {Y: [B]}}, provided the two Solution objects for "X" are equal. An empty
     * list gives an empty map; a null list throws in the loop, which reaches subscribers as
     * onError through map.
     */
    private Map<Solution.Category, Multimap<Solution, Firmware>> groupSolutions(List<Firmware> firmwares) {
        // LinkedHashMap keeps categories in the order their first firmware was seen.
        Map<Solution.Category, Multimap<Solution, Firmware>> solutions = new LinkedHashMap<>();

        for (Firmware firmware : firmwares) {
            Solution.Category category = Solution.Category.fromId(firmware.getCategoryId());
            // A new Solution is made per firmware, so firmwares share one multimap key only if
            // Solution's equals and hashCode treat them as equal.
            Solution solution = new Solution(category, firmware.getProductName());

            Multimap<Solution, Firmware> categorizedFirmwares = solutions.get(category);
            if (categorizedFirmwares == null)
                categorizedFirmwares = LinkedListMultimap.create();
            categorizedFirmwares.put(solution, firmware);
            solutions.put(category, categorizedFirmwares);
        }

        return solutions;
    }
}
