/*
 * Holds a site's category list, where each SortData carries its filter definitions and the user's
 * picks, and can be ordered by its sort field.
 */
package com.github.tvbox.osc.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The categories of a site, each with its filters and the values the user picked.
 */
public class MovieSort implements Serializable {
    public List<SortData> sortList = new ArrayList<>();

    public static class SortData implements Serializable, Comparable<SortData> {
        public String id;
        public String name;
        /**
         * -1 until a position is assigned; compareTo orders by this value.
         */
        public int sort = -1;
        public boolean select = false;
        public ArrayList<SortFilter> filters = new ArrayList<>();
        /**
         * Maps each filter key to the picked value.
         */
        public HashMap<String, String> filterSelect = new HashMap<>();
        public String flag;

        public SortData() {
        }

        public SortData(String id, String name) {
            this.id = id;
            this.name = name;
        }

        /** Number of filters that have a value picked. */
        public int filterSelectCount() {
            if (filterSelect == null) {
                return 0;
            }
            int count = 0;
            for (String value : filterSelect.values()) {
                // Values that are null or "" are not counted, so clearing a pick to "" drops it
                // from the count.
                if (value != null && !value.isEmpty()) {
                    count++;
                }
            }
            return count;
        }

        @Override
        public int compareTo(SortData other) {
            // Ascending by sort: a sort of 1 against 3 gives -2, so 1 comes first.
            return this.sort - other.sort;
        }
    }

    public static class SortFilter implements Serializable {
        public String key;
        public String name;
        public LinkedHashMap<String, String> values;
    }
}
