/*
 * Wraps a reflected Method as a JSCallFunction for the QuickJS wrapper. The constructor used fixes
 * the mode, and call() dispatches on it: mode 0 goes through Global.invoke with the Global target,
 * and any other mode goes to QuickJSObject.宝盒完全免费.
 */
package unnamed;

import com.github.tvbox.osc.quickjs.method.Global;
import com.whl.quickjs.wrapper.JSCallFunction;
import com.whl.quickjs.wrapper.QuickJSObject;

import java.lang.reflect.Method;

public final class JsFunctionBridge implements JSCallFunction {
    public final Method method;
    public final Object target;
    /**
     * Set once by the constructor: 0 when built from a Global, 1 otherwise.
     */
    public final int mode;

    public JsFunctionBridge(Global global, Method method) {
        this.mode = 0;
        this.target = global;
        this.method = method;
    }

    public JsFunctionBridge(Method method, Object target) {
        this.mode = 1;
        this.method = method;
        this.target = target;
    }

    @Override
    public final Object call(Object... args) {
        switch (mode) {
            case 0:
                return Global.invoke((Global) target, method, args);
            default:
                // Every mode except 0 lands here, so a new mode value would take this branch
                // unless it gets its own case.
                return QuickJSObject.宝盒完全免费(method, target, args);
        }
    }
}
