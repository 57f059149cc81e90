// Stand-in for EasyFloat's OnInvokeView (com.lzf.easyfloat, not served): told the floating
// window's view once it is created, to fill it.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
