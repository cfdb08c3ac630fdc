/*
 * Part of the app's host here (see AppHost): runs the app's activities on Robolectric as Android does,
 * launching every activity the app starts, and gives the user's input (typing, clicks) to the screen on top.
 * The tests drive the app's jobs through it too.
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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AppDriver {

    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
    /** Started intents that name no activity of the app (share sheets, other apps), oldest first. */
    public final List<Intent> systemIntents = new ArrayList<>();

    /** Launches the manifest's MAIN/LAUNCHER activity. */
    public AppDriver launchLauncher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        return launch(main.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @SuppressWarnings("unchecked")
    public AppDriver launch(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : mStack) {
                controller.pause().stop().destroy();
            }
            mStack.clear();
        } else if (!mStack.isEmpty()) {
            mStack.get(mStack.size() - 1).pause();
        }
        mStack.add(Robolectric.buildActivity(type, intent).setup());
        return settle();
    }

    /** Runs posted work and launches what the app started, until nothing more happens. */
    public AppDriver settle() {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            for (ActivityController<? extends Activity> controller : new ArrayList<>(mStack)) {
                Intent started = shadowOf(controller.get()).getNextStartedActivity();
                if (started != null) next = started;
            }
            finishFinished();
            if (next != null && next.getComponent() == null) {
                systemIntents.add(next);
            } else if (next != null) {
                launch(next);
            } else if (!waitForBackground()) {
                return this;
            }
        }
        return this;
    }

    /** Activities that called finish() leave the stack, and the one below comes back. */
    private void finishFinished() {
        boolean removed = false;
        for (int i = mStack.size() - 1; i >= 0; i--) {
            if (mStack.get(i).get().isFinishing()) {
                mStack.remove(i).pause().stop().destroy();
                removed = true;
            }
        }
        if (removed && !mStack.isEmpty()) {
            mStack.get(mStack.size() - 1).resume();
        }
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
        return mStack.get(mStack.size() - 1).get();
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

    /** "type:ID=TEXT" or "click:ID". */
    public AppDriver perform(String action) {
        String[] kindAndArgument = action.split(":", 2);
        String[] idAndText = kindAndArgument[1].split("=", 2);
        return kindAndArgument[0].equals("type") ? type(idAndText[0], idAndText[1]) : click(idAndText[0]);
    }

    /** The texts shown on the screen on top, in order. */
    public List<String> texts() {
        return visibleTexts(top().getWindow().getDecorView());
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
