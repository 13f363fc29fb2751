package com.lorrerix.foodfunda;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lorrerix.foodfunda.data.local.AppPreference;
import com.lorrerix.foodfunda.data.local.PreferenceKeys;
import com.lorrerix.foodfunda.data.remote.ApiFactory;

import com.sun.net.httpserver.HttpServer;

import example.api.ApiServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app against the server stand-in on a free local port, fresh from its seed each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected ApiServer server;
    protected Application app;
    protected AppPreference preference;
    private HttpServer failing;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0);
        System.setProperty(ApiFactory.API_SERVER, server.url());
        app = RuntimeEnvironment.getApplication();
        preference = AppPreference.getInstance(app);
    }

    @After
    public void stopServer() {
        server.stop();
        if (failing != null) {
            failing.stop(0);
        }
    }

    /** Points the app at a server on this machine that answers every request with HTTP 500 and no body. */
    protected void serverFails() throws IOException {
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty(ApiFactory.API_SERVER, "http://127.0.0.1:" + failing.getAddress().getPort());
    }

    /** Logs in as a seed user, as the login screen leaves it. */
    protected void logIn(String userid, String group) {
        preference.addValue(PreferenceKeys.USER_ID, userid);
        preference.addValue(PreferenceKeys.GROUP_NAME, group);
    }

    /** Starts an activity with string extras given as name, value pairs. */
    protected <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(app, type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, moving its clock on, until the condition holds; answers arrive from other threads. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
