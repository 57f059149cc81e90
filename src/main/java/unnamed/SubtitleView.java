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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the cue of a subtitle file (SRT or WebVTT) that covers the player's position. The cues
 * are held by a SubtitleController; a delay shifts every cue.
 */
public class SubtitleView extends TextView {
    private static final Pattern TIME = Pattern.compile(
            "(\\d+):(\\d{2}):(\\d{2})[,.](\\d{1,3})\\s*-->\\s*(\\d+):(\\d{2}):(\\d{2})[,.](\\d{1,3})");
    private static final Pattern SHORT_TIME = Pattern.compile(
            "(\\d{2}):(\\d{2})[.](\\d{3})\\s*-->\\s*(\\d{2}):(\\d{2})[.](\\d{3})");

    public final SubtitleController controller = new SubtitleController();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlaybackSource player;
    private SegmentHolder current;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            update();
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
        handler.removeCallbacks(ticker);
        if (player != null) {
            handler.post(ticker);
        }
    }

    /** Shifts every cue by delayMs (positive shows them later). */
    public void setSubtitleDelay(int delayMs) {
        controller.applyOffset(delayMs);
        update();
    }

    /** Loads a subtitle from a local path, a content uri or an http url, off the main thread. */
    public void setSubtitlePath(final String path) {
        clearCues();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final Pending pending = new Pending(path);
        controller.pending = pending;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<SegmentHolder> cues = new ArrayList<>();
                try {
                    cues.addAll(parse(read(path)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (controller.pending != pending || pending.cancelled) {
                            return;
                        }
                        controller.pending = null;
                        controller.queue = cues;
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
        setText("");
    }

    public boolean hasCues() {
        return controller.queue != null && !controller.queue.isEmpty();
    }

    private void update() {
        List queue = controller.queue;
        SegmentHolder found = null;
        if (queue != null && player != null) {
            long position = player.getCurrentPosition();
            for (int i = 0; i < queue.size(); i++) {
                SegmentHolder cue = (SegmentHolder) queue.get(i);
                if (position >= cue.firstPart.offset && position <= cue.secondPart.offset) {
                    found = cue;
                    break;
                }
            }
        }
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
        if (path.startsWith("http://") || path.startsWith("https://")) {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(path).build()).execute();
            return response.body() == null ? "" : response.body().string();
        } else if (path.startsWith("content://") || path.startsWith("file://")) {
            in = getContext().getContentResolver().openInputStream(Uri.parse(path));
        } else {
            in = new FileInputStream(new File(path));
        }
        if (in == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
        }
        return out.toString();
    }

    /** Parses SRT or WebVTT text into cues ordered by start time. */
    public static List<SegmentHolder> parse(String content) {
        List<SegmentHolder> cues = new ArrayList<>();
        String[] lines = content.replace("\uFEFF", "").replace("\r", "").split("\n");
        for (int i = 0; i < lines.length; i++) {
            int[] times = parseTimes(lines[i]);
            if (times == null) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            int j = i + 1;
            while (j < lines.length && !lines[j].trim().isEmpty()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(lines[j].replaceAll("<[^>]*>", "").replaceAll("\\{[^}]*\\}", ""));
                j++;
            }
            SegmentHolder cue = new SegmentHolder();
            cue.firstPart = new Span(times[0]);
            cue.secondPart = new Span(times[1]);
            cue.text = text.toString();
            cues.add(cue);
            i = j;
        }
        cues.sort((a, b) -> Integer.compare(a.firstPart.offset, b.firstPart.offset));
        return cues;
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
        String millis = (ms + "00").substring(0, 3);
        return ((Integer.parseInt(h) * 60 + Integer.parseInt(m)) * 60 + Integer.parseInt(s)) * 1000
                + Integer.parseInt(millis);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(ticker);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player != null) {
            handler.removeCallbacks(ticker);
            handler.post(ticker);
        }
    }
}
