// Stand-in for the billing connector's ProductType: one-time products and subscriptions.
package games.moisoni.google_iab.enums;

public enum ProductType {
    INAPP,
    SUBS
}
