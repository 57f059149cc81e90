package com.github.tvbox.osc.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * One programme of the guide: its title and its start and end as "HH:mm" (origin) and as times on
 * the guide's day, read in UTC+8 like the guide data.
 */
public class Epginfo {

    public final String title;
    public final String originStart;
    public final String originEnd;
    public final Date startdateTime;
    public final Date enddateTime;
    public final int index;

    public Epginfo(Date day, String title, String start, String end, int index) {
        this.title = title;
        this.originStart = start;
        this.originEnd = end;
        this.index = index;
        // The day is also formatted in UTC+8. The guide's day and the "HH:mm" times are then read
        // in that zone, whatever the device's zone.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        dayFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String dayText = dayFormat.format(day);
        // Times that do not parse fall back to the day itself. An end before the start, such as
        // "23:30" to "00:30", is left earlier than the start.
        this.startdateTime = parse(timeFormat, dayText + " " + start, day);
        this.enddateTime = parse(timeFormat, dayText + " " + end, day);
    }

    private static Date parse(SimpleDateFormat format, String text, Date fallback) {
        try {
            return format.parse(text);
        } catch (Exception e) {
            return fallback;
        }
    }
}
