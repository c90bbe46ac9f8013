// Stand-in for appcompat's hover runnable (kind 0): once the hover delay is over it closes the menu shown after the hovered one.
package k;

public class g_2 implements Runnable {
    private final h_2 next;

    public g_2(Object popup, h_2 next, q_2 item, o_2 menu, int kind) {
        this.next = next;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.c(true);
        }
    }
}
