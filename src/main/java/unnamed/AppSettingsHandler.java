/*
 * One class implements many small callback interfaces, and the final mode field picks the
 * behaviour where methods differ. For settings toggles, the mode chooses which Hawk key receives a
 * Boolean, and describe renders that Boolean as a label. For profile install reports, result codes
 * are mapped to names and logged under the ProfileInstaller tag; mode 27 silences this. Codec
 * queries delegate to MediaCodecList. Many other methods do nothing, return a constant or a new
 * object, or always throw. Mode is the only state the methods share.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;

import com.orhanobut.hawk.Hawk;

import java.io.PrintStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared implementation of many small callbacks; the mode chosen at construction
 * selects the behaviour where it differs.
 */
public final class AppSettingsHandler implements ApiSaveListener, ProfileCallback, DigestVerifier, ResultRegistrySource, InstanceFactory, LevelLogger, CodecCheck, TimeSource, SettingsSaver, ExtractorOutput, ListenerRegistry, ContentPicker, OptionChoiceCallback, CacheWriter {

    /**
     * Fixed at construction: 27 silences the profile logging, 24 and 25 select settings keys, and
     * any other value takes the default branches.
     */
    public final int mode;

    public AppSettingsHandler(int mode) {
        this.mode = mode;
    }

    private final void resetState() {}

    private final void handleResult(int resultCode, Serializable detail) {}

    @Override
    public void persistKey(String key) {
        // Wraps the key in a TypedPayload tagged 2 and passes it to TaskDispatcher.dispatch.
        TaskDispatcher.dispatch(new TypedPayload(key, 2));
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void verifyDigest(byte[] data, Object keySpec, MessageDigest digest) {}

    @Override
    public long getLimit() {
        // Every call throws NoSuchElementException, so no limit value is ever returned.
        throw new NoSuchElementException();
    }

    @Override
    public void logDiagnostic() {
        // Mode 27 returns silently; every other mode writes a debug line under the
        // ProfileInstaller tag.
        switch (this.mode) {
            case 27:
                return;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                return;
        }
    }

    @Override
    public boolean supportsCodec(String mime, MediaCodecInfo.CodecCapabilities caps) {
        return false;
    }

    @Override
    public Object newHolder() {
        return new StateHolder();
    }

    @Override
    public void onWarn(String message) {}

    @Override
    public ConstructedObject createWithExtras(Class cls, InstanceExtras extras) {
        // The extras are ignored and the call goes to create, so both methods yield a fresh
        // PlainInstance whatever class is requested.
        return create(cls);
    }

    @Override
    public ConstructedObject create(Class cls) {
        return new PlainInstance();
    }

    @Override
    public void setListener(CodecListener listener) {}

    @Override
    public void onInstallResult(int resultCode, Serializable detail) {
        switch (this.mode) {
            case 27:
                return;
            default:
                // Codes outside 1–8, 10 and 11 (for example 9) keep the empty name, so an empty
                // debug message is logged.
                String resultName = "";
                switch (resultCode) {
                    case 1:
                        resultName = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        resultName = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        resultName = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        resultName = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        resultName = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // For codes 6, 7 and 8, detail is cast to Throwable and logged at error level, so
                // detail must be a Throwable or null for those codes. For example, code 7 logs
                // "RESULT_IO_EXCEPTION" with its exception.
                if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
                    Log.e("ProfileInstaller", resultName, (Throwable) detail);
                    return;
                } else {
                    Log.d("ProfileInstaller", resultName);
                    return;
                }
        }
    }

    @Override
    public void log(Level level, String message, Throwable tr) {
        PrintStream out = System.out;
        // Prints, for example, "[WARNING] disk full" and then the stack trace to the same stream.
        // tr must be non-null.
        out.println("[" + level + "] " + message);
        tr.printStackTrace(out);
    }

    @Override
    public void logLine(Level level, String message) {
        PrintStream out = System.out;
        out.println("[" + level + "] " + message);
    }

    @Override
    public CodecFactory createFactory(int selector, int flags) {
        // Returns a new DiscardingTrackOutput whatever selector and flags are given.
        return new DiscardingTrackOutput();
    }

    @Override
    public void reset() {}

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void openPage(Activity activity, ArrayList permissions, ArrayList grantedPermissions, boolean allowCancel, PermissionOutcomeCallback callback) {
        // Both branches act alike: grantedPermissions and allowCancel go straight to the callback,
        // and a null callback makes the call a no-op.
        switch (this.mode) {
            case 22:
                if (callback != null) {
                    callback.onPermissionResult(grantedPermissions, allowCancel);
                    return;
                }
                return;
            default:
                if (callback != null) {
                    callback.onPermissionResult(grantedPermissions, allowCancel);
                    return;
                }
                return;
        }
    }

    @Override
    public void openDialog(Activity activity, ArrayList permissions, ArrayList grantedPermissions, boolean allowCancel, PermissionOutcomeCallback callback) {
        switch (this.mode) {
            default:
                // Null handling of the callback is left to SelectorHelper.forwardPermissionResult.
                SelectorHelper.forwardPermissionResult(grantedPermissions, allowCancel, callback);
                return;
        }
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        // MediaCodecList requires index to lie in 0..getCodecCount()-1, and it throws
        // IllegalArgumentException otherwise.
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public void flush() {}

    @Override
    public String describe(Object value) {
        switch (this.mode) {
            case 24:
                // value must be a Boolean, or the cast throws. Every mode gives the same mapping:
                // true becomes "开启" and false becomes "关闭".
                return ((Boolean) value).booleanValue() ? "开启" : "关闭";
            case 25:
                return ((Boolean) value).booleanValue() ? "开启" : "关闭";
            default:
                return ((Boolean) value).booleanValue() ? "开启" : "关闭";
        }
    }

    @Override
    public void onResult(int id, Object value) {
        // id is not read. Mode 24 stores under ijk_cache_play, mode 25 under exo_tunnel, and any
        // other mode under danmu_open.
        switch (this.mode) {
            case 24:
                Hawk.put("ijk_cache_play", (Boolean) value);
                return;
            case 25:
                Hawk.put("exo_tunnel", (Boolean) value);
                return;
            default:
                Hawk.put("danmu_open", (Boolean) value);
                return;
        }
    }

    @Override
    public long getMaxSize() {
        // Like getLimit, this throws on every call.
        throw new NoSuchElementException();
    }

    @Override
    public boolean isSecureAvc(String capabilityName, String mime, MediaCodecInfo.CodecCapabilities caps) {
        // Returns true only for capability "secure-playback" together with mime "video/avc"; caps
        // is not consulted. Calling equals on the literals gives false for null arguments instead
        // of throwing.
        return "secure-playback".equals(capabilityName) && "video/avc".equals(mime);
    }

    @Override
    public void onApiSaved(String url) {
        // The URL is saved before the event is posted, so subscribers to IntPayload 21 see the new
        // value.
        AppUtils.saveApiUrl(url);
        EventBus.getDefault().post(new IntPayload(21, Boolean.TRUE));
    }

    public AppSettingsHandler(MultiHolder multiHolder, androidx.fragment.app.u514du514d fragmentArg) {
        // Both arguments are ignored. Mode 5 matches no case, so this instance takes every default
        // branch.
        this.mode = 5;
    }
}
