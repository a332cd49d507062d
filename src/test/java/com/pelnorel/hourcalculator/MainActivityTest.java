/*
 * Drives the calculator screen under Robolectric by clicking its buttons by their labels and
 * reading back the entry, result, sign and history texts. Each test gets a fresh activity built
 * from the package's launch intent, so the tests also check that the manifest names MainActivity
 * as the launcher. Digits are typed with the last two taken as minutes, so 1, 2, 3, 6 shows 12:36.
 * The Help test checks that About is started, and the next test builds About from that recorded
 * intent.
 */
package com.pelnorel.hourcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

//Jobs of the app, run from MainActivity as the manifest's launcher starts it
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void launchFromManifest() throws Exception {
        // If the manifest declares no launcher for this package, the intent is null and the next
        // line fails.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelnorel.hourcalculator");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume so its views exist before a
        // test clicks them; the cast fails unless the launcher is MainActivity.
        activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /**
     * Keys are pressed in the order given, and every Button whose label matches is clicked.
     */
    private void press(String... keys) {
        ArrayList<View> found = new ArrayList<>();
        for (String key : keys) {
            found.clear();
            // The text search matches any label containing the key regardless of case, so "C" also
            // finds "AC"; the exact comparison below keeps only the intended button.
            activity.getWindow().getDecorView().findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view instanceof Button && ((Button) view).getText().toString().equals(key)) {
                    view.performClick();
                }
            }
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void startsOnMainScreenWithActionBarHidden() {
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals("0:00", text(activity, R.id.affich_output));
        assertEquals("0:00", text(activity, R.id.affich_input));
    }

    @Test
    public void digitsBuildTheEntry() {
        press("1", "2", "3", "6");
        assertEquals("12:36", text(activity, R.id.affich_input));
    }

    @Test
    public void plusAddsTheEntry() {
        press("1", "2", "3", "6", "+");
        assertEquals("+", text(activity, R.id.affich_signe));
        assertEquals("12:36", text(activity, R.id.affich_output));
        assertEquals("0:00", text(activity, R.id.affich_input));
        assertEquals("0:00 + 12:36= 12:36\n", text(activity, R.id.layout_historique));
    }

    @Test
    public void minusSubtractsBorrowingAnHour() {
        // The first minus applies the pending plus to 0:00. The second subtracts 0:45 from 2:00,
        // and because 0 minutes is below 45 an hour is borrowed: 1:60 - 0:45 = 1:15.
        press("2", "0", "0", "-", "4", "5", "-");
        assertEquals("-", text(activity, R.id.affich_signe));
        assertEquals("1:15", text(activity, R.id.affich_output));
        assertEquals("0:00 + 2:00= 2:00\n2:00 - 0:45= 1:15\n", text(activity, R.id.layout_historique));
    }

    @Test
    public void equalsAppliesThePendingOperationCarryingMinutes() {
        // 12:36 + 0:45 gives 12:81 minutes, which carries to 13:21.
        press("1", "2", "3", "6", "+", "4", "5", "=");
        assertEquals("13:21", text(activity, R.id.affich_output));
        assertTrue(text(activity, R.id.layout_historique).endsWith("12:36 + 0:45= 13:21\n"));
    }

    @Test
    public void clearEmptiesOnlyTheEntry() {
        press("1", "2", "3", "6", "+", "4", "5", "C");
        assertEquals("0:00", text(activity, R.id.affich_input));
        assertEquals("12:36", text(activity, R.id.affich_output));
        assertEquals("+", text(activity, R.id.affich_signe));
    }

    @Test
    public void allClearEmptiesEverythingAndThePendingOperation() {
        press("1", "2", "3", "6", "-", "AC");
        assertEquals("0:00", text(activity, R.id.affich_output));
        assertEquals("", text(activity, R.id.layout_historique));
        assertEquals("", text(activity, R.id.affich_signe));
        // A result of 0:45 rather than a subtraction from 0:00 shows the pending minus was
        // dropped.
        press("4", "5", "=");
        assertEquals("0:45", text(activity, R.id.affich_output));
    }

    @Test
    public void helpOpensAbout() {
        press("Help");
        assertEquals(About.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheInstructions() {
        press("Help");
        // Robolectric records the started intent instead of launching it, so About is built from
        // that intent here.
        About about = Robolectric.buildActivity(About.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertFalse(about.getSupportActionBar().isShowing());
        assertTrue(text(about, R.id.affich_texte).contains("for 12h36min enter 1236"));
    }
}
