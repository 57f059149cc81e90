// Stand-in for quickjs-wrapper's QuickJSException (com.whl.quickjs, not served): a script could
// not be compiled or run.
package com.whl.quickjs.wrapper;

public class QuickJSException extends RuntimeException {

    public QuickJSException(String message) {
        super(message);
    }

    public QuickJSException(String message, Throwable cause) {
        super(message, cause);
    }
}
