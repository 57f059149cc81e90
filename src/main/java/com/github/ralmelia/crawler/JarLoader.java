/*
 * Builds spider instances for jar sources. getSpider returns the spider cached for the site key;
 * otherwise it calls fetchJar to get a local file, loaderFor to get a class loader for that file,
 * and resolveClassName to find the class, then constructs and initialises the spider. State is
 * shared across three maps: spiders by site key, loaders by absolute jar path, and jarFiles by the
 * jar string as configured. clear empties all three. Any failure yields an uncached SpiderNull, so
 * the next call tries again.
 */
package com.github.ralmelia.crawler;

import com.github.tvbox.osc.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

import dalvik.system.DexClassLoader;
import dalvik.system.DexFile;
import okhttp3.Response;
import unnamed.GetRequest;
import unnamed.TaskDispatcher;

/**
 * Loads the spiders of jar sources: the jar (a URL or a local path) is fetched once into the
 * cache and opened with a DexClassLoader; the site's api names the spider class, either by full
 * name or by simple name (an optional "csp_" prefix dropped). Spiders are kept per site key.
 */
public class JarLoader {
    /**
     * Holds only spiders whose construction and init both succeeded, keyed by site key.
     */
    private static final ConcurrentHashMap<String, Spider> spiders = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, DexClassLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Maps the jar string from the config to its local file; an entry is reused only while that
     * file still exists.
     */
    private static final ConcurrentHashMap<String, File> jarFiles = new ConcurrentHashMap<>();

    /**
     * A cached spider is returned for the key whatever api, ext and jar are passed now.
     */
    public static Spider getSpider(String key, String api, String ext, String jar) {
        Spider cached = spiders.get(key);
        if (cached != null) {
            return cached;
        }
        try {
            File jarFile = fetchJar(jar);
            DexClassLoader loader = loaderFor(jarFile);
            String className = resolveClassName(jarFile, api);
            // The class needs a callable no-argument constructor; a class that is not a Spider
            // throws ClassCastException, which the catch below handles.
            Spider spider = (Spider) loader.loadClass(className).getDeclaredConstructor().newInstance();
            // init runs before put, so a spider whose init throws is never cached.
            spider.init(App.instance, ext);
            spiders.put(key, spider);
            return spider;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Not cached, so a later call for the same key retries the whole load.
        return new SpiderNull();
    }

    /** Destroys the cached spiders off the calling thread and forgets the loaded jars. */
    public static void clear() {
        for (Spider spider : spiders.values()) {
            // destroy runs later on the dispatcher while the maps are cleared at once.
            TaskDispatcher.execute(spider::destroy);
        }
        spiders.clear();
        // Dropping the loaders makes the next load open a fresh DexClassLoader, so a re-downloaded
        // jar's classes are read anew.
        loaders.clear();
        jarFiles.clear();
    }

    private static File fetchJar(String jar) throws Exception {
        if (jar == null || jar.isEmpty()) {
            throw new IllegalArgumentException("no spider jar");
        }
        File known = jarFiles.get(jar);
        // A cached file that has since been deleted is fetched again.
        if (known != null && known.exists()) {
            return known;
        }
        File file;
        if (jar.startsWith("http://") || jar.startsWith("https://")) {
            File dir = new File(App.instance.getCacheDir(), "csp");
            dir.mkdirs();
            // MD5 of the URL gives a fixed 32-hex name, so the same URL always lands on the same
            // file and a new download replaces it.
            file = new File(dir, md5(jar) + ".jar");
            try (Response response = new GetRequest(jar).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IllegalStateException("spider jar " + jar + ": HTTP " + response.code());
                }
                // Writing goes to a ".tmp" file first, so a failed stream never overwrites the
                // stored jar.
                File tmp = new File(dir, file.getName() + ".tmp");
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                // renameTo is not guaranteed to replace an existing target, so the old jar is
                // removed first.
                file.delete();
                if (!tmp.renameTo(file)) {
                    throw new IllegalStateException("cannot store spider jar " + file);
                }
            }
            // Newer Android versions only load dex files that cannot be written
            file.setReadOnly();
        } else {
            file = new File(jar.startsWith("file://") ? jar.substring(7) : jar);
        }
        jarFiles.put(jar, file);
        return file;
    }

    private static DexClassLoader loaderFor(File jarFile) {
        String path = jarFile.getAbsolutePath();
        DexClassLoader loader = loaders.get(path);
        if (loader == null) {
            File optimized = new File(App.instance.getCacheDir(), "csp_opt");
            optimized.mkdirs();
            // Uses the app's class loader as parent, so the jar's classes resolve Spider and the
            // app classes from the app.
            loader = new DexClassLoader(path, optimized.getAbsolutePath(), null, App.instance.getClassLoader());
            loaders.put(path, loader);
        }
        return loader;
    }

    /** A full class name is taken as it is; a simple name is looked up among the jar's classes. */
    @SuppressWarnings("deprecation")
    private static String resolveClassName(File jarFile, String api) throws Exception {
        // "csp_Douban" becomes "Douban"; "csp_a.b.Douban" becomes a full name and is used as is.
        String name = api.startsWith("csp_") ? api.substring(4) : api;
        if (name.contains(".")) {
            return name;
        }
        // The dex is scanned only for simple names and is closed in the finally block even when a
        // match returns early.
        DexFile dexFile = new DexFile(jarFile);
        try {
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                String entry = entries.nextElement();
                // Matches on the "." boundary, so "Douban" finds "a.b.Douban" but not
                // "a.b.XDouban"; the first match in entry order wins.
                if (entry.endsWith("." + name)) {
                    return entry;
                }
            }
        } finally {
            dexFile.close();
        }
        // getSpider catches this and falls back to SpiderNull.
        throw new ClassNotFoundException(name + " is not in " + jarFile);
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // Signum 1 keeps the number non-negative, and %032x pads leading zeros, so the name is
        // always 32 characters.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
