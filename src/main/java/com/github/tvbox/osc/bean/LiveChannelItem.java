package com.github.tvbox.osc.bean;

import java.util.ArrayList;

/**
 * One live channel: its number and name and the URLs of its sources; sourceIndex picks the
 * source that plays.
 */
public class LiveChannelItem {

    private int channelIndex;
    private int channelNum;
    private String channelName;
    private ArrayList<String> channelUrls = new ArrayList<>();
    /**
     * Public and unchecked. getUrl resets an out-of-range value.
     */
    public int sourceIndex = 0;

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public ArrayList<String> getChannelUrls() {
        return channelUrls;
    }

    public void setChannelUrls(ArrayList<String> channelUrls) {
        this.channelUrls = channelUrls;
    }

    /** The URL of the current source, or "" when the channel has none. */
    public String getUrl() {
        if (channelUrls.isEmpty()) {
            return "";
        }
        // An out-of-range index falls back to the first source and stays there. For example, index
        // 3 with 2 URLs becomes 0.
        if (sourceIndex < 0 || sourceIndex >= channelUrls.size()) {
            sourceIndex = 0;
        }
        return channelUrls.get(sourceIndex);
    }

    /**
     * 0 exactly when getUrl returns "".
     */
    public int getSourceNum() {
        return channelUrls.size();
    }
}
