/*
 * Hosts TranslateFragment as the whole screen and adds the translate menu to the options menu.
 */
package com.dorrotro.ocr.activity;

import android.app.Fragment;
import android.view.Menu;

import com.dorrotro.R;
import com.dorrotro.ocr.fragment.TranslateFragment;
import com.dorrotro.ui.base.SingleFragmentActivity;

public class TranslateActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new TranslateFragment();
    }

    /** The share item; TranslateFragment handles its selection. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.translate, menu);
        // Returning super's result keeps the default, which shows the menu.
        return super.onCreateOptionsMenu(menu);
    }
}
