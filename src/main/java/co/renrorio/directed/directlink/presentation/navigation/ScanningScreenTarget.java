package co.renrorio.directed.directlink.presentation.navigation;

public enum ScanningScreenTarget {
    NORMAL,
    DEBUG
}
