/*
 * Serves many callback roles through one object, where each method casts the shared target to the
 * type it needs and kind picks the default target and a dialog branch. The largest path parses
 * MP4-embedded WebVTT samples: consume walks the top-level boxes in a BitBuffer target, builds one
 * cue from each vttc box's settings and text children, and passes the list to the output. Other
 * methods move a pager, log profile-install results, copy a stream into a file through a pooled
 * buffer, handle focus and the soft keyboard, and save settings. An instance built with a target
 * of another type makes those casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.common.C;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

public class MediaBoxHandler implements Performer, OptionChoiceCallback, ApiSaveListener, SampleReader, CacheWriter, LoadObserver, ItemClickListener, TypeDescriptor, SourceListener, Releasable {
    /**
     * Read only by the constructor, to pick a default target, and by showSourceDialog, to pick its
     * branch.
     */
    public final int kind;
    /**
     * Shared context object, cast per method to BitBuffer, PagerHolder, ProfileInstallReceiver,
     * BufferPool, View, SettingsPageRef, LoadState, PlayActivity or PlayerHolder.
     */
    public final Object target;

    // Packs eight 4-bit values into one int, lowest nibble first.
    public static int packNibbles(int nibble0, int nibble1, int nibble2, int nibble3, int nibble4,
            int nibble5, int nibble6, int nibble7) {
        // Inputs are not masked, so each must lie in 0..15 or it spills into its neighbour; for
        // example 1,2,3,4,0,0,0,0 gives 0x21 | 0x43 << 8 = 0x4321.
        return nibble0 | nibble1 << 4 | (nibble3 << 4 | nibble2) << 8
                | ((nibble7 << 4 | nibble6) << 8 | (nibble5 << 4 | nibble4)) << 16;
    }

    /**
     * Kind 4 yields the BitBuffer that consume casts target to; kind 9 yields an empty
     * LinkedHashMap; any other kind yields a TimeoutCache with 500L.
     */
    public MediaBoxHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9 -> {
                this.target = new LinkedHashMap<>();
            }
            case 4 -> {
                this.target = new BitBuffer();
            }
            default -> {
                this.target = new TimeoutCache(500L);
            }
        }
    }
    /**
     * The caller must supply a target of the type that the methods it will call cast to.
     */
    public MediaBoxHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public boolean perform(View view, ActionEvent event) {
        // The page index comes from the view passed in, but the move is applied to the
        // PagerHolder's pager, smoothly and only while user input is enabled; true is returned
        // either way.
        int item = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) ((PagerHolder) this.target).pager;
        if (pager.mUserInputEnabled) {
            pager.setCurrentItemInternal(item, true);
        }

        return true;
    }

    @Override
    public void reset() {

    }


    @Override
    public void writeBytes(byte[] data, Completion completion, ErrorCallback errorCallback) {
        SampleDataWriter.writeSample(this, data, completion, errorCallback);
    }

    @Override
    public void consume(byte[] data, int offset, int length, Completion completion, ResultConsumer output) {
        BitBuffer buffer = (BitBuffer) target;
        // Bounding the buffer at offset + length and starting at offset makes bytesLeft() count
        // only this sample's bytes.
        buffer.setData(offset + length, data);
        buffer.setPosition(offset);
        ArrayList cues = new ArrayList<>();

        while(buffer.bytesLeft() > 0) {
            // Each top-level box starts with a 4-byte size and a 4-byte type.
            AppUtils.checkArgumentWithMessage("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
            int boxSize = buffer.readInt();
            // The size counts the 8-byte header, and 4 bytes of it have already been read, so
            // boxSize 20 needs at least 16 bytes left.
            AppUtils.checkArgumentWithMessage("Invalid Mp4Webvtt Top Level box size found.",
                    boxSize >= 8 && boxSize - 4 <= buffer.bytesLeft());
            // 'vttc' box
            if (buffer.readInt() == 1987343459) {
                // Bytes left inside this vttc box after its header; child boxes are read until
                // this reaches zero.
                int remaining = boxSize - 8;
                PartialCue partialCue = null;
                CharSequence text = null;

                while(remaining > 0) {
                    AppUtils.checkArgumentWithMessage("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = buffer.readInt();
                    int childType = buffer.readInt();
                    // The child header is subtracted first, so the payload is checked against what
                    // remains in the parent: a 40-byte parent leaves 32, a 20-byte child drops it
                    // to 24 with a 12-byte payload, then to 12.
                    remaining -= 8;
                    int payloadSize = childSize - 8;
                    AppUtils.checkArgumentWithMessage("Invalid vtt cue box size found.",
                            childSize >= 8 && payloadSize <= remaining);
                    byte[] bytes = buffer.data;
                    int position = buffer.position;
                    int sdkLevel = PlatformUtil.sdkInt;
                    // The payload is decoded from the backing array at the current position before
                    // skipBytes moves past it.
                    String payload = new String(bytes, position, payloadSize, CharsetHolder.charset);
                    buffer.skipBytes(payloadSize);
                    remaining -= payloadSize;
                    // 'sttg' box: cue settings
                    if (childType == 1937011815) {
                        CueBuilder builder = new CueBuilder();
                        SubtitleParser.parseTag(payload, builder);
                        // When a cue box has more than one settings or text child, the last one
                        // read replaces the earlier ones.
                        partialCue = builder.build();
                    // 'payl' box: cue text
                    } else if (childType == 1885436268) {
                        text = SubtitleParser.parseText(null, payload.trim(), Collections.emptyList());
                    }
                }

                // A cue box with no text child still yields a cue, with empty text.
                if (text == null) {
                    text = "";
                }

                Cue cue;
                // Parsed settings supply the cue's layout; without them a default CueBuilder is
                // used and only the text is set.
                if (partialCue != null) {
                    partialCue.text = text;
                    cue = partialCue.build();
                } else {
                    Pattern pattern = SubtitleParser.pattern;
                    CueBuilder builder = new CueBuilder();
                    builder.text = text;
                    cue = builder.build().build();
                }

                cues.add(cue);
            } else {
                // The type is already read, so boxSize - 8 bytes skip the rest of any non-vttc
                // box.
                buffer.skipBytes(boxSize - 8);
            }
        }

        // Both times are unset for every call, so the cues carry no timing from this parser.
        output.accept(new CueResult(cues, C.TIME_UNSET, C.TIME_UNSET));
    }

    /**
     * The search box is prefilled with the video name, or with the play note when the play flag
     * contains "Ali" or "parse". Kind 6 reads from a PlayActivity target and tags the callback
     * with 1, and any other kind reads from a PlayerHolder and uses 3.
     */
    public void showSourceDialog() {
        Object owner = this.target;
        switch(this.kind) {
            case 6 -> {
                int flag = PlayActivity.staticFlag;
                PlayActivity activity = (PlayActivity) owner;
                BaseActivity context = activity.mContext;
                SubtitleSearchDialog dialog = new SubtitleSearchDialog(context);
                dialog.callback = new SubtitleChoiceCallback(1, this, dialog);
                dialog.setInputText(!activity.vodInfo.playFlag.contains("Ali")
                        && !activity.vodInfo.playFlag.contains("parse")
                        ? activity.vodInfo.name : activity.vodInfo.playNote);
                dialog.show();
            }
            default -> {
                PlayerHolder holder = (PlayerHolder) owner;
                Context context = holder.context;
                SubtitleSearchDialog dialog = new SubtitleSearchDialog(context);
                dialog.callback = new SubtitleChoiceCallback(3, this, dialog);
                dialog.setInputText(!holder.vod.playFlag.contains("Ali")
                        && !holder.vod.playFlag.contains("parse")
                        ? holder.vod.name : holder.vod.playNote);
                dialog.show();
            }

        }
    }

    @Override
    public int getLevel() {
        return 2;
    }

    @Override
    public void onInstallResult(int resultCode, Serializable extras) {
        String message;

        // Codes map to their constant names for logging; any code not listed, such as 9, logs an
        // empty message.
        if (resultCode == 2) {
            message = "RESULT_ALREADY_INSTALLED";
        } else if (resultCode == 3) {
            message = "RESULT_UNSUPPORTED_ART_VERSION";
        } else if (resultCode == 4) {
            message = "RESULT_NOT_WRITABLE";
        } else if (resultCode == 5) {
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        } else if (resultCode == 6) {
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        } else if (resultCode == 7) {
            message = "RESULT_IO_EXCEPTION";
        } else if (resultCode == 8) {
            message = "RESULT_PARSE_EXCEPTION";
        } else if (resultCode == 10) {
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        } else if (resultCode == 11) {
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        } else if (resultCode != 1) {
            message = "";
        } else {
            message = "RESULT_INSTALL_SUCCESS";
        }

        // Codes 6, 7 and 8 log as errors with extras as the throwable, so for them extras must be
        // a Throwable or null, or the cast throws.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable)extras);
        }

        // The code is stored on the receiver whatever was logged.
        ProfileInstallReceiver receiver = (ProfileInstallReceiver) this.target;
        receiver.setResultCode(resultCode);
    }

    @Override
    public boolean writeStream(Object source, File file, ProgressListener listener) {
        InputStream input = (InputStream) source;
        BufferPool pool = (BufferPool) this.target;
        // The 64 KiB buffer is borrowed from the BufferPool target and must go back to it.
        byte[] buffer = (byte[]) pool.get(byte[].class, 65536);
        OutputStream output = null;
        boolean success = false;

        try {
            output = new FileOutputStream(file);

            while(true) {
                int read = input.read(buffer);
                if (read == -1) {
                    output.close();
                    break;
                }

                output.write(buffer, 0, read);
            }

            success = true;
        } catch (IOException e) {
            // Level 3 is debug, so the failure is logged only when debug logging is on for the
            // tag; either way the method returns false and does not throw.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // The file is closed and the buffer released on success and on failure; the input
            // stream stays open for the caller to close.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }

            pool.release(buffer);
        }

        return success;
    }

    public void requestFocusOnView() {
        View view = (View) this.target;
        if (view == null) {
            return;
        }

        View focused;
        // A text editor, or a view in edit mode, takes focus itself; otherwise the window's
        // current focus is used, and failing that the content root.
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focused = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            focused = view;
        }

        if (focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content);
        }

        // The task is posted only when that view's window has focus, so nothing is posted while
        // the window is in the background.
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(new ViewTask(2, focused));
        }
    }

    @Override
    public void onResult(int position, Object value) {
        // Integer.valueOf throws NumberFormatException for a non-numeric string before anything is
        // saved, and the text field shows the string as given.
        String threads = (String)value;
        Hawk.put("search_threads", Integer.valueOf(threads));
        ((SettingsPageRef) this.target).fragment.searchText.setText(threads);
    }

    @Override
    public void onApiSaved(String url) {
        AppUtils.saveApiUrl(url);
        SettingsPageRef holder = (SettingsPageRef) this.target;
        // The name is read after saveApiUrl returns, then the page is left through the activity's
        // back press.
        holder.fragment.page.setText(AppUtils.getCurrentApi().getName());
        holder.fragment.getActivity().onBackPressed();
    }

    public void hideKeyboard() {
        View view = (View) this.target;
        // A null target view is ignored; "input_method" is the input method system service.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public SampleBuffer readSample(int mode, byte[] data, int offset) {
        return SampleDataWriter.createSample(this, data, offset);
    }

    @Override
    public String describe(Object value) {
        // Values must already be strings, or the cast throws.
        return (String)value;
    }

    @Override
    public LoadAction onLoadError(MediaSource source, long startTime, long duration, IOException error, int errorCount) {
        MediaSourceInfo info = (MediaSourceInfo) source;
        if (!((LoadState) this.target).loaded) {
            ((LoadState) this.target).kind.getClass();
        }

        // CONTINUE is returned for every error and every errorCount; the LoadState check does not
        // change the result.
        return SelectionHolder.CONTINUE;
    }

    @Override
    public void onSourceLoaded(MediaSource source, long startTime, long duration) {
        MediaSourceInfo info = (MediaSourceInfo) source;
    }

    @Override
    public void onSourceUpdated(MediaSource source, long startTime, long duration, boolean released) {
        MediaSourceInfo info = (MediaSourceInfo) source;
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }


}
