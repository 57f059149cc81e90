package com.github.tvbox.osc.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A video as it is played and kept in the history: its source and id, title and poster, the
 * episode lists by play source (flag), and which flag and episode are playing.
 */
public class VodInfo implements Serializable {
    public String id;
    public String sourceKey;
    public String name;
    public String pic;
    public String playNote = "";
    public String playFlag;
    public int playIndex;
    public String playerCfg = "";
    public LinkedHashMap<String, List<VodSeries>> seriesMap;

    /**
     * One episode: its title and play URL.
     */
    public static class VodSeries implements Serializable {
        public String name;
        public String url;
        public boolean selected;

        public VodSeries() {
        }

        public VodSeries(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
