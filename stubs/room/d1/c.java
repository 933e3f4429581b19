package d1;

/** Stand-in for the minified FrameworkSQLiteOpenHelperFactory: RecentVideoDb_Impl makes d1.b_2 itself. */
public class c {
}
