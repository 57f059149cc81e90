package com.github.tvbox.osc.bean;

import java.io.Serializable;
import java.util.ArrayList;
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
     * Takes a source's video: play sources are "$$$"-separated in playFrom with their lists at the
     * same place in playUrl; episodes are "#"-separated, each "name$url" or a bare url.
     */
    public void setVideo(Movie.Video video) {
        id = video.id;
        name = video.name;
        pic = video.pic;
        sourceKey = video.sourceKey;
        playNote = video.note == null ? "" : video.note;
        // Reset before the null check, so the map is never null after this call, even when there
        // is no play data.
        seriesMap = new LinkedHashMap<>();
        if (video.playFrom == null || video.playUrl == null) {
            return;
        }
        // Splits on the literal "$$$". The loop stops at the shorter array, so a flag with no list
        // at its index is dropped.
        String[] flags = video.playFrom.split("\\$\\$\\$");
        String[] lists = video.playUrl.split("\\$\\$\\$");
        for (int i = 0; i < flags.length && i < lists.length; i++) {
            List<VodSeries> series = new ArrayList<>();
            for (String episode : lists[i].split("#")) {
                if (episode.trim().isEmpty()) {
                    continue;
                }
                // Only the first '$' splits the name from the url, so "EP1$a$b" gives name "EP1"
                // and url "a$b". A bare url is named by its 1-based place among the episodes kept
                // so far.
                int sep = episode.indexOf('$');
                series.add(sep < 0 ? new VodSeries(String.valueOf(series.size() + 1), episode.trim())
                        : new VodSeries(episode.substring(0, sep).trim(), episode.substring(sep + 1).trim()));
            }
            // Flags whose list is empty are left out, and a repeated flag keeps its first list.
            if (!series.isEmpty() && !seriesMap.containsKey(flags[i])) {
                seriesMap.put(flags[i], series);
            }
        }
    }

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
