package com.ellara.onlinemarathisms;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellara.newmarathistatus.R;

import contentserver.ContentServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.BindException;
import java.net.URL;
import java.util.function.BooleanSupplier;

/** Starts the stand-in content server where the app's setting points, and waits on the app's background work. */
public final class AppTestSupport {

    public static void startServer() throws Exception {
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.content_server_url));
        try {
            ContentServer.start(url.getPort(), new File("stubs/content"));
        } catch (BindException alreadyUp) {
            // started by an earlier test class in this JVM
        }
    }

    /** Runs the main looper until the condition holds, while background fetches finish. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
