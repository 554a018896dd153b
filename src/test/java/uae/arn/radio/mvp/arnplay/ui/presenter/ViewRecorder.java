package uae.arn.radio.mvp.arnplay.ui.presenter;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uae.arn.radio.TestHost;

/**
 * A presenter's view for tests: implements any MvpView interface and records the calls the
 * presenter makes on it, in order.
 */
final class ViewRecorder implements InvocationHandler {

    /**
     * Names of every view method called, in call order, including the callbacks.
     */
    final List<String> calls = new ArrayList<>();
    private Object[] callbackArgs;

    <T> T as(Class<T> view) {
        // The view must be an interface; every call on the proxy comes to invoke below.
        return view.cast(Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Methods of Object are answered here and not recorded; equals is identity and toString
        // gives "view".
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == args[0]
                    : method.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : "view";
        }
        calls.add(method.getName());
        // Only methods named "on…" count as the presenter's callbacks that await waits for.
        if (method.getName().startsWith("on")) {
            callbackArgs = args;
        }
        // A view method with a primitive return type would get null here and throw on unboxing.
        return null;
    }

    /** Waits for the presenter's success or failure callback, checks that it is the one expected, and returns its arguments. */
    Object[] await(String callback) {
        TestHost.waitUntil(() -> callbackArgs != null, 30000);
        Object[] args = callbackArgs;
        // Cleared, so the next await waits for a new callback.
        callbackArgs = null;
        // The expected callback must be the last recorded call; on a mismatch the message shows
        // its arguments.
        assertEquals(Arrays.toString(args), callback, calls.get(calls.size() - 1));
        return args;
    }
}
