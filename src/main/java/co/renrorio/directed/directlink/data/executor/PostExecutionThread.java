/*
 * Abstracts the RxJava Scheduler that use cases receive through their constructors.
 */
package co.renrorio.directed.directlink.data.executor;

import rx.Scheduler;

@FunctionalInterface
public interface PostExecutionThread {
  Scheduler getScheduler();
}
