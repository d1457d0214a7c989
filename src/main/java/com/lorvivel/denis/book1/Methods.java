package com.lorvivel.denis.book1;

import com.google.gson.Gson;
import com.lorvivel.denis.book1.remote.Post;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers over the shared arrays in globals. In item rows, column 8 holds the quantity, 9
 * the cost and 10 the per-unit value that is multiplied into the cost.
 */
public class Methods {

    /*
        @description return the loaded songs, or a built-in set of songs if none were loaded
     */
    public static String[][] content_full() {
        String[][] found;
        // found_songs is set only when the asset parse in SplashScreen completes, so the built-in
        // rows are returned only if that parse failed or has not run.
        if (globals.found_songs != null) {
            found = globals.found_songs;
        } else {
            // Each row is {title, body, third text}, and several rows can share one title.
            found = new String[11][3];
            found[0][0] = "001 LUYIMBA 1";//Title of the song
            found[0][1] = "In Christ alone my hope is found,\n" +
                    "He is my light, my strength, my song;\n" +
                    "this Cornerstone, this solid Ground,\n" +
                    "firm through the fiercest drought and storm.\n" +
                    "What heights of love, what depths of peace,\n" +
                    "when fears are stilled, when strivings cease!\n" +
                    "My Comforter, my All in All,\n" +
                    "here in the love of Christ I stand.\n";//Song Body
            found[0][2] = "Bring me my bow of burning gold!";
            found[1][0] = "001 LUYIMBA 1";//Title of the song
            found[1][1] = "There in the ground His body lay\n" +
                    "Light of the world by darkness slain:\n" +
                    "Then bursting forth in glorious Day\n" +
                    "Up from the grave he rose again!\n" +
                    "And as He stands in victory\n" +
                    "Sin's curse has lost its grip on me,\n" +
                    "For I am His and He is mine -\n" +
                    "Bought with the precious blood of Christ.";//Song Body
            found[1][2] = "Till we have built Jerusalem";
            found[2][0] = "001 LUYIMBA 1";//Title of the song
            found[2][1] = "No guilt in life, no fear in death,\n" +
                    "This is the power of Christ in me;\n" +
                    "From life's first cry to final breath.\n" +
                    "Jesus commands my destiny.\n" +
                    "No power of hell, no scheme of man,\n" +
                    "Can ever pluck me from His hand;\n" +
                    "Till He returns or calls me home,\n" +
                    "Here in the power of Christ I'll stand.";//Song Body
            found[2][2] = "Come, ye thankful people, come, raise the song of harvest home;";
            found[3][0] = "001 LUYIMBA 1";//Title of the song
            found[3][1] = "Till He returns or calls me home,\n" +
                    "Here in power of Christ I'll stand.\n" +
                    "Here in the power of Christ I'll stand. ";//Song Body
            found[3][2] = "Come, ye thankful people, come, raise the song of harvest home;";

            found[4][0] = "002 LUYIMBA 3";//Title of the song
            found[4][1] = "In England's green\n" +
                    " and pleasant land.";//Song Body
            found[4][2] = "Come, ye thankful people, come, raise the song of harvest home;";
            found[5][0] = "003 LUYIMBA 3";//Title of the song
            found[5][1] = "In England's green\n" +
                    " and pleasant land.";//Song Body
            found[5][2] = "Come, ye thankful people, come, raise the song of harvest home;";
            found[6][0] = "003 LUYIMBA 3";//Title of the song
            found[6][1] = "England's green and pleasant land.";//Song Body
            found[6][2] = "Come oh ye thankful people, come, raise the song of harvest home;";
            found[7][0] = "004 LUYIMBA 4";//Title of the song
            found[7][1] = "God our Maker doth provide for our wants to be supplied;";//Song Body
            found[7][2] = "Come to God’s own temple, come, raise the song of harvest home.";
            found[8][0] = "005 LUYIMBA 5";//Title of the song
            found[8][1] = "For the Lord our God shall come, and shall take His harvest home;";//Song Body
            found[8][2] = "Giving angels charge at last in the fire the tares to cast;";
            found[9][0] = "005 LUYIMBA 5";//Title of the song
            found[9][1] = "If God shall come, and shall take His harvest home;";//Song Body
            found[9][2] = "charge at last in the fire the tares to cast;";
            found[10][0] = "005 LUYIMBA 5";//Title of the song
            found[10][1] = "Take His harvest home;";//Song Body
            found[10][2] = "angels charge at last in the fire the tares to cast;";
        }
        return found;
    }

    /*
        @description search the rows for the words of a phrase and return the matching rows, most hits first
     */
    public static String[][] search_mart(String phrase, String[][] data) {
        // This adds five extra columns. The hit count goes in column length-4, which is
        // data[0].length+1: for 3 columns the width is 8 and the count sits in column 4. data must
        // hold at least one row.
        String[][] new_data = new String[data.length][data[0].length + 5];
        // Keys come from splitting on single spaces and are matched case-sensitively with
        // contains. Two spaces in a row give an empty key, and an empty key matches every cell.
        String[] keys = phrase.split(" ");
        for (int row = 0; row < data.length; row++) {
            // found is not reset per column, so the value written after the last column is the
            // total for the row. For example, two keys each found in both title and body give 4.
            int found = 0;
            for (int column = 0; column < data[row].length; column++) {
                new_data[row][column] = data[row][column];
                for (int key = 0; key < keys.length; key++) {
                    if (data[row][column].contains(keys[key])) {
                        found++;
                    }
                }
                //the number of hits is kept in an extra column
                new_data[row][new_data[row].length - 4] = found == 0 ? null : "" + found;
            }
        }
        // Every count of 1 or more survives the sort, so only a row with no hits is dropped.
        new_data = sort_double_array(new_data, new_data[0].length - 4, false);
        // The sort leaves its unfilled rows with a null count, so cutting at the first null keeps
        // exactly the sorted hits.
        return clean_array(new_data, new_data[0].length - 4);
    }

    /*
        @description order the rows by the whole value (1 or more) in the given column, rows without such a value are left out
     */
    public static String[][] sort_double_array(String[][] data, int index, boolean asc) {
        int top = 0;
        for (String[] line : data) {
            if (line[index] != null && line[index].matches("\\d+")) top = Math.max(top, Integer.parseInt(line[index]));
        }
        // The result has the same size as data. Rows past pos stay fresh arrays of nulls, and
        // clean_array relies on that to find the end.
        String[][] rslt = new String[data.length][data[0].length];
        int pos = 0;
        if (!asc) {
            // Rows with equal values keep their input order. A cell must be exactly a whole
            // number from "1" up to be kept, so "03" or " 3" is left out.
            for (int value = top; value >= 1; value--) {
                for (int row = 0; row < data.length; row++) {
                    if (data[row][index] != null && data[row][index].equals("" + value)) {
                        rslt[pos] = data[row];
                        pos++;
                    }
                }
            }
        }
        if (asc) {
            for (int value = 1; value <= top; value++) {
                for (int row = 0; row < data.length; row++) {
                    if (data[row][index] != null && data[row][index].equals("" + value)) {
                        rslt[pos] = data[row];
                        pos++;
                    }
                }
            }
        }
        // Printing reads columns 0 to 5, so every row must have at least six columns or this
        // throws.
        System.out.println("Found " + rslt.length);
        for (int row = 0; row < rslt.length; row++) {
            System.out.println("####" + rslt[row][0] + " | " + rslt[row][1] + " | " + rslt[row][2] + " | " + rslt[row][3]
                    + " | " + rslt[row][4] + " | " + rslt[row][5]);
        }
        return rslt;
    }

    /*
        @description keep only the leading rows that have a value in the given column
     */
    public static String[][] clean_array(String[][] old_array, int index) {
        int count;
        // Counting stops at the first row whose column is null, and any later non-null rows are
        // dropped. An empty input gives an empty array.
        for (count = 0; count < old_array.length && old_array[count][index] != null; count++) {
        }
        String[][] new_array = new String[count][old_array[0].length];
        for (int row = 0; row < count; row++) {
            // Rows are shared with old_array, not copied.
            new_array[row] = old_array[row];
        }
        return new_array;
    }

    /*
        @description change the number string format to a comma separated number format a,xxx
     */
    public static String make_number(String nmb) {
        String ans;

        ans = "0";
        // null, "" and the text "null" all give "0". Anything else must be a whole int, or
        // parseInt throws NumberFormatException, for example on "12.5".
        if ((nmb != null) && (nmb.equals("") == false) && (nmb.equals("null") == false)) {
            int number = Integer.parseInt(nmb);
            NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
            // Locale.US groups digits with commas, so "1234567" gives "1,234,567".
            ans = numberFormat.format(number);
        }
        return ans;
    }

    /*
        @description change the number float to a comma separated number format a,xxx
     */
    public static String make_number(float nmb) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        // At most three fraction digits are kept, so 1234.5f gives "1,234.5".
        return numberFormat.format(nmb);
    }

    public static boolean load_categories(List<Post> data_array) {
        // The previous array is replaced, not merged. Rows are width_data_array wide, but only
        // columns 0 to 9 are filled, so column 10 stays null.
        globals.categories = new String[data_array.size()][globals.width_data_array];
        for (int index = 0; index < data_array.size(); index++) {
            /*Load the array with values from the server*/
            globals.categories[index][0] = data_array.get(index).getColumn0();
            globals.categories[index][1] = data_array.get(index).getColumn1();
            globals.categories[index][2] = data_array.get(index).getColumn2();
            globals.categories[index][3] = data_array.get(index).getColumn3();
            globals.categories[index][4] = data_array.get(index).getColumn4();
            globals.categories[index][5] = data_array.get(index).getColumn5();
            globals.categories[index][6] = data_array.get(index).getColumn6();
            globals.categories[index][7] = data_array.get(index).getColumn7();
            globals.categories[index][8] = data_array.get(index).getColumn8();
            globals.categories[index][9] = data_array.get(index).getColumn9();
        }

        return true;
    }

    public static boolean load_intoroduction(List<Post> data_array) {
        // Columns 0 to 10 are filled, so width_data_array must be at least 11.
        globals.introduction = new String[data_array.size()][globals.width_data_array];
        for (int index = 0; index < data_array.size(); index++) {
            /*Load the array with values from the server*/
            globals.introduction[index][0] = data_array.get(index).getColumn0();
            globals.introduction[index][1] = data_array.get(index).getColumn1();
            globals.introduction[index][2] = data_array.get(index).getColumn2();
            globals.introduction[index][3] = data_array.get(index).getColumn3();
            globals.introduction[index][4] = data_array.get(index).getColumn4();
            globals.introduction[index][5] = data_array.get(index).getColumn5();
            globals.introduction[index][6] = data_array.get(index).getColumn6();
            globals.introduction[index][7] = data_array.get(index).getColumn7();
            globals.introduction[index][8] = data_array.get(index).getColumn8();
            globals.introduction[index][9] = data_array.get(index).getColumn9();
            globals.introduction[index][10] = data_array.get(index).getColumn10();
        }

        return true;
    }

    public static boolean load_back_to_school(List<Post> data_array) {
        globals.back_to_school = new String[data_array.size()][globals.width_data_array];
        for (int index = 0; index < data_array.size(); index++) {
            /*Load the array with values from the server*/
            globals.back_to_school[index][0] = data_array.get(index).getColumn0();
            globals.back_to_school[index][1] = data_array.get(index).getColumn1();
            globals.back_to_school[index][2] = data_array.get(index).getColumn2();
            globals.back_to_school[index][3] = data_array.get(index).getColumn3();
            globals.back_to_school[index][4] = data_array.get(index).getColumn4();
            globals.back_to_school[index][5] = data_array.get(index).getColumn5();
            globals.back_to_school[index][6] = data_array.get(index).getColumn6();
            globals.back_to_school[index][7] = data_array.get(index).getColumn7();
            globals.back_to_school[index][8] = data_array.get(index).getColumn8();
            globals.back_to_school[index][9] = data_array.get(index).getColumn9();
            globals.back_to_school[index][10] = data_array.get(index).getColumn10();
        }

        return true;
    }

    public static boolean load_promottions(List<Post> data_array) {
        // These rows feed add_promo_to_cart, which reads column 10 and writes columns 8 and 9.
        globals.promotionals = new String[data_array.size()][globals.width_data_array];
        for (int index = 0; index < data_array.size(); index++) {
            /*Load the array with values from the server*/
            globals.promotionals[index][0] = data_array.get(index).getColumn0();
            globals.promotionals[index][1] = data_array.get(index).getColumn1();
            globals.promotionals[index][2] = data_array.get(index).getColumn2();
            globals.promotionals[index][3] = data_array.get(index).getColumn3();
            globals.promotionals[index][4] = data_array.get(index).getColumn4();
            globals.promotionals[index][5] = data_array.get(index).getColumn5();
            globals.promotionals[index][6] = data_array.get(index).getColumn6();
            globals.promotionals[index][7] = data_array.get(index).getColumn7();
            globals.promotionals[index][8] = data_array.get(index).getColumn8();
            globals.promotionals[index][9] = data_array.get(index).getColumn9();
            globals.promotionals[index][10] = data_array.get(index).getColumn10();
        }

        return true;
    }

    public static void load_lists_set_1(List<Post> data_array) {
        // These rows feed add_to_cart, which reads column 10 and writes columns 8 and 9.
        globals.items_list_1 = new String[data_array.size()][globals.width_data_array];
        for (int index = 0; index < data_array.size(); index++) {
            /*Load the array with values from the server*/
            globals.items_list_1[index][0] = data_array.get(index).getColumn0();
            globals.items_list_1[index][1] = data_array.get(index).getColumn1();
            globals.items_list_1[index][2] = data_array.get(index).getColumn2();
            globals.items_list_1[index][3] = data_array.get(index).getColumn3();
            globals.items_list_1[index][4] = data_array.get(index).getColumn4();
            globals.items_list_1[index][5] = data_array.get(index).getColumn5();
            globals.items_list_1[index][6] = data_array.get(index).getColumn6();
            globals.items_list_1[index][7] = data_array.get(index).getColumn7();
            globals.items_list_1[index][8] = data_array.get(index).getColumn8();
            globals.items_list_1[index][9] = data_array.get(index).getColumn9();
            globals.items_list_1[index][10] = data_array.get(index).getColumn10();
        }

    }

    /*
        @description - update the list of items to submit to server
     */
    public static void add_to_sent_data_json(Object obj1, Object obj2, String flag) {
        // Both objects go through toString, so a null argument throws NullPointerException.
        String temp[] = {obj1.toString(), obj2.toString(), flag};
        if (globals.send_data_raw == null) {
            globals.send_data_raw = new ArrayList<String[]>();
        }
        globals.send_data_raw.add(temp);
        // The whole list is serialised again on every call, so other_data always mirrors
        // send_data_raw, for example [["a","b","flag"]].
        globals.other_data = new Gson().toJson(globals.send_data_raw);
    }

    /*
        @description - update the list of items to submit to server
     */
    public static void add_to_sent_data_json(Object obj1, Object obj2, String flag, boolean add) {
        String temp[] = {obj1.toString(), obj2.toString(), flag};
        // When add is false, earlier entries are discarded and the list starts with this one.
        if ((globals.send_data_raw == null) || (add == false)) {
            globals.send_data_raw = new ArrayList<String[]>();
        }
        globals.send_data_raw.add(temp);
        globals.other_data = new Gson().toJson(globals.send_data_raw);
    }


    public static void add_to_sent_data_json(String entity, boolean add) {
        // The text is split on commas, so "a,b,c" gives three elements and a comma inside a value
        // yields extra elements.
        String temp[] = entity.split(",");
        if ((globals.send_data_raw == null) || (add == false)) {
            globals.send_data_raw = new ArrayList<String[]>();
        }
        globals.send_data_raw.add(temp);
        globals.other_data = new Gson().toJson(globals.send_data_raw);
    }

    /*
        @description add added items to the cart
     */
    public static String add_to_cart(int index, String qnty) {
        // This is the item row itself, not a copy, so writing columns 8 and 9 also changes
        // items_list_1.
        String[] cart_bff = globals.items_list_1[index];
        // The cost keeps its fraction as in update_cart: quantity "3" at "2.5" stores "7.5". qnty
        // must be a whole number.
        float cost = Integer.parseInt(qnty) * Float.parseFloat(globals.items_list_1[index][10]);

        cart_bff[8] = qnty;
        cart_bff[9] = cost + "";

        if (globals.cart_list == null) {
            globals.cart_list = new ArrayList<String[]>();
        }
        boolean include = true;
        for (int row = 0; row < globals.cart_list.size(); row++) {
            String line[] = globals.cart_list.get(row);
            // An entry with the same column 0 blocks the add. If that entry is this same row, the
            // writes above have already updated its quantity and cost.
            if ((line[0].equals(cart_bff[0])) || (line[0] == cart_bff[0])) {
                include = false;
            }
        }
        if (include) globals.cart_list.add(cart_bff);
        String ans = globals.cart_list.size() + " items in Cart";

        //procedures to update the cart status
        sum_cart();

        return ans;
    }

    /*
        @description add added items to the cart
     */
    public static String add_promo_to_cart(int index, String qnty) {
        // The row is shared here as in add_to_cart, so a repeat call updates the line already in
        // the cart instead of adding the same array again.
        String[] cart_bff = globals.promotionals[index];
        float cost = Integer.parseInt(qnty) * Float.parseFloat(globals.promotionals[index][10]);
        cart_bff[8] = qnty;
        cart_bff[9] = cost + "";

        if (globals.cart_list == null) {
            globals.cart_list = new ArrayList<String[]>();
        }
        if (!globals.cart_list.contains(cart_bff)) globals.cart_list.add(cart_bff);
        String ans = globals.cart_list.size() + " items in Cart";

        //procedures to update the cart status
        sum_cart();
        return ans;
    }


    /*
        @description change the quantity of an item in the cart
     */
    public static String update_cart(int index, String qnty) {
        String ans = "";
        String[] cart_bff = globals.cart_list.get(index);
        // As in add_to_cart, the cost stays a float: "3" at "2.5" stores "7.5". Here qnty may also
        // have a fraction.
        float cost = Float.parseFloat(qnty) * Float.parseFloat(cart_bff[10]);

        cart_bff[8] = qnty;
        cart_bff[9] = cost + "";

        globals.cart_list.set(index, cart_bff);

        //procedures to update the cart status
        sum_cart();
        // The result reads like "-|<column 3>| _3_ > 7.5".
        ans = ans + "-|" + cart_bff[3] + "| _" + qnty + "_ > " + cost;

        return ans;
    }

    /*
        @description - remove an item in the cart
     */
    public static String remove_cart_item(int index) {
        // Later entries shift down by one, so any index held past this one now points at the next
        // item.
        globals.cart_list.remove(index);

        //procedures to update the cart status
        sum_cart();
        String ans = globals.cart_list.size() + " items in Cart";
        return ans;
    }

    /*
        @description - update the cart
     */
    public static int sum_cart() {
        // cart_list must not be null here.
        float total = 0;
        for (int row = 0; row < globals.cart_list.size(); row++) {
            String line[] = globals.cart_list.get(row);
            // The lines are summed first and the total is cut to an int once: 2.5 + 2.5 gives 5.
            total = total + Float.parseFloat(line[9]);
        }
        globals.cost_total = (int) total;
        globals.cart_items = globals.cart_list.size();
        // This replaces the "cart[0]" form set in globals.
        globals.cart_title = "Cart [" + globals.cart_list.size() + "]";
        return globals.cost_total;
    }

    /*
        @description
        - prepare data for sending to the server
     */
    public static void cart_prepare_submission() {
        /*Main Data Set*/
        globals.send_data_raw = null;
        // send_data_raw was just cleared, so the first call starts a fresh list. Each row becomes
        // {column 0, quantity, "cart", cost}.
        for (int row = 0; row < globals.cart_list.size(); row++) {
            String line[] = globals.cart_list.get(row);
            Methods.add_to_sent_data_json(line[0] + "," + line[8] + "," + "cart" + "," + line[9], true);
        }

        /*Extra Data Set*/
        Methods.add_to_sent_data_json("address", "" + globals.cart_delivery_info, "extra", true);
        // The extra entries always follow the cart rows, even with an empty cart. The address is
        // passed whole, so one containing commas stays a single element.
        Methods.add_to_sent_data_json("delivery_duration," + globals.cart_delivery_flag + ",extra", true);
    }
}
