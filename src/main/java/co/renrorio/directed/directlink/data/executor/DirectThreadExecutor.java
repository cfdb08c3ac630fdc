/*
 * Runs each submitted task at once on the calling thread, with no queue or pool.
 */
package co.renrorio.directed.directlink.data.executor;

public class DirectThreadExecutor implements ThreadExecutor{

  public DirectThreadExecutor() {
  }

  @Override public void execute(Runnable runnable) {
    runnable.run();
  }
}
