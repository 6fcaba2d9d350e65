/*
 * Drives the app under Robolectric against a local PetServer. The constructor sends RxJava's
 * undeliverable errors into crashes and starts the server on the base URL's port. launch records
 * each activity controller, so stop can take them all down, stop the server and rethrow the first
 * crash. run and runUntil advance the main looper in slices while real time passes for the
 * server's threads, and they launch each activity the app started. The static helpers act as a
 * user would: they tap only what is on screen, read the shown texts, set the location and answer
 * image picks.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.util.AppUtils;

import com.zenvero.android.petknow.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import petserver.PetServer;

/**
 * The app's host under Robolectric: the replacement server on the port that R.string.baseUrl
 * names, activities launched and followed as Android would start them, and the main looper run
 * while requests come back from their threads.
 */
public class AppHost {

    public final PetServer server = new PetServer();
    /**
     * The most recently launched activity, whether a test launched it or it was followed from an
     * intent the app sent.
     */
    public Activity current;
    /**
     * Every controller launched, in order; stop ends them all, and leaveBeforeAnswers takes the
     * last one.
     */
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** What a request's callback threw: RxJava hands it to the thread's handler, which ends the app on a device. */
    public final List<Throwable> crashes = new ArrayList<>();

    public AppHost() throws Exception {
        // Installed before any screen runs, so errors from every request are collected for stop to
        // rethrow.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        Application app = RuntimeEnvironment.getApplication();
        // The server listens on the port of the app's own base URL, so the app's requests reach it
        // unchanged.
        server.start(Uri.parse(app.getString(R.string.baseUrl)).getPort());
    }

    public void stop() {
        // runs what is still posted, such as ButterKnife's re-enabling of clicks, which is static
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<? extends Activity> c : started) {
            // Each activity is taken through pause, stop and destroy. One already ended, as by
            // leaveBeforeAnswers, may throw, and that is ignored so the rest still end.
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        server.stop();
        // The handler is removed only after the server is down, so errors up to that point still
        // land in crashes.
        io.reactivex.plugins.RxJavaPlugins.reset();
        if (!crashes.isEmpty()) {
            // Only the first crash becomes the cause; any later ones are not reported.
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    /** Logged in as the phone's user, with the keys an SMS login stores. */
    public String loginAs(String mobile) {
        // session gives the token first and the user id second, and both are stored under the keys
        // the app reads for a logged-in user.
        String[] session = server.session(mobile);
        AppUtils.putPreference("sp_token", session[0]);
        AppUtils.putPreference("sp_is_login", Boolean.TRUE);
        AppUtils.putPreference("sp_user_id", session[1]);
        return session[1];
    }

    public <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the activity returned is
        // resumed and attached to a window.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        current = controller.get();
        return controller.get();
    }

    /** Launches the screen and leaves it before the server answers any of its requests, then lets the answers come. */
    public <T extends Activity> void leaveBeforeAnswers(Class<T> type, Intent intent) {
        leaveBeforeAnswers(() -> launch(type, intent.setClass(RuntimeEnvironment.getApplication(), type)));
    }

    /** Runs what sends the requests, leaves the newest screen before the server answers any of them, then lets the answers come. */
    public void leaveBeforeAnswers(Runnable requests) {
        // Sending and destroying happen within one block synchronized on the server; run then
        // gives the held-back answers a second to arrive.
        synchronized (server) {
            requests.run();
            // The newest controller is the screen just launched, or the last one the requests
            // opened.
            started.get(started.size() - 1).pause().stop().destroy();
        }
        run(1000);
    }

    /**
     * Runs the main looper for about the given time, as the app would: posted work runs on time,
     * answers from the server arrive, and each activity the app starts is launched.
     */
    public void run(long millis) {
        runUntil(() -> false, millis);
    }

    /** Runs as run() does until the condition holds or the time is up; true if it held. */
    public boolean runUntil(BooleanSupplier condition, long millis) {
        // Wall-clock time, not the looper's, because answers come from real server threads.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Advances the looper's clock by 50 ms and runs what comes due, then follows any
            // activities started meanwhile, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followStartedActivities();
            if (condition.getAsBoolean()) {
                return true;
            }
            // Checked after the condition, so even a very short timeout runs one slice and gives
            // the condition one look.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // A short real pause lets the server and network threads post their answers.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    @SuppressWarnings("unchecked")
    void followStartedActivities() {
        Intent next;
        // Drains every queued start, including those that the launched activities queue during
        // their own setup.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue; // a system screen (share sheet, picker, settings) that this host does not have
            }
            try {
                // The class is loaded by the component's name and launched with the original
                // intent, so extras arrive as the app sent them.
                launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The app's main screen with the home feed's first page shown, as the user starts on it. */
    public com.zenvero.android.petknow.ui.fragment.main.HomeFragment openHome() {
        com.zenvero.android.petknow.ui.fragment.main.HomeFragment home =
                launch(com.zenvero.android.petknow.ui.activity.MainActivity.class).homeFragment;
        // Waits up to 3 s for the fragment's blog list to fill, and returns the fragment even if
        // it stays empty.
        runUntil(() -> !home.blogs.isEmpty(), 3000);
        return home;
    }

    /**
     * Jumps near the end of a list, then drags it a little and lets go, as a finger ends a scroll;
     * the list's scroll listeners see the drag as they would on a device.
     */
    public void dragToEnd(androidx.recyclerview.widget.RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        run(100);
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
        // The finger moves up 20 px every 100 ms over five steps, reaching y - 100 at 500 ms, then
        // lifts there at 600 ms, so the content scrolls toward its end.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 100, android.view.MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 600, android.view.MotionEvent.ACTION_UP, x, y - 100, 0));
        // Leaves time for work the scroll listeners posted and for any request they sent.
        run(200);
    }

    /** The app's main screen with the My tab tapped, once its header shows the given name. */
    public com.zenvero.android.petknow.ui.fragment.main.MyFragment openMy(String name) {
        com.zenvero.android.petknow.ui.activity.MainActivity main = launch(com.zenvero.android.petknow.ui.activity.MainActivity.class);
        tap(main.findViewById(2131296656));
        com.zenvero.android.petknow.ui.fragment.main.MyFragment my = main.myFragment;
        // Waits up to 3 s for the header to show the name; the fragment is returned either way.
        runUntil(() -> name.equals(my.tvName.getText().toString()), 3000);
        return my;
    }

    /** The dialog showing on top, or null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A latest dialog that has been dismissed counts as none.
        return d != null && d.isShowing() ? d : null;
    }

    /** Taps the first shown view whose text is the given one. */
    public static void clickText(View root, String text) {
        // Depth-first search, so the first match in layout order wins.
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in " + visibleTexts(root));
        }
        tapWhere(found);
    }

    /** Taps where the view is: a view that takes no clicks passes the tap to the nearest parent that does. */
    public static void tapWhere(View view) {
        View target = view;
        // Climbs while the view is not clickable, as with a label inside a clickable row. If no
        // parent is clickable, the original view is tapped, and tap still checks that it is on
        // screen.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        tap(target.isClickable() ? target : view);
    }

    /** Taps a view as a finger would: only one shown on screen with a size can be hit. */
    public static void tap(View view) {
        if (!onScreen(view)) {
            throw new AssertionError("not on screen: " + view);
        }
        // performClick runs the click handling directly; no touch events are sent.
        view.performClick();
    }

    /**
     * Whether the view is shown on screen with a size. The screen is drawn frame by frame for up
     * to a second first, as a device does, so that a page still scrolling or laying out comes
     * into place; what was posted before runs first, such as ButterKnife's re-enabling of clicks.
     */
    public static boolean onScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect onScreen = new Rect();
        // Loops until the view is shown and has a non-empty visible rectangle. Each pass advances
        // the clock 16 ms and draws once, so 60 passes come to about a second.
        for (int frame = 0; !view.isShown() || !view.getGlobalVisibleRect(onScreen) || onScreen.isEmpty(); frame++) {
            if (frame == 60) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            View root = view.getRootView();
            // Drawing needs a laid-out root; until it has a size, only the clock moves.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                // The bitmap is reused while the root keeps its size and is made anew when that
                // size changes.
                if (frameBuffer == null || frameBuffer.getWidth() != root.getWidth() || frameBuffer.getHeight() != root.getHeight()) {
                    frameBuffer = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(frameBuffer));
            }
        }
        return true;
    }

    /**
     * Drawing target shared by all onScreen calls; only its size matters.
     */
    static Bitmap frameBuffer;

    public static View find(View view, String text) {
        // The whole text must match exactly, and views that are not shown are skipped. A hidden
        // group's children are still visited but fail isShown themselves.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Application.LOCATION_SERVICE);
    }

    /** The user's answer to the location permission. */
    public static void allowLocation(boolean allowed) {
        // Fine and coarse location are set together, so the app sees the same answer whichever it
        // checks.
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (allowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        }
    }

    /** The location service switched off: no provider is enabled. */
    public static void locationOff() {
        // GPS and network providers are both switched off, so neither can deliver a location.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    /** The location service on, with the device at this place. */
    public static void fixAt(double lng, double lat) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(lng);
        fix.setLatitude(lat);
        fix.setTime(System.currentTimeMillis());
        // Only GPS is switched on here; the network provider keeps whatever state it had.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager()).simulateLocation(fix);
    }

    /** Answers the activity's pending image pick with a small picture file, as the picker would. */
    public static void pickImage(Activity activity, int color) throws Exception {
        // Takes the pick the activity started for a result; receiveResult matches it to answer
        // with that request's code.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An 8×8 image filled with one colour, so tests can tell picks apart by colour.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers with a file URI as the result data, the form in which a picker returns the
        // chosen item.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The texts a user sees: every shown TextView with text, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        // A view that is hidden or fully clipped ends the walk for itself and all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts of only whitespace are skipped, and the ones kept are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the window's views into a PNG, as the screen shows them. */
    public static File screenshot(View root, File file) throws Exception {
        // At least 1×1, since a bitmap cannot have zero size and a root not yet laid out has width
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
