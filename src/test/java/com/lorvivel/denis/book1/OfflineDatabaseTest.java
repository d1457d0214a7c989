/*
 * Checks Sql_methods against the SQLite database under Robolectric: creating the tables, inserting
 * and selecting content rows, rolling back a failed batch, keeping the last saved user, and
 * mapping field names to columnN names. Rows of the content table come back as table_name followed
 * by column0 to column9.
 */
package com.lorvivel.denis.book1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.lorvivel.denis.book1.methods.Offline_db_model.Content;
import com.lorvivel.denis.book1.methods.Offline_db_model.Definition;
import com.lorvivel.denis.book1.methods.Sql_methods;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineDatabaseTest {

    @Test
    public void tablesStoreAndGiveBackRows() {
        assertEquals(" -login ++ ", Sql_methods.load_tables());
        // table_name is unique in definition, so the same table again and the test rows store
        // nothing more.
        Sql_methods.load_tables();
        Sql_methods.basic_save_test();
        // getAll_definitionData takes a raw where clause, and 1=1 matches every row.
        List<Definition> definitions = Sql_methods.getAll_definitionData("1=1");
        assertEquals(1, definitions.size());
        assertEquals("user_id", definitions.get(0).column0);
        assertEquals("username", definitions.get(0).column1);

        Sql_methods.sql_insert_data("content", new String[][] {{"songs", "a", "b"}, {"songs", "c"}, {"other"}});
        try {
            // A null row among the rows makes the call throw NullPointerException, and the songs
            // row given with it is not kept, as the row count below shows.
            Sql_methods.sql_insert_data("content", new String[][] {{"songs", "lost"}, null});
            fail();
        } catch (NullPointerException expected) {
            // The whole call is rolled back.
        }
        // Unset columns come back as empty strings: {"songs", "a", "b"} fills table_name, column0
        // and column1, and the eight columns after them are empty, eleven elements in all.
        String[][] rows = Sql_methods.sql_select_data("songs", null, null, null);
        assertArrayEquals(new String[] {"songs", "a", "b", "", "", "", "", "", "", "", ""}, rows[0]);
        assertEquals(2, rows.length);
        // The where clause uses the real column names, so column0 <> 'a' keeps only the row whose
        // column0 is c.
        assertEquals("c", Sql_methods.sql_select_data("songs", null, "column0 <> 'a'", null)[0][1]);
        // The row stored under other is kept apart from the songs rows and found by its
        // table_name.
        List<Content> other = Sql_methods.getAll_ContentData("table_name = 'other'");
        assertEquals(1, other.size());

        // array_null_cleaner works in place: it gives back the same array with each null turned
        // into an empty string.
        String[][] holes = {{"x", null}};
        assertSame(holes, Sql_methods.array_null_cleaner(holes));
        assertArrayEquals(new String[] {"x", ""}, holes[0]);
    }

    @Test
    public void theLastUserSavedIsTheLocalUser() {
        // The record is split at commas and its second field is returned as the user id.
        assertEquals("U1", Sql_methods.user_create_local_data("login,U1,Ann"));
        Sql_methods.user_create_local_data("login,U2,Bob");
        // The user saved last is the local user, whatever was saved before it.
        assertEquals("U2", Sql_methods.user_id_find_local());
        // Element 2 of the local user is the third field of the saved record, the name.
        assertEquals("Bob", Sql_methods.get_user_local_data()[2]);
    }

    @Test
    public void columnNamesFollowThePositionInTheTable() {
        // Names are mapped to columnN by their place in the table's field list, so user_id gives
        // column0 and username column1.
        assertEquals("column0,column1", Sql_methods.table_columns("login", "user_id,username"));
        assertEquals("column1", Sql_methods.table_columns("login", "username"));
        // Names that are already column names are kept, and the result follows table order, not
        // the order given.
        assertEquals("column0,column9", Sql_methods.table_columns("content", "column9,column0"));
        assertEquals("table_name", Sql_methods.table_columns("definition", "table_name"));
        // A null list gives every column of the table.
        assertEquals(Sql_methods.LOGIN_COLUMNS, Sql_methods.table_columns("login", null));
    }
}
