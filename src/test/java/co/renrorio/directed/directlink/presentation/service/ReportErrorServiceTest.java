package co.renrorio.directed.directlink.presentation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import co.renrorio.directed.directlink.data.exception.NetworkConnectionException;
import co.renrorio.directed.directlink.presentation.AppUnderTest;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import java.util.List;
import java.util.Map;

import stubs.host.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 30: an error that reaches a screen's subscriber is sent to the backend by ReportErrorService. */
@RunWith(RobolectricTestRunner.class)
public class ReportErrorServiceTest {

    @Test
    public void anErrorOfAScreenIsReportedWithTheUserAndItsMessage() throws Exception {
        AppDriver app = AppUnderTest.loggedIn();
        Application application = RuntimeEnvironment.getApplication();
        int before = AppUnderTest.backend().reports().size();

        new ErrorReportingSubscriber<Void>(application).onError(new NetworkConnectionException("link down"));

        List<Map<String, Object>> reports = AppUnderTest.backend().reports();
        for (int i = 0; i < 100 && reports.size() == before; i++) {
            Thread.sleep(50);
            app.settle();
        }
        assertEquals(before + 1, reports.size());
        Map<String, Object> report = reports.get(before);
        assertEquals("101", report.get("USERID"));
        assertTrue(String.valueOf(report), String.valueOf(report.get("STACKTRACE")).contains("NetworkConnectionException"));
    }

    @Test
    public void errorsThatAreNotTheAppsOwnAreNotReported() {
        Application application = RuntimeEnvironment.getApplication();

        new ErrorReportingSubscriber<Void>(application).onError(new IllegalStateException("not a DirectedException"));

        assertNull(shadowOf(application).getNextStartedService());
    }
}
