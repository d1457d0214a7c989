/*
 * Shared mutable state for the whole app, held in public static fields: the current user, cached
 * query results as string arrays, counters and cart totals. Any class may read or overwrite them,
 * and nothing here synchronizes access.
 */
package com.lorvivel.denis.book1.methods;

import java.util.List;

public class globals {
	
	
public static String [][] categories = null;	
public static int category_index = 0;	

public static String user_id = "AD001";
public static String[] user_detail = null;
public static String  [][] items_list_1     = null;

public static String  [][] order_feedback   = null;
public static String  [][] introduction 	= null;
public static String  [][] back_to_school   = null;
public static String  [][] promotionals     = null;
public static int list_query_no = 2; 
public static int list_pre_query_no = 2; 
public static String other_data            = "";


/**
 * 11 equals the row width sql_select_data returns: table_name plus column0 to column9.
 */
public static int width_data_array = 11;
//cart
public static int cart_items           = 0;
public static String cart_delivery_flag = "2 hours";
public static String cart_delivery_info = "";
public static int cost_total = 0;
public static List<String[]>cart_list  = null;
public static String imei = "";
//general purpose
public static  String selected_category = "";


public static List<String[]> send_data_raw = null;


/**
 * Built once when the class loads, while cart_items is 0, so it reads "cart[0]" until reassigned.
 * Later changes to cart_items do not update it.
 */
public static String cart_title = "cart[" + globals.cart_items + "]";
}
