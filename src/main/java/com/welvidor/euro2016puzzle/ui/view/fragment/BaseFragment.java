package com.welvidor.euro2016puzzle.ui.view.fragment;

import android.support.v4.app.Fragment;

/**
 * Base for all fragments.
 */
public class BaseFragment extends Fragment {
}
