/*
 * Checks that the app's launcher entry resolves to MainActivity, then starts MainActivity with
 * that same launch Intent. It taps each button in turn and expects the matching generator activity
 * to be the next one started.
 */
package com.J_G.mlaGenerator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;


import com.J_G.mlaGenerator.Generators.Book;
import com.J_G.mlaGenerator.Generators.Encyclopedia;
import com.J_G.mlaGenerator.Generators.Newspaper.NewspaperOnline;
import com.J_G.mlaGenerator.Generators.Newspaper.NewspaperPrint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensMainActivityWhoseButtonsStartEachGenerator() {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the activity that the manifest marks as the main
        // launcher entry. It returns null if there is none, and the next line would then fail.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // buttons and screens are parallel arrays: the button at index i must start the screen at
        // index i, so reordering one array means reordering the other.
        int[] buttons = {R.id.btnBook, R.id.btnEncyclopedia, R.id.btnNewspaperPrint, R.id.btnNewspaperOnline};
        Class<?>[] screens = {Book.class, Encyclopedia.class, NewspaperPrint.class, NewspaperOnline.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each click records exactly one started activity, and getNextStartedActivity consumes
            // it, so the recorded starts stay in step with the loop.
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
