package com.lorvivel.denis.book1;

import java.util.List;

/**
 * Static state shared by all screens, living as long as the process.
 */
public class globals {

    /**
     * While this is null, content_full returns its built-in songs.
     */
    public static String[][] found_songs = null;
    public static String song_text = null;

    public static int cart_items = 0;//number of items in the cart
    /**
     * Columns 0 to 10 are indexed directly, so this must stay at least 11.
     */
    public static int width_data_array = 11;//no of columns
    public static int category_index = 0;//The category that was selected
    public static int cost_total = 0;//total amount for the items in the cart
    public static int list_query_no = 2;
    public static int list_pre_query_no = 2;

    /**
     * This is computed once at class load, and sum_cart later replaces it with the "Cart [n]"
     * form.
     */
    public static String cart_title = "cart[" + cart_items + "]";//title to be included in cart section
    public static String cart_delivery_flag = "2 hours";//delivery duration sent with the cart
    public static String cart_delivery_info = "";//delivery address sent with the cart
    public static String imei = "";
    public static String selected_category = "";//current category of items if items are all the same
    public static String user_id = "AD001";
    public static String[] user_detail = null;

    /*Important data initializations*/
    public static String categories[][] = null;
    public static String items_list_1[][] = null;
    public static String order_feedback[][] = null;
    public static String introduction[][] = null;
    public static String back_to_school[][] = null;
    public static String promotionals[][] = null;

    /*Initializations*/
    public static List<String[]> cart_list = null;

    /**
     * null means the next add_to_sent_data_json call starts a new list.
     */
    public static List<String[]> send_data_raw = null;

    /**
     * JSON text of send_data_raw, rebuilt on every add.
     */
    public static String other_data = "";

}
