/*
 * Shows the songs in a two-line list and refilters it on every edit of the search field. onCreate
 * loads the rows once, through Methods.content_full and then Methods.clean_array with 0, and keeps
 * them in songs. The adapter puts element 0 of each row in the first line and element 1 in the
 * second. Each text change hands the whole of songs, not the last result, to Methods.search_mart,
 * so deleting characters widens the list again, and show swaps the results into the adapter.
 */
package com.lorvivel.denis.book1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Lists the songs, each with its title and text, and narrows the list to the rows that match the
 * words typed in the search field, most hits first.
 */
public class HomeActivity extends AppCompatActivity {

    private String[][] songs;
    private ArrayAdapter<String[]> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // found_songs has a fixed number of rows, and the unused ones have a null title.
        songs = Methods.clean_array(Methods.content_full(), 0);

        // Each row must have at least two elements; the adapter holds String arrays, whose
        // toString is not the song text, so getView overwrites both lines itself.
        adapter = new ArrayAdapter<String[]>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position)[0]);
                ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position)[1]);
                return view;
            }
        };
        ((ListView) findViewById(R.id.songs)).setAdapter(adapter);
        show(songs);

        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every change, including setText called from code, so the list is
                // refiltered before setText returns.
                show(Methods.search_mart(s.toString(), songs));
            }
        });
    }

    private void show(String[][] rows) {
        // The adapter was built without a list, so it owns a growable one and clear and addAll
        // work; one built on Arrays.asList would throw here.
        adapter.clear();
        adapter.addAll(Arrays.asList(rows));
    }
}
