// Stand-in for androidx.webkit's peer factory (kind 2): makes the reply proxy for a boundary reply object.
package v3;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class a implements Callable<Object> {
    private final Object source;

    public a(Object source, int kind) {
        this.source = source;
    }

    @Override
    public Object call() {
        return new r1.g_2((JsReplyProxyBoundaryInterface) source);
    }
}
