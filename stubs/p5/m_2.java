// Stand-in for the billing connector's listener (shrunk name p5.m_2): the connector's answers.
package p5;

import games.moisoni.google_iab.enums.ProductType;

import java.util.List;

import q5.b_2;
import q5.c_2;

public interface m_2 {
    void onProductsFetched(List<b_2> products);

    void onProductsPurchased(List<c_2> purchases);

    void onPurchasedProductsFetched(ProductType type, List<c_2> purchases);

    void onBillingError(l_2 connector, q5.a error);

    void onPurchaseAcknowledged(c_2 purchase);

    void onPurchaseConsumed(c_2 purchase);
}
