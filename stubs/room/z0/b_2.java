package z0;

/** Stand-in for Room's minified migration type. */
public interface b_2 {
}
