/*
 * Turns a site's response text into categories plus one page of videos. fromJson reads the JSON
 * form through str and num, which turn missing or null fields into "" and 0. fromXml walks
 * pull-parser events, filling the video that is currently open. Both factories tag every video
 * with sourceKey, and both return null on empty input or on any parse exception, printing the
 * stack trace.
 */
package com.github.tvbox.osc.bean;

import android.util.Xml;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.LinkedHashMap;

/**
 * A site's answer, parsed from the xml (rss/list/video) or json (class/list/filters) form: the
 * categories and one page of videos, each video tagged with the source key.
 */
public class AbsXml {
    public MovieSort classes;
    public Movie movie;
    /**
     * Filled only by fromJson, from the top-level "msg" field.
     */
    public String msg;

    public static AbsXml fromJson(String json, String sourceKey) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // A top-level value that is not an object throws here, and the method then returns
            // null.
            JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
            AbsXml xml = new AbsXml();
            xml.msg = str(obj, "msg");
            MovieSort sort = new MovieSort();
            if (obj.has("class") && obj.get("class").isJsonArray()) {
                // Each element must be an object; one non-object element makes the whole result
                // null.
                for (JsonElement el : obj.getAsJsonArray("class")) {
                    JsonObject c = el.getAsJsonObject();
                    sort.sortList.add(new MovieSort.SortData(str(c, "type_id"), str(c, "type_name")));
                }
            }
            if (obj.has("filters") && obj.get("filters").isJsonObject()) {
                JsonObject filters = obj.getAsJsonObject("filters");
                // Filters attach only to categories listed in "class"; filter entries under other
                // ids are ignored.
                for (MovieSort.SortData data : sort.sortList) {
                    if (data.id == null || !filters.has(data.id) || !filters.get(data.id).isJsonArray()) {
                        continue;
                    }
                    for (JsonElement f : filters.getAsJsonArray(data.id)) {
                        JsonObject fo = f.getAsJsonObject();
                        MovieSort.SortFilter filter = new MovieSort.SortFilter();
                        filter.key = str(fo, "key");
                        filter.name = str(fo, "name");
                        filter.values = new LinkedHashMap<>();
                        if (fo.has("value") && fo.get("value").isJsonArray()) {
                            for (JsonElement v : fo.getAsJsonArray("value")) {
                                JsonObject vo = v.getAsJsonObject();
                                // Insertion order of the "n"/"v" pairs is kept; a repeated name
                                // keeps its first position with the last value.
                                filter.values.put(str(vo, "n"), str(vo, "v"));
                            }
                        }
                        data.filters.add(filter);
                    }
                }
            }
            xml.classes = sort;
            Movie movie = new Movie();
            // num goes through toInt, so a JSON value of 2.0 reads as "2.0" and becomes 0, as does
            // any missing field.
            movie.page = num(obj, "page");
            movie.pagecount = num(obj, "pagecount");
            // The JSON names "limit" and "total" fill pagesize and recordcount.
            movie.pagesize = num(obj, "limit");
            movie.recordcount = num(obj, "total");
            if (obj.has("list") && obj.get("list").isJsonArray()) {
                JsonArray list = obj.getAsJsonArray("list");
                for (JsonElement el : list) {
                    JsonObject v = el.getAsJsonObject();
                    Movie.Video video = new Movie.Video();
                    // Missing fields become "" here, whereas fromXml leaves fields of absent tags
                    // null.
                    video.id = str(v, "vod_id");
                    video.name = str(v, "vod_name");
                    video.pic = str(v, "vod_pic");
                    video.note = str(v, "vod_remarks");
                    video.type = str(v, "type_name");
                    video.year = str(v, "vod_year");
                    video.area = str(v, "vod_area");
                    video.director = str(v, "vod_director");
                    video.actor = str(v, "vod_actor");
                    video.des = str(v, "vod_content");
                    video.tag = str(v, "vod_tag");
                    video.playFrom = str(v, "vod_play_from");
                    video.playUrl = str(v, "vod_play_url");
                    video.sourceKey = sourceKey;
                    movie.videoList.add(video);
                }
            }
            xml.movie = movie;
            return xml;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static AbsXml fromXml(String text, String sourceKey) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(text));
            AbsXml xml = new AbsXml();
            MovieSort sort = new MovieSort();
            Movie movie = new Movie();
            // The video between its start and end tags; tags seen while it is null are not stored
            // on any video.
            Movie.Video video = null;
            String tyId = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if ("list".equals(tag)) {
                        // A missing attribute reaches toInt as null and gives 0.
                        movie.page = toInt(parser.getAttributeValue(null, "page"));
                        movie.pagecount = toInt(parser.getAttributeValue(null, "pagecount"));
                        movie.pagesize = toInt(parser.getAttributeValue(null, "pagesize"));
                        movie.recordcount = toInt(parser.getAttributeValue(null, "recordcount"));
                    } else if ("video".equals(tag)) {
                        video = new Movie.Video();
                        video.sourceKey = sourceKey;
                    } else if ("ty".equals(tag)) {
                        tyId = parser.getAttributeValue(null, "id");
                        // nextText reads the category name and leaves the parser on the closing
                        // tag.
                        sort.sortList.add(new MovieSort.SortData(tyId, parser.nextText().trim()));
                    } else if ("dd".equals(tag) && video != null) {
                        String flag = parser.getAttributeValue(null, "flag");
                        String urls = parser.nextText().trim();
                        // Each dd appends with "$$$", so flags "a" then "b" give playFrom "a$$$b",
                        // and playUrl gets the matching lists in the same order.
                        video.playFrom = video.playFrom == null ? flag : video.playFrom + "$$$" + flag;
                        video.playUrl = video.playUrl == null ? urls : video.playUrl + "$$$" + urls;
                    } else if (video != null && !"dl".equals(tag)) {
                        String value = parser.nextText().trim();
                        switch (tag) {
                            case "id": video.id = value; break;
                            case "name": video.name = value; break;
                            case "pic": video.pic = value; break;
                            case "note": video.note = value; break;
                            case "type": video.type = value; break;
                            case "last": video.last = value; break;
                            case "year": video.year = value; break;
                            case "area": video.area = value; break;
                            case "director": video.director = value; break;
                            case "actor": video.actor = value; break;
                            case "des": video.des = value; break;
                            default: break;
                        }
                    }
                } else if (event == XmlPullParser.END_TAG && "video".equals(parser.getName()) && video != null) {
                    movie.videoList.add(video);
                    // Cleared so that tags after the video are not written into it.
                    video = null;
                }
                event = parser.next();
            }
            xml.classes = sort;
            xml.movie = movie;
            return xml;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * Missing or JSON null gives ""; primitives come back trimmed; arrays and objects come back as
     * their JSON text.
     */
    private static String str(JsonObject obj, String name) {
        if (!obj.has(name) || obj.get(name).isJsonNull()) {
            return "";
        }
        JsonElement el = obj.get(name);
        return el.isJsonPrimitive() ? el.getAsString().trim() : el.toString();
    }

    private static int num(JsonObject obj, String name) {
        return toInt(str(obj, name));
    }

    /**
     * Null or non-integer text gives 0: " 3 " gives 3, while "3.5" and "" give 0.
     */
    private static int toInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
