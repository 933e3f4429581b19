package y0;

/** Stand-in for Room's minified auto-closing open helper; never made here. */
public class a_2 {
}
