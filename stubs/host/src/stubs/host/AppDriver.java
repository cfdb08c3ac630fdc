/*
 * Part of the app's host here (see AppHost): runs the app's activities and services on Robolectric as Android
 * does, and gives the user's input (typing, taps) to the screen on top. The phone it runs on has Bluetooth LE, a
 * battery (the sticky ACTION_BATTERY_CHANGED broadcast), and a Downloads folder with what the project's folder
 * stubs/host/downloads holds, its audio files described to Robolectric's media shadows from their own headers.
 * The tests drive the app's jobs through it too.
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class AppDriver {

    /** The project's folder: the host and the tests run in "/", as an app does on a phone. */
    public static final Path PROJECT = Paths.get(System.getProperty("basedir", "")).toAbsolutePath();
    private static final long TIMEOUT_MILLIS = 20_000;

    /** An activity in the task, with who started it for a result and the results waiting for it. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry requester;
        final int requestCode;
        /** The onActivityResult calls waiting for it to come back. */
        final List<Runnable> results = new ArrayList<>();
        boolean resumed;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Entry requester, int requestCode) {
            this.controller = controller;
            this.requester = requester;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> mStack = new ArrayList<>();
    private final Map<Class<?>, ServiceController<? extends Service>> mServices = new HashMap<>();
    private int mLastStartId;
    /** The real time up to which the main looper's clock has been moved on, as a phone's clock goes on. */
    private long mClockNanos = System.nanoTime();
    /** Started intents that name no activity of the app (share sheets, other apps), oldest first. */
    public final List<Intent> systemIntents = new ArrayList<>();
    /** The WebViews whose loads are reported to their clients. */
    private final Map<WebView, Boolean> mWebViews = new java.util.WeakHashMap<>();

    /** The phone: a touch screen, Bluetooth LE, a battery at 80 %, and the Downloads folder. */
    public AppDriver() {
        // its user touches the screen, so buttons take no focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        battery(80);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        try (Stream<Path> files = Files.list(PROJECT.resolve("stubs/host/downloads"))) {
            downloads.mkdirs();
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = Files.copy(file, downloads.toPath().resolve(file.getFileName().toString()),
                        StandardCopyOption.REPLACE_EXISTING);
                describeAudio(copy);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The phone's battery level in percent, as BatteryManager and the sticky ACTION_BATTERY_CHANGED tell it. */
    public AppDriver battery(int percent) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, percent);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, percent).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PRESENT, true));
        return this;
    }

    /** A RIFF/WAVE file's format and length, as a phone's media framework reads them; other files are left. */
    private static void describeAudio(Path file) throws IOException {
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(file)).order(ByteOrder.LITTLE_ENDIAN);
        if (wav.remaining() < 12 || wav.getInt(0) != 0x46464952 || wav.getInt(8) != 0x45564157) {
            return;
        }
        int channels = 0;
        int sampleRate = 0;
        int bytesPerSecond = 0;
        for (int chunk = 12; chunk + 8 <= wav.limit(); chunk += 8 + ((wav.getInt(chunk + 4) + 1) & ~1)) {
            int id = wav.getInt(chunk);
            int size = wav.getInt(chunk + 4);
            if (id == 0x20746d66) { // "fmt "
                channels = wav.getShort(chunk + 10);
                sampleRate = wav.getInt(chunk + 12);
                bytesPerSecond = wav.getInt(chunk + 16);
            } else if (id == 0x61746164 && bytesPerSecond > 0) { // "data"
                long durationUs = size * 1_000_000L / bytesPerSecond;
                MediaFormat format = MediaFormat.createAudioFormat("audio/raw", sampleRate, channels);
                format.setLong(MediaFormat.KEY_DURATION, durationUs);
                DataSource source = DataSource.toDataSource(file.toString());
                ShadowMediaExtractor.addTrack(source, format,
                        Arrays.copyOfRange(wav.array(), chunk + 8, Math.min(wav.limit(), chunk + 8 + size)));
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION,
                        String.valueOf(durationUs / 1000));
                return;
            }
        }
    }

    /** Launches the manifest's MAIN/LAUNCHER activity. */
    public AppDriver launchLauncher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        return launch(main.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public AppDriver launch(Intent intent) {
        start(intent, null, -1);
        return settle();
    }

    /** Starts the intent's activity in the task as Android does, by its flags and the manifest's launch mode. */
    @SuppressWarnings("unchecked")
    private void start(Intent intent, Entry requester, int requestCode) {
        Class<? extends Activity> type;
        int launchMode;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            launchMode = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            finishAbove(-1);
        }
        int existing = -1;
        for (int i = 0; i < mStack.size(); i++) {
            if (mStack.get(i).controller.get().getClass() == type && !mStack.get(i).controller.get().isFinishing()) {
                existing = i;
            }
        }
        boolean singleTask = launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = singleTask || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if (existing >= 0 && (singleTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            finishAbove(singleTop ? existing : existing - 1);
            if (singleTop) {
                bringBack(mStack.get(existing), intent);
                return;
            }
        } else if (existing >= 0 && existing == mStack.size() - 1 && singleTop) {
            bringBack(mStack.get(existing), intent);
            return;
        } else if (existing >= 0 && (flags & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            Entry below = topEntry();
            Entry moved = mStack.remove(existing);
            mStack.add(moved);
            pause(below);
            bringBack(moved, intent);
            stop(below);
            return;
        }
        Entry below = topEntry();
        pause(below);
        Entry entry = new Entry(Robolectric.buildActivity(type, intent), requester, requestCode);
        if (requester != null && requestCode >= 0) {
            shadowOf(entry.controller.get()).setCallingActivity(requester.controller.get().getComponentName());
        }
        mStack.add(entry);
        entry.controller.setup();
        entry.resumed = true;
        stop(below);
    }

    private static void pause(Entry entry) {
        if (entry != null && entry.resumed) {
            entry.controller.pause();
            entry.resumed = false;
        }
    }

    private static void stop(Entry entry) {
        if (entry != null && !entry.stopped) {
            pause(entry);
            entry.controller.stop();
            entry.stopped = true;
        }
    }

    /** The activity comes back on top: restarted, handed the new intent and its waiting results, resumed. */
    private static void bringBack(Entry entry, Intent intent) {
        if (entry.stopped) {
            entry.controller.restart();
            entry.stopped = false;
        }
        pause(entry);
        if (intent != null) {
            entry.controller.newIntent(intent);
        }
        entry.results.forEach(Runnable::run);
        entry.results.clear();
        entry.controller.resume();
        entry.resumed = true;
    }

    /** Finishes every activity above the index, top first, as CLEAR_TOP and CLEAR_TASK do. */
    private void finishAbove(int index) {
        for (int i = mStack.size() - 1; i > index; i--) {
            mStack.get(i).controller.get().finish();
        }
        finishFinished(false);
    }

    /** Activities that finished leave the task, handing their results on; the one below comes back if asked. */
    private void finishFinished(boolean comeBack) {
        List<Entry> removed = new ArrayList<>();
        for (int i = mStack.size() - 1; i >= 0; i--) {
            Entry entry = mStack.get(i);
            if (entry.controller.get().isFinishing()) {
                mStack.remove(i);
                pause(entry);
                removed.add(entry);
                if (entry.requester != null && entry.requestCode >= 0 && mStack.contains(entry.requester)) {
                    int resultCode = shadowOf(entry.controller.get()).getResultCode();
                    Intent data = shadowOf(entry.controller.get()).getResultIntent();
                    entry.requester.results.add(() -> shadowOf(entry.requester.controller.get())
                            .callOnActivityResult(entry.requestCode, resultCode, data));
                }
            }
        }
        Entry top = topEntry();
        if (comeBack && top != null && (!top.resumed || !top.results.isEmpty())) {
            bringBack(top, null);
        }
        for (Entry entry : removed) {
            stop(entry);
            entry.controller.destroy();
        }
    }

    private Entry topEntry() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
    }

    /** Runs a started service as Android does: one instance per service, destroyed once it stops itself. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        Class<? extends Service> type;
        try {
            type = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        ServiceController<? extends Service> service = mServices.get(type);
        if (service == null) {
            service = Robolectric.buildService(type, intent).create();
            mServices.put(type, service);
        }
        service.withIntent(intent).startCommand(0, ++mLastStartId);
    }

    private void destroyStoppedServices() {
        mServices.values().removeIf(service -> {
            boolean stopped = shadowOf(service.get()).isStoppedBySelf()
                    && shadowOf(service.get()).getStopSelfId() == mLastStartId;
            if (stopped) {
                service.destroy();
            }
            return stopped;
        });
    }

    /** Runs posted work, the activities and services the app started, until nothing more happens. */
    public AppDriver settle() {
        for (int round = 0; round < 100; round++) {
            keepTime();
            if (mStack.isEmpty()) {
                return this;
            }
            reportPageLoads(top().getWindow().getDecorView());
            IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                startService(service);
            }
            if (next != null && next.intent.getComponent() == null) {
                systemIntents.add(next.intent);
            } else if (next != null) {
                start(next.intent, topEntry(), next.requestCode);
            }
            finishFinished(true);
            destroyStoppedServices();
            if (next == null && service == null && !waitForBackground()) {
                return this;
            }
        }
        return this;
    }

    /**
     * A WebView here records the URL it is given and loads nothing: each load is reported to the app's client as a
     * phone's WebView does once the page is there (the one made before the host saw the view, then the later ones).
     */
    private void reportPageLoads(View view) {
        if (view instanceof WebView && mWebViews.put((WebView) view, true) == null) {
            ShadowWebView web = shadowOf((WebView) view);
            web.performSuccessfulPageLoadClientCallbacks();
            if (web.getLastLoadedUrl() != null && web.getWebViewClient() != null) {
                web.getWebViewClient().onPageStarted((WebView) view, web.getLastLoadedUrl(), null);
                web.getWebViewClient().onPageFinished((WebView) view, web.getLastLoadedUrl());
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            reportPageLoads(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Runs the main looper's work that is due, its clock moved on by the real time gone by. */
    private void keepTime() {
        long now = System.nanoTime();
        long elapsed = (now - mClockNanos) / 1_000_000;
        mClockNanos += elapsed * 1_000_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(elapsed));
    }

    /** Background threads (network, BLE) hand results to the main looper: wait a little for them. */
    private boolean waitForBackground() {
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) return true;
        }
        return false;
    }

    public Activity top() {
        return topEntry().controller.get();
    }

    /** The dialog open over the screen on top, or null. */
    public Dialog dialog() {
        Dialog open = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == top()) {
                open = dialog;
            }
        }
        return open;
    }

    /** The view with this id on the screen on top, waiting up to 10 s for a screen that shows it. */
    public View view(String id) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            View view = top().findViewById(top().getResources().getIdentifier(id, "id", top().getPackageName()));
            if (view != null) {
                return view;
            }
            if (System.currentTimeMillis() > end) {
                throw new IllegalArgumentException("No view " + id + " on " + top().getClass().getSimpleName());
            }
            settle();
        }
    }

    public AppDriver type(String id, String text) {
        ((TextView) view(id)).setText(text);
        return settle();
    }

    public AppDriver click(String id) {
        view(id).performClick();
        return settle();
    }

    /** Lets the app work until the open dialog or the screen on top shows the text, for 20 s at most. */
    public AppDriver await(String text) {
        return await(text, TIMEOUT_MILLIS);
    }

    private AppDriver await(String text, long millis) {
        for (long end = System.currentTimeMillis() + millis; shown(text) == null
                && System.currentTimeMillis() < end; ) {
            settle();
        }
        return this;
    }

    /**
     * Taps what shows the text, as a user does: on the open dialog if there is one, else on the screen on top;
     * a view that does not take the tap hands it to its row or to the nearest view that does.
     */
    public AppDriver tap(String text) {
        View view = await(text).shown(text);
        if (view == null) {
            throw new IllegalArgumentException("No \"" + text + "\" on " + top().getClass().getSimpleName() + ": " + texts());
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View
                && !(view.getParent() instanceof RecyclerView) && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (!view.hasOnClickListeners()) {
            View clickable = clickable(view);
            (clickable != null ? clickable : view).performClick();
        } else {
            view.performClick();
        }
        return settle();
    }

    private View shown(String text) {
        Dialog dialog = dialog();
        return find(dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The phone's Back button. */
    public AppDriver back() {
        top().onBackPressed();
        return settle();
    }

    /** "type:ID=TEXT", "click:ID", "tap:TEXT", "wait:TEXT" (up to 5 minutes) or "back". */
    public AppDriver perform(String action) {
        if (action.equals("back")) {
            return back();
        }
        String[] kindAndArgument = action.split(":", 2);
        if (kindAndArgument[0].equals("tap")) {
            return tap(kindAndArgument[1]);
        } else if (kindAndArgument[0].equals("wait")) {
            return await(kindAndArgument[1], 300_000);
        }
        String[] idAndText = kindAndArgument[1].split("=", 2);
        return kindAndArgument[0].equals("type") ? type(idAndText[0], idAndText[1]) : click(idAndText[0]);
    }

    /** The texts shown on the screen on top, in order, then those of the dialog open over it. */
    public List<String> texts() {
        List<String> texts = visibleTexts(top().getWindow().getDecorView());
        Dialog dialog = dialog();
        if (dialog != null) {
            texts.addAll(visibleTexts(dialog.getWindow().getDecorView()));
        }
        return texts;
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the screen on top into a PNG file; false where there is nothing to draw. */
    public boolean screenshot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return true;
    }
}
