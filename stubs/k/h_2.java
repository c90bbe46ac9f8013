// Stand-in for appcompat's cascading menu entry: a plain holder of the menu it shows.
package k;

public class h_2 {
    public final o_2 b;

    public h_2(o_2 menu) {
        this.b = menu;
    }
}
