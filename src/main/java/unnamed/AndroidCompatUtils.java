/*
 * Gathers many unrelated static helpers that the rest of the program calls directly. The groups
 * are: drawable tint and layout-direction helpers with a reflection path below API 23; byte
 * helpers for inflate/deflate and little-endian encoding; collection and argument checks; and
 * database access for play records and favourites. It also holds EPG URL history kept in Hawk,
 * local-server URL rewriting, parent-activity navigation, and lifecycle wiring. The reflection
 * helpers share cached Method objects and "fetched" flags in static fields, so a lookup happens at
 * most once per process. Record and favourite lookups also delete duplicates that share a title,
 * so reading can change the database.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.core.graphics.drawable.TintAwareDrawable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.R;

import com.github.tvbox.osc.bean.VodInfo;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * Besides the static helpers, subclasses must supply the abstract hooks; runOnMainThread depends
 * on postToMainThread and isMainThread.
 */
public abstract class AndroidCompatUtils {
    /**
     * Set after the first reflective lookup of Drawable.setLayoutDirection, even when the lookup
     * failed, so the lookup is never retried.
     */
    public static boolean layoutDirectionFetched;
    /**
     * Static cache holder for a ComponentInfo; nothing in this class writes it.
     */
    public static ComponentInfo cachedInfo;
    /**
     * Cached reflective handle used below API 23. It is cleared to null after a failed invoke, so
     * later calls skip reflection and return false.
     */
    public static Method setLayoutDirectionMethod;
    public static Method getLayoutDirectionMethod;
    /**
     * Flipped once by setInitialized under the class lock.
     */
    public static boolean initialized;
    /**
     * Same one-shot flag as layoutDirectionFetched, but for the getLayoutDirection lookup.
     */
    public static boolean getLayoutDirectionFetched;
    public static final byte[] BIG_ENDIAN_ONE = {0, 0, 0, 1};
    /**
     * Indexed by the HEVC profile space in formatHevcCodec: 0 gives no prefix and 1 to 3 give A to
     * C. Any other index throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] CODEC_PROFILES = {"", "A", "B", "C"};
    public static final ComponentInfo NULL_INSTANCE = new ComponentInfo(null, null, null);
    /**
     * Shared by every Gson builder that writes VodInfo JSON, so the same fields are excluded on
     * every save.
     */
    public static final FieldExclusionStrategy EXCLUSION_STRATEGY = new FieldExclusionStrategy();

    /**
     * Decompresses exactly expectedSize compressed bytes from the stream into a buffer of
     * outputSize bytes. It reads 2048 bytes at a time and feeds each chunk to the Inflater. The
     * returned array is always outputSize long, even if less data was inflated.
     */
    public static byte[] inflateFully(FileInputStream stream, int expectedSize, int outputSize) throws IOException {
        Inflater inflater = new Inflater();
        byte[] output;
        try {
            output = new byte[outputSize];
            byte[] temp = new byte[2048];
            int totalBytesRead = 0;
            int bytesInflated = 0;
            // Stops as soon as the inflater reports the end of the deflate stream, asks for a
            // preset dictionary, or the compressed byte budget is used up.
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < expectedSize) {
                int read = stream.read(temp);
                if (read < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected " + expectedSize + " bytes");
                }
                inflater.setInput(temp, 0, read);
                try {
                    // Each inflate writes after the bytes already produced and may use only the
                    // room left in the output buffer.
                    bytesInflated += inflater.inflate(output, bytesInflated, outputSize - bytesInflated);
                    totalBytesRead += read;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }
            // totalBytesRead is a sum of whole chunk reads, so it must land exactly on
            // expectedSize. For example, reads of 2048 and 952 pass only when expectedSize is
            // 3000.
            if (totalBytesRead != expectedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + expectedSize + " actual=" + totalBytesRead);
            } else if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            // end() releases the Inflater's native memory on every path, including the exceptions
            // thrown above.
            inflater.end();
        }
        return output;
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return ResourceLoader.instance().getDrawable(context, resId);
    }

    /**
     * Empty or null URLs are ignored. Otherwise the URL becomes the current "epg_url" and is also
     * added to the history list.
     */
    public static void saveEpgUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Hawk.put("epg_url", url);
            addEpgHistory(url);
        }
    }

    /**
     * Runs the block inline when already on the main thread, so callers on that thread see its
     * effects before this returns. Otherwise the block is handed to postToMainThread.
     */
    public void runOnMainThread(Runnable block) {
        if (isMainThread()) {
            block.run();
        } else {
            postToMainThread(block);
        }
    }

    public abstract void postToMainThread(Runnable block);

    public abstract boolean isMainThread();

    /**
     * Writes the low 16 bits of value, low byte first; higher bits are dropped.
     */
    public static void writeUnsignedShort(ByteArrayOutputStream stream, int value) throws IOException {
        writeLittleEndianBytes(stream, value, 2);
    }

    public abstract Slot newSession(Config config);
    public abstract boolean compareAndSwap(Config config, Slot expected, Slot update);
    public abstract TaskExecutor newExecutor(Config slot);
    public abstract void onDataChanged(Slot oldData, Slot newData);
    public abstract void onCompletion(Slot session, Thread thread);

    /**
     * Lists are answered by index in constant time. Other iterables are walked to their last
     * element. For an empty non-list iterable, the first next() follows the Iterator contract and
     * throws NoSuchElementException.
     */
    public static Object getLast(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List)iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            } else {
                return list.get(list.size() - 1);
            }
        } else {
            Iterator iterator = iterable.iterator();

            Object current;
            do {
                current = iterator.next();
            } while(iterator.hasNext());

            return current;
        }
    }

    /**
     * On API 23 and later this delegates to the platform call. Older versions reach the hidden
     * method by reflection, and the method returns false when that route is unavailable or has
     * failed once.
     */
    public static boolean setLayoutDirectionCompat(Drawable drawable, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= 23) {
            return DrawableApi23.setLayoutDirection(drawable, layoutDirection);
        } else {
            if (!layoutDirectionFetched) {
                try {
                    setLayoutDirectionMethod = Drawable.class.getDeclaredMethod("setLayoutDirection", Integer.TYPE);
                    setLayoutDirectionMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    Log.i("DrawableCompat", "Failed to retrieve setLayoutDirection(int) method", e);
                }

                // Marking the lookup done after the catch means a missing method is not searched
                // for again on later calls.
                layoutDirectionFetched = true;
            }

            if (setLayoutDirectionMethod != null) {
                try {
                    setLayoutDirectionMethod.invoke(drawable, layoutDirection);
                    return true;
                } catch (Exception e) {
                    Log.i("DrawableCompat", "Failed to invoke setLayoutDirection(int) via reflection", e);
                    // Dropping the handle makes every later call fall through to return false,
                    // instead of retrying a call that already failed.
                    setLayoutDirectionMethod = null;
                }
            }

            return false;
        }
    }

    /**
     * Zero is accepted; only negative distances throw.
     */
    public static void checkDistance(long distance) {
        if (distance < 0L) {
            throw new IllegalArgumentException(Messages.concatLong("distance cannot be negative but was: ", distance));
        }
    }

    /**
     * Null-tolerant: a null URI, or any URI whose scheme is not "content" or whose authority is
     * not "media", gives false.
     */
    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static void checkArgumentWithMessage(String errorMessage, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Upserts the playback record for a source key and VodInfo. It reuses the surviving row from
     * findOrCreateRecord, or a new record if none exists, then refreshes its fields and stores the
     * whole VodInfo as JSON.
     */
    public static void saveVodInfo(String key, VodInfo vodInfo) {
        // This lookup also deletes other rows with the same title, so the save always leaves at
        // most one row for vodInfo.name.
        VodRecord vodRecord = findOrCreateRecord(key, vodInfo.id, vodInfo.name);
        if (vodRecord == null) {
            vodRecord = new VodRecord();
        }

        vodRecord.sourceKey = key;
        vodRecord.vodId = vodInfo.id;
        vodRecord.vodTitle = vodInfo.name;
        vodRecord.updateTime = System.currentTimeMillis();
        // A new Gson is built for each save, using the shared exclusion strategy so the excluded
        // VodInfo fields never reach dataJson.
        vodRecord.dataJson = new GsonBuilder().addSerializationExclusionStrategy(EXCLUSION_STRATEGY).create().toJson(vodInfo);
        VodRecordDao recordDao = ModeDispatcher.buildDatabase().getVodRecordDao();
        SqlDatabase database = (SqlDatabase) recordDao.db;
        // The database wrapper rejects this blocking call when it runs inside a suspending
        // transaction, so it must be called from plain blocking code.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((RecordInsertAdapter) recordDao.insertAdapter).insert(vodRecord);
            // Marked successful only when insert returns normally. An exception skips this line,
            // and endTransaction then closes a transaction that was not marked successful.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public static void checkCanRemove(boolean canRemove) {
        Preconditions.checkState("no calls to next() since the last call to remove()", canRemove);
    }

    /**
     * Emits a ListRange for each time slot of timeIndex from rangeSpec.start onward. When
     * rangeSpec.reversed is set, it then wraps around and emits the slots before the start.
     * Suppose times are 0, 10, 20, 30, start is 15, indexOfTime(15) gives 2, and items exist at
     * 15. It emits [15,20), then slots 2 and 3, and if reversed, slot 0 and then [10,15).
     */
    public static void processRangeChanges(TimeIndex timeIndex, RangeSpec rangeSpec, Consumer rangeConsumer) {

        // Nothing to emit for an empty index, and the timeAt calls below would be out of range.
        if (timeIndex.size() == 0) {
            return;
        }

        long rangeStart = rangeSpec.start;
        int startIndex;
        // This exact start value means "from the beginning", so the scan starts at index 0 and no
        // boundary piece is cut.
        if (rangeStart == -9223372036854775807L) {
            startIndex = 0;
        } else {
            startIndex = timeIndex.indexOfTime(rangeStart);
            // A start time with no index position makes the forward loop emit nothing.
            if (startIndex == -1) {
                startIndex = timeIndex.size();
            } else if (startIndex > 0 && timeIndex.timeAt(startIndex - 1) == rangeStart) {
                --startIndex;
            }
        }


        // Records whether a partial slot beginning at rangeStart was emitted. If it was, the
        // reverse pass must stop one slot earlier and emit the slot's leading part, so no span is
        // covered twice.
        boolean boundaryEmitted = false;
        if (rangeStart != -9223372036854775807L) {
            List boundaryItems = timeIndex.getItems(rangeStart);
            if (!boundaryItems.isEmpty() && startIndex < timeIndex.size()) {
                long nextEntryTime = timeIndex.timeAt(startIndex);
                // The boundary piece is cut only when the start falls strictly before the next
                // entry. Its length is nextEntryTime minus rangeStart.
                if (rangeStart < nextEntryTime) {
                    rangeConsumer.accept(new ListRange(boundaryItems, rangeStart, nextEntryTime - rangeStart));
                    boundaryEmitted = true;
                }
            }
        }


        // Each slot ends where the next entry begins. emitRange throws if the last index still
        // carries items, so callers must keep the final entry empty.
        for (int i = startIndex; i < timeIndex.size(); i++) {
            emitRange(timeIndex, i, rangeConsumer);
        }


        if (rangeSpec.reversed) {
            // With a boundary piece, the slot at startIndex minus 1 contains rangeStart. It is
            // emitted only up to rangeStart further down instead of in this loop.
            int backwardLimit = boundaryEmitted ? startIndex - 1 : startIndex;


            for (int j = 0; j < backwardLimit; j++) {
                emitRange(timeIndex, j, rangeConsumer);
            }


            // Emits the remaining front part of the split slot, from its entry time up to
            // rangeStart. Together with the boundary piece, this covers the whole slot once.
            if (boundaryEmitted) {
                List boundaryItems = timeIndex.getItems(rangeStart);
                long segmentStart = timeIndex.timeAt(backwardLimit);
                rangeConsumer.accept(new ListRange(boundaryItems, segmentStart, rangeStart - segmentStart));
            }
        }

    }


    /**
     * Renders entries in the map's iteration order as {k1=v1, k2=v2}; an empty map gives {}.
     */
    public static String mapToString(Map map) {
        int size = map.size();
        checkNonNegative(size, "size");
        // Reserves 8 characters per entry, capped at 2^30. For example, 3 entries start with 24
        // characters, and the builder still grows if the text is longer.
        int initialCapacity = (int) Math.min((long) size * 8L, 1073741824L);
        StringBuilder builder = new StringBuilder(initialCapacity);
        builder.append('{');
        boolean firstEntry = true;

        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!firstEntry) {
                builder.append(", ");
            }
            firstEntry = false;
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }

        return builder.append('}').toString();
    }

    public static void setDrawableTint(Drawable drawable, ColorStateList tintList) {
        DrawableCompatImpl.setTintList(drawable, tintList);
    }

    /**
     * Turns app-specific clan URLs into HTTP URLs. Plain HTTP loopback URLs have their port text
     * swapped for the running local server's port; any other URL comes back unchanged.
     */
    public static String rewriteClanUrl(String url) {
        if (!url.startsWith("clan")) {
            if (url.startsWith("http://") && url.contains("127.0.0.1")) {
                AppHolder.getInstance();
                // replaceAll swaps every occurrence of the digits 9978 anywhere in the URL, not
                // only the port segment.
                url = url.replaceAll("9978", "" + LocalWebServer.port);
            }
            return url;
        } else if (url.startsWith("clan://localhost/")) {
            url = url.replace("clan://localhost/", AppHolder.getInstance().getBaseUrl(true) + "file/");
            return url;
        } else {
            String path = url.substring(7);
            int index = path.indexOf('/');
            url = "http://" + path.substring(0, index) + "/file/" + path.substring(index + 1);
            return url;
        }
    }

    public static void checkNotNullWithMessage(Object object, String errorMessage) {
        if (object == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    /**
     * Returns a HashMap capacity able to hold size entries under the default 0.75 load factor
     * without a resize.
     */
    public static int hashCapacity(int size) {
        // Small sizes get one spare slot: 0 gives 1 and 2 gives 3. A negative size is rejected
        // here by checkNonNegative.
        if (size < 3) {
            checkNonNegative(size, "expectedSize");
            return size + 1;
        } else if (size < 1073741824) {
            // For example, 10 gives ceil(13.33) = 14, and 12 gives exactly 16.
            return (int) Math.ceil((double) size / 0.75);
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public static void checkNotNull(Object object) {
        checkNotNullWithMessage(object, "Argument must not be null");
    }

    /**
     * Writes the lowest numBytes bytes of value, least significant first. For example, 0x1234 with
     * 2 bytes writes 0x34 and then 0x12. Bytes above position 7 are always 0 because a long has
     * only 8 bytes.
     */
    public static void writeLittleEndianBytes(ByteArrayOutputStream stream, long value, int numBytes) throws IOException {
        byte[] bytes = new byte[numBytes];
        for (int i = 0; i < numBytes; ++i) {
            bytes[i] = (byte) (value >> (i * 8) & 255L);
        }

        stream.write(bytes);
    }

    /**
     * Returns the stored VodInfo for a title or source and id, or null when no row exists, its
     * JSON is empty, or parsing fails. The lookup still deletes duplicate rows with the same
     * title.
     */
    public static VodInfo loadVodInfo(String key, String vodId, String vodName) {
        VodRecord vodRecord = findOrCreateRecord(key, vodId, vodName);
        VodInfo vodInfo = null;
        if (vodRecord == null) {
            return null;
        }


        try {
            if (vodRecord.dataJson != null && !TextUtils.isEmpty(vodRecord.dataJson)) {
                vodInfo = new GsonBuilder().addSerializationExclusionStrategy(EXCLUSION_STRATEGY).create().fromJson(vodRecord.dataJson, new VodInfoTypeToken().getType());
                // A decoded object without a name counts as no usable record.
                if (vodInfo.name == null) {
                    vodInfo = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return vodInfo;
    }

    public static String getParentUrl(Uri uri, int offset) {
        String path = uri.getPath();
        path = path == null ? "" : path.trim();

        // A path starting with '/' splits into a leading empty segment. For example, "/a/b/c.m3u8"
        // gives ["", "a", "b", "c.m3u8"], and offset 0 passes "", "a" and "b" to the loop.
        String[] parts = path.split("/");
        StringBuilder baseUrl = new StringBuilder();

        String scheme = uri.getScheme();
        scheme = scheme == null ? "" : scheme.toLowerCase().trim();
        baseUrl.append(scheme).append("://");

        String host = uri.getHost();
        host = host == null ? "" : host.toLowerCase().trim();
        baseUrl.append(host);

        int port = uri.getPort();
        // getPort returns -1 when the URI names no port, and then nothing is added.
        if (port != -1) {
            baseUrl.append(Messages.concatInt(port, ":"));
        }

        String result = baseUrl.toString();
        result = result + "/";

        // A bound of zero or below, such as a path shorter than offset+1 segments, leaves just the
        // root URL.
        for (int i = 0; i < parts.length - offset - 1; i++) {
            result = Messages.join(Messages.orEmpty(result), parts[i], "/");
        }

        return result;
    }

    /**
     * Only affects contexts that unwrap to an Activity; on API 28 and later it changes the
     * window's cutout layout mode.
     */
    public static void applyCutoutMode(Context context) {
        Activity activity = ContextChecks.unwrapActivity(context);
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            CutoutHelper.applyShortEdges(layoutParams);
            // Window attributes are a copy, so the changed params must be set back for the window
            // to use them.
            activity.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * The messages show the non-null half of the entry, so the offending map entry can be told
     * apart.
     */
    public static void checkNonNullEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Resolves one favourite for a title. An exact (sourceKey, vodId) match wins; otherwise the
     * newest row with the same title is used. Every other row with that title is deleted, and null
     * is returned when neither query finds anything.
     */
    public static VodCollect findVodCollect(String sourceKey, String vodId, String vodTitle) {
        DbSession session = ModeDispatcher.buildDatabase().getVodCollectDao();
        SqlQuery query = SqlQuery.acquire(2, "select * from vodCollect where `sourceKey`=? and `vodId`=?");
        // SQLite parameters are 1-based; nulls must be bound with bindNull because bindString does
        // not take a null value.
        if (sourceKey == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sourceKey);
        }
        if (vodId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, vodId);
        }
        SqlDatabase database = (SqlDatabase) session.db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        VodCollect result;
        try {
            int idIndex = CursorColumns.indexOrThrow(cursor, "id");
            int vodIdIndex = CursorColumns.indexOrThrow(cursor, "vodId");
            int vodTitleIndex = CursorColumns.indexOrThrow(cursor, "vodTitle");
            int updateTimeIndex = CursorColumns.indexOrThrow(cursor, "updateTime");
            int sourceKeyIndex = CursorColumns.indexOrThrow(cursor, "sourceKey");
            int nameIndex = CursorColumns.indexOrThrow(cursor, "name");
            int picIndex = CursorColumns.indexOrThrow(cursor, "pic");
            // Only the first matching row is read; more rows with the same key pair are ignored.
            if (cursor.moveToFirst()) {
                result = new VodCollect();
                result.setId(cursor.getInt(idIndex));
                if (cursor.isNull(vodIdIndex)) {
                    result.vodId = null;
                } else {
                    result.vodId = cursor.getString(vodIdIndex);
                }
                if (cursor.isNull(vodTitleIndex)) {
                    result.vodTitle = null;
                } else {
                    result.vodTitle = cursor.getString(vodTitleIndex);
                }
                result.updateTime = cursor.getLong(updateTimeIndex);
                if (cursor.isNull(sourceKeyIndex)) {
                    result.sourceKey = null;
                } else {
                    result.sourceKey = cursor.getString(sourceKeyIndex);
                }
                if (cursor.isNull(nameIndex)) {
                    result.name = null;
                } else {
                    result.name = cursor.getString(nameIndex);
                }
                if (cursor.isNull(picIndex)) {
                    result.pic = null;
                } else {
                    result.pic = cursor.getString(picIndex);
                }
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            query.release();
        }

        DbSession reader = ModeDispatcher.buildDatabase().getVodCollectDao();
        // With a null title the bound NULL never matches under SQL "=" rules, so no duplicates are
        // found or removed.
        SqlQuery titleQuery = SqlQuery.acquire(1, "select * from vodCollect where `vodTitle`=? ORDER BY updateTime desc");
        if (vodTitle == null) {
            titleQuery.bindNull(1);
        } else {
            titleQuery.bindString(1, vodTitle);
        }
        SqlDatabase titleDatabase = (SqlDatabase) reader.db;
        titleDatabase.assertNotSuspendingTransaction();
        Cursor titleCursor = titleDatabase.query(titleQuery, null);
        ArrayList<VodCollect> all;
        try {
            int idIndex = CursorColumns.indexOrThrow(titleCursor, "id");
            int vodIdIndex = CursorColumns.indexOrThrow(titleCursor, "vodId");
            int vodTitleIndex = CursorColumns.indexOrThrow(titleCursor, "vodTitle");
            int updateTimeIndex = CursorColumns.indexOrThrow(titleCursor, "updateTime");
            int sourceKeyIndex = CursorColumns.indexOrThrow(titleCursor, "sourceKey");
            int nameIndex = CursorColumns.indexOrThrow(titleCursor, "name");
            int picIndex = CursorColumns.indexOrThrow(titleCursor, "pic");
            all = new ArrayList<>(titleCursor.getCount());
            while (titleCursor.moveToNext()) {
                VodCollect item = new VodCollect();
                item.setId(titleCursor.getInt(idIndex));
                if (titleCursor.isNull(vodIdIndex)) {
                    item.vodId = null;
                } else {
                    item.vodId = titleCursor.getString(vodIdIndex);
                }
                if (titleCursor.isNull(vodTitleIndex)) {
                    item.vodTitle = null;
                } else {
                    item.vodTitle = titleCursor.getString(vodTitleIndex);
                }
                item.updateTime = titleCursor.getLong(updateTimeIndex);
                if (titleCursor.isNull(sourceKeyIndex)) {
                    item.sourceKey = null;
                } else {
                    item.sourceKey = titleCursor.getString(sourceKeyIndex);
                }
                if (titleCursor.isNull(nameIndex)) {
                    item.name = null;
                } else {
                    item.name = titleCursor.getString(nameIndex);
                }
                if (titleCursor.isNull(picIndex)) {
                    item.pic = null;
                } else {
                    item.pic = titleCursor.getString(picIndex);
                }
                all.add(item);
            }
        } finally {
            titleCursor.close();
            titleQuery.release();
        }

        // An exact match whose title differs from vodTitle is not in this list, so in that case
        // every row with that title is deleted.
        if (all.size() > 0) {

            if (result == null) {
                result = all.get(0);
            }

            // Remove every other collect entry carrying the same title
            for (int i = 0; i < all.size(); i++) {
                if (result.getId() != all.get(i).getId()) {
                    ModeDispatcher.buildDatabase().getVodCollectDao().deleteVodCollect(all.get(i));
                }
            }
        }

        return result;
    }

    public static Object keyOrNull(Map.Entry entry) {
        return entry == null ? null : entry.getKey();
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        DrawableCompatImpl.setTintMode(drawable, tintMode);
    }

    /**
     * Each argument is printed as two uppercase hex digits; for example, 100, 0, 40 gives
     * "avc1.640028".
     */
    public static String formatAvcCodec(int arg1, int arg2, int arg3) {
        return String.format("avc1.%02X%02X%02X", arg1, arg2, arg3);
    }

    /**
     * Installs lifecycle reporting for a plain Activity. On API 29 and later callbacks are also
     * registered, and on every API level one reporting fragment is added under a fixed tag.
     */
    public static void setupLifecycleDispatcher(Activity activity) {
        ContextChecks.requireNonNull(activity, "activity");

        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(new DispatcherCallbacks());
        }

        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag check keeps repeated calls from adding a second reporting fragment.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {

            fragmentManager.beginTransaction().add(new ReportFragment(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();

            // Runs the commit now, so the fragment is attached before this returns and a call
            // right after finds it by tag.
            fragmentManager.executePendingTransactions();

        }
    }

    /**
     * Clears the filter on the drawable itself on every API level. Below API 23 it also walks into
     * inset, wrapper and container children, whose filters are not cleared through the parent
     * there.
     */
    public static void clearColorFilterRecursive(Drawable drawable) {
        int apiLevel = Build.VERSION.SDK_INT;
        drawable.clearColorFilter();
        if (apiLevel < 23) {
            if (drawable instanceof InsetDrawable) {
                clearColorFilterRecursive(((InsetDrawable) drawable).getDrawable());
            } else if (drawable instanceof WrappedDrawable) {
                clearColorFilterRecursive(((DrawableWrapper) drawable).wrapped);
            } else if (drawable instanceof DrawableContainer) {
                DrawableContainer container = (DrawableContainer) drawable;
                android.graphics.drawable.Drawable.ConstantState state = container.getConstantState();
                if (state != null) {
                    // Container children come from the constant state; null slots are skipped.
                    int childCount = ((DrawableContainer.DrawableContainerState) state).getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        Drawable child = ((DrawableContainer.DrawableContainerState) state).getChild(i);
                        if (child != null) {
                            clearColorFilterRecursive(child);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the inner drawable of a wrapper, or the argument unchanged for anything else.
     */
    public static Drawable unwrapDrawable(Drawable drawable) {
        return drawable instanceof WrappedDrawable ? ((DrawableWrapper) drawable).wrapped : drawable;
    }

    /**
     * The stored history may be missing, a JSON string as written by addEpgHistory, or an already
     * decoded list. Missing data gives a new empty list that callers may modify.
     */
    public static List getEpgHistory() {
        Object history = Hawk.get("epg_history", null);
        if (history == null) {
            return new ArrayList<>();
        }
        if (history instanceof String) {
            Type type = new EpgTypeToken().getType();
            return (List) JsonCodec.gson().fromJson((String) history, type);
        }
        return (List) history;
    }

    /**
     * Returns the single element of source. Calling next() first means an empty source fails with
     * the iterator's own exception. A source with more elements throws IllegalArgumentException
     * naming up to five of them, for example "<a, b, c, d, e, ...>" for seven.
     */
    public static Object getOnlyElement(ElementSource source) {
        Iterator iterator = source.iterator();
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return first;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("expected one element but was: <").append(first);

            for (int i = 0; i < 4 && iterator.hasNext(); ++i) {
                builder.append(", ").append(iterator.next());
            }

            if (iterator.hasNext()) {
                builder.append(", ...");
            }

            builder.append('>');
            throw new IllegalArgumentException(builder.toString());
        }
    }

    public abstract boolean matches(Config target, Object key, Object value);

    public abstract int getCount(Sized collection);

    /**
     * Renders elements in iteration order as "[a, b]"; an empty iterable gives "[]".
     */
    public static String iterableToString(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        StringBuilder builder = new StringBuilder("[");
        boolean firstElement = true;

        while (iterator.hasNext()) {
            if (!firstElement) {
                builder.append(", ");
            }

            firstElement = false;
            builder.append(iterator.next());
        }

        return builder.append(']').toString();
    }

    /**
     * Returns a drawable that supports tinting. On API 23 and later, and for drawables already
     * tint-aware, the argument itself is returned; otherwise a new DrawableWrapper around it is
     * returned.
     */
    public static Drawable wrapDrawableForTint(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable;
        } else if (!(drawable instanceof TintAwareDrawable)) {
            DrawableWrapper wrapper = new DrawableWrapper();
            wrapper.state = wrapper.mutateConstantState();
            wrapper.setWrappedDrawable(drawable);
            DrawableWrapper.initStatics();
            return wrapper;
        } else {
            return drawable;
        }
    }

    /**
     * Finds the Up-navigation intent for an activity: the platform answer first, then the parent
     * named in the manifest. It returns null when no parent is declared or the declared parent
     * cannot be resolved.
     */
    public static Intent getParentIntent(Activity activity) {
        Intent intent = activity.getParentActivityIntent();
        if (intent != null) {
            return intent;
        } else {
            String parentActivity;
            try {
                // The activity's own component must be in the manifest, so a lookup failure here
                // becomes IllegalArgumentException instead of a null result.
                parentActivity = getParentActivityName(activity, activity.getComponentName());
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalArgumentException(e);
            }

            if (parentActivity == null) {
                return null;
            } else {
                ComponentName componentName = new ComponentName(activity, parentActivity);

                try {
                    // A parent that has no parent of its own gets a main/launcher intent;
                    // otherwise the intent just targets the component.
                    return getParentActivityName(activity, componentName) == null ? Intent.makeMainActivity(componentName) : (new Intent()).setComponent(componentName);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivity + "' in manifest");
                    return null;
                }
            }
        }
    }

    /**
     * Builds an HEVC codec string: profile-space letter and profile, compatibility flags in hex,
     * tier H or L with the level, then each constraint byte as ".XX". For example, space 0, tier
     * false, profile 1, flags 6, level 93, bytes {0x90,0,0,0,0,0} give "hvc1.1.6.L93.90".
     */
    public static String formatHevcCodec(int profileSpace, boolean tierFlag, int profileIdc, int compatibilityFlags, int[] constraintBytes, int levelIdc) {
        String CODEC_FORMAT = "hvc1.%s%d.%X.%c%d";
        Object[] formatArgs = new Object[]{CODEC_PROFILES[profileSpace], profileIdc, compatibilityFlags, tierFlag ? 'H' : 'L', levelIdc};
        String result = String.format(Locale.US, CODEC_FORMAT, formatArgs);
        StringBuilder codecStringBuilder = new StringBuilder(result);
        int len;
        // Trailing zero constraint bytes are dropped; an all-zero array adds no suffix.
        for (len = constraintBytes.length; len > 0 && constraintBytes[len - 1] == 0; --len) {
            // Decreasing len to trim trailing zeroes
        }
        for (int i = 0; i < len; ++i) {
            codecStringBuilder.append(String.format(".%02X", constraintBytes[i]));
        }
        return codecStringBuilder.toString();
    }

    /**
     * Reads the parent activity name from the manifest entry, using a different query flag set for
     * each API range. The parentActivityName attribute is checked first, then the support
     * meta-data key.
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        int flags;
        if (Build.VERSION.SDK_INT >= 29) {
            flags = 269222528;
        } else if (Build.VERSION.SDK_INT >= 24) {
            flags = 787072;
        } else {
            flags = 640;
        }

        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, flags);
        if (activityInfo.parentActivityName != null) {
            return activityInfo.parentActivityName;
        } else if (activityInfo.metaData == null) {
            return null;
        } else {
            String parentActivityName = activityInfo.metaData.getString("android.support.PARENT_ACTIVITY");
            if (parentActivityName == null) {
                return null;
            } else {
                // A relative name starting with '.' is resolved against the context's package, so
                // ".ui.Main" becomes the package name followed by ".ui.Main".
                if (parentActivityName.charAt(0) == '.') {
                    parentActivityName = context.getPackageName() + parentActivityName;
                }

                return parentActivityName;
            }
        }
    }

    /**
     * Returns the drawable's layout direction. Below API 23 it uses the hidden method through
     * reflection with the same one-shot caching as setLayoutDirectionCompat, and falls back to 0
     * when that fails.
     */
    public static int getLayoutDirectionCompat(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            return DrawableApi23.getLayoutDirection(drawable);
        } else {
            if (!getLayoutDirectionFetched) {
                try {
                    getLayoutDirectionMethod = Drawable.class.getDeclaredMethod("getLayoutDirection", (Class[])null);
                    getLayoutDirectionMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    Log.i("DrawableCompat", "Failed to retrieve getLayoutDirection() method", e);
                }

                getLayoutDirectionFetched = true;
            }

            if (getLayoutDirectionMethod != null) {
                try {
                    return ((Integer)getLayoutDirectionMethod.invoke(drawable, (Object[])null));
                } catch (Exception e) {
                    Log.i("DrawableCompat", "Failed to invoke getLayoutDirection() via reflection", e);
                    getLayoutDirectionMethod = null;
                }
            }

            return 0;
        }
    }

    /**
     * Trims the play history to the user's chosen limit. It then returns up to size of the newest
     * records, decoded to VodInfo; rows with empty or unparseable JSON are skipped.
     */
    public static ArrayList getHomeRecords(int size) {
        VodRecordDao countDao = ModeDispatcher.buildDatabase().getVodRecordDao();
        SqlQuery countQuery = SqlQuery.acquire(0, "select count(*) from vodRecord");
        SqlDatabase countDatabase = (SqlDatabase) countDao.db;
        countDatabase.assertNotSuspendingTransaction();
        Cursor countCursor = countDatabase.query(countQuery, null);
        int numrecord;
        try {
            numrecord = countCursor.moveToFirst() ? countCursor.getInt(0) : 0;
        } finally {
            countCursor.close();
            countQuery.release();
        }

        // "home_num" selects an entry in DEFAULT_SIZES; values outside 0 to 4 fall back to 0, so
        // that table needs at least five entries.
        int index = Hawk.get("home_num", 0);
        if (index < 0 || index >= 5) {
            index = 0;
        }

        Integer[] rec_num = SizeTable.DEFAULT_SIZES;
        int max = rec_num[index];

        // Trimming runs only when the table has more rows than the limit, and before the listing
        // query, so the list reflects the trimmed table.
        if (numrecord > max) {
            ModeDispatcher.buildDatabase().getVodRecordDao().trim(max);
        }

        VodRecordDao recordDao = ModeDispatcher.buildDatabase().getVodRecordDao();
        SqlQuery query = SqlQuery.acquire(1, "select * from vodRecord order by updateTime desc limit ?");
        query.bindInt(1, size);
        SqlDatabase database = (SqlDatabase) recordDao.db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList<VodRecord> list;
        try {
            int idIndex = CursorColumns.indexOrThrow(cursor, "id");
            int vodIdIndex = CursorColumns.indexOrThrow(cursor, "vodId");
            int vodTitleIndex = CursorColumns.indexOrThrow(cursor, "vodTitle");
            int updateTimeIndex = CursorColumns.indexOrThrow(cursor, "updateTime");
            int sourceKeyIndex = CursorColumns.indexOrThrow(cursor, "sourceKey");
            int dataJsonIndex = CursorColumns.indexOrThrow(cursor, "dataJson");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VodRecord record = new VodRecord();
                record.setId(cursor.getInt(idIndex));
                if (cursor.isNull(vodIdIndex)) {
                    record.vodId = null;
                } else {
                    record.vodId = cursor.getString(vodIdIndex);
                }
                if (cursor.isNull(vodTitleIndex)) {
                    record.vodTitle = null;
                } else {
                    record.vodTitle = cursor.getString(vodTitleIndex);
                }
                record.updateTime = cursor.getLong(updateTimeIndex);
                if (cursor.isNull(sourceKeyIndex)) {
                    record.sourceKey = null;
                } else {
                    record.sourceKey = cursor.getString(sourceKeyIndex);
                }
                if (cursor.isNull(dataJsonIndex)) {
                    record.dataJson = null;
                } else {
                    record.dataJson = cursor.getString(dataJsonIndex);
                }
                list.add(record);
            }
        } finally {
            cursor.close();
            query.release();
        }

        ArrayList result = new ArrayList();
        for (VodRecord vodRecord : list) {
            VodInfo vodInfo = null;
            try {
                if (vodRecord.dataJson != null && !TextUtils.isEmpty(vodRecord.dataJson)) {
                    vodInfo = new GsonBuilder().addSerializationExclusionStrategy(EXCLUSION_STRATEGY).create().fromJson(vodRecord.dataJson, new VodInfoTypeToken().getType());
                    // The row's source key replaces whatever sourceKey the JSON held.
                    vodInfo.sourceKey = vodRecord.sourceKey;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(vodInfo!=null) {
                result.add(vodInfo);
            }

        }
        return result;
    }


    /**
     * Compresses input with the fastest deflate level and returns the zlib-wrapped bytes.
     */
    public static byte[] compressDeflate(byte[] input) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // Closing the stream in try-with-resources writes the final deflate block. That close must
        // run before the result is read, and here it runs before the finally.
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(outputStream, deflater)) {
            deflaterOutputStream.write(input);
        } finally {
            // A Deflater passed in by the caller is not ended by DeflaterOutputStream.close, so it
            // is ended here to free native memory.
            deflater.end();
        }

        return outputStream.toByteArray();
    }

    /**
     * Goes through the list from the end, so earlier indexes stay valid while removing. Elements
     * after endIndex are removed only if the predicate matches, and all elements from startIndex
     * to endIndex - 1 are removed. The element at endIndex is always kept.
     */
    public static void removeInRange(List list, Predicate predicate, int startIndex, int endIndex) {
        for (int i = list.size() - 1; i > endIndex; --i) {
            if (predicate.apply(list.get(i))) {
                list.remove(i);
            }
        }


        for (int i = endIndex - 1; i >= startIndex; --i) {
            list.remove(i);
        }
    }

    /**
     * Writes the number of keys. Then, for each key, it writes the key, its value count and the
     * values in order; a reader must read back in this same order.
     */
    public static void writeMultimap(Multimap source, ObjectOutputStream output) throws IOException {
        output.writeInt(source.asMap().size());

        for (Map.Entry entry : (Set<Map.Entry>) source.asMap().entrySet()) {
            output.writeObject(entry.getKey());
            output.writeInt(((Collection) entry.getValue()).size());

            for (Object element : (Collection) entry.getValue()) {
                output.writeObject(element);
            }
        }
    }

    /**
     * Stores the config JSON as text, or null when no object is given.
     */
    public static void saveStorageDrive(String key, DriveType kind, JsonObject object) {
        StorageDrive data = new StorageDrive();
        data.name = key;
        // Stores the enum's ordinal, so reordering the DriveType constants changes how existing
        // rows are read.
        data.type = kind.ordinal();
        data.configJson = object == null ? null : object.toString();
        ModeDispatcher.buildDatabase().getStorageDriveDao().save(data);
    }

    /**
     * Synchronized so concurrent callers see a single transition of the flag.
     */
    public static synchronized void setInitialized() {
        if (initialized) return;
        initialized = true;
    }

    /**
     * Adds a URL to the front of the stored EPG history, keeping at most 20 entries; empty input
     * and the "0000" value are ignored.
     */
    public static void addEpgHistory(String epgurl) {
        if (!TextUtils.isEmpty(epgurl) && !epgurl.equals("0000")) {

            List epghistory = getEpgHistory();

            // A URL already in the list keeps its current position and is not moved to the front.
            boolean find = epghistory.contains(epgurl);
            if (!find) {
                epghistory.add(0, epgurl);
            }

            // At most one URL is added per call, so dropping index 20 is enough. For example, 20
            // entries plus a new one give 21, and the oldest is dropped.
            if (epghistory.size() > 20) {
                epghistory.remove(20);
            }
            // Saved as a JSON string, which getEpgHistory parses back.
            Hawk.put("epg_history", JsonCodec.toJson(epghistory));
        }
    }

    /**
     * For loopback URLs, maps the URL onto external storage and returns the file's text. Any other
     * URL is returned unchanged, not its content.
     */
    public static String readLocalFile(String url) {
        if (!url.startsWith("http://127.0.0.1")) {
            return url;
        }
        String regex = "^http.+/file/";
        url = url.replaceAll(regex, Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
        url = url.replaceAll("localhost/", "/");
        String content = "";
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(url)), "UTF-8"));
            String s;
            // readLine drops line breaks, so lines are joined with no separator between them.
            while ((s = bufferedReader.readLine()) != null) {
                content = content + s;
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != bufferedReader) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                // closing failures are ignored
            }
        }
        // On a read error the text read so far is returned, which is empty if the file could not
        // be opened.
        return content;
    }

    /**
     * Deletes a file or a whole directory tree, children first.
     */
    public static boolean deleteRecursively(File target) {
        if (target.isDirectory()) {
            File[] children = target.listFiles();
            // A directory whose contents cannot be listed returns false, and nothing under it is
            // deleted.
            if (children == null) {
                return false;
            }
            boolean success = true;
            for (File child : children) {
                // Writing the call first means every child is attempted, even after an earlier
                // failure.
                success = deleteRecursively(child) && success;
            }
            return target.delete() && success;
        }
        // For a non-directory, true is returned whatever delete() reports.
        target.delete();
        return true;
    }

    /**
     * Returns the play record for a title and removes duplicates. The exact (key, id) row is
     * preferred when both are non-null; otherwise the newest row with that title is used. All
     * other rows with that title are deleted, and null is returned when nothing matches.
     */
    public static VodRecord findOrCreateRecord(String key, String id, String name) {
        VodRecord vodRecord = null;
        if (id != null && key != null) {
            vodRecord = ModeDispatcher.buildDatabase().getVodRecordDao().getVodRecord(key, id);
        }

        VodRecordDao reader = ModeDispatcher.buildDatabase().getVodRecordDao();
        SqlQuery query = SqlQuery.acquire(1, "select * from vodRecord where `vodTitle`=? ORDER BY updateTime desc");
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        SqlDatabase database = (SqlDatabase) reader.db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList<VodRecord> all;
        try {
            int idIndex = CursorColumns.indexOrThrow(cursor, "id");
            int vodIdIndex = CursorColumns.indexOrThrow(cursor, "vodId");
            int vodTitleIndex = CursorColumns.indexOrThrow(cursor, "vodTitle");
            int updateTimeIndex = CursorColumns.indexOrThrow(cursor, "updateTime");
            int sourceKeyIndex = CursorColumns.indexOrThrow(cursor, "sourceKey");
            int dataJsonIndex = CursorColumns.indexOrThrow(cursor, "dataJson");
            all = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VodRecord record = new VodRecord();
                record.setId(cursor.getInt(idIndex));
                if (cursor.isNull(vodIdIndex)) {
                    record.vodId = null;
                } else {
                    record.vodId = cursor.getString(vodIdIndex);
                }
                if (cursor.isNull(vodTitleIndex)) {
                    record.vodTitle = null;
                } else {
                    record.vodTitle = cursor.getString(vodTitleIndex);
                }
                record.updateTime = cursor.getLong(updateTimeIndex);
                if (cursor.isNull(sourceKeyIndex)) {
                    record.sourceKey = null;
                } else {
                    record.sourceKey = cursor.getString(sourceKeyIndex);
                }
                if (cursor.isNull(dataJsonIndex)) {
                    record.dataJson = null;
                } else {
                    record.dataJson = cursor.getString(dataJsonIndex);
                }
                all.add(record);
            }
        } finally {
            cursor.close();
            query.release();
        }

        // As in findVodCollect, an exact match with a different title causes every row with this
        // title to be deleted.
        if (all.size() > 0) {

            if (vodRecord == null) {
                vodRecord = all.get(0);
            }

            // Remove every other record carrying the same title
            for (int i = 0; i < all.size(); i++) {
                if (vodRecord.getId() != all.get(i).getId()) {
                    ModeDispatcher.buildDatabase().getVodRecordDao().deleteRecord(all.get(i));
                }
            }
        }
        return vodRecord;
    }

    /**
     * Checks that the permission list contains permission, and that its registered maxSdkVersion
     * is at least maxSdkVersion. It throws IllegalStateException when the permission is missing
     * and IllegalArgumentException when the limit is too low.
     */
    public static void enforcePermission(List permissions, String permission, int maxSdkVersion) {
        ManifestPermission currentPermission = null;
        for (Iterator permIterator = permissions.iterator(); permIterator.hasNext(); ) {
            ManifestPermission item = (ManifestPermission) permIterator.next();
            // Only the first entry with a matching name is checked.
            if (TextUtils.equals(item.name, permission)) {
                currentPermission = item;
                break;
            }
        }
        if (currentPermission != null) {
            int registeredMaxSdk = currentPermission.maxSdkVersion;
            if (registeredMaxSdk < maxSdkVersion) {
                StringBuilder errorBuilder = new StringBuilder();
                // Integer.MAX_VALUE as the requirement means no upper limit, so the message asks
                // to remove the attribute instead of naming a minimum.
                errorBuilder.append("The AndroidManifest.xml file <uses-permission android:name=\"").append(permission).append("\" android:maxSdkVersion=\"").append(registeredMaxSdk).append("\" /> does not meet the requirements, ").append(maxSdkVersion != Integer.MAX_VALUE ? Messages.concatInt(maxSdkVersion, "the minimum requirement for maxSdkVersion is ") : Messages.concatIntWith(registeredMaxSdk, "please delete the android:maxSdkVersion=\"", "\" attribute"));
                throw new IllegalArgumentException(errorBuilder.toString());
            }
        } else {
            String missingPermission = Messages.concat("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"", permission, "\" />");
            throw new IllegalStateException(missingPermission);
        }
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public static void setDrawableLayoutDirection(Drawable drawable, int layoutDirection) {
        DrawableCompatImpl.setLayoutDirection(drawable, layoutDirection);
    }

    /**
     * Emits the slot at index, running from its time to the next entry's time, when that time has
     * items. An empty slot is skipped, and a non-empty last slot throws IllegalStateException
     * because it has no end time.
     */
    public static void emitRange(TimeIndex timeIndex, int index, Consumer rangeConsumer) {

        long currentTime = timeIndex.timeAt(index);
        List timeItems = timeIndex.getItems(currentTime);


        if (timeItems.isEmpty()) {
            return;
        } else if (index == timeIndex.size() - 1) {
            throw new IllegalStateException();
        } else {

            long duration = timeIndex.timeAt(index + 1) - timeIndex.timeAt(index);

            // Equal neighbouring times give a zero-length slot, which is not emitted.
            if (duration > 0L) {
                rangeConsumer.accept(new ListRange(timeItems, currentTime, duration));

            }
        }
    }

    /**
     * Forwards the event only when the activity's lifecycle is a LifecycleRegistry; other
     * lifecycles are left untouched.
     */
    public static void dispatchLifecycleEvent(Activity activity, Lifecycle.Event event) {

        ContextChecks.requireNonNull(activity, "activity");
        ContextChecks.requireNonNull(event, "event");
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    /**
     * Blocks until exactly numBytes bytes are read, looping because a single read may return
     * fewer. End of stream before that throws IllegalStateException, and numBytes 0 returns an
     * empty array.
     */
    public static byte[] readFully(InputStream inputStream, int numBytes) throws IOException {
        byte[] bytes = new byte[numBytes];
        int read;
        for (int offset = 0; offset < numBytes; offset += read) {
            read = inputStream.read(bytes, offset, numBytes - offset);
            if (read < 0) {
                throw new IllegalStateException(Messages.concatInt(numBytes, "Not enough bytes to read: "));
            }
        }
        return bytes;
    }

    public static final void setViewTreeSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
        ContextChecks.requireNonNull(view, "<this>");
        // Stores the owner as a view tag under the saved-state library's id, where tree lookups
        // read it.
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * Combines numBytes bytes, least significant first. For example, 0x34 then 0x12 gives 0x1234 =
     * 4660; with 8 bytes and the top bit set the result is negative.
     */
    public static long readLittleEndianLong(InputStream inputStream, int numBytes) throws IOException {
        byte[] bytes = readFully(inputStream, numBytes);
        long result = 0L;
        for (int i = 0; i < numBytes; i++) {
            result += (long) (bytes[i] & 0xFF) << (i * 8);
        }
        return result;
    }

    /**
     * Runs the favourites DAO's pooled statement with id bound to its first parameter inside a
     * transaction.
     */
    public static void runInTransaction(int id) {
        DbSession database = ModeDispatcher.buildDatabase().getVodCollectDao();
        SqlDatabase db = (SqlDatabase) database.db;
        db.assertNotSuspendingTransaction();

        StatementPool pool = (IdStatement) database.tracker;
        ReusableStatement stmt = pool.obtain();
        stmt.bindInt(1, id);

        // The outer try returns the statement to the pool even when beginTransaction or execute
        // throws.
        try {
            db.beginTransaction();
            try {
                stmt.execute();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            pool.release(stmt);
        }
    }

    /**
     * Like getParentIntent's manifest fallback, but it resolves the parent in componentName's own
     * package and passes NameNotFoundException to the caller.
     */
    public static Intent getParentIntentForComponent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentName = getParentActivityName(context, componentName);
        if (parentName == null) {
            return null;
        }
        ComponentName parentComponent = new ComponentName(componentName.getPackageName(), parentName);
        String grandParentName = getParentActivityName(context, parentComponent);
        // A parent with no parent of its own is the top of the task, so it gets a main/launcher
        // intent.
        if (grandParentName == null) {
            return Intent.makeMainActivity(parentComponent);
        } else {
            return new Intent().setComponent(parentComponent);
        }
    }

    public static void checkNonNegative(int value, String errorMessage) {
        if (value < 0) {
            throw new IllegalArgumentException(errorMessage + " cannot be negative but was: " + value);
        }
    }

    /**
     * Reads a block of fixed 18-byte records, each two longs followed by 2 skipped bytes, after
     * one leading byte. A first value of -1 ends the list early, and the reader always finishes at
     * the block's end.
     */
    public static LongPairs readLongPairs(LittleEndianReader reader) {

        reader.skip(1); // Skip 1 byte at the start

        int remainingBytes = reader.remaining();

        long endPosition = reader.position + remainingBytes;

        // Remainder bytes that do not fill a record are skipped at the end. For example, 40
        // remaining bytes give 2 records and 4 skipped bytes.
        int pairCount = remainingBytes / 18;

        long[] firstValues = new long[pairCount];
        long[] secondValues = new long[pairCount];
        for (int i = 0; i < pairCount; i++) {
            long firstValue = reader.readLong();
            // The arrays are cut to the records read so far; a -1 at record 1 leaves one pair.
            if (firstValue == -1L) {
                firstValues = Arrays.copyOf(firstValues, i);
                secondValues = Arrays.copyOf(secondValues, i);
                break;
            } else {
                firstValues[i] = firstValue;
                secondValues[i] = reader.readLong();
                reader.skip(2); // Skip 2 bytes after reading two long values
            }
        }
        // Moves to the block end whether the loop stopped early or not, so the next read starts
        // after this block.
        reader.skip((int) (endPosition - reader.position)); // Skip the remaining bytes

        return new LongPairs(29, firstValues, secondValues);
    }

    /**
     * Wraps a declared field, including a private one, of exactly clazz; a missing field is a
     * programming error and throws AssertionError.
     */
    public static PlayerActionHandler getDeclaredFieldOrThrow(Class clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            return new PlayerActionHandler(field);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    public static DispatcherSingleton getInstance() {
        return (DispatcherSingleton) DispatcherSingleton.LAZY.getValue();
    }
}
