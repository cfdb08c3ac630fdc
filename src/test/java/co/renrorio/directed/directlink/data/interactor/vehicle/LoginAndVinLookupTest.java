package co.renrorio.directed.directlink.data.interactor.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.core.LoginRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformLoginUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.data.model.session.UserSession;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleVin;
import co.renrorio.directed.directlink.data.subscriber.RecordingSubscriber;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.AppUnderTest;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 17: a login and a vehicle lookup by VIN go from the use cases through Retrofit to the backend stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndVinLookupTest {

    @Test
    public void loginThenVinLookupFindsTheVehicle() throws Exception {
        AppUnderTest.backend();
        ApplicationComponent app = ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        ThreadExecutor executor = app.threadExecutor();
        PostExecutionThread ui = app.postExecutionThread();
        GetSessionUseCase session = new GetSessionUseCase(app.sessionRepository(), executor, ui);
        PerformLoginUseCase login = new PerformLoginUseCase(app.loginApi(), app.userRepository(), app.sessionRepository(), executor, ui);
        DirectedApi api = new DirectedApi(app.appUpgradeApi(), app.exceptionApi(), app.deviceApi(), app.installationApi(),
                app.key2GoApi(), app.newsApi(), app.vehicleApi(), session,
                new PerformReLoginUseCase(new GetLoggedInUserUseCase(session, app.userRepository(), executor, ui), login, executor, ui),
                app.chatUrlApi());

        UserSession user = run(login.prepare(new LoginRequest(AppUnderTest.EMAIL, AppUnderTest.PASSWORD)));
        assertEquals(101, user.getUserId());

        List<Vehicle> vehicles = run(new GetVehicleByVinUseCase(session, api, executor, ui)
                .prepare(VehicleVin.of("1HGCR2F83FA000001")));
        assertEquals(1, vehicles.size());
        assertEquals(2015, vehicles.get(0).getYear());
        assertEquals("Honda", vehicles.get(0).getMake());
        assertEquals("Accord", vehicles.get(0).getModel());
    }

    private static <T> T run(UseCase<T> useCase) throws InterruptedException {
        RecordingSubscriber<T> subscriber = new RecordingSubscriber<>();
        useCase.execute(subscriber);
        for (int i = 0; i < 200 && !subscriber.isCompletedCalled() && subscriber.getOnErrorException() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(subscriber.getOnErrorException());
        return subscriber.getFirstElement();
    }
}
