package com.welvidor.euro2016puzzle.ui.view.dialog;

import android.support.v4.app.DialogFragment;

import com.google.common.eventbus.EventBus;
import com.welvidor.euro2016puzzle.PuzzleApplication;

/**
 * Base for all dialogs. They report the player's choice on the app's event bus.
 */
public class BaseDialogFragment extends DialogFragment {

    protected final EventBus mEventBus = PuzzleApplication.getEventBus();
}
