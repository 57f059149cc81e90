package unnamed;

import com.github.tvbox.osc.quickjs.method.Global;
import com.whl.quickjs.wrapper.JSCallFunction;
import com.whl.quickjs.wrapper.QuickJSObject;

import java.lang.reflect.Method;

/**
 * Lets a Java method be called from QuickJS. The mode picks how the call is dispatched.
 */
public final class JsFunctionBridge implements JSCallFunction {
    public final Method method;
    public final Object target;
    public final int mode;

    public JsFunctionBridge(Global obj, Method m) {
        this.mode = 0;
        this.target = obj;
        this.method = m;
    }

    public JsFunctionBridge(Method m, Object obj) {
        this.mode = 1;
        this.method = m;
        this.target = obj;
    }

    @Override
    public final Object call(Object... args) {
        // Mode 0 comes only from the Global constructor. Every other mode takes the QuickJSObject
        // route.
        switch (mode) {
            case 0:
                return Global.invoke((Global) target, method, args);
            default:
                return QuickJSObject.宝盒完全免费(method, target, args);
        }
    }
}
