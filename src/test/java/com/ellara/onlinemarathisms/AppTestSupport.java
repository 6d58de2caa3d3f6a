/*
 * Shared helpers for the Robolectric tests: starting the content server, running the main looper
 * until a condition holds, and reading the next launched intent, the text it sends, and the
 * clipboard. App results land on the main looper, so helpers call idle() before reading state
 * posted there.
 */
package com.ellara.onlinemarathisms;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
        // The port comes from the app's content_server_url resource, so the server listens where
        // the app fetches from. Files are served from stubs/content, relative to the working
        // directory.
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.content_server_url));
        try {
            ContentServer.start(url.getPort(), new File("stubs/content"));
        } catch (BindException alreadyUp) {
            // started by an earlier test class in this JVM
        }
    }

    /** Runs the main looper until the condition holds, while background fetches finish. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows up to 500 rounds of idling plus a 10 ms sleep, about five seconds at least before
        // failing. The condition is checked after each idle, so posted results are seen.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean())
                return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent nextStarted() {
        // Pops the next recorded launch, or gives null when none is left, so each call consumes
        // one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text inside a chooser, or of a direct send. */
    public static String sentText(Intent intent) {
        // A chooser carries the real send intent in EXTRA_INTENT, while direct sends are read as
        // they are.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()))
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    public static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, so something must have been copied first.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
