// Stand-in for androidx.webkit's reply proxy: a plain holder of the boundary proxy it wraps.
package r1;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class g_2 {
    public final JsReplyProxyBoundaryInterface a;

    public g_2(JsReplyProxyBoundaryInterface proxy) {
        this.a = proxy;
    }
}
