package d1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the minified FrameworkSQLiteDatabase: runs SQL on an Android SQLiteDatabase. */
public class a_2 {
    public final SQLiteDatabase a;

    public a_2(SQLiteDatabase database) {
        a = database;
    }

    /** Runs a query. */
    public Cursor n(String sql) {
        return a.rawQuery(sql, null);
    }

    public void execSQL(String sql, Object... bindArgs) {
        a.execSQL(sql, bindArgs);
    }
}
