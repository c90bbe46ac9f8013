// Stand-in for ViewPager2's accessibility provider: a plain holder of its pager e.
package androidx.viewpager2.widget;

public class k_2 {
    public final ViewPager2 e;

    public k_2(ViewPager2 pager) {
        this.e = pager;
    }
}
