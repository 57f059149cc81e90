/*
 * Declares the calls a video controller makes back into the playing screen: reads of play state
 * and url, moves between episodes and parse sources, and toggles for subtitles, danmaku and
 * tracks.
 */
package unnamed;

import com.github.tvbox.osc.bean.ParseBean;

/**
 * What the video controllers ask of the playing screen.
 */
public interface PlayerControlListener {
    boolean isPlaying();

    String getPlayUrl();

    void startFloatingPlayer();

    void goHome();

    void showSubtitleDialog();

    void onReload();

    void selectAudioTrack();

    void onPlayError();

    void updatePlayerCfg();

    void playNext(boolean abnormal);

    void changeParse(ParseBean bean);

    void playPrevious();

    boolean toggleDanmaku();

    void onPlaybackEnd();

    void showTrackSelector();

    void replay(boolean feedback);

    void selectEpisode(int index);
}
