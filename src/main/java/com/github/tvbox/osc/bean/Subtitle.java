package com.github.tvbox.osc.bean;

/**
 * A subtitle found by the subtitle search: its name, its download url, and whether the url is an
 * archive (or a page) rather than a subtitle file.
 */
public class Subtitle {
    private String name;
    private String url;
    /**
     * False by default, so a subtitle is taken as a plain file unless setIsZip(true) is called.
     */
    private boolean isZip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getIsZip() {
        return isZip;
    }

    public void setIsZip(boolean isZip) {
        this.isZip = isZip;
    }
}
