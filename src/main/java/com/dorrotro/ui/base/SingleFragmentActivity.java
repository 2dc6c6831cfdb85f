/*
 * Base activity whose subclasses only choose the fragment; the transaction here places it.
 */
package com.dorrotro.ui.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/** Shows the one fragment that createFragment gives as its whole content. */
public abstract class SingleFragmentActivity extends Activity {

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another would stack a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, createFragment()).commit();
        }
    }
}
