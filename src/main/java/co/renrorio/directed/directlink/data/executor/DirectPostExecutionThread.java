package co.renrorio.directed.directlink.data.executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * {@link PostExecutionThread} implementation based on an immediate
 * {@link rx.Scheduler}
 * which executes actions on the current thread.
 */
public class DirectPostExecutionThread implements PostExecutionThread {

  /**
   * Stateless, so one instance can be shared by every caller.
   */
  public DirectPostExecutionThread() {
  }

  @Override
  public Scheduler getScheduler() {
    // The immediate scheduler runs work synchronously on the calling thread, so results arrive
    // before subscribe returns.
    return Schedulers.immediate();
  }
}
