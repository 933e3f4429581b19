/*
 * Opens the file through SQLiteOpenHelper at fixed version 1, ignoring upgrades and
 * useNoBackupDirectory, unlike Room, which uses both.
 */
package d1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import y0.q_2;

/** Stand-in for the minified FrameworkSQLiteOpenHelper: opens the file through SQLiteOpenHelper. */
public class b_2 implements c1.b_2 {
    private final SQLiteOpenHelper helper;

    public b_2(Context context, String name, final q_2 callback, boolean useNoBackupDirectory) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new a_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new a_2(db));
            }
        };
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public a_2 getWritableDatabase() {
        return new a_2(helper.getWritableDatabase());
    }
}
