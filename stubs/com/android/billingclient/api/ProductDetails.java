// Stand-in for Play Billing's ProductDetails: a product's id, type ("inapp" or "subs"), price, and for a subscription its one offer.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class ProductDetails {
    private final String productId;
    private final String productType;
    private final String formattedPrice;

    ProductDetails(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.formattedPrice = formattedPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    /** Null for a one-time product; a subscription has one offer, whose token is its product id. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return productType.equals("subs") ? Collections.singletonList(new SubscriptionOfferDetails(productId)) : null;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
