/*
 * Menu screen: inflates activity_menu through data binding and binds a MenuViewModel that reaches
 * this activity through an ActivityInstrumentationProvider.
 */
package com.welvidor.euro2016puzzle.ui.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.databinding.ActivityMenuBinding;
import com.welvidor.euro2016puzzle.ui.model.activity.MenuViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.ActivityInstrumentationProvider;

public class MenuActivity extends BaseActivityGooglePlay {

    private ActivityMenuBinding mBinding;
    private MenuViewModel       mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate; the model is created only after the binding exists and is
        // kept in mModel.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_menu);
        mBinding.setModel(mModel = new MenuViewModel(ActivityInstrumentationProvider.from(this)));
    }
}
