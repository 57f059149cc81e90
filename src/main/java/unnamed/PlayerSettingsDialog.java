/*
 * Player settings dialog that shows each setting as a two-column TvRecyclerView of options.
 * Current values are read from Hawk, and each list gets a callback that reacts to a choice.
 * onCreate shows or hides the decode, IJK cache and Exo tunnel rows by play_type, then fills the
 * player, decode, IJK cache, Exo tunnel and danmu lists through setupList. createContentView
 * inflates the layout and requires every listed child view to be present before it builds the
 * binding.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.IJKCode;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public final class PlayerSettingsDialog
extends BaseDialog {
    public PlayerSettingsListener listener;

    public void setOnListener(PlayerSettingsListener playerSettingsListener) {
        this.listener = playerSettingsListener;
    }

    /**
     * Builds the decode choices for the current play type. Type 1 lists the IJK codec names from
     * SourceRepository and preselects the one equal to the stored ijk_codec. Other types offer two
     * fixed entries and pick index 1 when the stored exo_codec differs from the first entry.
     */
    public final void setupDecodeOptions() {
        int playType = Hawk.get("play_type", Integer.valueOf(1)).intValue();
        ArrayList<String> options = new ArrayList<>();
        int selected;
        if (playType == 1) {
            List<IJKCode> ijkCodes = SourceRepository.get().getIjkCodes();
            // With no IJK codecs the decode list is hidden and never bound.
            if (ijkCodes == null || ijkCodes.size() == 0) {
                this.findViewById(R.id.decode).setVisibility(View.GONE);
                return;
            }
            String current = Hawk.get("ijk_codec", "\u786c\u89e3\u7801");
            selected = 0;
            // If several names match, the last one wins; with no match, index 0 stays selected.
            for (int index = 0; index < ijkCodes.size(); index++) {
                String name = ijkCodes.get(index).getName();
                options.add(name);
                if (current.equals(name)) {
                    selected = index;
                }
            }
        } else {
            options.add("\u786c\u89e3\u7801");
            options.add("\u8f6f\u89e3\u7801");
            String exoCodec = (String) Hawk.get("exo_codec", "\u786c\u89e3\u7801");
            selected = !TextUtils.equals(exoCodec, "\u786c\u89e3\u7801") ? 1 : 0;
        }
        // The listener gets the same play type that decided which options were built above.
        DecodeListener decodeListener = new DecodeListener();
        decodeListener.playType = playType;
        this.setupList(R.id.decode, decodeListener, options, selected);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Integer defaultPlayType = 1;
        int playType = Hawk.get("play_type", defaultPlayType).intValue();
        View ijkCacheView;
        // The decode row shows for play types 1 and 2. The IJK cache row shows only for 1, and the
        // Exo tunnel row below only for 2. Any other stored type hides all three.
        if (playType == 1 || playType == 2) {
            this.findViewById(R.id.llDecode).setVisibility(View.VISIBLE);
            ijkCacheView = this.findViewById(R.id.llIjkCache);
            if (playType == 1) {
                ijkCacheView.setVisibility(View.VISIBLE);
            } else {
                ijkCacheView.setVisibility(View.GONE);
            }
        } else {
            this.findViewById(R.id.llDecode).setVisibility(View.GONE);
            ijkCacheView = this.findViewById(R.id.llIjkCache);
            ijkCacheView.setVisibility(View.GONE);
        }
        this.findViewById(R.id.llExoTunnel).setVisibility(playType != 2 ? View.GONE : View.VISIBLE);
        ArrayList<Integer> playTypes = new ArrayList<>();
        playTypes.add(defaultPlayType);
        playTypes.add(Integer.valueOf(2));
        // Play types start at 1 and list positions at 0, so playType - 1 preselects; for example,
        // a stored 2 selects position 1, the second entry.
        this.setupList(R.id.player, new PlayerTypeChoiceCallback(this, 3), playTypes, playType - 1);
        this.setupDecodeOptions();
        Boolean off = Boolean.FALSE;
        Boolean ijkCache = Hawk.get("ijk_cache_play", off);
        ArrayList<Boolean> ijkCacheOptions = new ArrayList<>();
        Boolean on = Boolean.TRUE;
        ijkCacheOptions.add(on);
        ijkCacheOptions.add(off);
        // Each boolean list holds true then false, so a stored true maps to position 0 and false
        // to position 1; each of the three lists gets an AppSettingsHandler built with a different
        // number.
        this.setupList(R.id.tvIjkCache, new AppSettingsHandler(24), ijkCacheOptions, !ijkCache ? 1 : 0);
        Boolean exoTunnel = Hawk.get("exo_tunnel", off);
        ArrayList<Boolean> exoTunnelOptions = new ArrayList<>();
        exoTunnelOptions.add(on);
        exoTunnelOptions.add(off);
        this.setupList(R.id.tvExoTunnel, new AppSettingsHandler(25), exoTunnelOptions, !exoTunnel ? 1 : 0);
        // Danmu counts as on when unset, while the IJK cache and Exo tunnel settings above count
        // as off.
        Boolean danmu = Hawk.get("danmu_open", on);
        ArrayList<Boolean> danmuOptions = new ArrayList<>();
        danmuOptions.add(on);
        danmuOptions.add(off);
        this.setupList(R.id.tvDanmu, new AppSettingsHandler(26), danmuOptions, danmu.booleanValue() ? 0 : 1);
    }

    public PlayerSettingsDialog(Context context) {
        super(context);
    }

    @Override
    public final DialogViewBinding createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_player, null, false);
        int id = R.id.decode;
        // id is updated before each lookup, so when a view is missing, the exception names the
        // first absent id in this order.
        if ((TvRecyclerView) ViewFinder.findChildViewById(id, view) != null) {
            FrameLayout root = (FrameLayout) view;
            id = R.id.llDanmu;
            if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                id = R.id.llDecode;
                if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.llExoTunnel;
                    if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                        id = R.id.llIjkCache;
                        if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                            id = R.id.player;
                            if ((TvRecyclerView) ViewFinder.findChildViewById(id, view) != null) {
                                id = R.id.tvDanmu;
                                if ((TvRecyclerView) ViewFinder.findChildViewById(id, view) != null) {
                                    id = R.id.tvExoTunnel;
                                    if ((TvRecyclerView) ViewFinder.findChildViewById(id, view) != null) {
                                        id = R.id.tvIjkCache;
                                        if ((TvRecyclerView) ViewFinder.findChildViewById(id, view) != null) {
                                            // The new binding is stored in the binding field as
                                            // well as returned.
                                            return binding = new AlertBinding(root, 5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds options to the TvRecyclerView with this id in a two-column grid and marks selected
     * both in the adapter and on the view. The scroll to that entry is posted, so it runs later
     * from the view's message queue instead of during setup.
     */
    public final void setupList(int id, OptionChoiceCallback callback, ArrayList options, int selected) {
        OptionAdapter adapter = new OptionAdapter(callback, false);
        adapter.setData(selected, options);
        TvRecyclerView recyclerView = (TvRecyclerView) this.findViewById(id);
        recyclerView.setLayoutManager(new V7GridLayoutManager(this.getContext(), 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setSelectedPosition(selected);
        recyclerView.post(new ScrollRunnable(selected, 4, recyclerView));
    }
}
