/*
 * Stores and reads the app's offline data through ActiveAndroid. The insert overloads turn string
 * arrays or comma-separated strings into Definition or Content rows by position. sql_select_data
 * reads the Content rows for one table_name tag back as eleven-column arrays, and the user helpers
 * use that select to fetch the latest "login" row. The *_COLUMNS lists and table_columns translate
 * logical field names into the generic column names.
 */
package com.lorvivel.denis.book1.methods;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.app.Application;
import com.activeandroid.query.Select;
import com.lorvivel.denis.book1.methods.Offline_db_model.Content;
import com.lorvivel.denis.book1.methods.Offline_db_model.Definition;

import java.util.List;

public class Sql_methods extends Application {
	
	
	/**
	 * The position in each list gives the generated column name in table_columns: position 0 is
	 * table_name and position n is column(n-1). For example, user_id is at position 1, so it maps
	 * to column0.
	 */
	public static final String LOGIN_COLUMNS = "login,user_id,username";
	
	/**
	 * For definition and content the logical names already are the generic column names, so
	 * table_columns maps each to itself.
	 */
	public static final String DEFINITION_COLUMNS = "table_name,column0,column1,column2,column3,column4,"
 		                            + "column5,column6,column7,column8,column9";
	
	public static final String CONTENT_COLUMNS = "table_name,column0,column1,column2,column3,column4,"
                                            + "column5,column6,column7,column8,column9";
	
	
	 public static final String CART_COLUMNS = "";
	 public static final String ORDERS_COLUMNS = "";
	
	/**
	 * finds the user id for the local database
	 *
	 * @return the string
	 */
	
	public static String  user_id_find_local(){
		
	String user_id = null;
	// Reads the content rows tagged "login" with the where clause "table_name=? and 1=1" ordered
	// by "table_name ASC". Index 1 of the last returned row is column0, the user id slot. With no
	// rows the method returns null.
	String[][] user_detail = sql_select_data("login", null, "1=1", "table_name");
	
	if(user_detail!=null && user_detail.length >0){
	  user_id = user_detail[user_detail.length -1][1]; 	
	}
	return user_id;
}
	
	/** gets the last active user.
	 * 
	 * @return
	 */
	
	public static String[] get_user_local_data(){
		
String[] user_detail = null;
// Runs the same query as user_id_find_local but returns the whole last row, which has eleven
// values: table_name, then column0 (user id), column1 (username) and so on. With no login rows it
// returns null.
String[][] user_data = sql_select_data("login", null, "1=1", "table_name");

if(user_data!=null && user_data.length >0){
	 user_detail = user_data[user_data.length -1] ;
}
return user_detail;
}
	
	/**
	 * cretae a local user, the user is set active when logged in
	 *
	 * @param user_data the user data
	 * @return the string
	 */
	public static String  user_create_local_data(String user_data){
	// user_data needs at least two comma-separated fields, or dtl[1] throws
	// ArrayIndexOutOfBoundsException. The whole string becomes one content row whose first field
	// is its table_name: "login,U7,x" is stored as table_name "login", column0 "U7", column1 "x",
	// and "U7" is returned. Only rows whose first field is "login" are found later by
	// user_id_find_local.
	String[] dtl = user_data.split(",");
	String user_id = dtl[1];
	sql_insert_data("content", new String[] {user_data});
	return user_id;
}
	
	
//saves two test rows to the definition table
	public static void basic_save_test() {
		  // Both rows are saved inside one transaction. column6 to column8 are never set and stay
		  // null.
		  ActiveAndroid.beginTransaction();
		  try {
		    for (int i = 0; i < 2; i++) {
		    	Definition definition = new Definition();
		    	definition.table_name = "login";
		    	definition.column0 = "user_id";
		    	definition.column1 = "YY001";
		        definition.column2 = "";
		        definition.column3 = "---";
		        definition.column4 = "";
		        definition.column5 = "";
		        definition.column9 = "end-1";
		    
		      definition.save();
		    }
		   
		    //set transaction success performs the commit of content after block 
		    ActiveAndroid.setTransactionSuccessful();
	}
		finally {
		    ActiveAndroid.endTransaction();
		  }
		}
	
	/**
	 * maps the requested columns to their indexed column names
	 *
	 * @param table_name the table_name
	 * @param columns_validity the columns_validity
	 * @return the string
	 */
	
	public static String table_columns(String table_name,String columns_validity){
	
		// When columns_validity is null, an unknown table_name leaves this empty and the method
		// returns "". A null table_name throws NullPointerException at the first equals.
		String required_columns = "";
		//all
	if(columns_validity ==null ){
			
			// With columns_validity null, the raw master list is returned unmapped, so "login"
			// gives "login,user_id,username" rather than generic column names.
			if(table_name.equals("definition")){required_columns = DEFINITION_COLUMNS;}
			if(table_name.equals("content")){required_columns = CONTENT_COLUMNS; }
			if(table_name.equals("login")){required_columns = LOGIN_COLUMNS; }
			
			}else {
//specified columns
		String table_columns ="";
		
		if(table_name.equals("login")){table_columns = LOGIN_COLUMNS; }
		else if(table_name.equals("definition")){table_columns = DEFINITION_COLUMNS;}
		else if(table_name.equals("content")){table_columns = CONTENT_COLUMNS; }
		else{ table_columns = ""; }

		String[] master_column_set = table_columns.split(",");
		String[] specified_column_set = columns_validity.split(",");
		
		// Output follows the order of the master list, not the requested order. A name requested
		// twice adds its column twice. ("login","username") gives "column1", and
		// ("login","user_id,username") gives "column0,column1".
		for(int m_col = 0; m_col < master_column_set.length; m_col++){
		  for(int s_col =0 ; s_col < specified_column_set.length; s_col++){
			  
		  // Matching is exact and case-sensitive with no trimming, so "user_id, username" misses
		  // username because of its leading space.
		  if(specified_column_set[s_col].equals(master_column_set[m_col])){
			  
			  String column = (m_col==0)? "table_name" : "column" + (m_col - 1);
			  required_columns =  required_columns.isEmpty()? column : required_columns + "," + column; 
		  } 
		     }
		  }

		}
		return required_columns;
		}
	
//inserts the login table definition
	public static String load_tables(){
		
		// Goes through the comma-splitting insert as one definition row: table_name "login",
		// column0 "user_id", column1 "username", and "" for column2 to column9. The returned value
		// is the trace string " -login ++ ".
		String table2 = "login,user_id,username";
		String ans = sql_insert_data("definition", new String[] {table2});	
	
		return ans;
	}
						
	
	//insert new rows into a table
	
  public static String sql_insert_data(String table_name, String[][] incoming_data){
	
	  // Nothing assigns rslt again, so this overload always returns "".
	  String rslt ="";
	
	// If any save or array access throws, endTransaction in the finally block runs without the
	// success mark, and every row saved in this call is rolled back.
	ActiveAndroid.beginTransaction();
	  try {
		  
	    // Only "definition" and "content" are handled. Any other table_name saves nothing, yet the
	    // transaction still commits and the method returns normally.
	    if(table_name.equals("definition")){
	  	  
		    for (int h = 0; h < incoming_data.length; h++) {
		    	
		    	// i walks the row's fields and wd bounds it. A row shorter than eleven gets "" in
		    	// each missing slot, and fields past the eleventh are ignored, so {"cart","a"}
		    	// becomes table_name "cart", column0 "a", and "" for column1 to column9.
		    	int i = 0; int wd = incoming_data[h].length;
		    	Definition definition = new Definition();
		    	
		    	definition.table_name = ((i >= wd)) ? ( "") : incoming_data[h][i++];
		    	definition.column0 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
		    	definition.column1 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
		    	definition.column2 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
		    	definition.column3 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
		    	definition.column4 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
		    	definition.column5 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
		    	definition.column6 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
		    	definition.column7 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
		    	definition.column8 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
		    	definition.column9 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
		       
		                  definition.save();
		    	
		    }
		    }
	    
	    if(table_name.equals("content")){
  	  
	    // Uses the same positional fill as the definition branch, and each inner array adds one
	    // Content row.
	    for (int h = 0; h < incoming_data.length; h++) {
	    	
	    	int i = 0; int wd = incoming_data[h].length;
	    	Content content = new Content();
	    	
	    	content.table_name = ((i >= wd)) ? ( "") : incoming_data[h][i++];
	    	content.column0 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
	    	content.column1 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
	    	content.column2 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
	    	content.column3 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
	    	content.column4 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
	    	content.column5 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
	    	content.column6 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
	    	content.column7 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
	    	content.column8 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
	    	content.column9 = ((i >= wd)) ? ( "") : incoming_data[h][i++];
	       
	                  content.save();
	    	
	    }
	    }
	   
	    ActiveAndroid.setTransactionSuccessful();
	}
	finally {
	    ActiveAndroid.endTransaction();
	  }
  
	return rslt; 
}
	public static String sql_insert_data(String table_name, String[] incoming_data){
		
		 String rslt ="";
		
		ActiveAndroid.beginTransaction();
		  try {
			  
		    if(table_name.equals("definition")){
		  	  
			    for (int h = 0; h < incoming_data.length; h++) {
			    	
			    	// split(",") drops trailing empty fields, and those slots get "" anyway;
			    	// interior empties are kept, so "login,,x" gives column0 "" and column1 "x". A
			    	// string made only of commas splits to an empty array, and data[0] below then
			    	// throws.
			    	String[] data = incoming_data[h].split(",");
			    	
			    	int i = 0; int wd = data.length;
			    	Definition definition = new Definition();
			    	
			    	// Only the definition branch adds to rslt. Each row appends " -", its first
			    	// field and " ++ ", so rows starting "login" and "cart" return " -login ++
			    	// -cart ++ ".
			    	rslt = rslt + " -" + data[i] + " ++ ";
			    	
			    	definition.table_name = ((i >= wd)) ? ( "") : data[i++];
			    	definition.column0 = ((i >= wd)) ? ( "") : data[i++];
			    	definition.column1 = ((i >= wd)) ? ( "") : data[i++];
			    	definition.column2 = ((i >= wd)) ? ( "") : data[i++];
			    	definition.column3 = ((i >= wd)) ? ( "") : data[i++];
			    	definition.column4 = ((i >= wd)) ? ( "") : data[i++];
			    	definition.column5 = ((i >= wd)) ? ( "") : data[i++];
			    	definition.column6 = ((i >= wd)) ? ( "") : data[i++];
			    	definition.column7 = ((i >= wd)) ? ( "") : data[i++];
			    	definition.column8 = ((i >= wd)) ? ( "") : data[i++];
			    	definition.column9 = ((i >= wd)) ? ( "") : data[i++];
			       
			                  definition.save();
			    	
			    }
			    }
		    
		    if(table_name.equals("content")){
	  	  
		    for (int h = 0; h < incoming_data.length; h++) {
		    	
		    	String[] data = incoming_data[h].split(",");
		    	
		    	int i = 0; int wd = data.length;
		    	Content content = new Content();
		    	
		    	content.table_name = ((i >= wd)) ? ( "") : data[i++];
		    	content.column0    = ((i >= wd)) ? ( "") : data[i++];
		    	content.column1    = ((i >= wd)) ? ( "") : data[i++];
		    	content.column2    = ((i >= wd)) ? ( "") : data[i++];
		    	content.column3    = ((i >= wd)) ? ( "") : data[i++];
		    	content.column4    = ((i >= wd)) ? ( "") : data[i++];
		    	content.column5    = ((i >= wd)) ? ( "") : data[i++];
		    	content.column6    = ((i >= wd)) ? ( "") : data[i++];
		    	content.column7    = ((i >= wd)) ? ( "") : data[i++];
		    	content.column8    = ((i >= wd)) ? ( "") : data[i++];
		    	content.column9    = ((i >= wd)) ? ( "") : data[i++];
		       
		                  content.save();
		    	
		    }
		    }
		   
		    ActiveAndroid.setTransactionSuccessful();
		}
		finally {
		    ActiveAndroid.endTransaction();
		  }
	  
		return rslt; 
	}
	
	/**
	 * select data from the offline content table 
	 *
	 * @param table_name the table_name
	 * @param requested_columns the requested_columns
	 * @param required_rows the required_rows
	 * @param arrangements the arrangements
	 * @return the string[][]
	 */
	
	public static String[][] sql_select_data(String table_name,String requested_columns,String required_rows,String arrangements){
		//table_name selects the rows of the content table, the result always holds all 11 fields
				
		if(required_rows == null )required_rows = "1=1";
		// arrangements is raw SQL with " ASC" appended. null sorts by column0 ascending, and
		// "table_name" gives "table_name ASC".
		arrangements = ((arrangements == null) ? "column0" : arrangements) + " ASC";
		String[][] master_column_set = null;
		
		if(requested_columns==null){
			
			 table_columns(table_name, null);
	}
				
		// table_name is bound to the ? placeholder, but required_rows is pasted into the SQL as
		// text: "column0='U7'" gives "table_name=? and column0='U7'".
		List<Content> result =
				new Select()
				.from(Content.class)
				.where("table_name=? and " + required_rows, table_name)
				.orderBy(arrangements)
				.execute();
		
		// A query with no matches yields a 0-by-11 array, never null. Slots that were never set
		// come back as null, which array_null_cleaner can turn into "".
		master_column_set = new String[result.size()][11];
		for(int row = 0; row < result.size(); row++){
			int  m_col = 0;
			master_column_set[row][m_col++] = result.get(row).table_name;
			master_column_set[row][m_col++] = result.get(row).column0  ;
	       master_column_set[row][m_col++] = result.get(row).column1  ;
	       master_column_set[row][m_col++] = result.get(row).column2  ;
	       master_column_set[row][m_col++] = result.get(row).column3  ;
	       master_column_set[row][m_col++] = result.get(row).column4  ;
	       master_column_set[row][m_col++] = result.get(row).column5  ;
	       master_column_set[row][m_col++] = result.get(row).column6  ;
	       master_column_set[row][m_col++] = result.get(row).column7  ;
	       master_column_set[row][m_col++] = result.get(row).column8  ;
	       master_column_set[row][m_col++] = result.get(row).column9  ;
		}
		return master_column_set;
}
	/**
	 * Replaces null cells with "" in place in dta, and returns dta.
	 */
	public static String[][] array_null_cleaner(String[][] dta){
		if(dta!=null){
			for(int row = 0; row< dta.length; row++){
				// Each row is walked by its own length, so jagged arrays are handled. A null row
				// inside dta throws NullPointerException here.
				for(int cols =0; cols< dta[row].length;cols++){
					dta[row][cols] = (dta[row][cols] == null ) ? "" : dta[row][cols];
	}
		    }
		}
		return dta;
}
	
	
	
	/**
	 * param is used as a raw where clause with no bound arguments, for example
	 * "table_name='login'".
	 */
	public static  List<Definition> getAll_definitionData(String param) {
	    // This is how you execute a query
	    return new Select().from(Definition.class).where(param).execute();
	}
	public static  List<Content> getAll_ContentData(String param) {
	    // This is how you execute a query
	    return new Select().from(Content.class).where(param).execute();
	}
}
