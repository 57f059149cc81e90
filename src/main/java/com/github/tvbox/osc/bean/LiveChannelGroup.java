/*
 * Holds one channel group's index, name, password and channel list; the password is never null
 * because it defaults to "" and the setter maps null to "".
 */
package com.github.tvbox.osc.bean;

import java.util.ArrayList;

/**
 * A group of live channels. A group with a non-empty password is locked until the password is
 * entered.
 */
public class LiveChannelGroup {

    private int groupIndex;
    private String groupName;
    private String groupPassword = "";
    private ArrayList<LiveChannelItem> liveChannels = new ArrayList<>();

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupPassword() {
        return groupPassword;
    }

    public void setGroupPassword(String groupPassword) {
        // Null is stored as "", so callers can test isEmpty() to decide whether the group is
        // locked.
        this.groupPassword = groupPassword == null ? "" : groupPassword;
    }

    public ArrayList<LiveChannelItem> getLiveChannels() {
        return liveChannels;
    }

    public void setLiveChannels(ArrayList<LiveChannelItem> liveChannels) {
        // The list is stored as given; later changes made through it show up in this group.
        this.liveChannels = liveChannels;
    }
}
