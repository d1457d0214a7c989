/*
 * Pins the ranking of Methods.search_mart: rows are sorted by their hit count, ties keep their
 * input order, rows without hits are dropped, and the count is written as text to element 4. Only
 * elements 0 and 1 are searched.
 */
package com.lorvivel.denis.book1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SearchRulesTest {

    @Test
    public void rowsAreRankedByHitsWithTiesInOrderAndMissesDropped() {
        String[][] rows = {
                {"one", "a b", ""},
                {"two", "none here", ""},
                {"three", "a a", "b"},
                {"four", "b", "x"},
                {"five a b", "a b a b", "a b a"},
        };
        // "three" scores 2, not 3, because its b sits in element 2, which is not searched; "five a
        // b" gets 2 from its title and 4 from its text.
        String[][] found = Methods.search_mart("a b", rows);
        assertEquals(4, found.length);
        // 6 hits, then 2, 2 and 1: "four" holds b only, and "two" holds neither word.
        String[] expected = {"five a b", "one", "three", "four"};
        String[] counts = {"6", "2", "2", "1"};
        for (int row = 0; row < found.length; row++) {
            assertEquals(expected[row], found[row][0]);
            assertEquals(counts[row], found[row][4]);
        }
    }
}
