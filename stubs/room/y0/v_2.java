package y0;

import java.util.concurrent.Executor;

/** Stand-in for Room's minified transaction executor: keeps the executor it wraps. */
public class v_2 {
    public final Executor a;

    public v_2(Executor executor) {
        a = executor;
    }
}
