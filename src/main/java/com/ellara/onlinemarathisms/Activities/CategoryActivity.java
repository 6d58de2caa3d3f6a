/*
 * Hosts an ImageListFragment under a toolbar titled from the name extra; the fragment reads the
 * smscategory extra from this activity's intent itself.
 */
package com.ellara.onlinemarathisms.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ellara.newmarathistatus.R;

import app.home.ImageListFragment;

/**
 * The message feed of one smscategory, titled by the "name" extra.
 */
public class CategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
        // Added only on first creation. After recreation the fragment manager restores the
        // existing fragment, and adding again would stack a second feed.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.container, new ImageListFragment()).commit();
    }
}
