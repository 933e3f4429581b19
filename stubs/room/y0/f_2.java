package y0;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for Room's minified database configuration, fields as RecentVideoDb reads them. */
public class f_2 {
    /** Open-helper factory. */
    public final Object a;
    public final Context b;
    /** Database file name. */
    public final String c;
    public final p_2.b_2 d;
    /** Type converters given to the builder; none here. */
    public final List<Object> e = new ArrayList<>();
    /** Auto-migration specs given to the builder; none here. */
    public final List<Object> f = new ArrayList<>();
    /** Journal mode: 3 write-ahead logging, 2 truncate. */
    public final int g;
    public final Executor h;
    public final Executor i;

    public f_2(Context context, String name, Object openHelperFactory, p_2.b_2 migrationContainer, int journalMode,
            Executor queryExecutor, Executor transactionExecutor) {
        a = openHelperFactory;
        b = context;
        c = name;
        d = migrationContainer;
        g = journalMode;
        h = queryExecutor;
        i = transactionExecutor;
    }
}
