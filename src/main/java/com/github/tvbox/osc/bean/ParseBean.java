package com.github.tvbox.osc.bean;

/**
 * A parse service that turns a page url into a playable one: its name, its url (the page url is
 * appended), and its type (1 answers JSON with a "url" field; other types answer the media
 * itself).
 */
public class ParseBean {
    private String name;
    private String url;
    private int type;
    private String ext;

    /**
     * Leaves every field null and type 0. A bean built this way is not a JSON-answering parser.
     */
    public ParseBean() {
    }

    public ParseBean(String name, String url, int type) {
        this.name = name;
        this.url = url;
        this.type = type;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
