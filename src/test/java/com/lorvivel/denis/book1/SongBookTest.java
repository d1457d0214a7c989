/*
 * Checks the launch path and the song list. SplashScreen must start HomeActivity and finish
 * itself, and the asset it loads fills globals.found_songs with one row per verse, titled by song
 * number and opening words. reset clears found_songs before each test, so every launch here loads
 * afresh and the test without a launch starts from null.
 */
package com.lorvivel.denis.book1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SongBookTest {

    @Before
    public void reset() {
        globals.found_songs = null;
    }

    private static ListAdapter list(HomeActivity home) {
        return ((ListView) home.findViewById(R.id.songs)).getAdapter();
    }

    private static HomeActivity launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // HomeActivity is built from the intent the splash started, as a real launch would be.
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    @Test
    public void launchLoadsTheAssetAndHomeListsItsVerses() {
        HomeActivity home = launch();
        // The second song's first verse is shorter than 25 characters and titles the whole song.
        assertEquals("2 - Morning bells, ...", globals.found_songs[2][0]);
        // Row 3 carries the same title, so every verse row of a song shares the song's title.
        assertEquals("2 - Morning bells, ...", globals.found_songs[3][0]);
        // The text of a song's first verse begins with its number in brackets and a line break.
        assertEquals("(2) \nMorning bells,", globals.found_songs[2][1]);
        // Row 8 is the first unused slot, so eight verses were loaded.
        assertNull(globals.found_songs[8][0]);

        ListAdapter rows = list(home);
        // clean_array drops the rows with a null title, leaving the eight loaded verses.
        assertEquals(8, rows.getCount());
        assertEquals("1 - The river runs to the sea ...", ((String[]) rows.getItem(0))[0]);
        // substring(5) skips the prefix, since "(n) \n" is five characters for a one-digit number;
        // the text ends with a blank line.
        assertEquals("Plant the seed in patient soil,\nwait for rain and wait for sun.\n\n",
                ((String[]) rows.getItem(7))[1].substring(5));
    }

    @Test
    public void homeShowsTheBuiltInSongsWhenNoneWereLoaded() {
        // Without a launch, found_songs stays null from reset, and the activity lists the built-in
        // songs instead, eleven of them.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(11, list(home).getCount());
        assertEquals("001 LUYIMBA 1", ((String[]) list(home).getItem(0))[0]);
    }

    @Test
    public void searchPutsTheVerseThatHoldsTheWordsInTitleAndTextFirst() {
        HomeActivity home = launch();
        ((EditText) home.findViewById(R.id.search)).setText("river runs sea");
        ListAdapter rows = list(home);
        // The first verse has the three words in its title and its text (6 hits), the second
        // verse in its title only (3 hits); the other songs have none.
        assertEquals(2, rows.getCount());
        assertTrue(((String[]) rows.getItem(0))[1].startsWith("(1) \nThe river runs to the sea,"));
        // Element 4 of a result is its hit count as text.
        assertEquals("6", ((String[]) rows.getItem(0))[4]);
        // A later verse carries its song's title but no number prefix in its text.
        assertTrue(((String[]) rows.getItem(1))[1].startsWith("We sing beside the water,"));
    }
}
