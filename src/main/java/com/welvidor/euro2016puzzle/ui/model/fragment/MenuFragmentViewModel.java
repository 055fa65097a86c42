/*
 * Handles the menu's button actions. It starts play by swapping in the group-choosing fragment
 * with slide animations, and toggles sound. It shows achievements or the leaderboard through
 * events on the application bus, and opens a link in a browser. The sound flag is held in an
 * observable boolean and mirrored to the application setting.
 */
package com.welvidor.euro2016puzzle.ui.model.fragment;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.welvidor.euro2016puzzle.PuzzleApplication;
import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.InstrumentationProvider;
import com.welvidor.euro2016puzzle.ui.view.activity.BaseActivityGooglePlay;
import com.welvidor.euro2016puzzle.ui.view.fragment.GroupChoosingFragment;

public class MenuFragmentViewModel extends BaseFragmentViewModel {

    /**
     * Starts from the stored application setting, and onSettingsClicked keeps the two in step.
     */
    public ObservableBoolean mSoundEnabled;

    public MenuFragmentViewModel(@NonNull InstrumentationProvider instrumentationProvider) {
        super(instrumentationProvider);

        mSoundEnabled = new ObservableBoolean(PuzzleApplication.isSoundEnabled());
    }

    public void onStartClicked() {
        replaceFragment(R.id.flContent, new GroupChoosingFragment(), R.anim.slide_in_top, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_top);
    }

    public void onSettingsClicked() {
        // Flips the observable first and then stores its new value, so the bound view and the
        // setting end up with the same value.
        mSoundEnabled.set(!mSoundEnabled.get());
        PuzzleApplication.setSoundEnabled(mSoundEnabled.get());
    }

    public void onInstructionsClicked() {
        PuzzleApplication.getEventBus().post(new BaseActivityGooglePlay.ShowAchievmentsEvent());
    }

    public void onHighscoresClicked() {
        PuzzleApplication.getEventBus().post(new BaseActivityGooglePlay.ShowLeaderboardEvent());
    }

    public void onFacebookClicked() {
        // Opens the link from the facebook_link string resource with an ACTION_VIEW intent, which
        // the system hands to an app able to view it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_link)));
        startActivity(browserIntent);
    }
}
