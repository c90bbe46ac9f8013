// Stand-in for the billing connector's product info (shrunk name q5.b_2): details b, product id c, formatted price d.
package q5;

import com.android.billingclient.api.ProductDetails;

public final class b_2 {
    public final ProductDetails b;
    public final String c;
    public final String d;

    public b_2(ProductDetails details, String productId, String price) {
        this.b = details;
        this.c = productId;
        this.d = price;
    }
}
