/*
 * Loads a subtitle file from a path, a content uri or an http url, and parses SRT, hour-less
 * WebVTT timestamps or ASS dialogue into cues. It then shows whichever cue covers the bound
 * player's position. A background thread reads and parses, and the result comes back on the
 * main-looper handler, where a Pending token lets a later load or clearCues win over an earlier
 * one. A ticker on that handler polls the player every 100 ms and calls update, which sets the
 * text and tells the change listener only when the cue differs. bindToPlayer or onAttachedToWindow
 * start the ticker; onDetachedFromWindow or binding null stop it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Response;

/**
 * Shows the cue of a subtitle file (SRT or WebVTT) that covers the player's position. The cues
 * are held by a SubtitleController; a delay shifts every cue.
 */
public class SubtitleView extends TextView {
    /**
     * Full timestamps: hours of any length, then minutes and seconds, and a fraction of one to
     * three digits after a comma (SRT) or a dot (WebVTT).
     */
    private static final Pattern TIME = Pattern.compile(
            "(\\d+):(\\d{2}):(\\d{2})[,.](\\d{1,3})\\s*-->\\s*(\\d+):(\\d{2}):(\\d{2})[,.](\\d{1,3})");
    /**
     * Times without hours, such as 01:02.500 --> 01:04.000. It is tried only when TIME does not
     * match.
     */
    private static final Pattern SHORT_TIME = Pattern.compile(
            "(\\d{2}):(\\d{2})[.](\\d{3})\\s*-->\\s*(\\d{2}):(\\d{2})[.](\\d{3})");
    /**
     * One ASS time such as 0:01:02.50; toMs pads the two-digit fraction to 500 ms.
     */
    private static final Pattern ASS_TIME = Pattern.compile("(\\d+):(\\d{2}):(\\d{2})[.](\\d{1,3})");

    public final SubtitleController controller = new SubtitleController();
    /**
     * Loaded cues are handed over and the ticker runs on this handler, so they never touch the
     * view off the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlaybackSource player;
    /**
     * The cue on screen, compared by identity in update so the text is set only on a change.
     */
    private SubtitleCue current;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            update();
            // Reposts itself, so a cue's text can appear up to about 100 ms after its start.
            handler.postDelayed(this, 100L);
        }
    };

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller.handler = handler;
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /** The player whose position decides the cue shown. */
    public void bindToPlayer(PlaybackSource player) {
        this.player = player;
        // Removing first keeps a rebind from running two tickers at once.
        handler.removeCallbacks(ticker);
        if (player != null) {
            handler.post(ticker);
        }
    }

    /** Shifts every cue by delayMs (positive shows them later). */
    public void setSubtitleDelay(int delayMs) {
        controller.applyOffset(delayMs);
        // Redraws at once instead of waiting for the next tick.
        update();
    }

    /** Loads a subtitle from a local path, a content uri or an http url, off the main thread. */
    public void setSubtitlePath(final String path) {
        // Cancels any load still in flight, so its result is dropped when it arrives.
        clearCues();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // A new token for each load; the callback below compares it by identity with
        // controller.pending.
        final Pending pending = new Pending(path);
        controller.pending = pending;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<SubtitleCue> cues = new ArrayList<>();
                try {
                    // An IOException leaves cues empty, and that empty list is still installed and
                    // reported as prepared.
                    cues.addAll(parse(read(path)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Drops a stale result: either a newer setSubtitlePath replaced the token
                        // or clearCues cancelled it.
                        if (controller.pending != pending || pending.cancelled) {
                            return;
                        }
                        controller.pending = null;
                        controller.queue = cues;
                        // Applies the delay stored under subtitle_time_delay, 0 if none, to the
                        // freshly parsed list.
                        controller.applyOffset(Hawk.get("subtitle_time_delay", 0));
                        if (controller.preparedListener != null) {
                            controller.preparedListener.onSubtitlePrepared(cues);
                        }
                        update();
                    }
                });
            }
        }, "subtitle-load").start();
    }

    public void clearCues() {
        if (controller.pending != null) {
            controller.pending.cancelled = true;
            controller.pending = null;
        }
        controller.queue = null;
        current = null;
        // The change listener is not told here; current is already null, so the next update sees
        // no change.
        setText("");
    }

    public boolean hasCues() {
        // False while a load is pending and after a load that found no cues.
        return controller.queue != null && !controller.queue.isEmpty();
    }

    private void update() {
        List queue = controller.queue;
        SubtitleCue found = null;
        if (queue != null && player != null) {
            // A linear scan over cues sorted by start, with both ends inclusive. At 5000 ms, a cue
            // ending at 5000 and one starting at 5000 both match, and the one that starts earlier
            // is shown.
            long position = player.getCurrentPosition();
            for (int i = 0; i < queue.size(); i++) {
                SubtitleCue cue = (SubtitleCue) queue.get(i);
                if (position >= cue.start.offset && position <= cue.end.offset) {
                    found = cue;
                    break;
                }
            }
        }
        // The same cue across ticks causes no setText and no listener call; going to null blanks
        // the text.
        if (found != current) {
            current = found;
            setText(found == null ? "" : found.text);
            if (controller.changeListener != null) {
                controller.changeListener.onSubtitleChanged(found);
            }
        }
    }

    private String read(String path) throws IOException {
        InputStream in;
        // Only http and https go over the network; content and file uris go through the
        // ContentResolver, and anything else is opened as a plain file path.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            // the app's client, so its DNS setting applies
            Response response = new GetRequest(path).execute();
            in = response.body() == null ? null : response.body().byteStream();
        } else if (path.startsWith("content://") || path.startsWith("file://")) {
            in = getContext().getContentResolver().openInputStream(Uri.parse(path));
        } else {
            in = new FileInputStream(new File(path));
        }
        // A response without a body reads as empty text, which parses to no cues.
        if (in == null) {
            return "";
        }
        BufferedInputStream buffered = new BufferedInputStream(in);
        // Marks before peeking so reset can rewind the two bytes; a zip local header starts with
        // "PK".
        buffered.mark(4);
        boolean zip = buffered.read() == 'P' && buffered.read() == 'K';
        buffered.reset();
        InputStream text = buffered;
        if (zip) {
            // an archive: its first subtitle file
            ZipInputStream entries = new ZipInputStream(buffered);
            ZipEntry entry;
            // Skips directories and names without a subtitle extension. If none matches, entries
            // is read at its end and gives empty text.
            while ((entry = entries.getNextEntry()) != null
                    && (entry.isDirectory() || !entry.getName().toLowerCase().matches(".*\\.(srt|ass|ssa|vtt)$"))) {
            }
            // Reading entries now yields only the chosen entry's bytes.
            text = entries;
        }
        StringBuilder out = new StringBuilder();
        // Always decoded as UTF-8; bytes that are not valid UTF-8 become replacement characters
        // instead of failing the read.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(text, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
        }
        return out.toString();
    }

    /** Parses SRT, WebVTT or ASS text into cues ordered by start time. */
    public static List<SubtitleCue> parse(String content) {
        List<SubtitleCue> cues = new ArrayList<>();
        // Strips a byte-order mark and every CR, so Windows line ends split like Unix ones.
        String[] lines = content.replace("\uFEFF", "").replace("\r", "").split("\n");
        List<String> format = null;
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith("Format:")) {
                // Keeps the field names with spaces removed, so "Layer, Start, End, Style, Text"
                // becomes [Layer, Start, End, Style, Text]. A later Format line replaces it.
                format = Arrays.asList(lines[i].substring(7).replace(" ", "").split(","));
            } else if (lines[i].startsWith("Dialogue:") && format != null
                    && format.containsAll(Arrays.asList("Start", "End", "Text"))) {
                // ASS: fields as the Format line names them, the text last
                String[] fields = lines[i].substring(9).trim().split(",", format.size());
                // The split limit keeps commas inside the last field: with five names,
                // "0,0:00:01.00,0:00:02.00,Default,Hi, there" keeps "Hi, there" whole. A line with
                // fewer fields is skipped.
                if (fields.length < format.size()) {
                    continue;
                }
                Matcher start = ASS_TIME.matcher(fields[format.indexOf("Start")]);
                Matcher end = ASS_TIME.matcher(fields[format.indexOf("End")]);
                if (start.find() && end.find()) {
                    // The text turns \N into a newline and drops {…} override blocks.
                    cues.add(cue(toMs(start.group(1), start.group(2), start.group(3), start.group(4)),
                            toMs(end.group(1), end.group(2), end.group(3), end.group(4)),
                            fields[format.indexOf("Text")].replace("\\N", "\n").replaceAll("\\{[^}]*\\}", "")));
                }
                // A matched Dialogue line is never also tried as a time line.
                continue;
            }
            int[] times = parseTimes(lines[i]);
            if (times == null) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            int j = i + 1;
            // Cue text is every following line up to the first blank one, with <…> tags and {…}
            // blocks stripped.
            while (j < lines.length && !lines[j].trim().isEmpty()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(lines[j].replaceAll("<[^>]*>", "").replaceAll("\\{[^}]*\\}", ""));
                j++;
            }
            cues.add(cue(times[0], times[1], text.toString()));
            // Jumps past the text; the loop's i++ then skips the blank line, and a cue-number line
            // before the next time line fails parseTimes and is passed over.
            i = j;
        }
        // A stable sort, so cues with equal starts keep file order; update depends on this order.
        cues.sort((a, b) -> Integer.compare(a.start.offset, b.start.offset));
        return cues;
    }

    private static SubtitleCue cue(int start, int end, String text) {
        SubtitleCue cue = new SubtitleCue();
        cue.start = new CueTime(start);
        cue.end = new CueTime(end);
        cue.text = text;
        return cue;
    }

    private static int[] parseTimes(String line) {
        Matcher m = TIME.matcher(line);
        if (m.find()) {
            return new int[]{toMs(m.group(1), m.group(2), m.group(3), m.group(4)),
                    toMs(m.group(5), m.group(6), m.group(7), m.group(8))};
        }
        m = SHORT_TIME.matcher(line);
        if (m.find()) {
            return new int[]{toMs("0", m.group(1), m.group(2), m.group(3)),
                    toMs("0", m.group(4), m.group(5), m.group(6))};
        }
        return null;
    }

    private static int toMs(String h, String m, String s, String ms) {
        // Pads and cuts the fraction to three digits: "5", "50" and "500" all give 500.
        String millis = (ms + "00").substring(0, 3);
        // For example 1:02:03,456 gives ((1*60+2)*60+3)*1000+456 = 3723456 ms; an int holds up to
        // about 596 hours.
        return ((Integer.parseInt(h) * 60 + Integer.parseInt(m)) * 60 + Integer.parseInt(s)) * 1000
                + Integer.parseInt(millis);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops polling while detached; the player stays bound.
        handler.removeCallbacks(ticker);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player != null) {
            handler.removeCallbacks(ticker);
            // Removing before posting keeps a reattach from leaving two tickers running.
            handler.post(ticker);
        }
    }
}
