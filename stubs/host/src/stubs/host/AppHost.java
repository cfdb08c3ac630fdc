/*
 * The app's host here: does what Android does when the app's launcher icon is tapped, on Robolectric.
 * It starts the backend and BLE device stand-ins, points the app's settings at them, lets Robolectric
 * create AndroidApplication and launch the manifest's MAIN/LAUNCHER activity, and launches every activity
 * the app starts in turn. It prints the visible texts of the screen on top and saves a screenshot of it.
 * The app's files folder is kept in target/app-data between runs, as a device keeps it.
 * Run through tools/start.sh; user input is given as actions (see README).
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private static final Path APP_DATA = Paths.get("target", "app-data");

    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(0, Paths.get("stubs", "backend", "data.json"));
        String url = backend.url();
        // must be set before the app builds its clients
        System.setProperty("directlink.api.url", url);
        System.setProperty("directfirmware.api.url", url);
        try {
            // RuntimeEnvironment has created AndroidApplication already; its files folder is new
            copy(APP_DATA, RuntimeEnvironment.getApplication().getFilesDir().toPath());
            launch(launcherIntent());
            for (String action : System.getProperty("app.actions", "").split(";")) {
                if (!action.isEmpty()) {
                    perform(action);
                }
            }
            settle();
            Activity top = mStack.get(mStack.size() - 1).get();
            System.out.println("== " + top.getClass().getSimpleName());
            for (String text : visibleTexts(top.getWindow().getDecorView())) {
                System.out.println(text);
            }
            screenshot(top, new File("target/screenshot.png"));
            copy(RuntimeEnvironment.getApplication().getFilesDir().toPath(), APP_DATA);
        } finally {
            backend.stop();
        }
    }

    private Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        return main.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : mStack) {
                controller.pause().stop().destroy();
            }
            mStack.clear();
        } else if (!mStack.isEmpty()) {
            mStack.get(mStack.size() - 1).pause();
        }
        mStack.add(Robolectric.buildActivity(type, intent).setup());
        settle();
    }

    /** Runs posted work and launches what the app started, until nothing more happens. */
    private void settle() throws ClassNotFoundException {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                for (ActivityController<? extends Activity> controller : mStack) {
                    Intent started = shadowOf(controller.get()).getNextStartedActivity();
                    if (started != null) next = started;
                }
            }
            if (next != null) {
                launch(next);
            } else if (!waitForBackground()) {
                return;
            }
        }
    }

    /** Background threads (network, BLE) hand results to the main looper: wait a little for them. */
    private boolean waitForBackground() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return !shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** "type:ID=TEXT" types into a view, "click:ID" clicks one, on the screen on top. */
    private void perform(String action) throws ClassNotFoundException {
        settle();
        Activity top = mStack.get(mStack.size() - 1).get();
        String[] kindAndArgument = action.split(":", 2);
        String[] idAndText = kindAndArgument[1].split("=", 2);
        int id = top.getResources().getIdentifier(idAndText[0], "id", top.getPackageName());
        View view = top.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("No view " + idAndText[0] + " on " + top.getClass().getSimpleName());
        }
        if (kindAndArgument[0].equals("type")) {
            ((TextView) view).setText(idAndText[1]);
        } else {
            view.performClick();
        }
        settle();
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

    private static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot: " + file + ")");
    }

    private static void copy(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
