/*
 * Records which usernames have signed in on this device, together with their passwords, in one
 * SQLite table keyed by username. A single shared instance per Application context owns a
 * SQLiteOpenHelper, which creates the table the first time the database is opened. Each lookup,
 * insert and delete gets its database through that helper.
 */
package com.qualara.gamebox.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The accounts that signed in on this device (username and password), kept in SQLite.
 */
public class UserLoginInfoDao {

    /**
     * Shared by all callers; getInstance replaces it only when it sees a different application
     * context.
     */
    private static UserLoginInfoDao instance;
    private final Context context;
    private final SQLiteOpenHelper helper;

    private UserLoginInfoDao(Context context) {
        this.context = context;
        // Version 1 with an empty onUpgrade means the table is created once, on the first open,
        // and never changed afterwards.
        helper = new SQLiteOpenHelper(context, "userlogin.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE userlogininfo (username TEXT PRIMARY KEY, password TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized UserLoginInfoDao getInstance(Context context) {
        // A new Application (a new process, or a new test) gets its own helper.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UserLoginInfoDao(context.getApplicationContext());
        }
        return instance;
    }

    public boolean findUserLoginInfoByName(String username) {
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT username FROM userlogininfo WHERE username = ?", new String[]{username})) {
            // moveToFirst is true only when at least one row matches, so the result tells whether
            // the name is stored without reading the password.
            return cursor.moveToFirst();
        }
    }

    public void saveUserLoginInfo(String username, String password) {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("password", password);
        // username is the primary key, so inserting a name that already exists returns -1 and
        // leaves the stored row unchanged.
        helper.getWritableDatabase().insert("userlogininfo", null, values);
    }

    public void deleteUserLoginByName(String username) {
        // Deleting a name that is not stored changes no row and raises no error.
        helper.getWritableDatabase().delete("userlogininfo", "username = ?", new String[]{username});
    }
}
