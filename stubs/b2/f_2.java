// Stand-in for androidx.webkit's web message port: a plain holder of the port's handler.
package b2;

import java.lang.reflect.InvocationHandler;

public class f_2 {
    public final InvocationHandler a;

    public f_2(InvocationHandler handler) {
        this.a = handler;
    }
}
