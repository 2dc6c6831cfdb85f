/*
 * Picks one language from the LangPairs passed in. onQueryChanged rebuilds the list from the names
 * that contain the query and records each row's original index in shown; a row tap returns that
 * language as a LanguageInfo with RESULT_OK and closes. Search edits don't filter directly: each
 * edit is posted on the event bus under code 1.
 */
package com.dorrotro.ocr.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.dorrotro.R;
import com.dorrotro.event.Event;
import com.dorrotro.ocr.LangPairs;
import com.dorrotro.ocr.LanguageInfo;
import com.dorrotro.ocr.callback.SearchListener;
import com.dorrotro.ocr.presenter.LanguagePresenter;

import java.util.ArrayList;
import java.util.List;

/** Lists SUPPORTED_LANGUAGE, filtered by the search field, and answers the pick as CHOOSED_LANGUAGE. */
public class LanguageActivity extends Activity implements SearchListener {
    private final LanguagePresenter presenter = new LanguagePresenter();
    /**
     * Maps each visible row to its index in languages, since filtering shifts positions; e.g. once
     * "spa" leaves only Spanish, row 0 maps back to Spanish's own index.
     */
    private final List<Integer> shown = new ArrayList<>();
    private LangPairs languages;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        languages = (LangPairs) getIntent().getSerializableExtra("SUPPORTED_LANGUAGE");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            int index = shown.get(position);
            LanguageInfo picked = new LanguageInfo(languages.getCode(index), languages.getName(index));
            setResult(RESULT_OK, new Intent().putExtra("CHOOSED_LANGUAGE", picked));
            finish();
        });
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posts the Editable itself on the bus, not a string copy of its text.
                Event.post(1, s);
            }
        });
        presenter.attachView(this);
        // Shows every language at first, since every name contains the empty string.
        onQueryChanged("");
    }

    @Override
    public void onQueryChanged(String query) {
        shown.clear();
        adapter.clear();
        for (int i = 0; i < languages.size(); i++) {
            // Case-insensitive substring match on names only, unlike LangPairs.indexOfName, which
            // also matches codes.
            if (languages.getName(i).toLowerCase().contains(query.toLowerCase())) {
                shown.add(i);
                adapter.add(languages.getName(i));
            }
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
