package com.github.tvbox.osc.bean;

import java.util.LinkedHashMap;

/**
 * One IJK player option group from the config ("ijk"): its name, its "category|name" -> value
 * options and whether it is the selected group.
 */
public class IJKCode {
    private String name;
    /**
     * "category|name" to value, in config order. Null until set.
     */
    private LinkedHashMap<String, String> option;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LinkedHashMap<String, String> getOption() {
        return option;
    }

    public void setOption(LinkedHashMap<String, String> option) {
        this.option = option;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Named selected rather than setSelected. Bean tools that look for setSelected will not find
     * it.
     */
    public void selected(boolean selected) {
        this.selected = selected;
    }
}
