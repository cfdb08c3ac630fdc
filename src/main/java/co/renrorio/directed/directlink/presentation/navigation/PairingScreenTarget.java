/*
 * Declares four fixed pairing targets; ordinals follow declaration order.
 */
package co.renrorio.directed.directlink.presentation.navigation;

public enum PairingScreenTarget {
    VEHICLE_SELECTED,
    VIEW_WIRING_INSTRUCTIONS,
    DIRECTWIRE,
    SEARCH_SOLUTIONS
}
