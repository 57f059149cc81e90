package com.github.tvbox.osc.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a category listing: paging numbers and the videos on the page.
 */
public class Movie implements Serializable {
    /**
     * As the site reports them. 0 when missing or not an integer.
     */
    public int page;
    public int pagecount;
    public int pagesize;
    public int recordcount;
    /**
     * Starts empty and is never null unless replaced. The parsers append to it.
     */
    public List<Video> videoList = new ArrayList<>();

    public static class Video implements Serializable {
        public String id;
        public String name;
        public String pic;
        public String note;
        public String type;
        /**
         * Only filled from the xml form.
         */
        public String last;
        public String year;
        public String area;
        public String director;
        public String actor;
        public String des;
        public String tag;
        public String sourceKey;
        /** Play sources and their episode lists, "$$$"-separated alike. */
        public String playFrom;
        public String playUrl;
    }
}
