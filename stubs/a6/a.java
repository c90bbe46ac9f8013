// Stand-in for androidx.webkit's boundary helper: e wraps an InvocationHandler as the asked interface.
package a6;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class a {
    private a() {
    }

    public static Object e(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
