package c1;

/** Stand-in for the minified SupportSQLiteOpenHelper, with what the database and its DAO call. */
public interface b_2 {
    void setWriteAheadLoggingEnabled(boolean enabled);

    d1.a_2 getWritableDatabase();
}
