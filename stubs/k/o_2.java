// Stand-in for appcompat's menu builder: a plain holder that knows whether it was closed.
package k;

public class o_2 {
    public boolean closed;

    /** Closes the menu. */
    public void c(boolean allMenusAreClosing) {
        closed = true;
    }
}
