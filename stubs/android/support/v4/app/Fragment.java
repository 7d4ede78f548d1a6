package android.support.v4.app;

/*
 * Stand-in for the old support library's Fragment, which is not in the build (an app would have its
 * references rewritten to AndroidX by Jetifier): ARouter's fragment navigation only checks whether the
 * new instance is one (it never is), so the caller sets the postcard's arguments on the AndroidX fragment.
 */
public class Fragment {
}
