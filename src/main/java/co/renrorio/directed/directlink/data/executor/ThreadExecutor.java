/*
 * Marker subtype of Executor that adds no methods; use cases receive it by injection.
 */
package co.renrorio.directed.directlink.data.executor;

import java.util.concurrent.Executor;

@FunctionalInterface
public interface ThreadExecutor extends Executor {
}
