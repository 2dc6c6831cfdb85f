/*
 * Hosts ResultFragment as the screen's only content through SingleFragmentActivity's
 * createFragment hook.
 */
package com.dorrotro.ocr.activity;

import android.app.Fragment;

import com.dorrotro.ocr.fragment.ResultFragment;
import com.dorrotro.ui.base.SingleFragmentActivity;

public class ResultActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new ResultFragment();
    }
}
