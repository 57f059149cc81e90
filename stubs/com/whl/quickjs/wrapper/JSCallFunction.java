// Stand-in for quickjs-wrapper's JSCallFunction (com.whl.quickjs, not served): a Java function a
// script can call.
package com.whl.quickjs.wrapper;

public interface JSCallFunction {
    Object call(Object... args);
}
