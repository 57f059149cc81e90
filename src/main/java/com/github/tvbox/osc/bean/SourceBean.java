/*
 * Plain holder for one config site, set field by field. The int switches are read back as booleans
 * where any non-zero value counts as on, except filterable, which is returned as the raw int. The
 * category list reads as empty when unset.
 */
package com.github.tvbox.osc.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One site of the loaded config: its key, name, api, type (0 xml, 1 json, 3 spider, 4 json with
 * ext filters) and the switches the screens read.
 */
public class SourceBean {
    private String key;
    private String name;
    private String api;
    private int type;
    private int searchable;
    private int quickSearch;
    private int filterable;
    private String playerUrl;
    private String ext;
    private String jar;
    private int playerType;
    /**
     * Null means no categories were set; the getter turns this into an empty list.
     */
    private List<String> categories = null;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSearchable() {
        // Any non-zero value counts as searchable, so 2 is treated the same as 1.
        return searchable != 0;
    }

    public void setSearchable(int searchable) {
        this.searchable = searchable;
    }

    public boolean isQuickSearch() {
        return quickSearch != 0;
    }

    public void setQuickSearch(int quickSearch) {
        this.quickSearch = quickSearch;
    }

    public int getFilterable() {
        // Returned as the raw int, unlike the other switches, so callers compare the value
        // themselves.
        return filterable;
    }

    public void setFilterable(int filterable) {
        this.filterable = filterable;
    }

    public String getPlayerUrl() {
        return playerUrl;
    }

    public void setPlayerUrl(String playerUrl) {
        this.playerUrl = playerUrl;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getJar() {
        return jar;
    }

    public void setJar(String jar) {
        this.jar = jar;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public List<String> getCategories() {
        // When unset, a new empty list is returned each call, so adding to it does not change the
        // bean; use setCategories.
        return categories == null ? new ArrayList<>() : categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }
}
