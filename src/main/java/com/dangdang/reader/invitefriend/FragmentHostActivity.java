/*
 * Subclasses supply the fragment through createFragment. It is called once per fresh start and
 * added over the whole content area.
 */
package com.dangdang.reader.invitefriend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Hosts one screen fragment, which reads its extras from this activity's intent.
 */
abstract class FragmentHostActivity extends FragmentActivity {
    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, where the restored fragment is already attached; adding again
        // would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, createFragment())
                    .commit();
        }
    }
}
