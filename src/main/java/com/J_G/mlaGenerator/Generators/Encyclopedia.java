/*
 * Collects encyclopedia article details from eight text fields, checks them in order and, when all
 * are filled, builds an MLA-style print reference and an in-text citation that it passes to the
 * Results activity in one Bundle. onCreate prepares the toolbar, logs a screen event and loads two
 * banner ads. The toolbar's generate action calls generate, which reads every field fresh on each
 * tap. There is no date picker here: the year is typed as free text and copied into the reference
 * without any check that it is numeric.
 */
package com.J_G.mlaGenerator.Generators;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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

public class Encyclopedia extends AppCompatActivity {

    /**
     * Set in onCreate, then fetched again in generate before the usage event is logged.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generators_encyclopedia);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        /* Firebase Analytics */
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("encyclopedia", "Encyclopedia");
        // Logged on every creation of this screen, whether or not a citation is ever generated.
        mFirebaseAnalytics.logEvent("encyclopedia", bundle);

        /* Admob */
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));

        AdView mAdViewTop = findViewById(R.id.adViewTop);
        AdView mAdViewBottom = findViewById(R.id.adViewBottom);

        // A single request object serves both banner views.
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

        // The home id comes from the up arrow enabled in onCreate, and finishing returns to
        // whichever screen opened this one. Any other item falls through to the framework default
        // below.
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
     * Views are looked up on every call, so the values used are whatever the fields hold at the
     * moment the generate action is tapped.
     */
    public void generate() {

        EditText txtLastName = findViewById(R.id.txtLastName);
        EditText txtFirstName = findViewById(R.id.txtFirstName);
        EditText txtNameOfArticle = findViewById(R.id.txtNameOfArticle);
        EditText txtNameOfEncyclopedia = findViewById(R.id.txtNameOfEncyclopedia);
        EditText txtCityPublished = findViewById(R.id.txtCityPublished);
        EditText txtNameOfPublisher = findViewById(R.id.txtNameOfPublisher);
        EditText txtYearPublished = findViewById(R.id.txtYearPublished);
        EditText txtPageNumber = findViewById(R.id.txtPageNumber);

        String parseLastName = txtLastName.getText().toString();
        String parseFirstName = txtFirstName.getText().toString();
        String parseNameOfArticle = txtNameOfArticle.getText().toString();
        String parseNameOfEncyclopedia = txtNameOfEncyclopedia.getText().toString();
        String parseCityPublished = txtCityPublished.getText().toString();
        String parseNameOfPublisher = txtNameOfPublisher.getText().toString();
        String parseYearPublished = txtYearPublished.getText().toString();
        String parsePageNumber = txtPageNumber.getText().toString();

        boolean isValid = false;

        // Only the first empty field is reported, with one toast per tap, and later empty fields
        // surface on later taps. Input made only of whitespace has a length of at least 1 and
        // counts as filled.
        if(parseLastName.length() < 1 || parseLastName == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Last Name\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if (parseFirstName.length() < 1 || parseFirstName == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"First Name\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if(parseNameOfArticle.length() < 1 || parseNameOfArticle == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Name of Article\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if(parseNameOfEncyclopedia.length() < 1 || parseNameOfEncyclopedia == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Name of Encyclopedia\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if (parseCityPublished.length() < 1 || parseCityPublished == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"City Published\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if(parseNameOfPublisher.length() < 1 || parseNameOfPublisher == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Name of Publisher\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if(parseYearPublished.length() < 1 || parseYearPublished == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Year Published\" text field and try again.", Toast.LENGTH_LONG).show();
        } else if(parsePageNumber.length() < 1 || parsePageNumber == "") {
            Toast.makeText(getApplicationContext(), "Please fill in the \"Page Number(s)\" text field and try again.", Toast.LENGTH_LONG).show();
        } else {
            // isValid becomes true only when all eight fields are filled, and it gates building
            // output.
            isValid = true;
        }

        if(isValid) {

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle event = new Bundle();
            event.putString("value", "Encyclopedia Generator Used");
            mFirebaseAnalytics.logEvent("Encyclopedia_Generator_Used", event);

            // Fields are arguments, not part of the pattern, so a % in user text appears
            // unchanged. Example: "Last", "First", "Art", "Enc", "City", "Pub", "Y", "12-14" give
            // Last, First. "Art" Enc. City: Pub, Y. 12-14. Print.
            String reference = String.format("%s, %s. \"%s\" %s. %s: %s, %s. %s. Print.",
                    parseLastName,
                    parseFirstName,
                    parseNameOfArticle,
                    parseNameOfEncyclopedia,
                    parseCityPublished,
                    parseNameOfPublisher,
                    parseYearPublished,
                    parsePageNumber);

            // Only the last name goes into the parenthetical, and no page number is added here.
            String citation = String.format("\"type paraphrased material here\" (%s).",
                    parseLastName);

            // Results expects these three keys inside the one "results" extra.
            Bundle results = new Bundle();
            results.putString("source", "Encyclopedia");
            results.putString("reference", reference);
            results.putString("citation", citation);

            Intent i = new Intent(getApplicationContext(), Results.class);
            i.putExtra("results", results);
            startActivity(i);
        }
    }
}
