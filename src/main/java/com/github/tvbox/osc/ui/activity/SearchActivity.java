/*
 * Lets the user build a search word on the on-screen keyboard and starts the fast search screen
 * with it. The keyboard listener and the clear button both edit the same etSearch field, and the
 * search button reads that field.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.tv.widget.SearchKeyboard;

import unnamed.SearchSourceDialog;
import unnamed.ToastUtils;

/**
 * Search entry: a word typed on the on-screen keyboard or the input is searched in every source
 * on the fast search screen, in the sources chosen in the source dialog.
 */
public class SearchActivity extends BaseActivity {
    private EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        etSearch = findViewById(R.id.etSearch);
        SearchKeyboard keyboard = findViewById(R.id.keyBoardRoot);
        // Key position 0 empties the text and 1 removes the last character, which does nothing
        // when the text is already empty. Any other position appends its key, so "ab" with key "c"
        // becomes "abc".
        keyboard.setOnSearchKeyListener((pos, key) -> {
            String text = etSearch.getText().toString();
            if (pos == 0) {
                text = "";
            } else if (pos == 1) {
                text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
            } else {
                text = text + key;
            }
            etSearch.setText(text);
            // Keeps the cursor after the last character so the field shows where the next key
            // goes.
            etSearch.setSelection(text.length());
        });
        findViewById(R.id.tvSearch).setOnClickListener(v -> {
            String word = etSearch.getText().toString().trim();
            // Leading and trailing spaces are trimmed first, so a word of only spaces also gets
            // the toast and no screen is opened.
            if (TextUtils.isEmpty(word)) {
                ToastUtils.showToast("输入内容不能为空");
                return;
            }
            Intent intent = new Intent(this, FastSearchActivity.class);
            intent.putExtra("title", word);
            startActivity(intent);
        });
        findViewById(R.id.tvClear).setOnClickListener(v -> etSearch.setText(""));
        findViewById(R.id.tvSearchCheckbox).setOnClickListener(v -> new SearchSourceDialog(this, 0).show());
    }
}
