package co.renrorio.directed.directlink.presentation.navigation;

public enum InstallationScreenTarget {
    NORMAL,
    OVERVIEW
}
