/*
 * Shows the instructions screen by inflating a data-bound layout and binding a new view model
 * built from this fragment's instrumentation. No arguments are read, so the model receives nothing
 * but the instrumentation, and the fragment only creates the model and hands back the root view.
 */
package com.welvidor.euro2016puzzle.ui.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.databinding.FragmentInstructionsBinding;
import com.welvidor.euro2016puzzle.ui.model.fragment.InstructionsFragmentViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.FragmentInstrumentationProvider;

public class InstructionsFragment extends BaseFragment {

    private FragmentInstructionsBinding mBinding;
    private InstructionsFragmentViewModel mModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager itself adds the returned root view to
        // the container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_instructions, container, false);
        mBinding.setModel(mModel = new InstructionsFragmentViewModel(FragmentInstrumentationProvider.from(this)));

        return mBinding.getRoot();
    }
}
