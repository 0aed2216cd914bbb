/*
 * Fragment subclass that adds no behaviour of its own.
 */
package com.raldadex.caione.caizhong.fragment;

import android.app.Fragment;

public class BaseFragment extends Fragment {
}
