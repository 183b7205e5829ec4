/*
 * Sets the toolbar as the action bar, then binds four buttons so that each tap passes a different
 * generator activity class to open. open builds an explicit Intent for that class and starts it.
 */
package com.J_G.mlaGenerator;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.J_G.mlaGenerator.Generators.Book;
import com.J_G.mlaGenerator.Generators.Encyclopedia;
import com.J_G.mlaGenerator.Generators.Newspaper.NewspaperOnline;
import com.J_G.mlaGenerator.Generators.Newspaper.NewspaperPrint;

/**
 * Launcher screen: one button for each generator screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The toolbar and buttons are looked up in the layout that setContentView just inflated,
        // so these lookups must come after it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        findViewById(R.id.btnBook).setOnClickListener(v -> open(Book.class));
        findViewById(R.id.btnEncyclopedia).setOnClickListener(v -> open(Encyclopedia.class));
        findViewById(R.id.btnNewspaperPrint).setOnClickListener(v -> open(NewspaperPrint.class));
        findViewById(R.id.btnNewspaperOnline).setOnClickListener(v -> open(NewspaperOnline.class));
    }

    /**
     * The Intent names its target class directly, so no intent filter is involved, and the
     * activity itself starts it.
     */
    private void open(Class<?> generator) {
        startActivity(new Intent(getApplicationContext(), generator));
    }
}
