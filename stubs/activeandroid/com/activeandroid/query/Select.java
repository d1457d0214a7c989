// Stand-in for ActiveAndroid's Select, which no registry serves: reads the rows of a Model's table
// that meet a where clause, its values bound as parameters, in the order given, if any.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Select {

    private Class<? extends Model> type;
    private String where;
    private String[] args;
    private String order;

    public Select from(Class<? extends Model> type) {
        this.type = type;
        return this;
    }

    public Select where(String clause, Object... values) {
        where = clause;
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) args[i] = String.valueOf(values[i]);
        return this;
    }

    public Select orderBy(String order) {
        this.order = order;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        List<T> rows = new ArrayList<>();
        Cursor cursor = ActiveAndroid.getDatabase().query(ActiveAndroid.table(type), null, where, args, null, null, order);
        try {
            while (cursor.moveToNext()) {
                // Each row is a new object with no Id read, while ActiveAndroid's models carry
                // their row id.
                T row = (T) type.getDeclaredConstructor().newInstance();
                for (Field field : ActiveAndroid.columns(type)) {
                    field.set(row, cursor.getString(cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name())));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }
}
