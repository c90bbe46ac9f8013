// Stand-in for an appcompat listener the shrinker named i2_2.
package androidx.appcompat.widget;

public interface i2_2 {
    void a(int i);

    void j(int i);
}
