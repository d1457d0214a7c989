/*
 * Runs the real launch path under Robolectric and prints the home list. SplashScreen is set up,
 * the intent it starts is taken from its shadow and used to build HomeActivity, and each row's
 * title and trimmed text are printed. When the search system property is set, the phrase is typed
 * into the search field and the filtered list is printed again.
 */
package com.lorvivel.denis.book1;

import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a tap on its launcher icon does and prints what the home screen lists. Not
 * part of the test run: mvn -q test -Dtest=Launch [-Dsearch="words"]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Building from the intent SplashScreen started, not a bare one, follows a device launch;
        // SongBookTest shows a bare HomeActivity listing other, built-in songs.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        print(home, "Home screen");
        String phrase = System.getProperty("search");
        if (phrase != null) {
            ((EditText) home.findViewById(R.id.search)).setText(phrase);
            print(home, "Search \"" + phrase + "\"");
        }
    }

    private static void print(HomeActivity home, String heading) {
        ListAdapter rows = ((ListView) home.findViewById(R.id.songs)).getAdapter();
        System.out.println("== " + heading + ": " + rows.getCount() + " rows");
        for (int row = 0; row < rows.getCount(); row++) {
            String[] song = (String[]) rows.getItem(row);
            // trim drops the blank lines around the verse text; every listed row needs a non-null
            // text in element 1.
            System.out.println("[" + song[0] + "]\n" + song[1].trim() + "\n");
        }
    }
}
