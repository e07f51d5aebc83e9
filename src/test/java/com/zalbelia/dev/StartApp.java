package com.zalbelia.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.activity.login.LoginActivity;
import com.zalbelia.dev.activity.selectmall.SelectMallActivity;
import com.zalbelia.dev.activity.signin.SignInActivity;
import com.zalbelia.standin.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start command: runs the app in Robolectric the way Android would, against the stand-in
 * servers. Robolectric creates the manifest's Application; this starts its launcher activity and
 * follows each activity the app starts until one stays, printing every screen it reaches, and
 * writes a picture of the last one to target/start-&lt;Screen&gt;.png.
 * <p>
 * Not a *Test class, so the default test run leaves it out; run it with
 * {@code mvn -B test -Dtest=StartApp}. Optional: {@code -Dstart.mall=PLA|PDC} picks that mall on
 * the mall selection screen, {@code -Dstart.login=EMAIL:PASSWORD} registers that account on the
 * stand-in user API (as a user who signed up before) and signs in with e-mail on the sign-in
 * screen, {@code -Dstart.wait=MILLIS} (default 5000) is how long a screen must stay.
 */
@RunWith(StartApp.AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * One server per class, started on a free port (0) and stopped after the class's last test.
     */
    private static HttpServer server;

    /**
     * Robolectric, with the manifest's content providers installed before the Application's
     * onCreate, as Android does (Firebase starts from its provider).
     */
    public static class AppRunner extends RobolectricTestRunner {
        public AppRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            // The flag is set by reflection before super.beforeTest sets up the Application.
            // Setting it later would be too late for the providers.
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    /**
     * Notes a finishAffinity, which on Android also finishes the app's activities below this one
     * in its task (Robolectric finishes only this one); run() then destroys those too. Registered
     * in robolectric.properties.
     */
    @Implements(Activity.class)
    public static class TaskActivity extends ShadowActivity {
        static boolean affinityFinished;

        @Implementation
        @Override
        protected void finishAffinity() {
            // Calls super first, so Robolectric finishes this activity as usual. The flag only
            // adds the rest of the task.
            super.finishAffinity();
            affinityFinished = true;
        }
    }

    @BeforeClass
    public static void startServers() throws IOException {
        // Before Robolectric creates the Application, so the app reaches the stand-ins from the
        // start.
        server = StandInServer.start(0);
        System.setProperty(StandInServer.HOST_PROPERTY, StandInServer.hostOf(server));
        System.out.println("stand-in servers: " + StandInServer.hostOf(server));
    }

    @AfterClass
    public static void stopServers() {
        server.stop(0);
    }

    @Test
    public void start() throws Exception {
        String login = System.getProperty("start.login");
        if (login != null) {
            // Splits at the first colon: "a:b:c" gives the e-mail a and the password b:c. A login
            // with no colon throws here.
            createAccount(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        // start.wait defaults to 5000 ms. The last screen reached is the one pictured.
        Activity last = run(launchIntent(), System.getProperty("start.mall"), login, Long.getLong("start.wait", 5000));
        File picture = new File("target", "start-" + last.getClass().getSimpleName() + ".png");
        writePicture(last, picture);
        System.out.println("picture: " + picture.getAbsolutePath());
    }

    /**
     * The intent Android starts the app with: its launcher activity.
     */
    public static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Null when the package declares no launcher activity.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Starts the intent's activity and follows the app; mall ("PLA"/"PDC") and login
     * ("email:password") are optional answers to the mall selection and sign-in screens. Returns
     * the activity that stayed.
     */
    public static Activity run(Intent intent, String mall, String login, long waitMillis) throws InterruptedException {
        Activity activity = null;
        List<ActivityController<? extends Activity>> task = new ArrayList<>();
        // The loop ends when a screen stays: settle returned null and no answer led anywhere.
        while (intent != null) {
            // Reset for each screen, so only a finishAffinity by this activity clears the whole
            // task.
            TaskActivity.affinityFinished = false;
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).setup();
            task.add(controller);
            activity = controller.get();
            System.out.println("screen: " + activity.getClass().getSimpleName());
            // Only a screen that started nothing within waitMillis is answered. After the tap it
            // gets another waitMillis to move on.
            intent = settle(activity, waitMillis);
            if (intent == null && answer(activity, mall, login)) {
                intent = settle(activity, waitMillis);
            }
            if (activity.isFinishing()) {
                // Android destroys what the app finishes (its onDestroy runs); finishAffinity
                // finishes the activities below it as well
                for (ActivityController<? extends Activity> finished : TaskActivity.affinityFinished ? new ArrayList<>(task) : List.of(controller)) {
                    // The loop runs over a copy of the task or a one-item list, so removing from
                    // task below does not disturb it.
                    finished.get().finish();
                    finished.pause().stop().destroy();
                    task.remove(finished);
                }
            }
        }
        // Only printed: a showing dialog does not change which activity is returned.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + dialog.getClass().getSimpleName());
        }
        return activity;
    }

    /**
     * Registers the account on the stand-in user API; an account that exists already is kept.
     */
    public static void createAccount(String email, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.hostOf(server) + "/user/create").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // The JSON is built by concatenation, so the e-mail and password must hold no quotes
            // or backslashes.
            out.write(("{\"email\":\"" + email + "\",\"initial_password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the answer. The status is printed, not
        // checked.
        System.out.println("account " + email + ": HTTP " + connection.getResponseCode());
        connection.disconnect();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Only explicit intents work here: an intent without a component throws
            // NullPointerException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /**
     * Runs the main looper (and its clock) until the activity starts another of the app's
     * activities, or until waitMillis pass without one: then the activity stays and null is
     * returned. Intents leaving the app (browser, settings) are printed and not followed.
     */
    private static Intent settle(Activity activity, long waitMillis) throws InterruptedException {
        // Wall time, not looper time. Each pass sleeps at least 50 ms, so 5000 ms allows at most
        // 100 passes and moves the looper clock by up to about 10 s.
        long end = System.currentTimeMillis() + waitMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            // Drains the started intents. Those leaving the app are printed and dropped; the first
            // one within the app is followed, and any after it stay queued.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                // An intent without a component counts as leaving the app.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                    return next;
                }
                System.out.println("  leaves the app: " + next);
            }
            // Network answers arrive from other threads.
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * A user (registered on the stand-in user API first) signed in with e-mail in the mall
     * ("PLA"/"PDC"), on the landing screen.
     */
    public static LandingActivity signedIn(String mall, String email, String password) throws IOException, InterruptedException {
        createAccount(email, password);
        // Allows 2000 ms per screen, shorter than start's default.
        return (LandingActivity) run(launchIntent(), mall, email + ":" + password, 2000);
    }

    /**
     * A guest in the mall (the sign-in screen's guest button), on the landing screen.
     */
    public static LandingActivity guest(String mall) throws InterruptedException {
        Activity signIn = run(launchIntent(), mall, null, 2000);
        // run stopped on the sign-in screen because login is null. The guest tap's intent is then
        // taken from that activity.
        signIn.findViewById(R.id.clGuestUserBtn).performClick();
        // If the tap started nothing, run gets a null intent and returns null.
        return (LandingActivity) run(shadowOf(signIn).getNextStartedActivity(), null, null, 2000);
    }

    /**
     * The fragment the landing screen shows, once the main looper is idle.
     */
    public static Fragment shownFragment(LandingActivity landing) {
        // Idles first so that pending fragment transactions are committed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return landing.getSupportFragmentManager().findFragmentById(R.id.frameContainerFragment);
    }

    /**
     * Runs the main looper (and its clock) until the condition holds, letting network answers
     * arrive from other threads; false if it still fails after timeoutMillis.
     */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + timeoutMillis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        // One last check after the time runs out, so a condition met during the final sleep still
        // counts.
        return condition.getAsBoolean();
    }

    /**
     * Gives the device a browser for web links of the scheme (custom tabs and plain links open
     * only where one resolves).
     */
    public static void installBrowser(String scheme) {
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.Browser");
        Application app = RuntimeEnvironment.getApplication();
        // Adds the browser only if it is not present, so this can be called more than once.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
    }

    /**
     * Answers the mall selection and sign-in screens through their own buttons, as a user would.
     */
    private static boolean answer(Activity activity, String mall, String login) {
        if (activity instanceof SelectMallActivity && mall != null) {
            // Any mall other than PLA, in any letter case, picks PDC.
            return click(activity, "PLA".equalsIgnoreCase(mall) ? R.id.clPla : R.id.clPdc);
        }
        if (activity instanceof SignInActivity && login != null) {
            return click(activity, R.id.clEmailBtn);
        }
        if (activity instanceof LoginActivity && login != null) {
            // Splits at the first colon, the same way start does.
            int colon = login.indexOf(':');
            ((EditText) activity.findViewById(R.id.etEmail)).setText(login.substring(0, colon));
            ((EditText) activity.findViewById(R.id.etPassword)).setText(login.substring(colon + 1));
            return click(activity, R.id.tvLoginBtn);
        }
        return false;
    }

    private static boolean click(Activity activity, int id) {
        System.out.println("  taps " + activity.getResources().getResourceEntryName(id));
        // performClick returns false when the view has no click listener. run then does not settle
        // again.
        return activity.findViewById(id).performClick();
    }

    /**
     * Draws the window's views into a bitmap (Robolectric's native graphics) and saves it as PNG.
     */
    public static void writePicture(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        // The root must be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target when it is missing. An existing directory is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
