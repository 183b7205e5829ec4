/*
 * Collects online newspaper article details from six text fields and two DatePickers, checks the
 * text fields in order and, when all are filled, builds an MLA-style reference and an in-text
 * citation with a page number for the Results activity. onCreate stores the analytics instance,
 * logs a screen event and loads two banner ads, and the toolbar's generate action then calls
 * generate. generate must assign both picker fields before the reference is built, because
 * getDatePublished and getDateAccessed read them. Both getters share getMonthFormat to turn
 * zero-based months into names. Unlike the other generators, generate logs its usage event through
 * the instance stored in onCreate without fetching it again.
 */
package com.J_G.mlaGenerator.Generators.Newspaper;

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

public class NewspaperOnline extends AppCompatActivity{

    /**
     * Both pickers stay null until generate looks them up, so neither date getter can run before
     * that.
     */
    private DatePicker _datePublished;
    private DatePicker _dateAccessed;
    /**
     * Assigned only in onCreate and reused by generate for the usage event, so generate relies on
     * onCreate having run.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generators_newspaper_online);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        /* Firebase Analytics */
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("newsletter_online", "Newsletter Online");
        mFirebaseAnalytics.logEvent("newsletter_online", bundle);

        /* Admob */
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));

        AdView mAdViewTop = findViewById(R.id.adViewTop);
        AdView mAdViewBottom = findViewById(R.id.adViewBottom);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewTop.loadAd(adRequest);
        mAdViewBottom.loadAd(adRequest);
    }

    /**
     * Formats the access date as day, month name and year separated by single spaces. For example,
     * day 3 with month index 10 gives 3, then the november string, then the year.
     */
    public String getDateAccessed() {
        return String.format("%s %s %s",
                _dateAccessed.getDayOfMonth(),
                getMonthFormat(_dateAccessed.getMonth()),
                _dateAccessed.getYear());
    }

    /**
     * Same layout as getDateAccessed, but read from the publication picker.
     */
    public String getDatePublished() {
        return String.format("%s %s %s",
                _datePublished.getDayOfMonth(),
                getMonthFormat(_datePublished.getMonth()),
                _datePublished.getYear());
    }

    /**
     * Indexes follow DatePicker's zero-based months, from 0 for the january resource to 11 for
     * december. Any value outside 0..11 yields an empty string, and the date then contains two
     * adjacent spaces.
     */
    public String getMonthFormat(int month) {
        if (month == 0) {
            return getString(R.string.january);
        } else if (month == 1) {
            return getString(R.string.february);
        } else if (month == 2) {
            return getString(R.string.march);
        } else if (month == 3) {
            return getString(R.string.april);
        } else if (month == 4) {
            return getString(R.string.may);
        } else if (month == 5) {
            return getString(R.string.june);
        } else if (month == 6) {
            return getString(R.string.july);
        } else if (month == 7) {
            return getString(R.string.august);
        } else if (month == 8) {
            return getString(R.string.september);
        } else if (month == 9) {
            return getString(R.string.october);
        } else if (month == 10) {
            return getString(R.string.november);
        } else if (month == 11) {
            return getString(R.string.december);
        } else {
            return "";
        }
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

        // The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen.
        // Items not matched here are passed to the framework default.
        if(id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_generate) {
            generate();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Views are looked up afresh on each tap. The two pickers are stored in fields so that the
     * date getters, called while the reference is formatted, can reach them.
     */
    public void generate() {
        EditText txtLastName = findViewById(R.id.txtLastName);
        EditText txtFirstName = findViewById(R.id.txtFirstName);
        EditText txtNameOfArticle = findViewById(R.id.txtNameOfArticle);
        EditText txtNameOfNewspaper = findViewById(R.id.txtNameOfNewspaper);
        EditText txtPageNumber = findViewById(R.id.txtPageNumber);
        EditText txtNameOfWebsite = findViewById(R.id.txtNameOfWebsite);
        _dateAccessed = findViewById(R.id.dateAccessed);
        _datePublished = findViewById(R.id.datePublished);

        String parseLastName = txtLastName.getText().toString();
        String parseFirstName = txtFirstName.getText().toString();
        String parseNameOfArticle = txtNameOfArticle.getText().toString();
        String parseNameOfNewspaper = txtNameOfNewspaper.getText().toString();
        String parsePageNumber = txtPageNumber.getText().toString();
        String parseNameOfWebsite = txtNameOfWebsite.getText().toString();

        boolean isValid = false;

        // Reports only the first empty text field on each tap. The date pickers always hold a
        // value and are not checked. Text made only of whitespace passes the length test.
        if (parseLastName.length() < 1 || parseLastName == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Last Name\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if (parseFirstName.length() < 1 || parseFirstName == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"First Name\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if (parseNameOfArticle.length() < 1 || parseNameOfArticle == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Name of Article\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if (parseNameOfNewspaper.length() < 1 || parseNameOfNewspaper == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Name of Newspaper\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if (parsePageNumber.length() < 1 || parsePageNumber == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Page Number(s)\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if (parseNameOfWebsite.length() < 1 || parseNameOfWebsite == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Name of Website\" text field and try again.", Toast.LENGTH_LONG).show();
        } else {
            // isValid becomes true only when all six text fields are filled, and it gates
            // building output.
            isValid = true;
        }

        if (isValid) {

            /* Firebase Analytics Event */
            Bundle bundle = new Bundle();
            bundle.putString("newsletter_online_used", "Newsletter Online Used");
            // Uses the instance stored in onCreate rather than fetching it again.
            mFirebaseAnalytics.logEvent("newsletter_online_used", bundle);

            /* Reference */
            String reference = String.format("%s, %s. \"%s\". %s, %s, pp. %s, %s. Accessed %s",
                    parseLastName,
                    parseFirstName,
                    parseNameOfArticle,
                    parseNameOfNewspaper,
                    getDatePublished(),
                    parsePageNumber,
                    parseNameOfWebsite,
                    getDateAccessed());

            /* Citation */
            String citation = String.format("\"type paraphrased material here\" (%s p. %s).",
                    parseLastName,
                    parsePageNumber);

            // Results reads source, reference and citation from this single Bundle, sent under the
            // "results" extra.
            Bundle results = new Bundle();
            results.putString("source", "Newspaper Online");
            results.putString("reference", reference);
            results.putString("citation", citation);

            Intent i = new Intent(getApplicationContext(), Results.class);
            i.putExtra("results", results);
            startActivity(i);
        }
    }
}
