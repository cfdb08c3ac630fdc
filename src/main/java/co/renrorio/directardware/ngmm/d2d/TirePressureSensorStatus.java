package co.renrorio.directardware.ngmm.d2d;

public enum TirePressureSensorStatus {
    HEALTHY, ERROR
}
