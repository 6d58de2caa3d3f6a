/*
 * Static screen that only shows the activity_about_us layout; it holds no state and reads no
 * extras.
 */
package com.ellara.onlinemarathisms.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ellara.newmarathistatus.R;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
