/*
 * Derives table definitions and row mapping from bean fields by reflection: onCreate builds one
 * CREATE TABLE per class in BEANS, insert copies field values into ContentValues, query fills new
 * instances from cursor columns, and delete passes its clause straight to SQLite. Column lists,
 * column names and table names come from columns, column and the DbTable annotation, so every bean
 * used here needs DbTable.
 */
package core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the beans: one table per @DbTable class, one column per field that is neither
 * static nor @DbIgnore (named by @DbColumn, else the field name).
 */
public class BoxDatabase extends SQLiteOpenHelper {
    /**
     * Only these classes get tables, and onCreate runs once, when the database file is first
     * created.
     */
    public static final Class<?>[] BEANS = {AppInfo.class, NotificationInfo.class};

    public BoxDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    public static BoxDatabase build(Context context, String name) {
        return new BoxDatabase(context, name);
    }

    public void setWriteAheadLogging(boolean enabled) {
        setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> bean : BEANS) {
            StringBuilder sql = new StringBuilder();
            for (Field field : columns(bean)) {
                // Only String maps to TEXT and every other type to INTEGER; a String field named
                // title marked DbNotNull gives "title TEXT NOT NULL".
                sql.append(sql.length() == 0 ? "" : ", ").append(column(field))
                        .append(field.getType() == String.class ? " TEXT" : " INTEGER");
                DbAutoIncrement auto = field.getAnnotation(DbAutoIncrement.class);
                // The annotation's value is appended exactly as written.
                if (auto != null) sql.append(' ').append(auto.value());
                if (field.isAnnotationPresent(DbNotNull.class)) sql.append(" NOT NULL");
            }
            db.execSQL("CREATE TABLE IF NOT EXISTS " + bean.getAnnotation(DbTable.class).value() + " (" + sql + ")");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insert(Object bean) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(bean.getClass())) {
                // Auto-increment columns are left out so SQLite assigns them.
                if (field.isAnnotationPresent(DbAutoIncrement.class)) continue;
                Object value = field.get(bean);
                // Numbers of any width are stored as long; a null value falls to the String branch
                // and is stored as NULL.
                if (value instanceof Number) {
                    values.put(column(field), ((Number) value).longValue());
                } else {
                    values.put(column(field), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // SQLiteDatabase.insert returns the new row id, or -1 on error.
        return getWritableDatabase().insert(bean.getClass().getAnnotation(DbTable.class).value(), null, values);
    }

    public <T> List<T> query(Class<T> bean, String where, String[] args, String orderBy) {
        List<T> list = new ArrayList<>();
        // Null columns selects all of them; try-with-resources closes the cursor even when
        // reflection throws.
        try (Cursor cursor = getReadableDatabase().query(bean.getAnnotation(DbTable.class).value(), null, where, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                // The bean needs an accessible no-argument constructor.
                T item = bean.newInstance();
                for (Field field : columns(bean)) {
                    int index = cursor.getColumnIndex(column(field));
                    if (field.getType() == String.class) {
                        field.set(item, cursor.getString(index));
                    } else if (field.getType() == long.class) {
                        field.setLong(item, cursor.getLong(index));
                    } else {
                        field.setInt(item, cursor.getInt(index));
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public int delete(Class<?> bean, String where, String[] args) {
        // Returns the number of rows removed.
        return getWritableDatabase().delete(bean.getAnnotation(DbTable.class).value(), where, args);
    }

    public static List<Field> columns(Class<?> bean) {
        List<Field> fields = new ArrayList<>();
        // getDeclaredFields covers only fields the class itself declares, not inherited ones.
        for (Field field : bean.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && !field.isAnnotationPresent(DbIgnore.class)) {
                fields.add(field);
            }
        }
        return fields;
    }

    public static String column(Field field) {
        DbColumn column = field.getAnnotation(DbColumn.class);
        return column != null ? column.value() : field.getName();
    }
}
