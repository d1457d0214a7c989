/*
 * Exercises the server and cart code, which keeps its state in the static fields of globals. A
 * Retrofit POST to returner_array.php is checked against MockWebServer and its reply loaded into
 * items_list_1; the cart's line costs and totals, the JSON built for submission and number
 * grouping follow. reset puts the shared fields back before each test, since every Methods call
 * here reads or writes them.
 */
package com.lorvivel.denis.book1;

import static org.junit.Assert.assertEquals;

import com.lorvivel.denis.book1.remote.ApiUtils;
import com.lorvivel.denis.book1.remote.Post;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;

public class ServerCartTest {

    @Before
    public void reset() {
        globals.cart_list = null;
        globals.send_data_raw = null;
        // Item rows hold the id at 0, the name at 3 and the price at 10, the places the cart code
        // reads.
        globals.items_list_1 = new String[][] {
                {"I1", "", "", "Hymn book", "", "", "", "", "", "", "2.5"},
                {"I2", "", "", "Candle", "", "", "", "", "", "", "1000"},
        };
        globals.promotionals = new String[][] {{"P1", "", "", "Calendar", "", "", "", "", "", "", "0.5"}};
    }

    @Test
    public void fetchPostsTheFormAndLoadsTheRows() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(
                "[{\"column0\":\"I9\",\"column3\":\"Hymn book\",\"column10\":\"2.5\"},{\"column0\":\"I10\"}]"));
        server.start();
        try {
            // The URL ends in a slash, as Retrofit needs of a base URL, so the request goes to
            // /apps/returner_array.php.
            System.setProperty("book1.base_url", server.url("/apps/").toString());
            List<Post> rows = ApiUtils.getAPIService().savePost("2", "[[\"a\",\"b\"]]", "AD001").execute().body();

            RecordedRequest sent = server.takeRequest();
            assertEquals("POST", sent.getMethod());
            assertEquals("/apps/returner_array.php", sent.getPath());
            // savePost sends its three arguments as a form-encoded body, in the order query_no,
            // other_data, userId, with other_data percent-encoded.
            assertEquals("query_no=2&other_data=%5B%5B%22a%22%2C%22b%22%5D%5D&userId=AD001", sent.getBody().readUtf8());

            // Each Post becomes one row, column N at index N, so the two reply objects replace the
            // two rows set in reset.
            Methods.load_lists_set_1(rows);
            assertEquals(2, globals.items_list_1.length);
            assertEquals("I9", globals.items_list_1[0][0]);
            assertEquals("2.5", globals.items_list_1[0][10]);
            assertEquals("I10", globals.items_list_1[1][0]);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void cartCostsCountsAndTotals() {
        // The line cost keeps its fraction: 3 x 2.5 gives 7.5.
        assertEquals("1 items in Cart", Methods.add_to_cart(0, "3"));
        assertEquals("7.5", globals.cart_list.get(0)[9]);
        // The same item or promotion again changes its quantity and cost but adds no line.
        assertEquals("1 items in Cart", Methods.add_to_cart(0, "2"));
        // 5.0 is 2 x 2.5: the second add sets the quantity to 2 instead of adding it to the 3.
        assertEquals("5.0", globals.cart_list.get(0)[9]);
        assertEquals("2 items in Cart", Methods.add_promo_to_cart(0, "3"));
        assertEquals("2 items in Cart", Methods.add_promo_to_cart(0, "4"));
        // The total is a whole number: 5.0 for the hymn book plus 4 x 0.5 = 2.0 for the calendar
        // makes 7.
        assertEquals(7, globals.cost_total);

        // update_cart keeps the fraction, and the total is cut once after summing: 2.5 + 2.5.
        assertEquals("-|Hymn book| _1_ > 2.5", Methods.update_cart(0, "1"));
        Methods.update_cart(1, "5");
        // Five calendars at 0.5 each give the 2.5 line cost.
        assertEquals("2.5", globals.cart_list.get(1)[9]);
        assertEquals(5, globals.cost_total);
        // cart_title counts lines, not units.
        assertEquals("Cart [2]", globals.cart_title);

        assertEquals("1 items in Cart", Methods.remove_cart_item(0));
        assertEquals("P1", globals.cart_list.get(0)[0]);
        assertEquals(2, globals.cost_total);
        assertEquals(1, globals.cart_items);
    }

    @Test
    public void submissionListsTheCartThenTheDeliveryDetails() {
        // This entry is absent from other_data below, so cart_prepare_submission starts the list
        // afresh.
        Methods.add_to_sent_data_json("old", "entry", "flag");
        Methods.add_to_cart(1, "2");
        globals.cart_delivery_info = "Plot 4, Kampala";
        globals.cart_delivery_flag = "2 hours";
        Methods.cart_prepare_submission();
        // The cart line holds id, quantity, the word cart and the cost as a double, 2 x 1000
        // giving 2000.0; the address and delivery entries follow it.
        assertEquals("[[\"I2\",\"2\",\"cart\",\"2000.0\"],[\"address\",\"Plot 4, Kampala\",\"extra\"],"
                + "[\"delivery_duration\",\"2 hours\",\"extra\"]]", globals.other_data);

        // With true the entry is appended to send_data_raw, making four with the three from the
        // submission.
        Methods.add_to_sent_data_json(1, 2.5, "x", true);
        assertEquals(4, globals.send_data_raw.size());
        // With false other_data afterwards holds this entry alone, its numbers written as strings.
        Methods.add_to_sent_data_json(1, 2.5, "x", false);
        assertEquals("[[\"1\",\"2.5\",\"x\"]]", globals.other_data);
    }

    @Test
    public void numbersAreGroupedWithCommas() {
        assertEquals("1,234,567", Methods.make_number("1234567"));
        // The text null gives 0 instead of failing.
        assertEquals("0", Methods.make_number("null"));
        // A float keeps its fraction: 1234.5 is grouped as 1,234.5.
        assertEquals("1,234.5", Methods.make_number(1234.5f));
    }
}
