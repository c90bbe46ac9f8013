// Stand-in for the billing connector's purchase info (shrunk name q5.c_2): product id c, and d set once the purchase is acknowledged, so owned for good.
package q5;

public final class c_2 {
    public final String c;
    public boolean d;

    public c_2(String productId, boolean acknowledged) {
        this.c = productId;
        this.d = acknowledged;
    }

    @Override
    public String toString() {
        return c;
    }
}
