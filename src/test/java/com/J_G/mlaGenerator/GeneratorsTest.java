/*
 * Robolectric tests that drive each generator screen the way a user would. open fully starts an
 * activity, fill and date set its inputs, and generate taps Generate and captures the Intent sent
 * to Results. The tests check the formatted reference and citation strings, the toast that names
 * the first empty field, month-name lookup at and beyond the ends of the year, and that the up
 * arrow finishes every screen.
 */
package com.J_G.mlaGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.J_G.mlaGenerator.Generators.Book;
import com.J_G.mlaGenerator.Generators.Encyclopedia;
import com.J_G.mlaGenerator.Generators.Newspaper.NewspaperOnline;
import com.J_G.mlaGenerator.Generators.Newspaper.NewspaperPrint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeneratorsTest {

    /**
     * setup() runs the whole start-up sequence through resume and visible, so the views and the
     * toolbar menu exist before a test touches them.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * month is zero-based, as in DatePicker.updateDate, so passing 2 selects March.
     */
    private static void date(Activity screen, int id, int year, int month, int day) {
        ((DatePicker) screen.findViewById(id)).updateDate(year, month, day);
    }

    /** Taps Generate in the toolbar's menu and returns the Results bundle it started, or null. */
    private static Bundle generate(Activity screen) {
        // Runs pending main-looper work first, so anything the screen posted during start-up has
        // run before the menu is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // performIdentifierAction returns false when no menu item has this id, so the test fails
        // here if Generate is missing.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_generate, 0));
        // getNextStartedActivity removes and returns the oldest recorded start. A null result
        // means the screen started nothing, as happens when validation rejects the input.
        Intent started = shadowOf(screen).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        // Whenever something does start, it must be the Results screen.
        assertEquals(Results.class.getName(), started.getComponent().getClassName());
        return started.getBundleExtra("results");
    }

    @Test
    public void bookOpensResultsWithReferenceAndCitation() {
        Book book = open(Book.class);
        fill(book, R.id.txtLastName, "Doe");
        fill(book, R.id.txtFirstName, "Jane");
        fill(book, R.id.txtTitle, "Dune");
        fill(book, R.id.txtPublishedLocation, "New York");
        fill(book, R.id.txtPublisher, "Ace");
        // Month 2 is March, so the reference is expected to end with "5 March 2020."
        date(book, R.id.datePublished, 2020, 2, 5);

        Bundle results = generate(book);
        // Builds Results from the captured bundle under the same "results" key it reads, which
        // checks the handoff end to end rather than the bundle alone.
        Results shown = Robolectric.buildActivity(Results.class,
                new Intent(book, Results.class).putExtra("results", results)).setup().get();

        assertEquals("Book", ((Toolbar) shown.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Doe, Jane. Dune. New York, Ace, 5 March 2020.",
                ((TextView) shown.findViewById(R.id.txtReference)).getText().toString());
        // The citation holds a placeholder quote and the author's last name only.
        assertEquals("\"paraphrase and or quote here\" (Doe).",
                ((TextView) shown.findViewById(R.id.txtCitation)).getText().toString());
    }

    @Test
    public void encyclopediaOpensResults() {
        Encyclopedia encyclopedia = open(Encyclopedia.class);
        fill(encyclopedia, R.id.txtLastName, "Last");
        fill(encyclopedia, R.id.txtFirstName, "First");
        fill(encyclopedia, R.id.txtNameOfArticle, "Article");
        fill(encyclopedia, R.id.txtNameOfEncyclopedia, "Encyclopedia");
        fill(encyclopedia, R.id.txtCityPublished, "City");
        fill(encyclopedia, R.id.txtNameOfPublisher, "Publisher");
        // This screen takes the year and the page range as typed text, with no date picker.
        fill(encyclopedia, R.id.txtYearPublished, "1999");
        fill(encyclopedia, R.id.txtPageNumber, "4-6");

        Bundle results = generate(encyclopedia);

        assertEquals("Encyclopedia", results.getString("source"));
        // The fields appear in input order with their own punctuation, and the reference ends with
        // "Print."
        assertEquals("Last, First. \"Article\" Encyclopedia. City: Publisher, 1999. 4-6. Print.",
                results.getString("reference"));
        assertEquals("\"type paraphrased material here\" (Last).", results.getString("citation"));
    }

    @Test
    public void newspaperPrintOpensResults() {
        NewspaperPrint print = open(NewspaperPrint.class);
        fill(print, R.id.txtLastName, "Roe");
        fill(print, R.id.txtFirstName, "Ann");
        fill(print, R.id.txtNameOfArticle, "Flood");
        fill(print, R.id.txtNameOfNewspaper, "Daily");
        fill(print, R.id.txtPageNumber, "A1");
        // Month 0 is January, the bottom of the zero-based range.
        date(print, R.id.datePublished, 2019, 0, 31);

        Bundle results = generate(print);

        assertEquals("Newspaper Print", results.getString("source"));
        assertEquals("Roe, Ann. \"Flood\". Daily, 31 January 2019, pp. A1.",
                results.getString("reference"));
        // Unlike the Book citation, the print newspaper citation adds the page after the last name
        // with "p.".
        assertEquals("\"type paraphrased material here\" (Roe p. A1).", results.getString("citation"));
    }

    @Test
    public void newspaperOnlineOpensResultsWithBothDates() {
        NewspaperOnline online = open(NewspaperOnline.class);
        fill(online, R.id.txtLastName, "Roe");
        fill(online, R.id.txtFirstName, "Ann");
        fill(online, R.id.txtNameOfArticle, "Flood");
        fill(online, R.id.txtNameOfNewspaper, "Daily");
        fill(online, R.id.txtPageNumber, "2");
        fill(online, R.id.txtNameOfWebsite, "daily.example");
        date(online, R.id.datePublished, 2018, 6, 4);
        // Months 6 and 11 give July and December, the top of the range. The access date comes
        // last, and that reference has no closing period.
        date(online, R.id.dateAccessed, 2021, 11, 25);

        Bundle results = generate(online);

        assertEquals("Newspaper Online", results.getString("source"));
        assertEquals("Roe, Ann. \"Flood\". Daily, 4 July 2018, pp. 2, daily.example. Accessed 25 December 2021",
                results.getString("reference"));
        assertEquals("\"type paraphrased material here\" (Roe p. 2).", results.getString("citation"));
    }

    @Test
    public void onlyTheFirstEmptyFieldIsReportedAndNothingStarts() {
        // Each screen is opened with every field empty, and each is expected to report Last Name
        // first.
        for (Class<? extends Activity> screen : new Class[] {
                Book.class, Encyclopedia.class, NewspaperPrint.class, NewspaperOnline.class}) {
            Activity empty = open(screen);
            assertNull(generate(empty));
            // The screen's simple name is the assertion message, so a failure shows which
            // generator broke.
            assertEquals(screen.getSimpleName(),
                    "Please fill in the \"Last Name\" text field and try again.",
                    ShadowToast.getTextOfLatestToast());
        }

        // A gap further down is reported by its own name while the fields after it stay empty.
        Encyclopedia encyclopedia = open(Encyclopedia.class);
        fill(encyclopedia, R.id.txtLastName, "Last");
        fill(encyclopedia, R.id.txtFirstName, "First");
        fill(encyclopedia, R.id.txtNameOfArticle, "Article");
        // Name of Encyclopedia is skipped while a later field is filled, and the fields after City
        // also stay empty. The toast is expected to name the first gap in form order.
        fill(encyclopedia, R.id.txtCityPublished, "City");
        assertNull(generate(encyclopedia));
        assertEquals("Please fill in the \"Name of Encyclopedia\" text field and try again.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void monthNamesCoverTheYearAndNothingOutsideIt() {
        Book book = open(Book.class);
        NewspaperPrint print = open(NewspaperPrint.class);
        NewspaperOnline online = open(NewspaperOnline.class);
        String[] names = {"January", "February", "March", "April", "May", "June", "July",
                "August", "September", "October", "November", "December"};
        // The loop runs from -1 to 12, one step past each end of 0..11, where an empty string is
        // expected.
        for (int month = -1; month <= 12; month++) {
            String expected = month < 0 || month > 11 ? "" : names[month];
            assertEquals(expected, book.getMonthFormat(month));
            assertEquals(expected, print.getMonthFormat(month));
            assertEquals(expected, online.getMonthFormat(month));
        }
    }

    @Test
    public void upArrowFinishesEachScreen() {
        for (Class<? extends Activity> screen : new Class[] {
                Book.class, Encyclopedia.class, NewspaperPrint.class, NewspaperOnline.class}) {
            Activity shown = open(screen);
            // Clicking android.R.id.home stands for the toolbar's up arrow. clickMenuItem returns
            // true only if the screen handled it.
            assertTrue(shadowOf(shown).clickMenuItem(android.R.id.home));
            assertTrue(screen.getSimpleName(), shown.isFinishing());
        }
        // Results sets its toolbar title from "source" when it is created, so the bundle carries
        // only that key.
        Bundle results = new Bundle();
        results.putString("source", "Book");
        Activity shown = Robolectric.buildActivity(Results.class,
                new Intent().putExtra("results", results)).setup().get();
        assertTrue(shadowOf(shown).clickMenuItem(android.R.id.home));
        assertTrue(shown.isFinishing());
    }
}
