/*
 * Base class for these Robolectric tests: before each test it starts an ApiServer HTTP server on
 * the port of the URL in the saptahik.api.url system property, serving DATA, and a test may
 * restart it on a changed copy made by changedData. Activities started through launch are
 * recorded, so controller can find their controllers and destroyActivities can tear them down
 * after the test. Server answers come on other threads, so tests poll with waitFor, which sleeps
 * and advances the main looper between checks, while idle and click advance the main looper by 50
 * ms.
 */
package com.evtara.saptahik;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;

/**
 * Runs each test against the stand-in server of stubs/, on the port that the build reserves and
 * hands to the app as its setting, and destroys the activities a test started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public abstract class AppTestCase {

    protected static final String DATA = "stubs/apiserver/data.json";
    /**
     * One server for the JVM; every start stops the previous one first, so the port is free before
     * it is bound again.
     */
    private static HttpServer server;
    /**
     * Controllers in launch order, read by controller and destroyActivities.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        startServer(DATA);
    }

    /**
     * The port comes from the URL, e.g. a URL ending in ":8080" gives 8080.
     */
    protected static void startServer(String dataPath) throws IOException {
        stopServer();
        server = ApiServer.start(URI.create(System.getProperty("saptahik.api.url")).getPort(), dataPath);
    }

    protected static void stopServer() {
        if (server != null) {
            // A delay of 0 seconds stops the server without waiting for open exchanges to finish.
            server.stop(0);
            server = null;
        }
    }

    /** A copy of the server's data file with a change made to it. */
    protected static String changedData(Consumer<JsonObject> change) throws IOException {
        // Always reads DATA rather than the file being served, so changes from two calls do not
        // stack.
        JsonObject data;
        try (Reader reader = new InputStreamReader(new FileInputStream(DATA), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        change.accept(data);
        File file = File.createTempFile("data", ".json");
        // The temp file stays until the JVM exits, because the restarted server still reads it.
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /** A tap, then the frame after it (ButterKnife's click listeners take one tap a frame). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : started) {
            try {
                // Runs the rest of the lifecycle in order; an activity the app already finished
                // can make this throw.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app itself
            }
        }
        // Runs callbacks the teardown posted before the next test starts.
        idle();
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // setup() drives the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        started.add(controller);
        // Lets tasks posted during start-up run before the test reads the screen.
        idle();
        return controller.get();
    }

    /**
     * Matches by identity; an activity not started through launch ends in
     * IllegalArgumentException.
     */
    protected <T extends Activity> ActivityController<T> controller(T activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                @SuppressWarnings("unchecked")
                ActivityController<T> found = (ActivityController<T>) controller;
                return found;
            }
        }
        throw new IllegalArgumentException("not started here");
    }

    protected static void idle() {
        // Moves the main looper's clock 50 ms on and runs the tasks that come due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main looper until the condition holds: server answers come on OkHttp's threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        // Ten seconds of wall time; each round sleeps 20 ms so other threads can deliver, then
        // idles so their posted callbacks run.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    // fail throws AssertionError, an Error, so it escapes the Exception catch
                    // below unwrapped.
                    fail("timed out waiting");
                }
                Thread.sleep(20);
                idle();
            }
        } catch (Exception e) {
            // Wraps an exception thrown by the condition or by the sleep.
            throw new AssertionError(e);
        }
    }
}
