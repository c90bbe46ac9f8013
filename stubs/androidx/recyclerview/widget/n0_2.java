// Stand-in for the padding argument of material's insets listener; only its type is named.
package androidx.recyclerview.widget;

public class n0_2 {
}
