/*
 * Collects book details from a form, checks the text fields in order and, when all are filled,
 * builds an MLA-style reference and an in-text citation that it hands to the Results activity in
 * one Bundle. onCreate sets up the toolbar, logs a screen event and loads two banner ads. The
 * toolbar's generate action then calls generate, which reads the fields and the publication
 * DatePicker. getDatePublished and getMonthFormat turn the picker's day, zero-based month and year
 * into text, and they depend on generate having stored the picker in _datePublished first.
 */
package com.J_G.mlaGenerator.Generators;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.J_G.mlaGenerator.R;
import com.J_G.mlaGenerator.Results;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Book extends AppCompatActivity {

    /**
     * The publication picker is looked up in generate rather than onCreate, so it stays null until
     * the first generate call, and getDatePublished must not run before that.
     */
    private DatePicker _datePublished;
    /**
     * Shared by onCreate and generate, and each of them fetches the instance before logging.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generators_book);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        /* Firebase Analytics */
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("book", "Book");
        // Logged each time the screen is created, separately from the event that is logged only
        // after a successful generate.
        mFirebaseAnalytics.logEvent("book", bundle);

        /* Admob */
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));

        AdView mAdViewTop = findViewById(R.id.adViewTop);
        AdView mAdViewBottom = findViewById(R.id.adViewBottom);

        // One request object is built once and passed to both banners.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewTop.loadAd(adRequest);
        mAdViewBottom.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_generator, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen,
        // returning to the previous one.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_generate) {
            generate();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void generate(){
        EditText txtLastName = findViewById(R.id.txtLastName);
        EditText txtFirstName = findViewById(R.id.txtFirstName);
        EditText txtTitle = findViewById(R.id.txtTitle);
        EditText txtPublishedLocation = findViewById(R.id.txtPublishedLocation);
        _datePublished = findViewById(R.id.datePublished);
        EditText txtPublisher = findViewById(R.id.txtPublisher);

        String parseLastName = txtLastName.getText().toString();
        String parseFirstName = txtFirstName.getText().toString();
        String parseTitle = txtTitle.getText().toString();
        String parsePublishedLocation = txtPublishedLocation.getText().toString();
        String parsePublisher = txtPublisher.getText().toString();

        boolean isValid = false;

        // Checks run top to bottom and stop at the first empty field, so each tap shows one toast
        // naming that field. Text made only of spaces has a length of at least 1 and passes.
        if(parseLastName.length() < 1 || parseLastName == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Last Name\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if(parseFirstName.length() < 1 || parseFirstName == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"First Name\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if (parseTitle.length() < 1 || parseTitle == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Title\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if (parsePublishedLocation.length() < 1 || parsePublishedLocation == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Published Location\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if(parsePublisher.length() < 1 || parsePublisher == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Publisher\" text field and try again.", Toast.LENGTH_LONG).show();
        } else {
            // isValid becomes true only when every field is filled, and it is the go-ahead for
            // building output.
            isValid = true;
        }

        if(isValid) {

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString("value", "Book Generator Used");
            mFirebaseAnalytics.logEvent("Book_Generator_Used", bundle);

            // User text goes in as arguments rather than as the pattern, so a % typed in a field
            // is copied literally. Example: "Last", "First", "T", "City", "Pub" with picker day 5
            // and month index 2 give Last, First. T. City, Pub, then 5, the march string and the
            // year, then a period.
            String reference = String.format("%s, %s. %s. %s, %s, %s.",
                    parseLastName,
                    parseFirstName,
                    parseTitle,
                    parsePublishedLocation,
                    parsePublisher,
                    this.getDatePublished());

            // The parenthetical carries only the last name, with placeholder text for the quoted
            // passage.
            String citation = String.format("\"paraphrase and or quote here\" (%s).",
                    parseLastName);

            Bundle results = new Bundle();
            results.putString("source", "Book");
            results.putString("reference", reference);
            results.putString("citation", citation);

            // Results reads everything from the single "results" extra, using the keys source,
            // reference and citation set above.
            Intent i = new Intent(getApplicationContext(), Results.class);
            i.putExtra("results", results);
            startActivity(i);
        }
    }

    /**
     * Joins day, month name and year with single spaces, so day 12 with month index 0 gives 12,
     * then the january string, then the year.
     */
    public String getDatePublished() {
        return String.format("%s %s %s",
                _datePublished.getDayOfMonth(),
                getMonthFormat(_datePublished.getMonth()),
                _datePublished.getYear());
    }

    /**
     * DatePicker months are zero-based, so 0 maps to the january resource and 11 to december. Any
     * value outside 0..11 returns an empty string, which leaves two adjacent spaces in the
     * formatted date.
     */
    public String getMonthFormat(int month) {
        if(month == 0) {
            return getString(R.string.january);
        } else if (month == 1) {
            return getString(R.string.february);
        } else if(month == 2) {
            return getString(R.string.march);
        } else if(month == 3) {
                return getString(R.string.april);
        } else if(month == 4) {
                return getString(R.string.may);
        } else if(month == 5) {
            return getString(R.string.june);
        } else if(month == 6) {
            return getString(R.string.july);
        } else if(month == 7) {
            return getString(R.string.august);
        } else if(month == 8) {
            return getString(R.string.september);
        } else if(month == 9) {
            return getString(R.string.october);
        } else if(month == 10) {
            return getString(R.string.november);
        } else if(month == 11) {
            return getString(R.string.december);
        } else {
            return "";
        }
    }
}
