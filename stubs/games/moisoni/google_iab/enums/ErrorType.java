// Stand-in for the billing connector's error types: only the one the stand-in store gives.
package games.moisoni.google_iab.enums;

public enum ErrorType {
    /** A billing flow ended with nothing bought. */
    NO_PURCHASE_REQUESTED
}
