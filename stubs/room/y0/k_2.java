package y0;

import java.util.Map;

/** Stand-in for Room's minified invalidation tracker: holds the tables it was made for, observes nothing. */
public class k_2 {
    public final p_2 a;
    public final String[] b;

    public k_2(p_2 database, Map shadowTables, Map viewTables, String... tableNames) {
        a = database;
        b = tableNames;
    }
}
