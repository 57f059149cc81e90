package com.github.tvbox.osc.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. mContext is the activity itself, for code that needs it as a
 * Context or as a BaseActivity.
 */
public class BaseActivity extends AppCompatActivity {
    public BaseActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so anything that runs from within it already finds mContext
        // non-null.
        mContext = this;
        super.onCreate(savedInstanceState);
    }
}
