// Stand-in for ActiveAndroid's Model, which no registry serves: a row of the table named by the
// subclass's @Table, its @Column fields stored as text.
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

public abstract class Model {

    /** Inserts this row; a clash on a unique column stores nothing. */
    public final void save() {
        // Always inserts and returns nothing; ActiveAndroid's save updates a saved row and returns
        // its id.
        ContentValues values = new ContentValues();
        try {
            for (Field field : ActiveAndroid.columns(getClass())) {
                values.put(field.getAnnotation(Column.class).name(), (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        ActiveAndroid.getDatabase().insertWithOnConflict(ActiveAndroid.table(getClass()), null, values,
                SQLiteDatabase.CONFLICT_IGNORE);
    }
}
