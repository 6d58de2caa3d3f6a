/*
 * Text and pictures both end in send, which picks the route by target: WHATSAPP pins the intent to
 * the WhatsApp package, and every other target wraps it in a chooser. share turns text into an
 * ACTION_SEND plain text intent and diverts COPY to the clipboard. handleImage first writes the
 * bitmap as a JPEG into the media store, then either confirms a save or sends the stored uri.
 */
package com.ellara.onlinemarathisms.Support;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.ellara.newmarathistatus.R;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Sends a message or a picture on. WhatsApp is started directly, so a missing WhatsApp reaches the
 * caller as ActivityNotFoundException; a share goes through the chooser.
 */
public class ImageShareUtil {
    /**
     * TARGET_SHARE and TARGET_WHATSAPP are aliases of SHARE and WHATSAPP; TARGET_SAVE (3) only has
     * its own branch in handleImage.
     */
    public static final int SHARE = 0;
    public static final int WHATSAPP = 1;
    public static final int COPY = 2;
    public static final int TARGET_SHARE = SHARE;
    public static final int TARGET_WHATSAPP = WHATSAPP;
    public static final int TARGET_SAVE = 3;

    public static void share(Context context, String text, int target) {
        // Copying needs no intent, so it returns before one is built.
        if (target == COPY) {
            EditHelper.copyToClipboard(text, context);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        send(context, intent, target);
    }

    /**
     * Same as share, with the activity as the context.
     */
    public static void shareMessage(Activity activity, String text, int target) {
        share(activity, text, target);
    }

    /**
     * The picture is stored in the device's pictures first; share and WhatsApp then send it on.
     */
    public static void handleImage(Context context, Bitmap bitmap, int target) {
        ContentValues values = new ContentValues();
        // A millisecond timestamp keeps each saved name distinct, in the form status_<millis>.jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "status_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // JPEG quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write stops here, so neither the save toast nor a share follows.
            return;
        }
        // Saving ends once the write is done; the picture stays in the media store.
        if (target == TARGET_SAVE) {
            Toast.makeText(context, R.string.image_saved, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        send(context, intent, target);
    }

    private static void send(Context context, Intent intent, int target) {
        if (target == WHATSAPP)
            intent.setPackage("com.whatsapp");
        else
            intent = Intent.createChooser(intent, "Share via");
        context.startActivity(intent);
    }
}
