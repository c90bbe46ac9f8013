// Stand-in for the billing connector's error (shrunk name q5.a): its type a and message b.
package q5;

import games.moisoni.google_iab.enums.ErrorType;

public final class a {
    public final ErrorType a;
    public final String b;

    public a(ErrorType type, String message) {
        this.a = type;
        this.b = message;
    }
}
