/*
 * Shows the main menu: it inflates the menu layout with data binding, puts a new view model on it,
 * and sends each button's click through the shared AnimUtils helper to the matching view model
 * method. Half a second after the view exists, it starts an endless pulse-and-spin animation on
 * the play button. bindUi reads mBinding and mModel, so it runs only after both are set in
 * onCreateView.
 */
package com.welvidor.euro2016puzzle.ui.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.databinding.FragmentMenuBinding;
import com.welvidor.euro2016puzzle.ui.model.fragment.MenuFragmentViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.FragmentInstrumentationProvider;
import com.welvidor.euro2016puzzle.util.AnimUtils;

public class MenuFragment extends BaseFragment {

    /**
     * Wait in milliseconds between onViewCreated and startAnimation.
     */
    private final int ANIMATION_DELAY = 500;
    /**
     * Scaling from 1.0 to 1.025 makes the play button grow by 2.5% at its peak.
     */
    private final float BUTTON_SCALE_TO = 1.025f;
    private final float BUTTON_SCALE_FROM = 1.0f;
    /**
     * With RELATIVE_TO_SELF, 0.5 puts the pivot at the button's centre for both scale and
     * rotation.
     */
    private final float PIVOT_ANIMATION = 0.5f;
    /**
     * Length of one scale pass; with REVERSE, one grow-and-shrink cycle takes 1000 ms.
     */
    private final int ANIMATION_DURATION = 500;

    private FragmentMenuBinding mBinding;
    private MenuFragmentViewModel mModel;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_menu, container, false);
        // The model is kept in mModel so the click lambdas call the same instance the layout is
        // bound to.
        mBinding.setModel(mModel = new MenuFragmentViewModel(FragmentInstrumentationProvider.from(this)));
        bindUi();
        return mBinding.getRoot();
    }

    private void bindUi() {
        mBinding.btnGooglePlay.setOnClickListener(v -> AnimUtils.getInstance().onClick(mBinding.btnGooglePlay, () -> mModel.onHighscoresClicked()));
        mBinding.btnInstructions.setOnClickListener(v -> AnimUtils.getInstance().onClick(mBinding.btnInstructions, () -> mModel.onInstructionsClicked()));
        mBinding.btnSettings.setOnClickListener(v -> AnimUtils.getInstance().onClick(mBinding.btnSettings, () -> mModel.onSettingsClicked()));
        // Unlike the other buttons, play is routed through onClickWithoutAnimation.
        mBinding.btnPlay.setOnClickListener(v -> AnimUtils.getInstance().onClickWithoutAnimation(mBinding.btnPlay, () -> mModel.onStartClicked()));
        mBinding.btnFb.setOnClickListener(v -> AnimUtils.getInstance().onClick(mBinding.btnFb, () -> mModel.onFacebookClicked()));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting to the main looper runs startAnimation on the UI thread, which view animations
        // need.
        new Handler(Looper.getMainLooper()).postDelayed(() -> startAnimation(), ANIMATION_DELAY);
    }

    final void startAnimation() {
        // Passing false lets each child keep its own interpolator instead of sharing one from the
        // set.
        final AnimationSet animationSet = new AnimationSet(false);

        final ScaleAnimation scaleAnimation = new ScaleAnimation(BUTTON_SCALE_FROM, BUTTON_SCALE_TO, BUTTON_SCALE_FROM, BUTTON_SCALE_TO,
                Animation.RELATIVE_TO_SELF, PIVOT_ANIMATION, Animation.RELATIVE_TO_SELF, PIVOT_ANIMATION);

        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setDuration(ANIMATION_DURATION);
        // REVERSE makes each repeat run backwards, so the button grows and then shrinks instead of
        // jumping back to full size.
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        // One full turn every 2000 ms; with no repeat mode set it restarts, giving a steady spin.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, PIVOT_ANIMATION, Animation.RELATIVE_TO_SELF, PIVOT_ANIMATION);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(2000);

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(rotateAnimation);

        mBinding.btnPlay.startAnimation(animationSet);
    }

}
