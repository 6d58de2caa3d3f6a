/*
 * Full-screen picture viewer. show packs the url and spec key into an intent for this activity,
 * and onCreate hands both to the TargetImageView, which loads the picture.
 */
package com.ellara.onlinemarathisms.zoom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ellara.newmarathistatus.R;
import com.theartofdev.fastimageloader.target.TargetImageView;

/**
 * One picture on the whole screen.
 */
public class ZoomActivity extends AppCompatActivity {

    public static void show(Activity activity, String url, String specKey, String thumbSpecKey) {
        Intent intent = new Intent(activity, ZoomActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("specKey", specKey);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);
        TargetImageView image = (TargetImageView) findViewById(R.id.zoomImageView);
        // Reads the two extras written by show; the view needs both the url and the spec key.
        image.loadImage(getIntent().getStringExtra("url"), getIntent().getStringExtra("specKey"));
    }
}
