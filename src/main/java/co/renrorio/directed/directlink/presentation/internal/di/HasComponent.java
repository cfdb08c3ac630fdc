package co.renrorio.directed.directlink.presentation.internal.di;

/**
 * Implemented by the screens that own a component, so their fragments can fetch it.
 */
public interface HasComponent<C> {
    C getComponent();
}
