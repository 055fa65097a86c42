package com.welvidor.euro2016puzzle.ui.model;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.db.main.PuzzleDb;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base class for all ViewModel's allowing insertion of logic and databinding capabilities
 * on View Models.
 */
public class BaseViewModel extends BaseObservable {

    /**
     * Each view model creates its own PuzzleDb instance.
     */
    protected PuzzleDb mPuzzleDb = new PuzzleDb();

    /**
     * all subclasses can use this object to add a subscription
     * that will be eventually cleaned up
     */
    protected final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Adds a subscription so that it is cleared in {@link #onDestroy()}
     *
     * @param s {@link Subscription}
     */
    protected void subscribe(@NonNull Subscription s) {
        // A null subscription is rejected here instead of being added to the composite.
        mSubscriptions.add(Preconditions.checkNotNull(s));
    }

    /*
    DATABINDING SECTION
     */

    /**
     * Adapter to swap between {@link View#GONE} and {@link View#VISIBLE} in
     * a {@link BindingAdapter}
     * @param view {@link View}
     * @param visible {@link Boolean}
     */
    @BindingAdapter("visibleIf")
    public static void changeViewVisibility(@NonNull final View view, @NonNull Boolean visible) {
        // false maps to GONE rather than INVISIBLE, so the hidden view takes no layout space. A
        // null Boolean throws when unboxed.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("imageUrl")
    public static void bitmapSource(@NonNull final ImageView view, @NonNull final String uri) {
        // The load is tied to the view's context, so Glide follows that context's lifecycle.
        Glide
                .with(view.getContext())
                .load(uri)
                .into(view);
    }

    /**
     * Clears subscriptions when called.
     */
    public void onDestroy() {
        // clear() unsubscribes everything added so far but leaves the composite usable, so later
        // subscribe() calls still take effect.
        mSubscriptions.clear();
    }
}
