package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration;

public class PeripheralJobsTestAccess {
    public static stubs.host.AppDriver configure(stubs.devices.PeripheralStandIn d, String n) { return PeripheralJobsTest.configure(d, n); }
}
