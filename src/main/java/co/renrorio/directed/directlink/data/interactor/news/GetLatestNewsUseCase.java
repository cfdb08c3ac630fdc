/*
 * Fetches the latest news for the current session and logged-in user and turns it into a flat list
 * ready for display. News items come newest first, with a NewsSection header inserted before the
 * first item of each month and year. buildUseCaseObservable drives the pipeline. createNews parses
 * each response and drops any whose date cannot be read, and addSections, with getSection and
 * isSameMonthAndYear, builds the grouped list. Any error in the pipeline is logged and turned into
 * an empty completion, so subscribers then receive no list rather than an error.
 */
package co.renrorio.directed.directlink.data.interactor.news;

import android.text.format.DateFormat;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.news.FetchLatestNewsRequest;
import co.renrorio.directed.directlink.data.api.response.news.NewsResponse;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.helper.Htmls;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.DisplayableItem;
import co.renrorio.directed.directlink.data.model.news.News;
import co.renrorio.directed.directlink.data.model.news.NewsSection;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import rx.Observable;

import timber.log.Timber;

public class GetLatestNewsUseCase extends UseCase<List<DisplayableItem>> {

  /**
   * A skeleton passed to getBestDateTimePattern, not a pattern used as is; the US locale decides
   * the final order of the fields.
   */
  private static final String DAY_AND_MONTH_FORMAT = "dd/MM";

  private final GetSessionUseCase mGetSessionUseCase;
  private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
  private final DirectedApi mDirectedApi;

  @Inject
  public GetLatestNewsUseCase(GetSessionUseCase getSessionUseCase, GetLoggedInUserUseCase getLoggedInUserUseCase,
                              DirectedApi directedApi, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    mGetSessionUseCase = getSessionUseCase;
    mGetLoggedInUserUseCase = getLoggedInUserUseCase;
    mDirectedApi = directedApi;
  }

  @Override
  public Observable<List<DisplayableItem>> buildUseCaseObservable() {
    return Observable
        .zip(mGetSessionUseCase.buildUseCaseObservable(), mGetLoggedInUserUseCase.buildUseCaseObservable(), this::createLatestNewsRequest)
        .flatMap(mDirectedApi.news()::fetchLatestNews)
        .flatMap(Observable::from)
        .map(this::createNews)
        .filter(news -> news != null)
        .toSortedList((news1, news2) -> news2.getLocalDateTime().compareTo(news1.getLocalDateTime()))
        .flatMap(this::addSections)
        .onErrorResumeNext(throwable -> {
          Timber.e(throwable, "Error while fetching latest news.");
          return Observable.empty();
        });
  }

  private News createNews(NewsResponse newsResponse) {
    LocalDateTime dateTime;
    try {
      // Expects ISO local date-time text, with a T between date and time and no offset. Only parse
      // failures are caught here; such an item is skipped rather than ending the stream.
      dateTime = LocalDateTime.parse(newsResponse.getStartDate(), DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    } catch (DateTimeParseException exception) {
      Timber.e(exception, "Error while parsing news date. [%s] cannot be converted to a valid date and time.", newsResponse.getStartDate());
      return null;
    }
    return new News(dateTime, newsResponse.getHeadline(), Htmls.decode(newsResponse.getContent()),
        getTitleFromDate(dateTime));
  }

  private String getTitleFromDate(LocalDateTime localDateTime) {
    // A new formatter is built for each item, from the pattern Android picks for the skeleton.
    return localDateTime.format(
        DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.US, DAY_AND_MONTH_FORMAT)));
  }

  private Observable<List<DisplayableItem>> addSections(List<News> newsList) {
    List<DisplayableItem> itemList = new ArrayList<>();
    if (!newsList.isEmpty()) {
      News previous = null;
      for (News news : newsList) {
        // previous is null for the first item, so that item always opens a section. Example: items
        // dated March, March and February of one year give Section(3), news, news, Section(2),
        // news.
        if (!isSameMonthAndYear(previous, news)) {
          itemList.add(getSection(news));
        }
        itemList.add(news);
        previous = news;
      }
    }
    // An empty input gives an empty list that is still emitted.
    return Observable.just(itemList);
  }

  private DisplayableItem getSection(News news) {
    return new NewsSection(news.getLocalDateTime().getMonthValue(), news.getLocalDateTime().getYear());
  }

  private boolean isSameMonthAndYear(News previous, News current) {
    // If either side is null the result is "different", which is what gives the first item its
    // header. The year is compared as well, so the same month in two different years gets two
    // headers.
    if (previous != null && current != null) {
      LocalDateTime previousDate = previous.getLocalDateTime();
      LocalDateTime currentDate = current.getLocalDateTime();
      return (previousDate.getYear() == currentDate.getYear() && previousDate.getMonthValue() == currentDate.getMonthValue());
    }
    return false;
  }

  private FetchLatestNewsRequest createLatestNewsRequest(Session session, User user) {
    // The request constructor takes the user before the session.
    return new FetchLatestNewsRequest(user, session);
  }

}
