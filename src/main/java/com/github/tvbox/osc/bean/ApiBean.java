package com.github.tvbox.osc.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One saved config address with its display name, as kept in the "api_history" list.
 */
public class ApiBean {
    /**
     * These defaults stay when a JSON entry lacks the field. An explicit JSON null still sets
     * null.
     */
    private String url = "";
    private String name = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Reads a JSON array of entries; text that does not parse gives an empty list. */
    public static List<ApiBean> arrayFrom(String json) {
        try {
            List<ApiBean> list = new Gson().fromJson(json, new TypeToken<List<ApiBean>>() {
            }.getType());
            // Gson gives null for null or empty input, and that also ends in an empty list.
            if (list != null) {
                return list;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return new ArrayList<>();
    }
}
