// Stand-in for appcompat's submenu: a menu opened from item A of another menu.
package k;

public class i0_2 extends o_2 {
    private final o_2 parent;
    public final q_2 A;

    public i0_2(o_2 parent, q_2 item) {
        this.parent = parent;
        this.A = item;
    }

    /** The menu this submenu opens from. */
    public o_2 k() {
        return parent;
    }
}
