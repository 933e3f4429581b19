package y0;

/** Stand-in for Room's minified helper that copies a pre-packaged database; never made here. */
public class s_2 {
    public f_2 d;
}
