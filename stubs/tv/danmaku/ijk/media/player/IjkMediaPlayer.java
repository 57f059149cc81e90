// Stand-in for the IJK player (tv.danmaku.ijk.media.player, not served): no native player is
// served; this keeps the settings the app hands to it (the local server port and whether DNS over
// HTTPS is on), for the player stand-in to read.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {

    private static volatile boolean dohEnabled;
    private static volatile int dotPort = -1;

    /** The local server's port for DNS lookups, and whether DNS over HTTPS is selected. */
    public static void setDotPort(boolean dohEnabled, int port) {
        IjkMediaPlayer.dohEnabled = dohEnabled;
        IjkMediaPlayer.dotPort = port;
    }

    public static int getDotPort() {
        return dotPort;
    }

    public static boolean isDohEnabled() {
        return dohEnabled;
    }
}
