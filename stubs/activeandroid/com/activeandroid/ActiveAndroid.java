// Stand-in for ActiveAndroid, which no registry serves: the app's SQLite database, its
// transactions, and the tables made from the Model annotations.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActiveAndroid {

    private static SQLiteDatabase database;
    /** The models whose tables the open database is known to have. */
    private static final Set<Class<?>> made = new HashSet<>();

    private ActiveAndroid() {
    }

    public static void initialize(Context context) {
        // The name is fixed here, where ActiveAndroid reads it from the manifest's AA_DB_NAME.
        database = context.openOrCreateDatabase("Application.db", Context.MODE_PRIVATE, null);
        made.clear();
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    public static void beginTransaction() {
        database.beginTransaction();
    }

    public static void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public static void endTransaction() {
        database.endTransaction();
    }

    /** The fields of a model that carry @Column. */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getFields()) {
            if (field.isAnnotationPresent(Column.class)) fields.add(field);
        }
        return fields;
    }

    /** Makes the model's table when it is not there yet, and gives its name. */
    public static String table(Class<?> type) {
        String name = type.getAnnotation(Table.class).name();
        // Tables are made on first use, every column TEXT, where ActiveAndroid makes them at setup
        // with types from the fields.
        if (!made.contains(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                Column column = field.getAnnotation(Column.class);
                sql.append(", ").append(column.name()).append(column.unique() ? " TEXT UNIQUE" : " TEXT");
            }
            database.execSQL(sql.append(")").toString());
            made.add(type);
        }
        return name;
    }
}
