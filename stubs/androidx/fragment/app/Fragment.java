/*
 * Stand-in for androidx.fragment's Fragment, which the registry serves only as an Android archive
 * for the Android Gradle build. It hands the work on to the framework's android.app.Fragment.
 */
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
