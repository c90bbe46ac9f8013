// Stand-in for appcompat's menu presenter callback.
package k;

public interface b0_2 {
    void b(o_2 menu, boolean allMenusAreClosing);

    boolean d(o_2 subMenu);
}
