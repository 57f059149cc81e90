// Stand-in for EasyFloat's FloatConfig (com.lzf.easyfloat, not served): the settings and state of
// one floating window (tag, content view, show/side pattern, drag state, callbacks).
package com.lzf.easyfloat.data;

import android.view.View;

import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import unnamed.ShowPattern;
import unnamed.SidePattern;

/**
 * Holds one floating window's settings and its drag and animation flags as plain getters and
 * setters. This stub has far fewer settings than EasyFloat's config: there is no gravity, offset
 * or layout id.
 */
public class FloatConfig {

    private String floatTag;
    private View layoutView;
    private OnInvokeView invokeView;
    /**
     * showPattern and sidePattern start null here, whereas EasyFloat's config starts both at
     * default patterns.
     */
    private ShowPattern showPattern;
    private SidePattern sidePattern;
    private boolean dragEnable = true;
    private boolean drag;
    private boolean anim;
    private boolean immersionStatusBar;
    private OnFloatCallbacks callbacks;
    private OnFloatCallbacks floatCallbacks;

    public String getFloatTag() {
        return floatTag;
    }

    public void setFloatTag(String floatTag) {
        this.floatTag = floatTag;
    }

    public View getLayoutView() {
        return layoutView;
    }

    public void setLayoutView(View layoutView) {
        this.layoutView = layoutView;
    }

    public OnInvokeView getInvokeView() {
        return invokeView;
    }

    public void setInvokeView(OnInvokeView invokeView) {
        this.invokeView = invokeView;
    }

    public ShowPattern getShowPattern() {
        return showPattern;
    }

    public void setShowPattern(ShowPattern showPattern) {
        this.showPattern = showPattern;
    }

    public SidePattern getSidePattern() {
        return sidePattern;
    }

    public void setSidePattern(SidePattern sidePattern) {
        this.sidePattern = sidePattern;
    }

    public boolean getDragEnable() {
        return dragEnable;
    }

    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    /** True while the window is being dragged. */
    public boolean isDrag() {
        return drag;
    }

    public void setDrag(boolean drag) {
        this.drag = drag;
    }

    /** True while a show/hide animation runs. */
    public boolean isAnim() {
        return anim;
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }

    public boolean getImmersionStatusBar() {
        return immersionStatusBar;
    }

    public void setImmersionStatusBar(boolean immersionStatusBar) {
        this.immersionStatusBar = immersionStatusBar;
    }

    public OnFloatCallbacks getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(OnFloatCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public OnFloatCallbacks getFloatCallbacks() {
        return floatCallbacks;
    }

    public void setFloatCallbacks(OnFloatCallbacks floatCallbacks) {
        this.floatCallbacks = floatCallbacks;
    }
}
