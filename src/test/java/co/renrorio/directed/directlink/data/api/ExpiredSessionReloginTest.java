package co.renrorio.directed.directlink.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.renrorio.directed.directlink.data.api.converter.DirectechsApiConverterFactory;
import co.renrorio.directed.directlink.data.api.interceptor.DirectedApiNetworkInterceptor;
import co.renrorio.directed.directlink.data.api.response.other.ChatUrlResponse;
import co.renrorio.directed.directlink.data.executor.DirectPostExecutionThread;
import co.renrorio.directed.directlink.data.executor.DirectThreadExecutor;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.helper.Gsons;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformLoginUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.data.interactor.other.GetChatUrlUseCase;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.AccountType;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.user.settings.UserSettings;
import co.renrorio.directed.directlink.data.repository.UserRepository;
import co.renrorio.directed.directlink.data.repository.session.InMemorySessionRepository;
import co.renrorio.directed.directlink.data.subscriber.RecordingSubscriber;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * A call made with an expired session logs in again first, against a small local fake of the
 * backend that answers the login and the chat-URL procedure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpiredSessionReloginTest {

    private static final String LOGIN = "[{\"UserName\":\"Jo Installer\",\"UserID\":7,\"AuthenticationStatus\":1,"
            + "\"AccountType\":\"0\",\"SessionID\":\"new-token\"}]";
    private static final String CHAT = "[{\"HTML\":\"<p>chat</p>\",\"URL\":\"https://chat.invalid/room\"}]";

    private final List<String> mRequests = new CopyOnWriteArrayList<>();
    private final InMemorySessionRepository mSessions = new InMemorySessionRepository();
    private HttpServer mServer;
    private GetChatUrlUseCase mGetChatUrl;

    @Before
    public void setUp() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            mRequests.add(body);
            byte[] answer = (body.contains("GetUserSessionByUserPassIPJSON") ? LOGIN : CHAT)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        mServer.start();

        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new DirectechsApiConverterFactory(
                        GsonConverterFactory.create(Gsons.createDefault()), SimpleXmlConverterFactory.create()))
                .client(new OkHttpClient.Builder().addNetworkInterceptor(new DirectedApiNetworkInterceptor()).build())
                .baseUrl("http://127.0.0.1:" + mServer.getAddress().getPort() + "/")
                .build();

        ThreadExecutor executor = new DirectThreadExecutor();
        PostExecutionThread thread = new DirectPostExecutionThread();
        UserRepository users = new MapUserRepository();
        users.create(new User(7, "installer", "secret", "Jo Installer", 1, AccountType.NO_SPECIAL_ACCESS,
                false, false, false, new UserSettings()));

        GetSessionUseCase getSession = new GetSessionUseCase(mSessions, executor, thread);
        GetLoggedInUserUseCase getUser = new GetLoggedInUserUseCase(getSession, users, executor, thread);
        PerformReLoginUseCase relogin = new PerformReLoginUseCase(getUser,
                new PerformLoginUseCase(retrofit.create(LoginApi.class), users, mSessions, executor, thread),
                executor, thread);
        DirectedApi api = new DirectedApi(retrofit.create(AppUpgradeApi.class), retrofit.create(ExceptionApi.class),
                retrofit.create(DeviceApi.class), retrofit.create(InstallationApi.class),
                retrofit.create(Key2GoApi.class), retrofit.create(NewsApi.class), retrofit.create(VehicleApi.class),
                getSession, relogin, retrofit.create(ChatUrlApi.class));
        mGetChatUrl = new GetChatUrlUseCase(getSession, getUser, api, executor, thread);
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    private ChatUrlResponse fetchChatUrl() {
        RecordingSubscriber<ChatUrlResponse> subscriber = new RecordingSubscriber<>();
        mGetChatUrl.execute(subscriber);
        assertNull(subscriber.getOnErrorException());
        assertTrue(subscriber.isCompletedCalled());
        assertEquals(1, subscriber.getEmittedElements().size());
        return subscriber.getFirstElement();
    }

    @Test
    public void expiredSessionLogsInAgainBeforeTheCall() {
        Session expired = new Session(7, "old-token");
        expired.realmSet$mExpirationTime(0);
        mSessions.register(expired);

        assertEquals("https://chat.invalid/room", fetchChatUrl().getmUrl());

        assertEquals(2, mRequests.size());
        assertTrue(mRequests.get(0), mRequests.get(0).contains("installer</dir:user_name>"));
        assertTrue(mRequests.get(1), mRequests.get(1).contains("GetChatUrlByUser_AL"));
        assertEquals("new-token", mSessions.getActive().getToken());
    }

    @Test
    public void validSessionCallsWithoutLoggingIn() {
        mSessions.register(new Session(7, "old-token"));

        fetchChatUrl();

        assertEquals(1, mRequests.size());
        assertTrue(mRequests.get(0), mRequests.get(0).contains("<v>old-token</v>"));
        assertEquals("old-token", mSessions.getActive().getToken());
    }

    private static class MapUserRepository implements UserRepository {

        private final Map<Integer, User> mUsers = new HashMap<>();

        @Override
        public synchronized void create(User user) {
            mUsers.put(user.getId(), user);
        }

        @Override
        public synchronized User fetch(int id) {
            return mUsers.get(id);
        }

        @Override
        public synchronized void update(User user) {
            mUsers.put(user.getId(), user);
        }

        @Override
        public synchronized void delete(int id) {
            mUsers.remove(id);
        }
    }
}
