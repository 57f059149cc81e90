/*
 * Static helpers for an Android TV app: device and system-property probes, a store of API source
 * URLs kept in Hawk, remote config import, header-decorated image URLs, file and stream I/O,
 * overflow-checked long arithmetic, and parsers for XMP motion-photo metadata and AC-4 sync
 * frames. The API history methods all share two Hawk keys: "api_url" holds the current URL and
 * "api_history" holds the source list, written as JSON by saveApiHistory and importApiConfig and
 * read back by getApiHistory. Remote imports fetch JSON and then either merge "urls" into that
 * history or recurse through "storeHouse" entries. The abstract class also implements
 * AnimationListener, with no-op defaults, and leaves the task callbacks and createMap to
 * subclasses.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.core.content.res.ColorStateListInflaterCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.ApiBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.locks.Lock;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class AppUtils implements AnimationListener {
    /**
     * Indexed by the 4-bit frame-rate field in parseAc4SyncFrame. Index 13 is the only entry used
     * at 44100 Hz, and indices 0 to 13 are used at 48000 Hz.
     */
    public static final int[] ac4SampleCounts =
        {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
    public static final Sentinel sentinel = new Sentinel();
    public static Boolean sharedFlag = null;
    public static final String[] onePlusBrand = new String[]{"oneplus"};
    public static final String[] nubiaBrand = new String[]{"nubia"};
    public static final String[] samsungBrand = new String[]{"samsung"};
    public static final String[] honorBrand = new String[]{"honor"};
    public static final String[] oppoRomProps = new String[]{"ro.build.version.opporom", "ro.build.version.oplusrom.display"};
    public static final String[] honorMagicProps = new String[]{"msc.config.magic.version", "ro.build.version.magic"};
    /**
     * parseXmpMetadata tries these keys in order, and the first key present on an rdf:Description
     * decides whether the image is a motion photo.
     */
    public static final String[] motionPhotoKeys = new String[]{"Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"};
    /**
     * Read in order after a motion-photo flag is found. The first key present supplies the
     * presentation timestamp.
     */
    public static final String[] motionPhotoTimestampKeys = new String[]{"Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs"};
    /**
     * The first offset key present becomes the length of the video item in the two-item container
     * list built by parseXmpMetadata.
     */
    public static final String[] microVideoOffsetKeys = new String[]{"Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"};
    public static final String[] huaweiBrand = new String[]{"huawei"};
    public static final String[] vivoBrand = new String[]{"vivo"};
    public static final String[] xiaomiBrand = new String[]{"xiaomi"};
    public static final String[] oppoBrand = new String[]{"oppo"};
    public static final String[] leecoBrands = new String[]{"leeco", "letv"};
    public static final String[] qihooBrands = new String[]{"360", "qiku"};
    public static final String[] zteBrand = new String[]{"zte"};

    /**
     * True when the named system property resolves to a non-empty string through any of the
     * fallbacks in getSystemProperty.
     */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * Mirrors Context.checkPermission but throws early on a null name.
     */
    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // POST_NOTIFICATIONS only became a runtime permission at API 33, so below that level the
        // result comes from whether the app's notifications are enabled rather than from a grant.
        if (Build.VERSION.SDK_INT < 33
                && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            AppSettingsCompat compatAppSettings = new AppSettingsCompat(context);
            return compatAppSettings.isEnabled() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * Resolves a system property through up to three sources, stopping at the first non-empty
     * result: the getprop shell command, then /system/build.prop loaded as Java Properties, then
     * the hidden SystemProperties.get via reflection below API 28. An empty or null key skips all
     * three and returns "". If every source fails, the result is "".
     */
    public static String getSystemProperty(String key) {
        String line = "";
        if (!TextUtils.isEmpty(key)) {
            BufferedReader input = null;
            try {
                Process p = Runtime.getRuntime().exec("getprop " + key);
                input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                // readLine returns null when getprop prints nothing, and TextUtils.isEmpty treats
                // that null like "", so the fallbacks still run.
                line = input.readLine();
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            //亦或prop读取不了则用java读取
            if (TextUtils.isEmpty(line)) {
                try {
                    Properties properties = new Properties();
                    File file = new File(Environment.getRootDirectory(), "build.prop");
                    try (FileInputStream in = new FileInputStream(file)) {
                        properties.load(in);
                    }
                    line = properties.getProperty(key, "");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    line = "";
                } catch (IOException e) {
                    e.printStackTrace();
                    line = "";
                }
                // The reflective lookup is only tried below Build.VERSION_CODES.P. On newer
                // devices an unresolved key stays "".
                if (TextUtils.isEmpty(line) && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    try {
                        Class clz = Class.forName("android.os.SystemProperties");
                        Method method = clz.getMethod("get", String.class, String.class);
                        line = (String) method.invoke(clz, key, "");
                    } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return line;
    }

    /**
     * Reads a boolean system property through the hidden SystemProperties.getBoolean. Its default
     * is false when ro.miui.cts reads "1" and true otherwise, so an unset flag follows the CTS
     * property. Any reflection failure returns true.
     */
    public static boolean isMiuiOptimized() {
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            String ctsOpt = String.valueOf(method.invoke(clz, "ro.miui.cts", ""));

            method = clz.getMethod("getBoolean", String.class, boolean.class);
            String miuiOpt = String.valueOf(method.invoke(clz, "persist.sys.miui_optimization", "1".equals(ctsOpt) ? false : true));
            return Boolean.parseBoolean(miuiOpt);
        } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Calls getOsBrand on a vendor build class through reflection and compares the result,
     * ignoring case, with "Harmony". A missing class or method, or any other Throwable, yields
     * false.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(String.valueOf(osBrand));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds a bean from the stored current URL. Its name comes from the history, falling back to
     * the URL itself.
     */
    public static ApiBean getCurrentApi(){
        ApiBean api = new ApiBean();
        api.setUrl(Hawk.get("api_url",""));
        api.setName(getApiName(api.getUrl()));
        return api;
    }

    /**
     * Linear search of the stored history; the first entry whose URL matches supplies the name. An
     * unknown URL, including "", returns the URL unchanged.
     */
    public static String getApiName(String url){
        List<ApiBean> apiHistory = getApiHistory();
        for(int i=0;i<apiHistory.size();i++){
            ApiBean item = apiHistory.get(i);
            if(TextUtils.equals(item.getUrl(),url)){
                return item.getName();
            }
        }
        return url;
    }

    /**
     * Returns the URLs in history order, so the most recently added source comes first.
     */
    public static ArrayList getApiUrls(){
        ArrayList<String> urls = new ArrayList<>();
        List<ApiBean> apiHistory = getApiHistory();
        for(int i=0;i<apiHistory.size();i++){
            ApiBean item = apiHistory.get(i);
            urls.add(item.getUrl());
        }
        return urls;
    }

    /**
     * Hawk may hold the history either as the JSON string that the save methods write or as a list
     * object. Both forms are returned as a list, and a missing key gives a new empty list that
     * callers can add to.
     */
    public static List<ApiBean> getApiHistory(){
        Object obj = Hawk.get("api_history", null);
        if (obj == null){
            return new ArrayList<ApiBean>();
        }else {
            if(obj instanceof String){
                List<ApiBean> ls = ApiBean.arrayFrom((String) obj);
                return ls;
            }else{
                return (List<ApiBean>) obj;
            }
        }
    }

    /**
     * Returns the index of the first entry with the same URL, or -1. TextUtils.equals lets a null
     * URL match an entry whose URL is null.
     */
    public static Integer indexOfApiUrl(String url, List<ApiBean>  ls){
        for(int i=0;i<ls.size();i++){
            ApiBean item = ls.get(i);
            if(TextUtils.equals(item.getUrl(),url)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps one entry per URL. A new URL is inserted at index 0; a known URL keeps its position
     * and only has its name replaced. The whole list is then rewritten as JSON.
     */
    public static void saveApiHistory(ApiBean api){
        List<ApiBean>  ls =  getApiHistory();
        Integer idx= indexOfApiUrl(api.getUrl(), ls);
        if(idx == -1){
            ls.add(0,api); // 最新添加的放到头部
        }else{
            ApiBean  item = ls.get(idx);
            item.setName(api.getName());
        }
        Hawk.put("api_history", DispatchHolder.toJson(ls));
    }

    /**
     * The name is looked up before the save, so a known URL keeps its stored name and an unknown
     * one is recorded with the URL as its name. The current-URL key is written first, then the
     * history.
     */
    public static void saveApiUrl(String url){
        String name = getApiName(url);
        Hawk.put("api_url", url);
        ApiBean  bean = new ApiBean();
        bean.setUrl(url);
        bean.setName(name);
        saveApiHistory(bean);
    }

    /**
     * Accepts a JSON object with a "urls" array of beans, checked first with org.json so that
     * non-object text reports failure. New URLs are appended to the end of the history (unlike
     * saveApiHistory, which prepends) and duplicates are skipped. The list is stored, and when no
     * current URL is set the first history entry becomes current. Any Throwable during the merge,
     * such as a missing "urls" array or an empty history at get(0), produces the failure toast
     * instead of the success one.
     */
    public static void importApiConfig(String urlStr,String json) {
        boolean isError = true;
        if(!json.isEmpty()){
            try {
                JSONObject object = new JSONObject(json);
                isError = false;
            } catch (Exception e) {
            }
            if(!isError) {
                try {
                    JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
                    ApiBean[] objArray = new Gson().fromJson(jsonObject.get("urls"), ApiBean[].class);
                    List<ApiBean>  apiHistory = getApiHistory();
                    int len = objArray.length;
                    int i = 0;
                    for (; i < len; i++) {
                        ApiBean n = objArray[i];
                        Integer idx= indexOfApiUrl(n.getUrl(), apiHistory);
                        if(idx != -1){
                           continue;
                        }
                        apiHistory.add(n);
                    }
                    Hawk.put("api_history", DispatchHolder.toJson(apiHistory));
                    ApiBean api = getCurrentApi();
                    if (api.getUrl().isEmpty()) {
                        api = apiHistory.get(0);
                        Hawk.put("api_url", api.getUrl());
                    }
                    ToastUtils.showToast(urlStr+"导入成功！");
                } catch (Throwable th){
                    isError =true;
                }
            }
        }
        if(isError){
            ToastUtils.showToast(urlStr+"导入失败！");
        }
    }

    /**
     * Fetches each "storeHouse" entry's sourceUrl and imports the response: "urls" through
     * importApiConfig, labelled with sourceName, and a nested "storeHouse" through a recursive
     * call. Entries that are not objects or lack sourceUrl are skipped. Because one try wraps the
     * whole loop, any failure silently ends the remaining entries.
     */
    public static void importStoreHouseJson(String json){
        boolean isError = true;
        if(!json.isEmpty()){
            try {
                JSONObject object = new JSONObject(json);
                isError = false;
            } catch (Exception e) {
            }
            if(!isError) {
                try {
                    JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
                    JsonArray sourceArray = jsonObject.getAsJsonArray("storeHouse");
                    for (JsonElement  jsonEl : sourceArray) {
                        if (!jsonEl.isJsonObject()){
                           continue;
                        }
                        JsonObject n = (JsonObject)jsonEl;
                        if (!n.has("sourceUrl")){
                           continue;
                        }
                        String url = DispatchHolder.getTrimmedString(n, "sourceUrl");
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("User-Agent", "okhttp/3.15");
                        headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");
                        // The URL is passed through ClanUrls.rewriteClanUrl before the fetch, the
                        // same step loadRemoteConfig takes.
                        url = ClanUrls.rewriteClanUrl(url);
                        String resText = OkHttpHelper.fetchText(url,headers);
                        String urlStr = DispatchHolder.getTrimmedString(n, "sourceName");
                        if (resText != null && !resText.isEmpty()) {
                            JsonObject jsonRes = new Gson().fromJson(resText, JsonObject.class);
                            if(jsonRes.has("urls")) {
                                importApiConfig(urlStr,resText);
                            }
                            if(jsonRes.has("storeHouse")) {
                                importStoreHouseJson(resText);
                            }
                        }
                    }
                } catch (Throwable th){
                }
            }
        }
    }

    /**
     * Fetches a remote config and dispatches it by key. Returns false only when the fetch is empty
     * or the body does not parse as a JSON object. Otherwise it returns true, even when the
     * imports themselves fail, since those report through their own toasts.
     */
    public static boolean loadRemoteConfig(String url,boolean clearCf){
        ToastUtils.showToastText("导入中...");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "okhttp/3.15");
        headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");
        url = ClanUrls.rewriteClanUrl(url);
        String resText = OkHttpHelper.fetchText(url,headers);
        if (resText == null || resText.isEmpty()) {
            ToastUtils.showToastText("接口访问出错，导入失败！");
            return false;
        }
        else {
            JsonObject jsonRes = null;
            try {
                jsonRes = new Gson().fromJson(resText, JsonObject.class);
            } catch (Exception e) {
            }
            // 不是JSON对象的回复同样导入失败
            if (jsonRes == null) {
                ToastUtils.showToastText("接口访问出错，导入失败！");
                return false;
            }
            // 导入数据要覆盖掉
            if(clearCf && (jsonRes.has("urls") || jsonRes.has("storeHouse")))
            {
                Hawk.put("api_url", "");
                Hawk.put("api_history", null);
            }
            if(jsonRes.has("urls")) {
                importApiConfig("多线路",resText);
            }
            if(jsonRes.has("storeHouse")) {
                importStoreHouseJson(resText);
            }
            return true;
        }
    }

    /**
     * Glide load for a URL that may carry header directives. parseHeaderSource returns null for an
     * empty input, and that null model is passed to Glide as is.
     */
    public static RequestBuilder<Drawable> parseSourceUrl(String url) {
        return Glide.with(App.instance).load(parseHeaderSource(url));
    }

    public static HeaderUrl parseHeaderSource(String originalUrl) {
        if (originalUrl == null || originalUrl.isEmpty()) {
            return null;
        } else {
            String finalUrl = SourceReader.readSource(originalUrl);
            HeaderBuilder builder = new HeaderBuilder();
            String json;
            if (finalUrl.contains("@Headers=")) {
                // The value runs from the marker to the next '@', so a header value cannot itself
                // contain '@'.
                String jsonStr = finalUrl.split("@Headers=")[1].split("@")[0];

                try {
                    json = URLDecoder.decode(jsonStr, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            } else {
                json = null;
            }

            if (!TextUtils.isEmpty(json)) {
                JsonObject headers = new Gson().fromJson(json, JsonObject.class);
                Iterator keyIterator = headers.keySet().iterator();

                while(keyIterator.hasNext()) {
                    String key = (String)keyIterator.next();
                    String val = headers.get(key).getAsString();
                    // JSON header names are stored upper-cased, yet the User-Agent check below
                    // tests the original key, so a JSON "User-Agent" both lands as "USER-AGENT"
                    // and suppresses the default.
                    builder.put(key.toUpperCase(), val);
                }

                if (!headers.has("User-Agent")) {
                    builder.put("User-Agent", "Dalvik/2.1.0 (Linux; U; Android 13; M2102J2SC Build/TKQ1.220829.002)");
                }
            } else {
                if (finalUrl.contains("@Cookie=")) {
                    builder.put("Cookie", finalUrl.split("@Cookie=")[1].split("@")[0]);
                }

                if (finalUrl.contains("@Referer=")) {
                    builder.put("Referer", finalUrl.split("@Referer=")[1].split("@")[0]);
                }

                if (finalUrl.contains("@User-Agent=")) {
                    builder.put("User-Agent", finalUrl.split("@User-Agent=")[1].split("@")[0]);
                } else {
                    builder.put("User-Agent", "Dalvik/2.1.0 (Linux; U; Android 13; M2102J2SC Build/TKQ1.220829.002)");
                }
            }

            // Everything from the first '@' on is dropped, which also removes all header
            // directives from the URL that is loaded.
            finalUrl = finalUrl.split("@")[0];
            if (TextUtils.isEmpty(finalUrl)) {
                return null;
            } else {
                // The builder is marked sealed before its map is handed to MapHeaders.
                builder.sealed = true;
                return new HeaderUrl(finalUrl, new MapHeaders(builder.headers));
            }
        }
    }

    /**
     * Shared instance; its use lies outside these helpers.
     */
    public static final StateHolder defaultHolder = new StateHolder(0);
    /**
     * Pool handed to BitmapHolder by drawableToBitmap when the bitmap belongs to the drawable or
     * is null, so that bitmap is not treated as one of the caller's pooled bitmaps.
     */
    public static final NoOpBitmapCache sizeOriginal = new NoOpBitmapCache(2);

    /**
     * Deletes any existing file first, then writes the whole array through a buffered stream.
     * Returns false on any IOException.
     */
    public static boolean writeFileBytes(File file, byte[] data) {
        try {
            if (file.exists())
                file.delete();
            OutputStream os = new BufferedOutputStream(
                new FileOutputStream(file));
            os.write(data);
            os.close();
            return true;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return false;
        }
    }

    /**
     * Sizes the buffer from available() and does a single read, then returns the bytes or null on
     * IOException.
     */
    public static byte[] readFileBytes(File file) {
        try {
            InputStream inputStream = new BufferedInputStream(new FileInputStream(file));
            byte[] data = new byte[inputStream.available()];
            inputStream.read(data);
            inputStream.close();
            return data;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a letter-avatar drawable from the first Chinese, Latin or digit character of the
     * text, falling back to the raw first character when none remains. An empty text therefore
     * throws at substring. The background colour is picked by the hash of the whole text and the
     * text colour by the hash of that single character, so equal inputs always get equal colours.
     */
    public static TextDrawable createTextDrawable(int width, String text, int height, int shape) {
        String firstText = text.replaceAll("[^(\\u4e00-\\u9fa5a-zA-Z0-9)]", "");
        if(TextUtils.isEmpty(firstText)){
            firstText = text.substring(0,1);
        }else{
            firstText = firstText.substring(0,1);
        }
        TextStyle textStyle = new TextStyle();
        textStyle.text = "";              // The text to display in text TextDrawable
        textStyle.textColor = Color.GRAY;     // The color of the text
        textStyle.borderWidth = 0;          // width of the border, set 0 to disable
        textStyle.backgroundColor = Color.WHITE;  // Color of the rectangle TextDrawable
        textStyle.width = -1;             // width in px
        textStyle.height = -1;            // height in px
        textStyle.shape = new RectShape();                      // Shape of the TextDrawable
        textStyle.typeface = (Typeface) TextStyle.defaultTypeface.getValue();// Font
        textStyle.fontSize = -1;          // Font size
        textStyle.width = width;
        textStyle.height = height;
        // A 2dp border converted to pixels and rounded half up; for example, at density 2.0,
        // 2*2.0+0.5 = 4.5 truncates to 4 px.
        int borderWidth = (int) (2 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        int bgColor = ColorPalette.backgroundColors.get(Math.abs(text.hashCode()) % ColorPalette.backgroundColors.size());
        textStyle.borderWidth = borderWidth;
        textStyle.backgroundColor = bgColor;
        TextDrawable mTextDrawable;
        // a positive shape value is the corner radius, otherwise the drawable is oval
        if(shape>0){
            int textColor = ColorPalette.textColors.get(Math.abs(firstText.hashCode()) % ColorPalette.textColors.size());
            float v[];
            // RoundRectShape takes eight radii, an x and a y for each of the four corners, so
            // every corner gets the same radius.
            v = new float[8];
            v[0]  = shape;
            v[1]  = shape;
            v[2]  = shape;
            v[3]  = shape;
            v[4]  = shape;
            v[5]  = shape;
            v[6]  = shape;
            v[7]  = shape;
            textStyle.radius =shape;
            textStyle.shape = new RoundRectShape(v,TextStyle.noInset, null);
            textStyle.textColor  = textColor;
            textStyle.text=firstText;
            mTextDrawable = new TextDrawable(textStyle);
        }else{
            int textColor = ColorPalette.textColors.get(Math.abs(firstText.hashCode()) % ColorPalette.textColors.size());
            textStyle.shape = new OvalShape();
            textStyle.textColor  = textColor;
            textStyle.text=firstText;
            mTextDrawable = new TextDrawable(textStyle);
        }
        return  mTextDrawable;
    }

    /**
     * Returns "<cache dir>/<subdir>/" with a trailing slash, creating the directory when it is
     * missing. The external cache is preferred and the internal cache used when the external one
     * is unavailable.
     */
    public static String ensureCacheSubdir(String subdir) {
        StringBuilder sb = new StringBuilder();
        File externalCacheDir = App.instance.getExternalCacheDir();
        if(externalCacheDir==null){
            externalCacheDir = App.instance.getCacheDir();
        }
        sb.append(externalCacheDir.getAbsolutePath());
        sb.append("/");
        sb.append(subdir);
        sb.append("/");
        String str = sb.toString();
        File file = new File(str);
        if (!file.exists()){
            file.mkdirs();
        }
        return str;
    }

    /**
     * Logs under the tag "TVBox" and posts an event constructed with 10 on the default EventBus so
     * subscribers can react to the new log line.
     */
    public static void logInfo(String s) {
        Log.i("TVBox", s);
        EventBus.getDefault().post(new AppSettingsHandler(10));
    }

    public static void logError(String s) {
        // Concatenating with "" keeps a null message printable as "null".
        Log.e("TVBox","" + s);
        EventBus.getDefault().post(new AppSettingsHandler(10));
    }


    /**
     * Copies in 1 KB chunks until read returns -1 or 0. Both streams are closed in finally, and an
     * existing destination is overwritten.
     */
    public static void copyFile(File src, File dst) throws IOException {
        InputStream in = null;
        OutputStream out = null;

        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            byte[] buffer = new byte[1024];

            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Depth-first delete: children are removed before their directory, because File.delete only
     * removes an empty directory. Any exception, including a null listFiles result, is printed and
     * stops the walk.
     */
    public static void deleteRecursively(File file) {
        try {
            if (file.exists()) {
                if (file.isDirectory()) {
                    for (File file2 : file.listFiles()) {
                        deleteRecursively(file2);
                    }
                }
                file.delete();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * From API 23 the colour is resolved through SystemServices.getColor; earlier levels use the
     * Resources.getColor overload without a theme.
     */
    public static int getColorCompat(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return SystemServices.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    /**
     * Returns a ColorStateList, caching inflated lists per Resources and Theme pair. A cached
     * entry is used only if both the configuration and the theme hash still match, with a null
     * theme stored as hash 0; otherwise it is evicted and rebuilt. Only lists inflated here enter
     * the cache; framework fallbacks are returned uncached.
     */
    public static ColorStateList getColorStateList(Context context, int id) {
        Resources resource = context.getResources();
        Resources.Theme theme = context.getTheme();
        ColorStateListKey key = new ColorStateListKey(resource, theme);
        ColorStateList inflated = null;
        ColorStateList colorStateList = null;
        // The cache is shared across threads, so lookup and eviction happen under its lock, while
        // the slower inflation below runs outside it.
        synchronized (ColorStateListCache.cacheLock) {
            SparseArray entries = ColorStateListCache.cache.get(key);
            if (entries != null && entries.size() > 0) {
                CachedColorStateList entry = (CachedColorStateList) entries.get(id);
                if (entry != null) {
                    if (entry.configuration.equals(resource.getConfiguration())
                            && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                        colorStateList = entry.value;
                    } else {
                        entries.remove(id);
                    }
                }
            }
        }
        if (colorStateList == null) {
            // One TypedValue is kept per thread and reused, so repeated calls allocate nothing and
            // threads never share it.
            ThreadLocal typedValueHolder = ColorStateListCache.typedValueHolder;
            TypedValue value = (TypedValue) typedValueHolder.get();
            if (value == null) {
                value = new TypedValue();
                typedValueHolder.set(value);
            }
            resource.getValue(id, value, true);
            int type = value.type;
            // not a plain color value, so inflate it from XML
            if (type < 28 || type > 31) {
                XmlResourceParser xml = resource.getXml(id);
                try {
                    inflated = ColorStateListInflaterCompat.createFromXml(resource, xml, theme);
                } catch (Exception e) {
                    // A failed inflation is only logged; inflated stays null and the framework
                    // branches below produce the list.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            if (inflated != null) {
                ColorStateListCache.addToCache(key, id, inflated, theme);
                colorStateList = inflated;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                colorStateList = ResourceCompat.getColorStateListV23(resource, id, theme);
            } else {
                colorStateList = resource.getColorStateList(id);
            }
        }
        return colorStateList;
    }

    /**
     * The sum overflows only when a and b share a sign and the result's sign differs. Example:
     * Long.MAX_VALUE + 1 gives a^b >= 0 and a^result < 0, so it throws; 5 + (-7) has operands of
     * opposite sign and returns -2.
     */
    public static long checkedAdd(long a, long b) {
        long result = a + b;
        if (((a ^ b) < 0) | ((a ^ result) >= 0)) {
            return result;
        }
        throw new ArithmeticException(StringConcat.concatLong(new StringBuilder("overflow: checkedAdd(")
                .append(a).append(", "), b, ")"));
    }

    /**
     * Multiplies with saturation. When the combined leading-zero counts of a, ~a, b and ~b exceed
     * 65, the product surely fits. Example: a=3, b=4 gives 62+0+61+0 = 123, so 12 is returned at
     * once. Otherwise overflow is decided from the counts or by dividing back, and the result
     * clamps to the limit.
     */
    public static long saturatedMultiply(long a, long b) {
        int leadingZeros = Long.numberOfLeadingZeros(a)
            + Long.numberOfLeadingZeros(~a)
            + Long.numberOfLeadingZeros(b)
            + Long.numberOfLeadingZeros(~b);
        if (leadingZeros > Long.SIZE + 1) {
            long product = a * b;
            return product;
        }
        // Adds 1 when the signs differ, so Long.MAX_VALUE wraps to Long.MIN_VALUE: the limit is
        // MAX for a positive true product and MIN for a negative one.
        long limit = Long.MAX_VALUE + ((a ^ b) >>> (Long.SIZE - 1));
        if ((leadingZeros < Long.SIZE) | (a < 0 & b == Long.MIN_VALUE)) {
            return limit;
        }
        long result = a * b;
        // Checks the remaining borderline cases by dividing back. a == 0 is excluded both to avoid
        // dividing by zero and because a zero product cannot overflow.
        if (a != 0 && (result / a != b)) {
            return limit;
        }
        return result;
    }

    public static void checkArgument(boolean flag) {
        if (!flag) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(String msg, boolean flag) {
        if (!flag) {
            throw new IllegalArgumentException(String.valueOf(msg));
        }
    }

    public static void requireNonNullNamed(Object obj, String name) {
        if (obj == null) {
            throw new NullPointerException(name);
        }
    }

    /**
     * Throws NullPointerException for a null obj through the implicit dereference, and does
     * nothing otherwise.
     */
    public static void requireObject(Object obj) {
        obj.getClass();
    }

    public static void requireNonNullWithMessage(Object obj, String msg) {
        if (obj == null) {
            throw new IllegalStateException(msg);
        }
    }

    public static void requireNonNullState(Object obj) {
        if (obj == null) {
            throw new IllegalStateException();
        }
    }

    /**
     * Valid indices are 0 to len-1. A zero or negative len rejects every index.
     */
    public static void checkIndex(int index, int len) {
        if (index < 0 || index >= len) {
            throw new IndexOutOfBoundsException();
        }
    }

    public static void checkStateWithMessage(String msg, boolean cond) {
        if (!cond) {
            throw new IllegalStateException(String.valueOf(msg));
        }
    }

    public static void checkState(boolean cond) {
        if (!cond) {
            throw new IllegalStateException();
        }
    }

    /**
     * Both arguments must be non-negative, which MathChecks enforces. gcd(0, 0) returns 0.
     * Example: gcd(12, 18) strips the twos to a=3 (aTwos=2) and b=9 (bTwos=1). One pass gives
     * delta=-6, so a=6, b=3, and a shifts to 3; now a==b, and the result is 3 << min(2,1) = 6.
     */
    public static long gcd(long a, long b) {
        int aTwos;
        int bTwos;

        MathChecks.checkNonNegative("a", a);
        MathChecks.checkNonNegative("b", b);
        if (a == 0) {
            // 0 % b == 0, so b divides a, but the converse doesn't hold.
            return b;
        } else if (b == 0) {
            return a; // similar logic
        }

        // Uses the binary GCD algorithm.
        aTwos = Long.numberOfTrailingZeros(a);
        a >>= aTwos;
        bTwos = Long.numberOfTrailingZeros(b);
        b >>= bTwos;
        while (a != b) { // both a, b are odd
            // Both a and b are odd.  Assume a > b; then gcd(a - b, b) = gcd(a, b).
            // But in gcd(a - b, b), a - b is even and b is odd, so we can divide out powers of two.

            long delta = a - b; // can't overflow, since a and b are nonnegative

            long minDeltaOrZero = delta & (delta >> (Long.SIZE - 1));
            // equivalent to Math.min(delta, 0)

            a = delta - minDeltaOrZero - minDeltaOrZero; // sets a to Math.abs(a - b)
            // a is now nonnegative and even

            b += minDeltaOrZero; // sets b to min(old a, b)
            a >>= Long.numberOfTrailingZeros(a); // divide out powers of two
        }
        return a << Math.min(aTwos, bTwos);
    }

    /**
     * Writes a 7-byte header into the buffer. The loop first fills bytes 2 to 5 with 0xFF, then
     * bytes 4 to 6 are overwritten with the low 24 bits of value, most significant first. The
     * result is AC 40 FF FF followed by three value bytes; for value 0x012345 that is AC 40 FF FF
     * 01 23 45.
     */
    public static void writeAc4SampleHeader(int value, BitBuffer buffer) {
        buffer.setCapacity(7);
        byte[] data = buffer.data;
        data[0] = (byte) 0xAC;
        data[1] = (byte) (0xFF & 0x40);

        for (int i = 3; i >= 0; i--) {
            data[2 + i] = (byte) (0xFF & 0xFF);
        }

        data[4] = (byte) (0xFF & (value >> 16));
        data[5] = (byte) (0xFF & (value >> 8));
        data[6] = (byte) (0xFF & value);
        return;
    }

    /**
     * Folding to upper case and then back to lower case also matches characters that only agree in
     * one of the two cases, so comparing upper-cased forms alone would miss some pairs.
     */
    public static final boolean charsMatch(char c1, char c2, boolean ignoreCase) {
        if (c1 == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Second check: upper-case version of both
        char uc1 = Character.toUpperCase(c1);
        char uc2 = Character.toUpperCase(c2);
        if (uc1 == uc2) {
            return true;
        }
        // Third check: lower-case version of the upper-cased chars
        char lc1 = Character.toLowerCase(uc1);
        char lc2 = Character.toLowerCase(uc2);
        if (lc1 == lc2) {
            return true;
        }
        return false;
    }

    /**
     * Takes the last path segment and cuts at its last dot. Examples: "/a/b.tar.gz" gives "b.tar";
     * ".hidden" gives ""; "name" stays "name". Only File.separatorChar counts as a separator.
     */
    public static String getFileNameWithoutExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }

        int lastDirSeparator = fileName.lastIndexOf(File.separatorChar);
        if (lastDirSeparator != -1) {
            fileName = fileName.substring(lastDirSeparator + 1);
        }
        int lastExtensionSeparator = fileName.lastIndexOf('.');
        if (lastExtensionSeparator != -1) {
            return fileName.substring(0, lastExtensionSeparator);
        } else {
            return fileName;
        }
    }

    /**
     * Parses an XMP packet for motion-photo container items. The first event must open x:xmpmeta,
     * and the loop then scans until its end tag. An rdf:Description with a motion-photo flag
     * builds a two-item image and video list from the offset key. A Container:Directory or
     * GContainer:Directory is parsed item by item, and whichever is read later replaces the list.
     * Returns null when no items result.
     */
    public static XmpMetadata parseXmpMetadata(String data) throws IOException, XmlPullParserException {
        XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
        XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();
        xmlPullParser.setInput(new StringReader(data));
        xmlPullParser.next();
        if (!MetadataDecoder.isStartTag(xmlPullParser, "x:xmpmeta")) {
            throw MediaParseException.createForMalformedContainer("Couldn't find xmp metadata", /* cause= */ null);
        }
        FormatList containerMimeTypes = FormatList.of();
        // -9223372036854775807 (Long.MIN_VALUE + 1) marks an absent timestamp; it is used both
        // when no timestamp key is present and when the key holds -1.
        long presentationTimeUs = -9223372036854775807L;
        do {
            xmlPullParser.next();
            if (MetadataDecoder.isStartTag(xmlPullParser, "rdf:Description")) {
                boolean isMicroVideo = false;
                for(int i = 0; i < motionPhotoKeys.length; i++){
                    String microVideo = MetadataDecoder.readTextTag(xmlPullParser, motionPhotoKeys[i]);
                    if (microVideo == null) {
                        continue; // Try the next key.
                    }
                    // Containers are only relevant for motion photos
                    isMicroVideo = Integer.parseInt(microVideo) == 1;
                    break;
                }
                if (!isMicroVideo) {
                    return null;
                }
                long timestamp = -9223372036854775807L;
                for(int i = 0; i < motionPhotoTimestampKeys.length; i++){
                    String timestampString = MetadataDecoder.readTextTag(xmlPullParser, motionPhotoTimestampKeys[i]);
                    if (timestampString == null) {
                        continue; // Timestamp not present.
                    }
                    timestamp = Long.parseLong(timestampString);
                    if(timestamp==-1){
                        timestamp = -9223372036854775807L;
                    }
                    break;
                }
                containerMimeTypes = FormatList.of();
                for(int i = 0; i < microVideoOffsetKeys.length; i++){
                    String offsetString = MetadataDecoder.readTextTag(xmlPullParser, microVideoOffsetKeys[i]);
                    if (offsetString != null) {
                        // The offset value becomes the length of the video item, while the image
                        // item gets length 0.
                        long videoLength = Long.parseLong(offsetString);
                        containerMimeTypes = FormatList.of(
                            new ContainerItem(/* length= */ 0L, /* padding= */ 0L, /* mime= */ "image/jpeg"),
                            new ContainerItem(videoLength, /* padding= */ 0L, /* mime= */ "video/mp4"));
                        break;
                    }
                }
                presentationTimeUs = timestamp;
            } else if (MetadataDecoder.isStartTag(xmlPullParser, "Container:Directory")) {
                containerMimeTypes =  parseDirectory(xmlPullParser, "Container", "Item");
            } else if (MetadataDecoder.isStartTag(xmlPullParser, "GContainer:Directory")) {
                containerMimeTypes = parseDirectory(xmlPullParser, "GContainer", "GContainerItem");
            }
        } while (!MetadataDecoder.isEndTag(xmlPullParser, "x:xmpmeta"));
        return containerMimeTypes.isEmpty() ? null : new XmpMetadata(presentationTimeUs, containerMimeTypes);
    }

    /**
     * Collects the items of one directory until its end tag. The element tags use directoryName,
     * e.g. "GContainer:Item", while the attributes use itemName, e.g. "GContainerItem:Mime". An
     * item without Mime or Semantic discards every item read so far and returns an empty list. A
     * missing Length or Padding counts as 0, and a non-numeric value throws NumberFormatException.
     */
    public static FormatList parseDirectory(XmlPullParser xmlParser, String directoryName, String itemName) throws IOException, XmlPullParserException {
        FormatListBuilder containerMimeTypes = FormatList.builder();
        String itemTag = directoryName.concat(":Item");
        String directoryTag = directoryName.concat(":Directory");
        do {
            xmlParser.next();
            if (MetadataDecoder.isStartTag(xmlParser, itemTag)) {
                String mimeTag = itemName.concat(":Mime");
                String semanticTag = itemName.concat(":Semantic");
                String lengthTag = itemName.concat(":Length");
                String paddingTag = itemName.concat(":Padding");

                String mime = MetadataDecoder.readTextTag(xmlParser, mimeTag);
                String semantic = MetadataDecoder.readTextTag(xmlParser, semanticTag);
                String length = MetadataDecoder.readTextTag(xmlParser, lengthTag);
                String padding = MetadataDecoder.readTextTag(xmlParser, paddingTag);

                if (mime == null || semantic == null) {
                    // Required attributes missing.
                    return FormatList.of();
                }

                ContainerItem containerItem =
                    new ContainerItem(
                        length != null ? Long.parseLong(length) : 0L,
                        padding != null ? Long.parseLong(padding) : 0L,
                        mime);
                containerMimeTypes.add(containerItem);
            }
        } while (!MetadataDecoder.isEndTag(xmlParser, directoryTag));
        return containerMimeTypes.build();
    }

    /**
     * Accepts radix 2 to 36 inclusive; any other value throws with the valid span in the message.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(StringConcat.builderOf(radix, "radix ", " was not in valid range ")
                    .append(new IntSpan(2, 36, 1)).toString());
        }
    }

    /**
     * Long division with a chosen rounding mode. A null mode throws at getClass(), and q == 0
     * throws from the division itself. Examples: divide(7, 2, HALF_EVEN) gives quotient 3 and
     * remainder 1, a tie, and since 3 is odd it rounds to 4; divide(-7, 2, FLOOR) gives quotient
     * -3 and sign -1, and increments to -4.
     */
    public static  long divide(long p, long q, RoundingMode mode) {
        mode.getClass();
        long quotient = p / q;
        long remainder = p - q * quotient;
        if (remainder == 0L) {
            return quotient;
        } else {
            // (p ^ q) >> 63 is -1 when the signs differ and 0 otherwise; OR-ing with 1 turns this
            // into -1 or +1, the direction away from zero of the exact quotient.
            int sign = (int)((p ^ q) >> 63) | 1;
            boolean increment = false;
            switch (mode) {
                case UNNECESSARY:
                    // This branch only runs with a non-zero remainder, so UNNECESSARY always
                    // throws here.
                    if (remainder != 0L) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    // fall through
                case DOWN:
                    break;
                case CEILING:
                    increment = sign > 0;
                    break;
                case FLOOR:
                    increment = sign < 0;
                    break;
                case UP:
                    increment = true;
                    break;
                case HALF_EVEN:
                case HALF_DOWN:
                case HALF_UP:
                    long absRemainder = Math.abs(remainder);
                    // Compares |remainder| with |q| - |remainder|. Zero means an exact half and
                    // positive means more than half, without computing q/2, which would lose
                    // precision for odd q.
                    long cmpRemToHalfDivisor = absRemainder - (Math.abs(q) - absRemainder);
                    if (cmpRemToHalfDivisor == 0L) {
                        increment = mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (quotient & 1L) != 0L;
                    } else {
                        increment = cmpRemToHalfDivisor > 0L;
                    }
                    break;
                default:
                    throw new AssertionError();
            }

            return increment ? quotient + (long)sign : quotient;
        }
    }

    /**
     * Loads each stream as an X.509 certificate into an empty default-type KeyStore under the
     * aliases "0", "1", and so on, then builds trust managers from it. Each stream is closed after
     * it is parsed. No streams, or any failure during parsing or setup, returns null, and the
     * failure goes to ErrorReporter.
     */
    public static TrustManager[] createTrustManagers(InputStream... certificates) {
        if (certificates.length <= 0) {
            return null;
        }
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null initialises an empty keystore, which setCertificateEntry needs
            // before any entry can be added.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
                if (certificate != null) {
                    try {
                        certificate.close();
                    } catch (IOException e) {
                        ErrorReporter.report(e);
                    }
                }
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Writes through makeWritable, which creates the file if needed, and replaces any existing
     * content. Errors are only printed.
     */
    public static void writeBytesToFile(File file, byte[] data) {
        try {
            FileOutputStream stream = new FileOutputStream(makeWritable(file));
            stream.write(data);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From API 23 SystemServices resolves the service directly. Below that, the class is mapped to
     * a service name through a static table, and a class absent from the table yields null.
     */
    public static Object getSystemService(Context context, Class serviceClass) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23) {
            return SystemServices.getSystemService(context, serviceClass);
        }
        String serviceName;
        if (sdkInt >= 23) {
            serviceName = SystemServices.getSystemServiceName(context, serviceClass);
        } else {
            serviceName = SystemServiceNames.names.get(serviceClass);
        }
        return serviceName != null ? context.getSystemService(serviceName) : null;
    }

    /**
     * Rewrites playback URLs to go through the app's local server. An .m3u8 URL with a host and a
     * non-zero adType becomes "<server>m3u8/proxy.m3u8?url=<encoded>&adType=N&headerKeys=a,b";
     * only the header names are passed, not their values. Other URLs pass through unchanged,
     * except inline DASH manifests.
     */
    public static String getProxyUrl(String url, HashMap headers, int adType) {
        if (url.contains(".m3u8")) {
            if (Uri.parse(url).getHost() == null) {
                return url;
            }
            if (adType == 0) {
                return url;
            }
            try {
                String headerKeys = headers != null ? TextUtils.join(",", headers.keySet()) : "";
                url = AppHolder.getInstance().getServerAddress(true) + "m3u8/proxy.m3u8?url="
                        + URLEncoder.encode(url, "utf-8") + "&adType=" + adType + "&headerKeys=" + headerKeys;
            } catch (UnsupportedEncodingException e) {
                // utf-8 is always supported
            }
            return url;
        }
        // The prefix "data:application/dash+xml;base64," is 33 characters long, hence
        // substring(33). The manifest is written to mpd.xml in the cache directory, so each call
        // overwrites the previous manifest, and the fixed proxy URL serves whatever was written
        // last.
        if (url.startsWith("data:application/dash+xml;base64,")) {
            // inline DASH manifest: store it in the cache and serve it through the local proxy
            String manifest = new String(Base64.decode(url.substring(33), 0));
            File externalCacheDir = App.instance.getExternalCacheDir();
            writeStringToFile(new File(StringConcat.concat(new StringBuilder(),
                    (externalCacheDir == null ? App.instance.getCacheDir() : externalCacheDir).getAbsolutePath(),
                    "/mpd.xml")), manifest);
            url = AppHolder.getInstance().getServerAddress(true) + "mpd/proxy.mpd";
        }
        return url;
    }

    /**
     * Reads available() bytes in one call, closes the caller's stream, and decodes the bytes as
     * UTF-8. An IOException returns "".
     */
    public static String readStreamAsString(InputStream stream) {
        try {
            byte[] data = new byte[stream.available()];
            stream.read(data);
            stream.close();
            return new String(data, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The range text uses a half-open [from, until) form.
     */
    public static final String emptyRangeMessage(Number from, Number until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    public static StreamSpec createRtpSpec(int port) {
        Uri uri = Uri.parse("rtp://0.0.0.0:" + port);
        Map headers = Collections.emptyMap();
        return new StreamSpec(uri, 0L, 1, null, headers, 0L, -1L, null, 0, null);
    }

    /**
     * True for the same reference, including two nulls; otherwise a non-null first decides through
     * its equals.
     */
    public static boolean objectsEqual(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    /**
     * Produces a bitmap from a drawable's current state. A BitmapDrawable hands back its own
     * bitmap, which is not recyclable. An Animatable yields null. Any other drawable is drawn into
     * a pooled ARGB_8888 bitmap sized to its intrinsic dimensions when these are positive, or to
     * the requested size otherwise. Integer.MIN_VALUE as a size means "original size" and fails
     * when the drawable has no intrinsic size.
     */
    public static BitmapHolder drawableToBitmap(BitmapCache bitmapCache, Drawable drawable, int width, int height) {
        Drawable current = drawable.getCurrent();
        boolean isRecyclable = false;
        Bitmap bitmap;
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (!(current instanceof Animatable)) {
            if (width == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                    Log.w("DrawableToBitmap", "Unable to draw " + current
                            + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width");
                }
                bitmap = null;
            } else if (height != Integer.MIN_VALUE || current.getIntrinsicHeight() > 0) {
                if (current.getIntrinsicWidth() > 0) {
                    width = current.getIntrinsicWidth();
                }
                if (current.getIntrinsicHeight() > 0) {
                    height = current.getIntrinsicHeight();
                }
                // Drawing into the pooled bitmap is done under a shared lock, and the Canvas is
                // detached afterwards so it does not keep a reference to the bitmap.
                Lock lock = BitmapDrawLock.lock;
                lock.lock();
                bitmap = bitmapCache.get(width, height, Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(bitmap);
                    current.setBounds(0, 0, width, height);
                    current.draw(canvas);
                    canvas.setBitmap(null);
                } finally {
                    lock.unlock();
                }
            } else {
                if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                    Log.w("DrawableToBitmap", "Unable to draw " + current
                            + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height");
                }
                bitmap = null;
            }
            // Set for every non-bitmap, non-animatable drawable, including the null cases, so the
            // caller's pool is handed to BitmapHolder.obtain.
            isRecyclable = true;
        } else {
            bitmap = null;
        }
        return BitmapHolder.obtain(isRecyclable ? bitmapCache : sizeOriginal, bitmap);
    }

    /**
     * Idempotent: a supplier that is already memoized is returned as is, so wrapping twice adds no
     * layer. A Serializable supplier gets the serializable wrapper, so the result stays
     * serializable.
     */
    public static ValueSupplier memoize(ValueSupplier supplier) {
        if (!(supplier instanceof PlainMemoizer) && !(supplier instanceof SerializableMemoizer)) {
            ValueSupplier memoized;
            if (supplier instanceof Serializable) {
                memoized = new SerializableMemoizer(supplier);
            } else {
                PlainMemoizer plainMemoizer = new PlainMemoizer();
                memoized = plainMemoizer;
                plainMemoizer.delegate = supplier;
            }
            return memoized;
        }
        return supplier;
    }

    /**
     * Writes text through a FileWriter, replacing the file's content. try-with-resources closes
     * the writer, and any error is only printed.
     */
    public static void writeStringToFile(File file, String text) {
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(makeWritable(file)))) {
            writer.write(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Combines an element's own style with referenced global styles. With no own style, a single
     * id returns the shared global object itself, several ids build a new style that inherits each
     * global in order, and null or zero ids give null. With an own style, that object is modified
     * in place and returned. An id missing from the map passes null to inherit.
     */
    public static SubtitleStyle resolveStyle(SubtitleStyle style, String[] styleIds, Map globalStyles) {
        if (style == null) {
            if (styleIds == null) {
                return null;
            }
            if (styleIds.length == 1) {
                return (SubtitleStyle) globalStyles.get(styleIds[0]);
            }
            if (styleIds.length > 1) {
                SubtitleStyle chained = new SubtitleStyle();
                for (String styleId : styleIds) {
                    chained.inherit((SubtitleStyle) globalStyles.get(styleId));
                }
                return chained;
            }
        } else {
            if (styleIds != null && styleIds.length == 1) {
                style.inherit((SubtitleStyle) globalStyles.get(styleIds[0]));
                return style;
            }
            if (styleIds != null && styleIds.length > 1) {
                for (String styleId : styleIds) {
                    style.inherit((SubtitleStyle) globalStyles.get(styleId));
                }
            }
        }
        return style;
    }

    /**
     * startForegroundService only exists from API 26, so older devices fall back to a plain
     * startService.
     */
    public static void startForegroundServiceCompat(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            ServiceStarter.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Resolves the path in three steps: "file:/" replaced by the external storage root, then
     * "file:/" stripped, then the raw path. Example: "file:/tv/a.json" is tried as "<external
     * root>tv/a.json", then "tv/a.json", then as given. Any failure, including a missing file,
     * returns "".
     */
    public static String readFileText(String path) {
        try {
            File file = new File(path.replace("file:/", ""));
            File externalFile = new File(path.replace("file:/", Environment.getExternalStorageDirectory().getAbsolutePath()));
            if (externalFile.exists()) {
                file = externalFile;
            } else if (!file.exists()) {
                file = new File(path);
            }
            return readStreamAsString(new FileInputStream(file));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True if either string contains any needle. No needles gives false, and a null string or
     * needle throws.
     */
    public static boolean containsAny(String first, String second, String... needles) {
        for (String needle : needles) {
            if (first.contains(needle) || second.contains(needle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the file writable, creates it if absent, and runs chmod 777 through the shell, waiting
     * for it to finish. Every failure is printed, and the same File is always returned, whether or
     * not any step worked.
     */
    public static File makeWritable(File file) {
        try {
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            try {
                Runtime.getRuntime().exec("chmod 777 " + file).waitFor();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        }
    }

    /**
     * Looks for a content provider answering the emoji font intent and builds a font config from
     * the first one that belongs to a system app. Its package signatures form one certificate set
     * for the FontQuery. Returns null when no such provider exists or its package cannot be found.
     */
    public static EmojiFontConfig createEmojiConfig(Context context) {
        // The API 28 reader and the legacy reader both supply the provider package's signatures to
        // the query below.
        SignatureReader signatureReader = Build.VERSION.SDK_INT >= 28
                ? new SignatureReaderApi28() : new SignatureReaderLegacy();
        PackageManager packageManager = context.getPackageManager();
        NullChecks.requireNonNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
        ProviderInfo info;
        // Loops until an entry has providerInfo from a system app. Running out of entries leaves
        // info null, which means no config.
        while (true) {
            if (!iterator.hasNext()) {
                info = null;
                break;
            }
            info = iterator.next().providerInfo;
            if (info == null) {
                continue;
            }
            ApplicationInfo applicationInfo = info.applicationInfo;
            // only a provider from a system app is accepted
            if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                break;
            }
        }
        FontQuery fontQuery;
        if (info != null) {
            try {
                String authority = info.authority;
                String packageName = info.packageName;
                Signature[] signatures = signatureReader.getSignatures(packageManager, packageName);
                ArrayList certificates = new ArrayList<>();
                for (Signature signature : signatures) {
                    certificates.add(signature.toByteArray());
                }
                List certificateSets = Collections.singletonList(certificates);
                fontQuery = new FontQuery(authority, packageName, "emojicompat-emoji-font", certificateSets);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                fontQuery = null;
            }
        } else {
            fontQuery = null;
        }
        return fontQuery != null ? new EmojiFontConfig(new FontLoader(context, fontQuery)) : null;
    }

    /**
     * Parses an AC-4 sync frame header from the reader's current position, reading the fields in
     * stream order, so skipped fields must still be consumed. A 16-bit size of 65535 (all ones)
     * means a 24-bit size follows, which gives a header of 7 bytes instead of 4.
     */
    public static Ac4FrameInfo parseAc4SyncFrame(BitReader reader) {
        int syncWord = reader.readBits(16);
        int frameSize = reader.readBits(16);
        int headerSize;
        if (frameSize == 65535) {
            frameSize = reader.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        int totalSize = frameSize + headerSize;
        // sync word with CRC adds two bytes
        if (syncWord == 44097) {
            totalSize += 2;
        }
        // A 2-bit value of 3 is followed by 2-bit groups for as long as the continuation bit is
        // set. They are read only to advance the reader.
        if (reader.readBits(2) == 3) {
            do {
                reader.readBits(2);
            } while (reader.readBit());
        }
        int sequenceCounter = reader.readBits(10);
        if (reader.readBit() && reader.readBits(3) > 0) {
            reader.skipBits(2);
        }
        int sampleRate;
        if (reader.readBit()) {
            sampleRate = 48000;
        } else {
            sampleRate = 44100;
        }
        int frameRateIndex = reader.readBits(4);
        int[] sampleCounts = ac4SampleCounts;
        int sampleCount;
        // At 44100 Hz only frame-rate index 13 is valid; any other index, and any index of 14 or
        // more at 48000 Hz, yields a sample count of 0.
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = sampleCounts[frameRateIndex];
        } else if (sampleRate == 48000 && frameRateIndex < 14) {
            sampleCount = sampleCounts[frameRateIndex];
            // For some indices the sample count alternates over a five-frame cycle of the sequence
            // counter. Example: index 3 gives 1601, or 1602 when sequenceCounter % 5 is 1, 3 or 4.
            switch (sequenceCounter % 5) {
                case 1:
                case 3:
                    if (frameRateIndex == 3 || frameRateIndex == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                case 4:
                    if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                default:
                    break;
            }
        } else {
            sampleCount = 0;
        }
        return new Ac4FrameInfo(sampleRate, totalSize, sampleCount);
    }

    /**
     * The animation, reset and step hooks are deliberately empty defaults that subclasses may
     * override.
     */
    @Override
    public void onAnimationCancel() {
    }

    public void onReset() {
    }

    /**
     * Always false here; subclasses override it to report activity.
     */
    public boolean isActive() {
        return false;
    }

    /**
     * Validates the fixed expected count of 2 values per key, then returns a builder bound to this
     * instance, which supplies the backing map through createMap.
     */
    public ListValuesBuilder arrayListValues() {
        ClanUrls.checkNonNegative(2, "expectedValuesPerKey");
        return new ListValuesBuilder(this);
    }

    public void onAnimationStep() {
    }

    /**
     * Subclasses supply the map used by builders such as the one from arrayListValues.
     */
    public abstract Map createMap();

    /**
     * Task lifecycle callbacks that each subclass implements: onStart, then onSuccess with the
     * result or onError with the failure, and onComplete.
     */
    public abstract void onSuccess(TaskResult result);

    public abstract void onStart();

    public abstract void onComplete();

    public abstract void onError(Throwable error);
}
