/*
 * Checks the app's own library code under Robolectric. It covers HTTP clients and interceptors run
 * against a throwaway NanoHTTPD server, range and array map views, and MP3 and emsg readers. It
 * also covers seek snapping, adaptive track choice, image loaders, HTML output, a reference
 * cleaner thread, file deletion and regex match stepping. The serve helper returns an already
 * started server with a fixed body, which each test stops in a finally block. The media tests feed
 * hand-built bytes or values and check exact numbers, traced in the comments below.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import fi.iki.elonen.NanoHTTPD;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.AdaptiveTrackSelection;
import unnamed.AndroidCompatUtils;
import unnamed.ArrayMap;
import unnamed.BandwidthMeterImpl;
import unnamed.BaseFetcher;
import unnamed.BitBuffer;
import unnamed.CodecFactory;
import unnamed.Cut;
import unnamed.ElementNode;
import unnamed.EventMessageDecoder;
import unnamed.FormatBuilder;
import unnamed.FormatList;
import unnamed.HtmlTreeBuilder;
import unnamed.LoadOptions;
import unnamed.LogLevel;
import unnamed.LoggingInterceptor;
import unnamed.LongRange;
import unnamed.MediaChunkIterator;
import unnamed.MetadataDecoder;
import unnamed.Mp3Reader;
import unnamed.MultiHolder;
import unnamed.OkGoHolder;
import unnamed.OkHttpHelper;
import unnamed.PairArrayMap;
import unnamed.Range;
import unnamed.RangeRestrictedNavigableMap;
import unnamed.RegexMatchResult;
import unnamed.StreamResourceDecoder;
import unnamed.TagInfo;
import unnamed.TaskRunnable;
import unnamed.TrackFormat;
import unnamed.TrackGroup;
import unnamed.UriLoader;
import unnamed.VideoOptions;
import unnamed.WeakValueMap;

/** Rules of the app's library-like parts: HTTP, collections, media, text, helpers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * Serves one body for any path. With an encoding, the body is labelled octet-stream and sent
     * with that Content-Encoding; without one, it is plain text.
     */
    private static NanoHTTPD serve(byte[] body, String encoding) throws Exception {
        NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                Response r = newFixedLengthResponse(Response.Status.OK,
                        encoding == null ? "text/plain" : "application/octet-stream",
                        new ByteArrayInputStream(body), body.length);
                if (encoding != null) {
                    r.addHeader("Content-Encoding", encoding);
                }
                return r;
            }
        };
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        return server;
    }

    @Test
    public void appClientInflatesDeflateBodies() throws Exception {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        // Level 9 with nowrap true writes raw deflate without the zlib header. Closing the stream
        // in try-with-resources finishes it before the bytes are taken.
        try (DeflaterOutputStream out = new DeflaterOutputStream(raw, new Deflater(9, true))) {
            out.write("poster list".getBytes(StandardCharsets.UTF_8));
        }
        NanoHTTPD server = serve(raw.toByteArray(), "deflate");
        try {
            // OkGoTask sets the DNS on a startup thread; the app client is built on it.
            for (int i = 0; i < 800 && OkGoHolder.helper.dnsOverHttps == null; i++) {
                Thread.sleep(25);
            }
            OkHttpClient client = OkHttpHelper.buildClient();
            try (Response r = client.newCall(new Request.Builder()
                    .url("http://127.0.0.1:" + server.getListeningPort() + "/d").build()).execute()) {
                // The server sends the compressed bytes untouched, so the plain text comes back
                // only if the client built here inflates deflate bodies.
                assertEquals("poster list", r.body().string());
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void loggingInterceptorWritesWhatItsLevelAsks() throws Exception {
        NanoHTTPD server = serve("payload".getBytes(StandardCharsets.UTF_8), null);
        List<String> lines = new ArrayList<>();
        Logger logger = Logger.getLogger("LibraryPartsTest");
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        logger.addHandler(handler);
        try {
            String url = "http://127.0.0.1:" + server.getListeningPort() + "/x";
            // Levels run from most to least output. lines is cleared before each call, so after
            // the loop it holds only the NONE run.
            LogLevel[] levels = {LogLevel.BODY, LogLevel.HEADERS, LogLevel.BASIC, LogLevel.NONE};
            int[] counts = new int[levels.length];
            boolean[] body = new boolean[levels.length];
            for (int i = 0; i < levels.length; i++) {
                lines.clear();
                LoggingInterceptor interceptor = new LoggingInterceptor("LibraryPartsTest");
                interceptor.setLevel(levels[i]);
                OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
                try (Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    // Logging a body must leave it for the caller.
                    assertEquals("payload", r.body().string());
                }
                counts[i] = lines.size();
                // Only a run that logs the body yields this tab-prefixed line.
                body[i] = lines.contains("\tbody:payload");
            }
            assertTrue(body[0]);
            assertFalse(body[1]);
            // After the loop, lines belongs to the NONE run, which must log nothing.
            assertTrue(lines.isEmpty());
            // BASIC gives exactly two lines, and each richer level must add lines on top.
            assertEquals(2, counts[2]);
            assertTrue(counts[1] > counts[2] && counts[0] > counts[1]);
        } finally {
            // Loggers are shared by name across the JVM, so the handler is removed to stop it
            // collecting other tests' logs.
            logger.removeHandler(handler);
            server.stop();
        }
    }

    @Test
    public void collectionViewsHonourBoundsAndSerialiseKeys() throws Exception {
        // Stored ranges [1..3) and [5..8); the view yields the gaps between them.
        TreeMap<Cut, Range> stored = new TreeMap<>();
        stored.put(Cut.belowValue(1), Range.create(Cut.belowValue(1), Cut.belowValue(3)));
        stored.put(Cut.belowValue(5), Range.create(Cut.belowValue(5), Cut.belowValue(8)));
        // Over the whole line, the complement of [1..3) and [5..8) is (-inf..1), [3..5) and
        // [8..+inf), hence size 3. Each gap is keyed by its lower cut.
        RangeRestrictedNavigableMap gaps = new RangeRestrictedNavigableMap(stored,
                Range.create(Cut.belowAll(), Cut.aboveAll()));
        assertEquals(3, gaps.size());
        assertEquals(Range.create(Cut.belowValue(3), Cut.belowValue(5)), gaps.get(Cut.belowValue(3)));
        // Only lower cuts are keys, so a point inside a gap finds nothing.
        assertNull(gaps.get(Cut.belowValue(4)));
        // From lower cut 3 inclusive, the tail keeps [3..5) and [8..+inf) and leaves out the gap
        // that starts at belowAll.
        Map<?, ?> tail = gaps.tailMap(Cut.belowValue(3), true);
        assertEquals(2, tail.size());
        assertFalse(tail.containsKey(Cut.belowAll()));
        assertEquals(Range.create(Cut.belowValue(8), Cut.aboveAll()), gaps.lastEntry().getValue());
        // Nothing lies below belowAll, so the strict head map is empty.
        assertTrue(gaps.headMap(Cut.belowAll(), false).isEmpty());

        ArrayMap array = new ArrayMap();
        array.putAll(Map.of("a", 1, "b", 2));
        array.put("c", 3);
        // The first call removes b and reports a change; the second finds nothing to remove and
        // returns false.
        assertTrue(array.retainAll(Arrays.asList("a", "c")));
        assertFalse(array.retainAll(Arrays.asList("a", "c")));
        assertEquals(new HashSet<>(Arrays.asList(1, 3)), new HashSet<>(array.values()));
        // Column 0 holds the keys. The array has room for three but only two entries remain, so
        // the spare slot stays null. Key order is not fixed, hence the sets.
        Object[] column = array.getColumn(0, new Object[3]);
        assertEquals(new HashSet<>(Arrays.asList("a", "c")), new HashSet<>(Arrays.asList(column[0], column[1])));
        assertNull(column[2]);

        // Keys and values alternate in the array; 0 and 2 give the start and the entry count, here
        // a=1 and b=2.
        PairArrayMap map = new PairArrayMap(new Object[]{"a", 1, "b", 2}, 0, 2);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The key set must survive Java serialization on its own and read back with both keys.
            out.writeObject(map.keySet());
        }
        Object keys = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>((java.util.Collection<?>) keys));
    }

    @Test
    public void mediaReadersDecodeRealInput() {
        // Two MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz: 417 bytes each) after junk bytes,
        // fed in pieces that split the sync and the header.
        byte[] frame = new byte[417];
        // 417 is 144 × 128000 / 44100 rounded down, the frame length for the rate named above; the
        // rest of each frame is zero bytes.
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = 0x64;
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        // The junk includes a 0xFF that does not start a frame, so the reader must resynchronise
        // before the first real frame.
        all.write(new byte[]{1, (byte) 0xFF, 0x10, 7}, 0, 4);
        all.write(frame, 0, 417);
        all.write(frame, 0, 417);
        byte[] data = all.toByteArray();
        List<long[]> samples = new ArrayList<>();
        // One-slot arrays let the anonymous output below store results that the test reads
        // afterwards, since captured locals cannot be reassigned.
        Format[] format = new Format[1];
        int[] appended = new int[1];
        Mp3Reader reader = new Mp3Reader("1", 0);
        reader.output = new CodecFactory() {
            @Override
            public void setFormat(Format f) {
                format[0] = f;
            }

            @Override
            public void appendData(int length, BitBuffer buffer) {
                buffer.skipBytes(length);
                appended[0] += length;
            }

            @Override
            public void sampleMetadata(long timeUs, int flags, int size, int offset, Object crypto) {
                samples.add(new long[]{timeUs, size});
            }
        };
        // The first frame's sample is expected at 1000 µs, as the first assertion below checks.
        reader.setTimeUs(0, 1000);
        // With 4 junk bytes, the frames span 4..421 and 421..838. The first piece ends after the
        // first sync byte and the second carries the next byte alone. The third ends right after
        // the second frame's 4-byte header.
        for (int[] cut : new int[][]{{0, 5}, {5, 6}, {6, 425}, {425, data.length}}) {
            reader.consume(new BitBuffer(Arrays.copyOfRange(data, cut[0], cut[1]), cut[1] - cut[0]));
        }
        // Two frames of 417 bytes are passed on; the 4 junk bytes are not.
        assertEquals(834, appended[0]);
        assertEquals(2, samples.size());
        assertEquals(1000, samples.get(0)[0]);
        assertEquals(417, samples.get(0)[1]);
        // An MPEG-1 Layer III frame holds 1152 samples. 1152 / 44100 s is 26122 µs after
        // truncation, so the second sample starts that much after the first.
        assertEquals(1000 + 26122, samples.get(1)[0]);
        assertEquals(44100, format[0].sampleRate);

        ByteArrayOutputStream emsg = new ByteArrayOutputStream();
        // Layout: scheme and value as zero-terminated strings, then duration and id as 8-byte
        // big-endian longs, then the message bytes up to the end.
        emsg.write("urn:x\0v1\0".getBytes(StandardCharsets.UTF_8), 0, 9);
        byte[] longs = ByteBuffer.allocate(16).putLong(5000).putLong(42).array();
        emsg.write(longs, 0, 16);
        emsg.write('m');
        ByteBuffer buffer = ByteBuffer.allocate(64);
        // flip sets the limit to the 26 bytes written (9 + 16 + 1), so the message data ends there
        // and not at the 64-byte capacity.
        buffer.put(emsg.toByteArray()).flip();
        Metadata metadata = new EventMessageDecoder().decode(null, buffer);
        EventMessage message = (EventMessage) metadata.get(0);
        assertEquals("urn:x", message.schemeIdUri);
        assertEquals("v1", message.value);
        assertEquals(5000, message.durationMs);
        assertEquals(42, message.id);
        assertTrue(Arrays.equals(new byte[]{'m'}, message.messageData));

        // The expected results fit a window from 3 before to 5 after the position; for 10 that is
        // 7..15. Both sync points inside gives the nearer one (8 over 14), and a tie gives the
        // first (9). One inside gives that one (14), and none gives the window start (7).
        LongRange window = new LongRange(3, 5);
        assertEquals(8, window.snap(10, 8, 14));
        assertEquals(9, window.snap(10, 9, 11));
        assertEquals(14, window.snap(10, 2, 14));
        assertEquals(7, window.snap(10, 0, 20));
        assertEquals(10, LongRange.ZERO.snap(10, 9, 11));
        // MIN_VALUE + 1 minus 3 would overflow, so the window start is expected to stop at
        // Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, window.snap(Long.MIN_VALUE + 1, 0, 0));

        // Tracks of 3, 1.5 and 0.5 Mbit/s; 70% of the estimate is usable.
        Format[] tracks = new Format[3];
        for (int i = 0; i < 3; i++) {
            FormatBuilder b = new FormatBuilder();
            b.bitrate = new int[]{3_000_000, 1_500_000, 500_000}[i];
            b.height = new int[]{720, 480, 360}[i];
            // Heights 720, 480 and 360 give widths 1280, 853 and 640. Only the top track exceeds
            // the 1279 and 719 passed to the selection.
            b.width = b.height * 16 / 9;
            tracks[i] = new Format(b);
        }
        BandwidthMeterImpl meter = new BandwidthMeterImpl(2_500_000);
        AdaptiveTrackSelection selection = new AdaptiveTrackSelection(new TrackGroup(tracks),
                new int[]{0, 1, 2}, meter, 10_000, 25_000, 25_000, 1279, 719, 0.7f, 0.75f,
                FormatList.of(), null);
        MediaChunkIterator[] none = new MediaChunkIterator[0];
        // An estimate of 2.5 Mbit/s at 70% leaves 1.75 Mbit/s, so the first pick is index 1 (1.5
        // Mbit/s), the highest that fits.
        selection.updateSelectedTrack(0, 0, C.TIME_UNSET, new ArrayList(), none);
        assertEquals(1, selection.getSelectedIndex());
        assertEquals(C.SELECTION_REASON_INITIAL, selection.getSelectionReason());
        // 70% of 10 Mbit/s is 7 Mbit/s, enough for the 3 Mbit/s track. Still, 5 s of buffer keeps
        // index 1; only at 10 s does it rise to index 0.
        meter.bitrateEstimate = 10_000_000;
        // Up-switches wait for 10 s of buffer.
        selection.updateSelectedTrack(0, 5_000_000, C.TIME_UNSET, new ArrayList(), none);
        assertEquals(1, selection.getSelectedIndex());
        selection.updateSelectedTrack(0, 10_000_000, C.TIME_UNSET, new ArrayList(), none);
        assertEquals(0, selection.getSelectedIndex());
        assertEquals(3_000_000, ((Format) selection.getSelectedFormat()).bitrate);
        assertEquals(C.SELECTION_REASON_ADAPTIVE, selection.getSelectionReason());
        // At 2x, media 20 s ahead plays out in 10 s, under the 25 s kept: all 3 chunks stay;
        // of chunks 30 s and 60 s ahead (15 s and 30 s of playout) the low one from 60 s is dropped.
        selection.setPlaybackSpeed(2f);
        List<TrackFormat> queue = new ArrayList<>();
        for (long start : new long[]{0, 10_000_000, 20_000_000}) {
            queue.add(new TrackFormat(tracks[2], C.SELECTION_REASON_ADAPTIVE, start, start + 10_000_000));
        }
        // Playout before the last chunk is 20 s / 2 = 10 s, under the 25 s kept, so the whole
        // queue of 3 stays.
        assertEquals(3, selection.evaluateQueueSize(queue, 0));
        queue.set(1, new TrackFormat(tracks[2], C.SELECTION_REASON_ADAPTIVE, 30_000_000, 40_000_000));
        queue.set(2, new TrackFormat(tracks[2], C.SELECTION_REASON_ADAPTIVE, 60_000_000, 70_000_000));
        // The chunk at 30 s (15 s of playout) is kept. The one at 60 s (30 s of playout) is 360p
        // at 0.5 Mbit/s, below the selected 3 Mbit/s, so the queue is cut to 2.
        assertEquals(2, selection.evaluateQueueSize(queue, 0));
    }

    @Test
    public void imageLoadersPickTheirUrisAndSizes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri image = Uri.parse("content://media/external/images/media/7");
        Uri video = Uri.parse("content://media/external/video/media/7");
        // The mode number picks which media uris a loader takes. 0 accepts the video uri but not a
        // uri of another authority, 1 takes only images, 2 takes video.
        assertTrue(new UriLoader(context, 0).handles(video));
        assertFalse(new UriLoader(context, 0).handles(Uri.parse("content://other/images/7")));
        assertTrue(new UriLoader(context, 1).handles(image));
        assertFalse(new UriLoader(context, 1).handles(video));
        assertTrue(new UriLoader(context, 2).handles(video));
        // thumbnails only for explicit sizes up to 512x384; video frames only at FRAME_TIME -1
        LoadOptions options = new LoadOptions();
        // Mode 1 gives load data only for sizes within 512x384; 513 wide is refused.
        assertNull(new UriLoader(context, 1).buildLoadData(image, 513, 384, options));
        assertNotNull(new UriLoader(context, 1).buildLoadData(image, 512, 384, options));
        assertNull(new UriLoader(context, 2).buildLoadData(video, 512, 384, options));
        // Mode 2 yields load data only once FRAME_TIME is set to -1, added here through the
        // chained set.
        assertNotNull(new UriLoader(context, 2).buildLoadData(video, 512, 384, options.set(VideoOptions.FRAME_TIME, -1L)));
        // any size of a media uri is read through the content resolver
        shadowOf(context.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Robolectric's content resolver shadow returns the three registered bytes for the image
        // uri. Mode 0 accepts the MIN_VALUE size too, and its fetcher reads the uri through the
        // resolver.
        BaseFetcher fetcher = new UriLoader(context, 0).buildLoadData(image, Integer.MIN_VALUE, Integer.MIN_VALUE, options).fetcher;
        assertEquals(3, fetcher.loadData().available());
        fetcher.cleanup();
        // cleanup must drop the stream it opened, leaving data null.
        assertNull(fetcher.data);

        StreamResourceDecoder resources = new StreamResourceDecoder(1, null, null);
        // The resource decoder accepts android.resource uris and refuses the content uri.
        assertTrue(resources.handles(Uri.parse("android.resource://com.github.tvbox.osc/1"), null));
        assertFalse(resources.handles(image, null));
    }

    @Test
    public void htmlOutputKeepsTextAndRawTextElements() {
        // The entity &amp; must come back still escaped, and the plain text between tags must be
        // kept.
        String html = MetadataDecoder.parse(
                "<p>Hi <b>there</b> &amp; you</p><xmp><b>raw</b></xmp>").outerHtml();
        assertTrue(html, html.contains("Hi "));
        assertTrue(html, html.contains("<b>there</b>"));
        assertTrue(html, html.contains("&amp; you"));
        // xmp holds raw text: the tags inside are text, not elements.
        assertTrue(html, html.contains("<xmp>&lt;b&gt;raw&lt;/b&gt;</xmp>"));

        // a fragment's nodes that the parser put beside its context element are part of it
        List nodes = new MultiHolder(new HtmlTreeBuilder()).parseHtml("a</p>b", new ElementNode(TagInfo.valueOf("p", false), "", null), "");
        assertEquals(2, nodes.size());
    }

    @Test
    public void referenceCleanerStopsWhenInterrupted() throws Exception {
        Thread cleaner = new Thread(new TaskRunnable(new WeakValueMap(), 1));
        // As a daemon, the thread cannot keep the JVM alive if it ignores the interrupt; join
        // waits at most 5 s before the check.
        cleaner.setDaemon(true);
        cleaner.start();
        cleaner.interrupt();
        cleaner.join(5000);
        assertFalse(cleaner.isAlive());
    }

    @Test
    public void deleteRecursivelyRemovesTheFolderToo() throws Exception {
        File dir = Files.createTempDirectory("tree").toFile();
        // A nested folder holding a file means contents must be removed first. The call must
        // return true and the top folder itself must be gone.
        assertTrue(new File(dir, "sub").mkdir());
        assertTrue(new File(dir, "sub/a.txt").createNewFile());
        assertTrue(AndroidCompatUtils.deleteRecursively(dir));
        assertFalse(dir.exists());
    }

    @Test
    public void regexMatchesStepPastEmptyMatches() {
        String input = "baa";
        // "a*" first matches the empty string at 0, before the b.
        java.util.regex.Matcher m = Pattern.compile("a*").matcher(input);
        assertTrue(m.find());
        RegexMatchResult first = new RegexMatchResult(m, input);
        assertTrue(first.range().isEmpty());
        RegexMatchResult second = first.next();
        // next() must move on from an empty match instead of finding it again. The next match is
        // "aa" at indices 1 to 2, with range ends inclusive.
        assertEquals(1, second.range().start);
        assertEquals(2, second.range().end);
        RegexMatchResult last = second.next();
        // The last match is empty at 3, the end of the input, and there is none after it.
        assertEquals(3, last.matcher.start());
        assertNull(last.next());
    }
}
