/*
 * Fills a caller-owned map of group name to channel name to url list from playlist text, picking
 * the M3U reader or the comma-separated text reader from the content. Insertion-ordered maps keep
 * groups and channels in file order, and repeated groups or channels merge into the entries
 * already present. Null content leaves the map untouched.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a live playlist, either M3U (#EXTINF lines with group-title) or the text form ("group,#genre#"
 * lines followed by "channel,url" lines, several urls joined by '#'), into group, channel and urls.
 */
public final class LiveParser {
    private static final Pattern GROUP_TITLE = Pattern.compile("group-title=\"([^\"]*)\"");

    private LiveParser() {
    }

    public static void parseLives(LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>> groups, String content) {
        if (content == null) {
            return;
        }
        // Stripping the byte-order mark and carriage returns lets the first line's marker match
        // and keeps CRLF lines free of trailing characters.
        String text = content.replace("\uFEFF", "").replace("\r", "");
        // A file counts as M3U if it starts with the header or holds any #EXTINF line anywhere.
        if (text.trim().startsWith("#EXTM3U") || text.contains("#EXTINF")) {
            parseM3u(groups, text);
        } else {
            parseText(groups, text);
        }
    }

    private static void parseText(LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>> groups, String text) {
        LinkedHashMap<String, ArrayList<String>> current = null;
        for (String raw : text.split("\n")) {
            String line = raw.trim();
            // Blank lines and lines without a comma carry neither a group nor a channel, so they
            // are skipped.
            if (line.isEmpty() || !line.contains(",")) {
                continue;
            }
            int comma = line.indexOf(',');
            String name = line.substring(0, comma).trim();
            String value = line.substring(comma + 1).trim();
            // A genre line only switches the current group, reusing an existing one so repeated
            // headers add to the same group.
            if (value.startsWith("#genre#")) {
                current = groups.get(name);
                if (current == null) {
                    current = new LinkedHashMap<>();
                    groups.put(name, current);
                }
                continue;
            }
            // Channels that appear before any genre line go into the fallback group.
            if (current == null) {
                current = new LinkedHashMap<>();
                groups.put("未分组", current);
            }
            addUrls(current, name, value.split("#"));
        }
    }

    private static void parseM3u(LinkedHashMap<String, LinkedHashMap<String, ArrayList<String>>> groups, String text) {
        String group = "未分组";
        String name = null;
        for (String raw : text.split("\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXTINF")) {
                Matcher matcher = GROUP_TITLE.matcher(line);
                // Each #EXTINF sets the group anew; a missing or empty group-title falls back to
                // the default group rather than reusing the previous one.
                group = matcher.find() && !TextUtils.isEmpty(matcher.group(1)) ? matcher.group(1) : "未分组";
                // The channel name is whatever follows the last comma, so '#EXTINF:-1
                // group-title="News",Ch 1' names the channel "Ch 1".
                int comma = line.lastIndexOf(',');
                name = comma >= 0 ? line.substring(comma + 1).trim() : "";
            } else if (!line.isEmpty() && !line.startsWith("#") && name != null) {
                LinkedHashMap<String, ArrayList<String>> channels = groups.get(group);
                if (channels == null) {
                    channels = new LinkedHashMap<>();
                    groups.put(group, channels);
                }
                addUrls(channels, name, new String[]{line});
                name = null;
            }
        }
    }

    /**
     * Appends urls to the channel's list, creating it on first use; each url is trimmed, and
     * blanks and urls already listed are dropped, so order of first appearance is kept.
     */
    private static void addUrls(LinkedHashMap<String, ArrayList<String>> channels, String name, String[] urls) {
        ArrayList<String> list = channels.get(name);
        if (list == null) {
            list = new ArrayList<>();
            channels.put(name, list);
        }
        for (String url : urls) {
            String trimmed = url.trim();
            if (!trimmed.isEmpty() && !list.contains(trimmed)) {
                list.add(trimmed);
            }
        }
    }
}
