package z0;

/** Stand-in for Room's minified auto-migration spec type. */
public interface a_2 {
}
