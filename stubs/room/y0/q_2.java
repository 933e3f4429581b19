package y0;

/**
 * Stand-in for Room's minified open-helper callback (RoomOpenHelper): creates the tables when the
 * file is new and validates the schema each time it is opened.
 */
public class q_2 {
    private final a_2 delegate;

    public q_2(f_2 configuration, a_2 delegate) {
        this.delegate = delegate;
    }

    public void onCreate(d1.a_2 db) {
        delegate.b(db);
    }

    public void onOpen(d1.a_2 db) {
        b_2 result = delegate.a(db);
        if (!result.a) {
            throw new IllegalStateException("Invalid schema: " + result.b);
        }
    }

    /** The generated delegate: a validates the schema, b creates the tables. */
    public abstract static class a_2 {
        public abstract b_2 a(d1.a_2 db);

        public abstract void b(d1.a_2 db);
    }

    /** Result of a schema check: valid, or the expected and found schema. */
    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(String expectedFound, boolean valid) {
            a = valid;
            b = expectedFound;
        }
    }
}
