// Stand-in for Play Billing's BillingClient: a store that answers unpaid. What it sells, what the player owns and what a billing flow buys are empty unless a test's own call fills them; answers are posted on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class BillingClient {
    /** Test-only: what the store sells, product id to formatted price. */
    public static final Map<String, String> catalogue = new HashMap<>();
    /** Test-only: ids the player already owns. Acknowledging a purchase adds its id, consuming removes it. */
    public static final Set<String> owned = new HashSet<>();
    /** Test-only: ids whose billing flow the player completes; any other flow buys nothing. */
    public static final Set<String> buying = new HashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Consumer<List<String>> purchasesUpdated;
    private boolean ready = false;

    /** purchasesUpdated gets the ids each billing flow bought, an empty list when it bought nothing. */
    public BillingClient(Consumer<List<String>> purchasesUpdated) {
        this.purchasesUpdated = purchasesUpdated;
    }

    public void startConnection(Runnable onReady) {
        handler.post(() -> {
            ready = true;
            onReady.run();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /** The details of those ids that the catalogue sells, as products of the given type ("inapp" or "subs"). */
    public List<ProductDetails> queryProductDetails(List<String> productIds, String productType) {
        List<ProductDetails> details = new ArrayList<>();
        for (String id : productIds) {
            if (catalogue.containsKey(id)) {
                details.add(new ProductDetails(id, productType, catalogue.get(id)));
            }
        }
        return details;
    }

    /** The ids among productIds that the player owns. */
    public List<String> queryPurchases(List<String> productIds) {
        List<String> ids = new ArrayList<>(productIds);
        ids.retainAll(owned);
        return ids;
    }

    public void launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<String> bought = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams product : params.productDetailsParamsList) {
            if (buying.contains(product.productDetails.getProductId())) {
                bought.add(product.productDetails.getProductId());
            }
        }
        handler.post(() -> purchasesUpdated.accept(bought));
    }

    public void acknowledge(String productId) {
        owned.add(productId);
    }

    public void consume(String productId) {
        owned.remove(productId);
    }
}
