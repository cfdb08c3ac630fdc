/*
 * Looks up a single product on the remote API. A caller first calls prepare() with the lookup
 * fields and a session, then calls buildUseCaseObservable(). That gets the logged-in user, builds
 * a FetchProductRequest from the user and the prepared fields, and sends it. The response list is
 * reduced to one Product: an empty or null list is an error, and extra entries are dropped. The
 * prepared fields are instance state, which stays until the next prepare().
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.device.FetchProductRequest;
import co.renrorio.directed.directlink.data.api.response.device.FetchProductResponse;
import co.renrorio.directed.directlink.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.model.device.KitId;
import co.renrorio.directed.directlink.data.model.device.Platform;
import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.device.ProductBrand;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class GetProductUseCase extends UseCase<Product> {
  private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
  private final DirectedApi mDirectedApi;

  @Inject
  public GetProductUseCase(
      GetLoggedInUserUseCase getLoggedInUserUseCase,
      DirectedApi directedApi,
      ThreadExecutor executor,
      PostExecutionThread thread) {
    super(executor, thread);
    mGetLoggedInUserUseCase = getLoggedInUserUseCase;
    mDirectedApi = directedApi;
  }

  /**
   * Kit id, brand and system type are optional and are held as Optional, never null, after
   * prepare(). Platform is required. UPC and session are stored exactly as passed and may be null.
   */
  private Optional<KitId> mKitId;
  private Optional<ProductBrand> mBrand;
  private Platform mPlatform;
  private Optional<SystemType> mSystemType;
  private String mUpc;
  private Session mSession;
  /**
   * Only the platform is checked, and a null platform throws NullPointerException here. Passing
   * null for kit id, brand or system type gives Optional.absent().
   */
  public GetProductUseCase prepare(KitId kitId, ProductBrand brand, Platform platform, SystemType systemType, String upc, Session session) {
    mKitId = Optional.fromNullable(kitId);
    mBrand = Optional.fromNullable(brand);
    mPlatform = Preconditions.checkNotNull(platform, "Platform must be set.");
    mSystemType = Optional.fromNullable(systemType);
    mUpc = upc;
    mSession = session;
    return this;
  }

  @Override
  public Observable<Product> buildUseCaseObservable() {
    // Guards against a build call made before any prepare(), which throws IllegalStateException.
    Preconditions.checkState(mPlatform != null, "Platform must be set. Did you forget to call prepare?");
    // For each user it builds the request, calls fetchProduct, and reduces the response list to
    // one Product.
    return mGetLoggedInUserUseCase.buildUseCaseObservable()
        .map(this::createFetchProduct)
        .flatMap(mDirectedApi.device()::fetchProduct)
        .flatMap(this::transformResponses);
  }

  /**
   * The session comes from prepare(), not from a session use case. The user is the one emitted
   * upstream.
   */
  private FetchProductRequest createFetchProduct(User user) {
    return new FetchProductRequest(mSession, user, mKitId, mBrand, mPlatform, mSystemType, mUpc);
  }

  /**
   * A null or empty list becomes ServerFailureException. With two or more entries, for example
   * three, it logs and builds the product from index 0 only.
   */
  private Observable<Product> transformResponses(List<FetchProductResponse> list) {
    if(list == null || list.isEmpty()) {
      Timber.d("The fetch product response is empty.");
      return Observable.error(new ServerFailureException());
    }

    if (list.size() > 1) {
      Timber.d("More than one response, only keeping first.");
    }
    return Observable.just(responseToProductEntity(list.get(0)));
  }

  /**
   * The platform is copied from prepare(), not from the response. Id, name, title, line id and
   * line group id come from the response.
   */
  private Product responseToProductEntity(FetchProductResponse response) {
    return new Product(
        response.getId(),
        response.getName(),
        response.getTitle(),
        mPlatform,
        response.getLineId(),
        response.getmLineGroupId()
    );
  }
}
