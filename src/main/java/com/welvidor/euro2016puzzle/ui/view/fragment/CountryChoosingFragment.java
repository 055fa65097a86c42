/*
 * Shows the country choice for one group, whose id travels as a long in the fragment arguments.
 * createInstance stores the id, and onCreateView reads it, inflates the data-bound layout and
 * binds a new view model built from this fragment's instrumentation and the group. onResume
 * forwards to that model, so the model must already exist by then.
 */
package com.welvidor.euro2016puzzle.ui.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.databinding.FragmentCountryChoosingBinding;
import com.welvidor.euro2016puzzle.ui.model.fragment.CountryChoosingFragmentViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.FragmentInstrumentationProvider;

public class CountryChoosingFragment extends BaseFragment {

    private static final String ARGS_GROUP = "args_group";

    private FragmentCountryChoosingBinding mBinding;
    private CountryChoosingFragmentViewModel mModel;

    @NonNull
    public static CountryChoosingFragment createInstance(long group) {
        Bundle bundle = new Bundle();
        bundle.putLong(ARGS_GROUP, group);
        CountryChoosingFragment fragment = new CountryChoosingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mModel is assigned in onCreateView, which the fragment lifecycle runs before onResume,
        // so it is set by the time this runs.
        mModel.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment made without createInstance has no group key, and getLong would then give 0.
        long group = getArguments().getLong(ARGS_GROUP);
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; attaching here as well would add it twice.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_country_choosing, container, false);
        mBinding.setModel(mModel = new CountryChoosingFragmentViewModel(FragmentInstrumentationProvider.from(this), group));

        return mBinding.getRoot();
    }
}
