/*
 * Groups many unrelated callbacks into one class, where an integer mode picks what each shared
 * method does. The behaviours cover Android logging, a Room database built by reflection, replaced
 * from a stream and closed, and entry and segment factories for a segmented map whose key and
 * value strengths depend on mode. They also cover metadata decoder lookup by MIME type and the
 * building of adaptive track choosers. The companion object keeps the built database in a static
 * field and reuses it until closeDatabase clears it, and buildDatabase needs instance to be set
 * first. Every map method switches on mode, so one instance must make the segments, entries,
 * copies and value writes it later casts.
 */
package unnamed

import android.util.Log
import androidx.media3.common.Format
import com.github.tvbox.osc.base.App
import com.github.tvbox.osc.data.AppDataBase
import com.orhanobut.hawk.Hawk
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Arrays
import java.util.BitSet
import java.util.LinkedHashSet
import java.util.concurrent.locks.Lock
import java.util.logging.Level

/**
 * Mode is fixed at construction and is the only state, so instances with the same mode behave
 * alike but stay distinct objects, as MODE_4A and MODE_4B show.
 */
class ModeDispatcher(@JvmField val mode: Int) :
    LogSink,
    ItemSink,
    ResultHandler,
    FormatSource,
    PolicyChooser,
    MenuActionListener,
    ValueMapper,
    ApiSaveListener,
    CacheWriter,
    OptionChoiceCallback,
    MapEntryHelper {

    /**
     * The cast throws on a null or non-Range argument; mode 14 returns the lower bound, and every
     * other mode returns the upper bound.
     */
    override fun apply(p0: Any?): Any { val v = p0 as Range; return if (mode == 14) v.lowerBound else v.upperBound }

    override fun onCloseMenu(a: MenuBuilderImpl, b: Boolean) { }

    /**
     * Only mode 18 renders as the text kotlin.Unit; the other modes fall back to the default
     * class-name-and-hash string.
     */
    override fun toString(): String { return if (mode == 18) "kotlin.Unit" else super.toString() }

    override fun log(p0: Level, p1: String, p2: Throwable) {
        // Level.OFF marks a record that is never to be written, so it is dropped before any
        // mapping.
        if (p0 == Level.OFF) return
        // Thresholds follow java.util.logging values: below FINE (500) is VERBOSE, FINE up to INFO
        // is DEBUG, INFO (800) is INFO, WARNING (900) is WARN, and SEVERE (1000) and above is
        // ERROR. For example, CONFIG at 700 maps to DEBUG.
        val androidPriority = when {
            p0.intValue() < 500 -> Log.VERBOSE
            p0.intValue() < 800 -> Log.DEBUG
            p0.intValue() < 900 -> Log.INFO
            p0.intValue() < 1000 -> Log.WARN
            else -> Log.ERROR
        }
        // Message and stack trace are joined by a newline into one entry under the EventBus tag,
        // so the trace stays attached to its message.
        Log.println(androidPriority, "EventBus", StringHelper.concat(p1, "\n").append(Log.getStackTraceString(p2)).toString())
    }

    override fun logMessage(p0: Level, p1: String) {
        if (p0 != Level.OFF) {
            // Uses the same level bands as log, through the companion mapping, but writes no
            // throwable.
            Log.println(toAndroidLogPriority(p0), "EventBus", p1)
        }
    }

    /**
     * Declines to handle the submenu by returning false.
     */
    override fun onOpenSubMenu(a: MenuBuilderImpl): Boolean { return false }

    /**
     * Returns the offered policy unchanged; the request is never consulted.
     */
    override fun choosePolicy(policy: PolicyOption, q: PolicyRequest): PolicyOption { return policy }

    /**
     * Only a finished load triggers save; a reset leaves the item untouched.
     */
    override fun onLoadFinished(o: ItemSinkArg) { o.save() }

    override fun onLoadReset(o: ItemSinkArg) { }

    /**
     * Writes only when the GlideExecutor tag is loggable at ERROR, so the device's log settings
     * can silence it.
     */
    fun logUncaughtThrowable(t: Throwable) { if (Log.isLoggable("GlideExecutor", Log.ERROR)) Log.e("GlideExecutor", "Request threw uncaught throwable", t) }

    companion object {
        /**
         * Shared instances, one per mode, so callers choose a behaviour by picking an instance
         * rather than passing a code.
         */
        @JvmField val MODE_1 = ModeDispatcher(1)
        @JvmField val MODE_2 = ModeDispatcher(2)
        @JvmField val MODE_3 = ModeDispatcher(3)
        @JvmField val MODE_4A = ModeDispatcher(4)
        @JvmField val MODE_4B = ModeDispatcher(4)
        @JvmField val MODE_5 = ModeDispatcher(5)
        @JvmField val MODE_6 = ModeDispatcher(6)
        @JvmField val MODE_7 = ModeDispatcher(7)
        @JvmField val MODE_8 = ModeDispatcher(8)
        @JvmField val MODE_9 = ModeDispatcher(9)
        @JvmField val MODE_10 = ModeDispatcher(10)
        @JvmField val MODE_11 = ModeDispatcher(11)
        @JvmField val MODE_12 = ModeDispatcher(12)
        @JvmField val MODE_13 = ModeDispatcher(13)
        @JvmField val MODE_14 = ModeDispatcher(14)
        @JvmField val MODE_15 = ModeDispatcher(15)
        @JvmField val MODE_16 = ModeDispatcher(16)
        @JvmField val MODE_17 = ModeDispatcher(17)
        @JvmField val MODE_18 = ModeDispatcher(18)
        @JvmField val MODE_19 = ModeDispatcher(19)
        @JvmField val MODE_20 = ModeDispatcher(20)
        @JvmField val MODE_21 = ModeDispatcher(21)

        /**
         * Must be non-null before buildDatabase runs, or that call throws.
         */
        @JvmField
        var instance: ModeDispatcher? = null

        @JvmStatic
        @Throws(IOException::class)
        fun closeDatabase() {
            // Does nothing unless a database exists and is open. If closing throws, the exception
            // leaves before database is cleared, so the old reference stays.
            if (database?.isOpen() == true) {
                if (database?.isOpen() == true) {
                    // Closing happens under the database's write lock so it cannot overlap work
                    // that holds that lock; the finally releases the lock even when closing fails.
                    val lock: Lock = database!!.readWriteLock.writeLock()
                    lock.lock()
                    try { database!!.tracker.closeHelper(); database!!.openHelper().close() } finally { lock.unlock() }
                }
                // Clearing the cache makes the next buildDatabase create a new instance over
                // whatever file is then on disk.
                database = null
            }
        }

        /**
         * Holds the instance that buildDatabase returns; it is null before the first build and
         * after closeDatabase.
         */
        @JvmField
        var database: AppDataBase? = null

        @JvmStatic
        @Throws(IOException::class)
        fun replaceDatabase(inputStream: InputStream) {
            // The current database is closed first so its file is released before being deleted
            // and overwritten.
            closeDatabase()
            val dbFile = App.instance.getDatabasePath("tvbox.v1.db")
            // The old file is removed and missing parent directories are created so the output
            // stream can open the path.
            if (dbFile.exists()) dbFile.delete()
            if (!dbFile.parentFile.exists()) dbFile.parentFile.mkdirs()
            // Copying goes in 1024-byte chunks until read returns 0 or -1. Both streams are closed
            // whatever happens, and a failed copy is passed on to the caller instead of building
            // the database from a partly written file.
            inputStream.use {
                FileOutputStream(AppUtils.makeWritable(dbFile)).use { out ->
                    val buf = ByteArray(1024)
                    var len: Int
                    while (inputStream.read(buf).also { len = it } > 0) out.write(buf, 0, len)
                }
            }
            // Rebuilding opens the copied file as the new cached database; it throws if instance
            // was never set.
            buildDatabase()
        }

        @JvmStatic
        fun buildDatabase(): AppDataBase {
            // A cached database skips the whole build, so the setup below runs once per open.
            if (instance == null) throw RuntimeException("AppDataManager is no init")
            if (database == null) {
                val ctx = App.instance
                val blankName = NameChecks.isBlankName("tvbox.v1.db")
                if (blankName) throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                val list1 = ArrayList<Any>(); val list2 = ArrayList<Any>(); val list3 = ArrayList<Any>()
                // A fresh configuration per build: one MigrationHelper in the first list, the
                // TRUNCATE journal setting resolved against the context, and empty collections
                // elsewhere.
                val c = ProbeTable(9)
                val set2: LinkedHashSet<Any> = LinkedHashSet()
                val g1 = JournalSetting.TRUNCATE
                val g2 = MigrationHelper()
                list1.add(g2)
                val g3 = KeyStatusEntry(18)
                val appCtx = g1.`resolve$room_runtime_release`(ctx)
                val config = DatabaseConfig(ctx, g3, c, list1, appCtx, set2, list2, list3)
                val baseData = AppDataBase::class.java.getPackage()!!
                val pkg = baseData.name
                val className = AppDataBase::class.java.canonicalName!!
                // The generated class name is taken relative to the package, with dots replaced.
                // For example, com.github.tvbox.osc.data.AppDataBase gives AppDataBase_Impl in the
                // same package, and a nested Outer.Inner would give Outer_Inner_Impl.
                val res = if (pkg.isEmpty()) className else (className.substring(pkg.length + 1))
                val replaced = StringTools.replaceChars(res, '.', '_')
                val implName = replaced + "_Impl"
                val res2: Any? = try {
                    val cls = if (pkg.isEmpty()) implName else "$pkg.$implName"
                    // The class is loaded and initialised through AppDataBase's own class loader;
                    // each listed reflection failure becomes a RuntimeException naming the class.
                    val clazz = Class.forName(cls, true, AppDataBase::class.java.classLoader)
                    val declared = clazz.getDeclaredConstructor()
                    declared.newInstance()
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException("Cannot find implementation for ${AppDataBase::class.java.canonicalName}. $implName does not exist")
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot access the constructor ${AppDataBase::class.java.canonicalName}")
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to create an instance of ${AppDataBase::class.java.canonicalName}")
                }
                val impl = res2 as SqlDatabase
                // The implementation is prepared with the config first, and the dependency lookups
                // and helper calls below read from the prepared object.
                impl.nextRef = impl.prepare(config)
                val requiredSet = impl.dependencies()
                val bs = BitSet()
                val dbMap = impl.database
                val specs = config.formats
                // For each required spec class, config.formats is searched from the last element
                // down and the first assignable instance is taken, so a later entry wins. For
                // example, with [A, B] both matching, index 1 is used and marked in bs.
                for (element in requiredSet) {
                    val t = element as Class<*>
                    // When nothing matches, the loop still ends with idx at 0, so the separate
                    // found marker, not idx, shows whether a match exists.
                    var found = -1
                    var idx = specs.size - 1
                    if (idx >= 0) {
                        while (true) {
                            val i2 = idx - 1
                            if (t.isAssignableFrom(specs[idx]!!.javaClass)) { bs.set(idx); found = idx; break }
                            if (i2 < 0) break
                            idx = i2
                        }
                    }
                    if (found < 0 ) throw IllegalArgumentException("A required auto migration spec (${t.canonicalName}) is missing in the database configuration.")
                    dbMap.put(t, specs[found])
                }
                // Every supplied spec must have been claimed by some requirement, and any unmarked
                // index throws; with no specs, both loops are skipped.
                var unexIdx = specs.size - 1
                if (unexIdx >= 0) {
                    while (true) {
                        val i2 = unexIdx - 1
                        if (!bs.get(unexIdx)) throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                        if (i2 < 0) break
                        unexIdx = i2
                    }
                }
                val sortedMigrations = impl.sortedList(dbMap).iterator()
                if (sortedMigrations.hasNext()) {
                    CastChecks.checkNotNull(sortedMigrations.next())
                    throw NullPointerException()
                }
                val closingHelper = SqlDatabase.unwrapHelper(AutoClosingHelper::class.java, impl.openHelper()) as AutoClosingHelper?
                val copyingHelper = SqlDatabase.unwrapHelper(CopyingHelper::class.java, impl.openHelper()) as CopyingHelper?
                impl.openHelper().setWriteAheadLoggingEnabled(config.journalMode == JournalSetting.WRITE_AHEAD_LOGGING)
                // Callbacks, query executor and the main-thread flag are carried from the config
                // onto the implementation.
                impl.callbackList = config.callbacks
                impl.queryExecutor = config.queryExecutor
                ArrayDeque<Any>()
                impl.allowMainThread = config.allowMainThreadQueries
                val bs2 = BitSet()
                val cs = config.converters
                // Each converter class required for each entity key is matched with the same
                // last-first search, and the chosen instance is stored in impl.converters; bs2
                // records which supplied converters were used.
                for ((k, v) in impl.converterMap()) {
                    for (c2 in v as List<Class<*>>) {
                        var idx2 = cs.size - 1
                        var found2 = false
                        if (idx2 >= 0) {
                            while (true) {
                                val i2 = idx2 - 1
                                if (c2.isAssignableFrom(cs[idx2]!!.javaClass)) { bs2.set(idx2); found2 = true; break }
                                if (i2 < 0) break
                                idx2 = i2
                            }
                        }
                        // As with specs, idx2 ends at 0 on a miss, so found2 decides between the
                        // index and -1.
                        val found2i = if (found2) idx2 else -1
                        if (found2i < 0) throw IllegalArgumentException("A required type converter ($c2) for ${(k as Class<*>).canonicalName} is missing in the database configuration.")
                        impl.converters.put(c2, cs[found2i])
                    }
                }
                // Any supplied converter that no requirement claimed is rejected.
                var idx3 = cs.size - 1
                if (idx3 >= 0) {
                    while (true) {
                        val i2 = idx3 - 1
                        if (!bs2.get(idx3)) throw IllegalArgumentException("Unexpected type converter ${cs[idx3]}. Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
                        if (i2 < 0) break
                        idx3 = i2
                    }
                }
                // The result is cached only after every check passes, so a failed build leaves
                // database null and can be retried.
                database = impl as AppDataBase
            }
            return database!!
        }

        @JvmStatic
        fun toAndroidLogPriority(level: Level): Int {
            val v = level.intValue()
            return when {
                // Values between the standard levels fall into the lower band; for example, 899
                // maps to INFO, not WARN.
                v < 800 -> if (v < 500) Log.VERBOSE else Log.DEBUG
                v < 900 -> Log.INFO
                v < 1000 -> Log.WARN
                else -> Log.ERROR
            }
        }

        @JvmStatic
        fun sizeForMode(mode: Int): Int = when (mode) {
            5 -> 80000
            6 -> 768000
            7 -> 192000
            8 -> 2250000
            9 -> 40000
            10 -> 100000
            11 -> 16000
            12 -> 7000
            14 -> 3062500
            15 -> 8000
            16 -> 256000
            17 -> 336000
            18 -> 768000
            20 -> 63750
            30 -> 2250000
            else -> throw IllegalArgumentException()
        }
    }

    override fun setValue(p0: MapSegment, p1: SegmentedMapEntry, p2: Any) {
        when (mode) {
            // Weak-key, strong-value entries hold the value directly.
            10 -> (p1 as WeakKeyStrongValueEntry).value = p2
            // Mode 8 and the default weak-value modes replace the weak reference with a new one
            // tied to the segment's value queue and the entry, then clear the old reference. The
            // segment cast throws if the segment came from another mode.
            8 -> {
                val a = p0 as WeakValueLocalCache; val b2 = p1 as StrongKeyWeakValueEntry
                val old = b2.value; b2.value = WeakValueReferenceImpl(a.queueForValues, p2, b2); old.clear()
            }
            // Dummy-value entries keep no value, so modes 6 and 9 only check the entry type by
            // casting and store nothing.
            6 -> p1 as StrongKeyDummyValueEntry
            7 -> { val a = p0 as StrongKeyStrongValueSegment; (p1 as StrongKeyStrongValueEntry).value = p2 }
            9 -> p1 as WeakKeyDummyValueEntry
            else -> { val a = p0 as WeakKeyWeakValueSegment; val b2 = p1 as WeakKeyWeakValueEntry; val old = b2.value; b2.value = WeakValueReferenceImpl(a.queueForValues, p2, b2); old.clear() }
        }
    }

    /**
     * Modes 6 and 9 report STRONG for their dummy values; only 8 and unlisted modes report WEAK.
     */
    override fun valueStrength(): RefStrength {
        return when (mode) {
            6 -> RefStrength.STRONG
            7 -> RefStrength.STRONG
            8 -> RefStrength.WEAK
            9 -> RefStrength.STRONG
            10 -> RefStrength.STRONG
            else -> RefStrength.WEAK
        }
    }

    /**
     * Only modes 6, 7 and 8 use strong keys; 9, 10 and every unlisted mode use weak keys.
     */
    override fun keyStrength(): RefStrength {
        return when (mode) {
            6 -> RefStrength.STRONG
            7 -> RefStrength.STRONG
            8 -> RefStrength.STRONG
            9 -> RefStrength.WEAK
            10 -> RefStrength.WEAK
            else -> RefStrength.WEAK
        }
    }

    override fun newEntry(segment: MapSegment, key: Any, hash: Int, next: SegmentedMapEntry?): SegmentedMapEntry {
        return when (mode) {
            // A null next makes the plain entry type that heads a chain; otherwise the Linked
            // variant keeps a reference to next.
            6 -> {
                val nextRef = next as StrongKeyDummyValueEntry?
                if (nextRef == null) StrongKeyDummyValueEntry(key, hash) else LinkedStrongKeyDummyValueEntry(key, hash, nextRef)
            }
            7 -> {
                val nextRef = next as StrongKeyStrongValueEntry?
                if (nextRef == null) StrongKeyStrongValueEntry(key, hash) else LinkedStrongKeyStrongValueEntry(key, hash, nextRef)
            }
            8 -> {
                val nextRef = next as StrongKeyWeakValueEntry?
                if (nextRef == null) StrongKeyWeakValueEntry(key, hash) else LinkedStrongKeyWeakValueEntry(key, hash, nextRef)
            }
            9 -> {
                // Weak-key modes register the key on the segment's key queue, so segment must be
                // the type that newSegment makes for the same mode.
                val owner = segment as WeakKeyDummyValueSegment
                val nextRef = next as WeakKeyDummyValueEntry?
                if (nextRef == null) WeakKeyDummyValueEntry(owner.queueForKeys, key, hash)
                else LinkedWeakKeyDummyValueEntry(owner.queueForKeys, key, hash, nextRef)
            }
            10 -> {
                val owner = segment as WeakKeyStrongValueSegment
                val nextRef = next as WeakKeyStrongValueEntry?
                if (nextRef == null) WeakKeyStrongValueEntry(owner.queueForKeys, key, hash)
                else LinkedWeakKeyStrongValueEntry(owner.queueForKeys, key, hash, nextRef)
            }
            else -> {
                val owner = segment as WeakKeyWeakValueSegment
                val nextRef = next as WeakKeyWeakValueEntry?
                if (nextRef == null) WeakKeyWeakValueEntry(owner.queueForKeys, key, hash)
                else LinkedWeakKeyWeakValueEntry(owner.queueForKeys, key, hash, nextRef)
            }
        }
    }

    override fun onResult(v: Int, p1: Any) { Hawk.put("auto_change_source_tips", p1 as Boolean) }

    override fun describe(p0: Any?): String { return if (p0 as Boolean) "开启" else "关闭" }

    /**
     * The segment type created for each mode must match the casts in newEntry, copyEntry and
     * setValue. For example, mode 9 creates WeakKeyDummyValueSegment and casts to it at 319 and 385.
     */
    override fun newSegment(p0: SegmentedMap, p1: Int): MapSegment {
        // Unlisted modes get the weak-key, weak-value segment, matching the default branches of
        // the other map methods.
        return when (mode) {
            10 -> WeakKeyStrongValueSegment(p0, p1)
            8 -> WeakValueLocalCache(p0, p1)
            6 -> StrongKeyDummyValueSegment(p0, p1)
            7 -> StrongKeyStrongValueSegment(p0, p1)
            9 -> WeakKeyDummyValueSegment(p0, p1)
            else -> WeakKeyWeakValueSegment(p0, p1)
        }
    }

    // Copies an entry into a new chain; returns null when its key or value has already been collected.
    override fun copyEntry(segment: MapSegment, entry: SegmentedMapEntry, next: SegmentedMapEntry?): SegmentedMapEntry? {
        when (mode) {
            6 -> {
                val source: StrongKeyEntry = entry as StrongKeyDummyValueEntry
                val nextRef = next as StrongKeyDummyValueEntry?
                val key = source.key
                val hash = source.hash
                // Dummy-value entries carry no value, so key and hash are all the copy needs.
                return if (nextRef == null) StrongKeyDummyValueEntry(key, hash) else LinkedStrongKeyDummyValueEntry(key, hash, nextRef)
            }
            7 -> {
                val source = entry as StrongKeyStrongValueEntry
                val nextRef = next as StrongKeyStrongValueEntry?
                val key = source.key
                val hash = source.hash
                val copy: StrongKeyStrongValueEntry = if (nextRef == null) StrongKeyStrongValueEntry(key, hash) else LinkedStrongKeyStrongValueEntry(key, hash, nextRef)
                // A strong value is moved onto the copy as the same reference.
                copy.value = source.value
                return copy
            }
            8 -> {
                val owner = segment as WeakValueLocalCache
                val source = entry as StrongKeyWeakValueEntry
                val nextRef = next as StrongKeyWeakValueEntry?
                if (MapSegment.isCollected(source)) return null
                val key = source.key
                val hash = source.hash
                val copy: StrongKeyWeakValueEntry = if (nextRef == null) StrongKeyWeakValueEntry(key, hash) else LinkedStrongKeyWeakValueEntry(key, hash, nextRef)
                // The weak value is re-wrapped with copyWith for the new entry and the owner's
                // value queue rather than being reused as source.value.
                copy.value = source.value.copyWith(owner.queueForValues, copy)
                return copy
            }
            9 -> {
                val owner = segment as WeakKeyDummyValueSegment
                val source = entry as WeakKeyDummyValueEntry
                val nextRef = next as WeakKeyDummyValueEntry?
                val key = source.get() ?: return null
                // Keeping the key in a local variable keeps it reachable while the copy is built.
                val hash = source.hash
                return if (nextRef == null) WeakKeyDummyValueEntry(owner.queueForKeys, key, hash)
                else LinkedWeakKeyDummyValueEntry(owner.queueForKeys, key, hash, nextRef)
            }
            10 -> {
                val owner = segment as WeakKeyStrongValueSegment
                val source = entry as WeakKeyStrongValueEntry
                val nextRef = next as WeakKeyStrongValueEntry?
                val key = source.get() ?: return null
                val hash = source.hash
                val copy: WeakKeyStrongValueEntry = if (nextRef == null) WeakKeyStrongValueEntry(owner.queueForKeys, key, hash)
                else LinkedWeakKeyStrongValueEntry(owner.queueForKeys, key, hash, nextRef)
                copy.value = source.value
                return copy
            }
            else -> {
                val owner = segment as WeakKeyWeakValueSegment
                val source = entry as WeakKeyWeakValueEntry
                val nextRef = next as WeakKeyWeakValueEntry?
                val key = source.get()
                if (key == null || MapSegment.isCollected(source)) return null
                val hash = source.hash
                val copy: WeakKeyWeakValueEntry = if (nextRef == null) WeakKeyWeakValueEntry(owner.queueForKeys, key, hash)
                else LinkedWeakKeyWeakValueEntry(owner.queueForKeys, key, hash, nextRef)
                copy.value = source.value.copyWith(owner.queueForValues, copy)
                return copy
            }
        }
    }

    override fun createDecoder(format: Format): MetadataParser {
        val s = format.sampleMimeType
        if (s != null) {
            when (s) {
                "application/vnd.dvb.ait" -> return AitParser()
                "application/x-icy" -> return IcyParser()
                "application/id3" -> return Id3Parser(null)
                "application/x-emsg" -> return EmsgParser()
                "application/x-scte35" -> return Scte35Parser()
            }
        }
        // Only the five MIME types above are mapped, the same set supportsFormat accepts. A null
        // or other type throws, so callers should check supportsFormat first.
        throw IllegalArgumentException(StringHelper.joinStrings("Attempted to create decoder for unsupported MIME type: ", s))
    }

    // Returns 0 for a right-to-left, 1 for a left-to-right first strong character, 2 when none is found.
    fun checkDirection(sequence: CharSequence, length: Int): Int {
        // The value 2 also serves as the not-yet-found marker, so the loop stops at the first
        // strong character.
        var result = 2
        var index = 0
        // Length caps the scan, and a length past the end of the sequence throws when that index
        // is reached.
        while (index < length && result == 2) {
            val directionality = Character.getDirectionality(sequence[index])
            val heuristic: DirectionHeuristic = DirectionHeuristics.DEFAULT
            // Codes are Character directionality constants: 0, 14 and 15 are left-to-right, LRE
            // and LRO; 1, 2, 16 and 17 are right-to-left, Arabic, RLE and RLO. For example, "1a"
            // skips '1' (European number, 3) and returns 1 at 'a'.
            result = when (directionality.toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            index++
        }
        return result
    }

    override fun supportsFormat(format: Format): Boolean {
        val s = format.sampleMimeType
        // A null MIME type matches none of the five strings, so it yields false.
        return "application/id3" == s || "application/x-emsg" == s || "application/x-scte35" == s ||
            "application/x-icy" == s || "application/vnd.dvb.ait" == s
    }

    // Builds one chooser per definition; adaptive ones get bitrate checkpoints ordered by log bitrate.
    fun createTrackChoosers(definitions: Array<SelectionDefinition?>, bandwidth: BandwidthEstimator): Array<TrackChooser?> {
        // Only definitions with more than one track get a builder, seeded with a (0, 0) point;
        // null entries keep builders aligned by index with definitions.
        val builders = ArrayList<FrozenListBuilder?>()
        for (i in definitions.indices) {
            val definition = definitions[i]
            val builder: FrozenListBuilder?
            if (definition != null && definition.tracks.size > 1) {
                builder = FrozenList.builder()
                builder.add(BandwidthPoint(0L, 0L))
            } else {
                builder = null
            }
            builders.add(builder)
        }
        val length = definitions.size
        val bitrates = Array(length) { LongArray(0) }
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition != null) {
                val tracks = definition.tracks
                val trackBitrates = LongArray(tracks.size)
                bitrates[i] = trackBitrates
                for (j in tracks.indices) {
                    var bitrate = definition.group.formats[tracks[j]].bitrate
                    // An unknown bitrate of -1 counts as 0, so such tracks sort first.
                    if (bitrate == -1L) bitrate = 0L
                    trackBitrates[j] = bitrate
                }
                // Ascending order lets each later step move a definition to its next higher
                // bitrate.
                Arrays.sort(trackBitrates)
            }
        }
        val trackIndices = IntArray(length)
        val currentBitrates = LongArray(length)
        // The starting vector takes each definition's lowest bitrate, or 0 for a null or
        // track-less one.
        for (i in 0 until length) {
            val sorted = bitrates[i]
            currentBitrates[i] = if (sorted.isEmpty()) 0L else sorted[0]
        }
        AdaptiveTrackChooser.addCheckpoint(builders, currentBitrates)
        val ordering = SortOrder.natural()
        val switchPoints = TreeKeysBuilder(ordering).listValues().build()
        for (i in 0 until length) {
            val sorted = bitrates[i]
            if (sorted.size > 1) {
                var last = sorted.size
                val logBitrates = DoubleArray(last)
                for (j in sorted.indices) {
                    val bitrate = sorted[j]
                    // A bitrate of 0 maps to 0.0 instead of log(0), which is negative infinity.
                    logBitrates[j] = if (bitrate == 0L) 0.0 else Math.log(bitrate.toDouble())
                }
                last--
                val range = logBitrates[last] - logBitrates[0]
                // Each gap between neighbouring bitrates gives one point at its log midpoint,
                // scaled so the lowest is 0 and the highest is 1, and equal bitrates all give 1.0.
                // For example, 1000 and 4000 give logs 6.908 and 8.294, a midpoint of 7.601 and a
                // point of 0.5. Likewise, 100, 200 and 400 give points 0.25 and 0.75.
                for (j in 0 until last) {
                    val middle = (logBitrates[j] + logBitrates[j + 1]) * 0.5
                    switchPoints.put(if (range == 0.0) 1.0 else (middle - logBitrates[0]) / range, i)
                }
            }
        }
        val order = FrozenList.copyOf(switchPoints.values())
        // Walking the points in ascending order raises one definition by one step at a time. A
        // definition with n bitrates has n-1 points, so next stays below n. With the example
        // above, the vectors go (1000,100), (1000,200), (4000,200), (4000,400).
        for (i in 0 until order.size) {
            val index = order[i] as Int
            val next = ++trackIndices[index]
            currentBitrates[index] = bitrates[index][next]
            AdaptiveTrackChooser.addCheckpoint(builders, currentBitrates)
        }
        for (i in definitions.indices) {
            // A final checkpoint doubles the bitrates of adaptive definitions only, so (4000,400)
            // becomes (8000,800).
            if (builders[i] != null) currentBitrates[i] *= 2L
        }
        AdaptiveTrackChooser.addCheckpoint(builders, currentBitrates)
        val checkpoints = FrozenList.builder()
        for (i in builders.indices) {
            val builder = builders[i]
            // Definitions without a builder get an empty list, so checkpointLists lines up with
            // definitions.
            checkpoints.add(if (builder == null) FrozenList.of() else builder.build())
        }
        val checkpointLists = checkpoints.build()
        val choosers = arrayOfNulls<TrackChooser>(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition != null) {
                val tracks = definition.tracks
                // Null or track-less definitions leave a null slot. One track gets a fixed
                // chooser, and more tracks get an adaptive chooser with that definition's
                // checkpoints and the fixed tuning values below.
                if (tracks.size != 0) {
                    val chooser: BaseTrackChooser
                    if (tracks.size == 1) {
                        chooser = FixedTrackChooser(definition.group, intArrayOf(tracks[0]))
                    } else {
                        val points = checkpointLists[i] as FrozenList
                        val l = 25000L
                        val clock = TimeSource.DEFAULT
                        chooser = AdaptiveTrackChooser(definition.group, tracks, bandwidth, 10000, l, l, 1279, 719, 0.7F, 0.75F, points, clock)
                    }
                    choosers[i] = chooser
                }
            }
        }
        return choosers
    }
}
