package co.renrorio.directed.directlink.presentation.internal.di.components;

/**
 * Marks a component whose screens keep the NGMM connections open when they resume.
 */
public interface PersistentConnectionAware {
}
