/*
 * Carries one row of a server reply as eleven strings that stay null for every key the JSON leaves
 * out. ServerCartTest shows Methods.load_lists_set_1 copying a list of these into
 * globals.items_list_1, column N into index N, so that a reply row holding only column0 still
 * gives a row.
 */
package com.lorvivel.denis.book1.remote;

/**
 * One row from the server, filled by Gson from the JSON fields column0 to column10.
 */
public class Post {

    /**
     * The field names must match the JSON keys exactly, since Gson maps keys to fields by name
     * when no annotation says otherwise.
     */
    private String column0;
    private String column1;
    private String column2;
    private String column3;
    private String column4;
    private String column5;
    private String column6;
    private String column7;
    private String column8;
    private String column9;
    private String column10;

    public String getColumn0() {
        return column0;
    }

    public String getColumn1() {
        return column1;
    }

    public String getColumn2() {
        return column2;
    }

    public String getColumn3() {
        return column3;
    }

    public String getColumn4() {
        return column4;
    }

    public String getColumn5() {
        return column5;
    }

    public String getColumn6() {
        return column6;
    }

    public String getColumn7() {
        return column7;
    }

    public String getColumn8() {
        return column8;
    }

    public String getColumn9() {
        return column9;
    }

    public String getColumn10() {
        return column10;
    }
}
