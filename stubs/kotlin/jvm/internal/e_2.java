// Stand-in for a class the shrinker named kotlin.jvm.internal.e_2; only its type is named.
package kotlin.jvm.internal;

public class e_2 {
}
