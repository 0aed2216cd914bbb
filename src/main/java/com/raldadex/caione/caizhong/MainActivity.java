/*
 * Shows the home screen by adding a HomeFragment, given the activity's title, as the window's
 * whole content.
 */
package com.raldadex.caione.caizhong;

import android.app.Activity;
import android.os.Bundle;

import com.raldadex.caione.caizhong.fragment.HomeFragment;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, since a restored fragment manager already holds the fragment.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, HomeFragment.newInstance(getTitle().toString()))
                    .commit();
        }
    }
}
