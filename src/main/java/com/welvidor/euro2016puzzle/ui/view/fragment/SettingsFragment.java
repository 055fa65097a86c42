/*
 * Shows the settings screen: it inflates the settings layout with data binding and binds a new
 * view model built from this fragment's instrumentation provider. Unlike the menu, it wires no
 * click listeners or animations.
 */
package com.welvidor.euro2016puzzle.ui.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.databinding.FragmentSettingsBinding;
import com.welvidor.euro2016puzzle.ui.model.fragment.SettingsFragmentViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.FragmentInstrumentationProvider;

public class SettingsFragment extends BaseFragment {

    private FragmentSettingsBinding mBinding;
    private SettingsFragmentViewModel mModel;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        // The model is created again on each onCreateView and kept in mModel alongside the
        // binding.
        mBinding.setModel(mModel = new SettingsFragmentViewModel(FragmentInstrumentationProvider.from(this)));
        return mBinding.getRoot();
    }
}
