/*
 * Plays short UI sounds and a click animation for views, gated by the application-wide sound
 * setting. Each call creates its own MediaPlayer and releases it in a completion listener, so no
 * player is shared between calls. The only shared state is the lazily created singleton instance.
 */
package com.welvidor.euro2016puzzle.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.PuzzleApplication;
import com.welvidor.euro2016puzzle.R;

public class AnimUtils {

    private static AnimUtils sUtils;

    @NonNull
    public static AnimUtils getInstance() {
        if (sUtils == null) {
            sUtils = new AnimUtils();
        }
        return sUtils;
    }

    /**
     * Plays the click sound only when sound is enabled, then runs the action at once, without
     * waiting for the sound to finish.
     */
    public void onClickWithoutAnimation(@NonNull View v, @NonNull Runnable runnable) {
        if (PuzzleApplication.isSoundEnabled()) {
            MediaPlayer mediaPlayer = MediaPlayer.create(v.getContext(), R.raw.click);
            // Reset and release on completion free the player after playback, since nothing else
            // keeps a reference to it.
            mediaPlayer.setOnCompletionListener(mp -> {
                mp.reset();
                mp.release();
            });
            mediaPlayer.start();
        }
        runnable.run();
    }

    /**
     * Same pattern as the click, with the error sound and no follow-up action.
     */
    public void onError(@NonNull Context context) {
        if (PuzzleApplication.isSoundEnabled()) {
            MediaPlayer mediaPlayer = MediaPlayer.create(Preconditions.checkNotNull(context), R.raw.error);
            mediaPlayer.setOnCompletionListener(mp -> {
                mp.reset();
                mp.release();
            });
            mediaPlayer.start();
        }
    }

    public void onSuccess(@NonNull Context context) {
        if (PuzzleApplication.isSoundEnabled()) {
            MediaPlayer mediaPlayer = MediaPlayer.create(Preconditions.checkNotNull(context), R.raw.success);
            mediaPlayer.setOnCompletionListener(mp -> {
                mp.reset();
                mp.release();
            });
            mediaPlayer.start();
        }
    }

    /**
     * Unlike the other methods, the player is created before the sound setting is read, and the
     * setting is checked only when the animation starts.
     */
    public void onClick(@NonNull View v, @NonNull final Runnable runnable) {
        final MediaPlayer mediaPlayer = MediaPlayer.create(v.getContext(), R.raw.click);
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.reset();
            mp.release();
        });
        Animation fadeIn = AnimationUtils.loadAnimation(v.getContext(), R.anim.click);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (PuzzleApplication.isSoundEnabled()) {
                    mediaPlayer.start();
                } else {
                    // The player is released here because its completion listener never fires if
                    // it is never started.
                    mediaPlayer.release();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The action runs only after the click animation ends, so callers see it delayed
                // by the animation's length.
                runnable.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(fadeIn);
    }
}
