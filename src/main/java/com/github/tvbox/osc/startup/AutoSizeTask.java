package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import unnamed.StartupTask;

/**
 * Sets up screen adaptation: layouts are sized in design units, AutoSize's mm subunit (see
 * AutoSizeUtils.mm2px), not in dp or sp.
 */
public class AutoSizeTask extends StartupTask {
    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        // With dp and sp support off, AutoSize leaves those units alone. Only values in the mm
        // subunit are scaled.
        AutoSizeConfig.getInstance().getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);
        return null;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return true;
    }

    /**
     * Startup waits for this task, so layouts are adapted before the first screen inflates.
     */
    @Override
    public boolean waitOnMainThread() {
        return true;
    }
}
