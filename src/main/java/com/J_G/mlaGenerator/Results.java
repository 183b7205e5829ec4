package com.J_G.mlaGenerator;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows what a generator screen handed over in its "results" Bundle: the source as the title, then
 * the reference and the in-text citation as selectable text.
 */
public class Results extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.results);

        Bundle results = getIntent().getBundleExtra("results");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(results.getString("source"));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ((TextView) findViewById(R.id.txtReference)).setText(results.getString("reference"));
        ((TextView) findViewById(R.id.txtCitation)).setText(results.getString("citation"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow returns to the generator screen that opened this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
