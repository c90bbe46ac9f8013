// Stand-in for the billing connector's product filter (shrunk name p5.a): kind 0, the one used, matches a fetched product by its id.
package p5;

import java.util.function.Predicate;

import q5.b_2;

public final class a implements Predicate<b_2> {
    private final String productId;

    public a(String productId, int kind) {
        this.productId = productId;
    }

    @Override
    public boolean test(b_2 product) {
        return product.c.equals(productId);
    }
}
