/*
 * Two ActiveAndroid models map the "definition" and "content" SQLite tables. Each row is a
 * table_name tag plus ten untyped text slots, which Sql_methods fills by position from
 * comma-separated values and reads back as eleven-element string arrays. Definition declares
 * table_name unique, so it expects one row per tag, while Content allows any number of rows per
 * tag.
 */
package com.lorvivel.denis.book1.methods;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

public class Offline_db_model {
	
    //definition table
    @Table(name = "definition") 
	public static class Definition extends Model {
		
		 //the column names are 0 indexed
		
		 @Column(name="table_name", unique=true)public String table_name;
		 
		 /**
		  * Sql_methods fills and reads these slots in the order table_name, column0 to column9, so
		  * value k of an input row (counting from 0, k ≥ 1) lands in column(k-1).
		  */
		 @Column(name="column0")public String column0;
		 @Column(name="column1")public String column1;
		 @Column(name="column2")public String column2;
		 @Column(name="column3")public String column3;
		 @Column(name="column4")public String column4;
		 @Column(name="column5")public String column5;
		 @Column(name="column6")public String column6;
		 @Column(name="column7")public String column7;
		 @Column(name="column8")public String column8;
		 @Column(name="column9")public String column9;

		public Definition(){
			
			super();
		}
	}
	
	//content table
    @Table(name = "content") 
	public static class Content extends Model {
		
		 //the column names are 0 indexed
		
		 @Column(name="table_name")public String table_name;
		 
		 @Column(name="column0")public String column0;
		 @Column(name="column1")public String column1;
		 @Column(name="column2")public String column2;
		 @Column(name="column3")public String column3;
		 @Column(name="column4")public String column4;
		 @Column(name="column5")public String column5;
		 @Column(name="column6")public String column6;
		 @Column(name="column7")public String column7;
		 @Column(name="column8")public String column8;
		 @Column(name="column9")public String column9;

		public Content(){
			
			super();
		}
	}


}
