package y0;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

/**
 * Stand-in for Room's minified database base class (RoomDatabase), with only the members that
 * RecentVideoDb and its Impl use. The SQL work is done by Android's SQLite through d1.b_2.
 */
public abstract class p_2 {
    /** Query executor. */
    public Executor b;
    /** Transaction executor. */
    public v_2 c_3;
    /** Open helper of the database file. */
    public c1.b_2 d;
    /** Auto-closer; never set here. */
    public Object e;
    public boolean f;
    /** Callbacks; none here. */
    public List<Object> g;
    /** Auto-migration specs by their class. */
    public final Map<Class<?>, Object> h = new HashMap<>();
    /** Type converters by their class. */
    public final Map<Class<?>, Object> l = new HashMap<>();

    public abstract k_2 b();

    public abstract c1.b_2 c(f_2 configuration);

    /** Migrations. */
    public abstract List d();

    /** Required auto-migration specs. */
    public abstract Set<Class<? extends z0.a_2>> e();

    /** Type converters each DAO requires. */
    public abstract Map<Class<?>, List<Class<?>>> f();

    /** The open helper as the given type, or null when it is not one. */
    public static <T> T k(Class<T> type, c1.b_2 openHelper) {
        return type.isInstance(openHelper) ? type.cast(openHelper) : null;
    }

    /** Migration container: migrations by start version, then end version. */
    public static class b_2 {
        public final HashMap<Integer, TreeMap<Integer, z0.b_2>> a = new HashMap<>();
    }
}
