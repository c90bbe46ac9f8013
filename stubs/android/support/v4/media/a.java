// Stand-in for a helper the shrinker named android.support.v4.media.a: w takes a menu provider, which nothing here acts on.
package android.support.v4.media;

public final class a {
    private a() {
    }

    public static void w(Object provider) {
    }
}
