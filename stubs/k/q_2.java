// Stand-in for appcompat's menu item: a plain holder of its id.
package k;

public class q_2 {
    public final int a;

    public q_2(int id) {
        this.a = id;
    }
}
