/*
 * Hosts an ImageFragment in the same activity_category layout, with the toolbar title taken from
 * the title extra.
 */
package com.ellara.onlinemarathisms.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ellara.newmarathistatus.R;

import app.gallery.ImageFragment;

/**
 * The picture grid of one CategoryId, titled by the "title" extra.
 */
public class CategoryImageList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        // Added only on first creation. A recreated activity gets its fragment back from the
        // fragment manager, and adding again would show two grids.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.container, new ImageFragment()).commit();
    }
}
