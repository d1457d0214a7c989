/*
 * Reads the bundled song JSON asset at startup and flattens every verse of every song into a row
 * of [title, verse text, empty string] in globals.found_songs. The raw text is also kept in
 * globals.song_text. The activity then opens HomeActivity and closes itself.
 */
package com.lorvivel.denis.book1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = new Intent(this, HomeActivity.class);

        /*Load the song data from local files*/
        globals.song_text = loadJSONFromAsset();

        try {
            JSONArray songs = new JSONArray(loadJSONFromAsset());

            // The row count is fixed, so the check below skips verses past the last row while
            // counter keeps rising. Rows after the last verse keep null cells.
            String found[][] = new String[216300][3];
            int counter = 0;
            //loop through all songs
            for (int outer = 0; outer < songs.length(); outer++) {
                // Each element of the outer array is itself a JSON string, parsed again as an
                // array of verse objects that each carry a "Text" field.
                JSONArray verses = new JSONArray(songs.getString(outer));
                String title = "";
                //parse the items for a song and add them to the list
                for (int inner = 0; inner < verses.length(); inner++) {
                    JSONObject verse_json = (JSONObject) verses.get(inner);
                    String verse = verse_json.getString("Text");
                    // The title takes the first verse's first 25 characters, or all of a shorter
                    // verse.
                    if (inner == 0) title = verse.substring(0, Math.min(25, verse.length())) + " ...";
                    if (inner == 0) {
                        // Only the first verse gets the song number, so song index 0 starts with
                        // "(1) " and a line break.
                        verse = "(" + (outer + 1) + ") " + "\n" + verse;
                    }
                    if (inner == (verses.length() - 1)) {
                        verse = verse + "\n\n";
                    }

                    if (counter < found.length) {
                        found[counter][0] = (outer + 1) + " - " + title;//Title
                        found[counter][1] = verse;
                        found[counter][2] = "";
                    }
                    counter++;
                }
            }

            // On a JSONException this line is skipped, so found_songs keeps its earlier value, and
            // HomeActivity still starts.
            globals.found_songs = found;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startActivity(intent);
        finish();
    }

    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("Luganda_data_source_1.json");

            // The buffer is sized from available() and filled by one read. The bytes are decoded
            // as UTF-8, and an IOException returns null.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public String[][] json_to_array(String data) throws JSONException {
        String[][] ans = null;
        return ans;
    }


}
