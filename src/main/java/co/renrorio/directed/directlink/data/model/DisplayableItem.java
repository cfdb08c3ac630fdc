package co.renrorio.directed.directlink.data.model;

/**
 * Marker interface for items that can be displayed.
 */
public interface DisplayableItem { }
