// Stand-in for androidx's font info: a plain holder of its weight b and whether it is italic c.
package g0;

public class g_2 {
    public final int b;
    public final boolean c;

    public g_2(int weight, boolean italic) {
        this.b = weight;
        this.c = italic;
    }
}
