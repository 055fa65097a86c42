package com.welvidor.euro2016puzzle.ui.model.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.ui.model.BaseViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.InstrumentationProvider;

/**
 * Base class for a view model that supports a fragment.
 */
public class BaseFragmentViewModel extends BaseViewModel {

  /**
   * Instrumentation injected by a provider.
   */
  private final InstrumentationProvider mInstrumentationProvider;

  /**
   * Constructor that receives an instrumentation provider.
   *
   * @param instrumentationProvider Instrumentation provider.
   */
  protected BaseFragmentViewModel(@NonNull final InstrumentationProvider instrumentationProvider) {
    // Fails fast with a NullPointerException, so every helper below can use the provider without a
    // null check.
    mInstrumentationProvider = Preconditions.checkNotNull(instrumentationProvider);
  }

  /**
   * Get the context of the activity.
   *
   * @return Context of the activity.
   */
  @Nullable
  protected Context getActivityContext() {
    return mInstrumentationProvider.getActivityContext();
  }

  /**
   * Get the resources from the activity.
   *
   * @return Instance of activity resources.
   */
  @NonNull
  protected Resources getResources() {
    return mInstrumentationProvider.getResources();
  }

  /**
   * Replace a fragment.
   *
   * @param viewResId  Layout resource id of the {@code view}.
   * @param nextScreen {@link Fragment} to replace the layout with.
   */
  protected void replaceFragment(@IdRes final int viewResId, @NonNull final Fragment nextScreen) {
    mInstrumentationProvider.replaceFragment(viewResId, nextScreen);
  }

  /**
   * Replace a fragment with an animation.
   *
   * @param viewResId    Layout resource id of the {@code view}.
   * @param fragment     {@link Fragment} to replace the screen with.
   * @param enterAnimation    Enter animation when a view is just created.
   * @param exitAnimation     Exit animation.
   * @param popEnterAnimation Enter animation when a view comes back.
   * @param popExitAnimation  Exit animation before the {@link Fragment} is deleted.
   */
  protected void replaceFragment(@IdRes final int viewResId, @NonNull final Fragment fragment,
                                 @AnimRes final int enterAnimation, @AnimRes final int exitAnimation,
                                 @AnimRes  final int popEnterAnimation, @AnimRes final int popExitAnimation) {
    mInstrumentationProvider.replaceFragment(viewResId, fragment, enterAnimation, exitAnimation,
        popEnterAnimation, popExitAnimation);
  }

  /**
   * Start a new activity from this fragment.
   *
   * @param screenClass {@link Class} of next activity.
   */
  protected void startActivity(@NonNull final Class<? extends AppCompatActivity> screenClass) {
    // Throws for a null class even when no activity context is present, unlike the Intent
    // overload.
    Preconditions.checkNotNull(screenClass);

    final Context context = mInstrumentationProvider.getActivityContext();

    // With no activity context the request is dropped silently and nothing is started.
    if (context != null) {
      final Intent intent = new Intent(context, screenClass);
      context.startActivity(intent);
    }
  }

  /**
   * Start a new activity from this fragment.
   *
   * @param intent {@link Intent}.
   */
  protected void startActivity(@NonNull final Intent intent) {
    // The context can be null while the fragment is detached from its activity.
    final Context context = mInstrumentationProvider.getActivityContext();

    // A null intent only throws when a context is present; without one the call is a no-op.
    if (context != null) {
      context.startActivity(Preconditions.checkNotNull(intent));
    }
  }

  /**
   * Get string from resources.
   *
   * @param id Id of the string.
   *
   * @return String that can be used in the view model.
   */
  @NonNull
  protected String getString(@StringRes final int id) {
    return mInstrumentationProvider.getResString(id);
  }

}
