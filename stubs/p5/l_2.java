// Stand-in for the billing connector (shrunk name p5.l_2): fetches the products and owned purchases of the ids in f, e and g from the stand-in BillingClient, buys through it, acknowledges or consumes what was bought, and tells listener d, all on the main looper.
package p5;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.enums.ProductType;

import java.util.ArrayList;
import java.util.List;

import q5.b_2;
import q5.c_2;

public class l_2 {
    public BillingClient c;
    /** Told of every answer; set by the caller, which may do so just after e(). */
    public m_2 d;
    /** Consumable product ids. */
    public List<String> e = new ArrayList<>();
    /** One-time product ids. */
    public List<String> f = new ArrayList<>();
    /** Subscription ids. */
    public List<String> g = new ArrayList<>();
    /** The products the connection fetched; empty until it has answered. */
    public List<b_2> i = new ArrayList<>();
    /** Acknowledge bought one-time products and subscriptions. */
    public boolean k;
    /** Consume bought consumables. */
    public boolean l;
    /** Log the connector's messages. */
    public boolean m;

    public l_2(Context context) {
    }

    /** Connects, then fetches the products and the owned purchases. */
    public void e() {
        c = new BillingClient(this::onPurchasesUpdated);
        c.startConnection(this::onConnected);
    }

    /** Whether productId can be bought now: the client is connected and the id is one of e, f or g. */
    public boolean d(String productId) {
        if (c == null || !c.isReady()) {
            c("Billing client is not ready");
            return false;
        }
        if (!e.contains(productId) && !f.contains(productId) && !g.contains(productId)) {
            c("Product id " + productId + " was not set on the connector");
            return false;
        }
        return true;
    }

    public void c(String message) {
        if (m) {
            Log.d("BillingConnector", message);
        }
    }

    private void onConnected() {
        c("Billing client connected");
        List<String> inapp = new ArrayList<>(f);
        inapp.addAll(e);
        List<b_2> products = new ArrayList<>();
        for (ProductDetails details : c.queryProductDetails(inapp, "inapp")) {
            products.add(new b_2(details, details.getProductId(), details.getFormattedPrice()));
        }
        for (ProductDetails details : c.queryProductDetails(g, "subs")) {
            products.add(new b_2(details, details.getProductId(), details.getFormattedPrice()));
        }
        i = products;
        d.onProductsFetched(products);
        d.onPurchasedProductsFetched(ProductType.INAPP, ownedPurchases(inapp));
        d.onPurchasedProductsFetched(ProductType.SUBS, ownedPurchases(g));
    }

    /** Owned purchases are acknowledged ones. */
    private List<c_2> ownedPurchases(List<String> productIds) {
        List<c_2> purchases = new ArrayList<>();
        for (String id : c.queryPurchases(productIds)) {
            purchases.add(new c_2(id, true));
        }
        return purchases;
    }

    private void onPurchasesUpdated(List<String> productIds) {
        if (productIds.isEmpty()) {
            d.onBillingError(this, new q5.a(ErrorType.NO_PURCHASE_REQUESTED, "The billing flow bought nothing"));
            return;
        }
        List<c_2> purchases = new ArrayList<>();
        for (String id : productIds) {
            purchases.add(new c_2(id, false));
        }
        d.onProductsPurchased(purchases);
        for (c_2 purchase : purchases) {
            if (e.contains(purchase.c)) {
                if (l) {
                    c.consume(purchase.c);
                    d.onPurchaseConsumed(purchase);
                }
            } else if (k) {
                c.acknowledge(purchase.c);
                purchase.d = true;
                d.onPurchaseAcknowledged(purchase);
            }
        }
    }
}
