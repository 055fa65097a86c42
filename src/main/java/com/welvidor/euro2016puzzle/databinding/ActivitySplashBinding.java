/*
 * Binds the activity_splash layout to the generated fields. The constructor maps the single root
 * FrameLayout, swaps its tag for this binding and calls invalidateAll, which marks the binding
 * dirty and asks for a rebind. executeBindings then clears the flags without touching any view,
 * and the model variable is accepted but not stored. The static inflate and bind overloads all end
 * in the constructor, and DataBindingUtil.getDefaultComponent is used where no component is given.
 */
package com.welvidor.euro2016puzzle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welvidor.euro2016puzzle.BR;
import com.welvidor.euro2016puzzle.ui.model.activity.SplashActivityViewModel;

/**
 * Binding for activity_splash. The only view is the root FrameLayout, in slot 0.
 */
public class ActivitySplashBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds = null;

  // views
  public final FrameLayout flContent;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // mapBindings fills a one-slot array from the tree under root, and slot 0 is the root
    // FrameLayout, so flContent and root are the same view.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
    this.flContent = (FrameLayout) bindings[0];
    // Clearing the view tag and then setting the root tag to this binding replaces the
    // "layout/activity_splash_0" string, so calling bind on the same view a second time throws in
    // the check below.
    this.flContent.setTag(null);
    setRootTag(root);
    // Starts dirty, so hasPendingBindings reports true until the first executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Uses bit 0x2, which is apart from the 0x1 bit that onChangeModel sets.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero bit counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case BR.model :
        // Reports the model variable as accepted even though nothing is kept; any other id returns
        // false.
        return true;
    }
    return false;
  }

  public void setModel(SplashActivityViewModel Model) {
  }

  public SplashActivityViewModel getModel() {
    return null;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the model slot; other slots report no change.
        return onChangeModel((SplashActivityViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(SplashActivityViewModel Model, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change marks the binding dirty; a change to a single field id returns
      // false and schedules nothing.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing every flag is the whole of the binding step, because no expression reads the
      // model.
      mDirtyFlags = 0;
    }
  }
  public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivitySplashBinding)DataBindingUtil.inflate(inflater, com.welvidor.euro2016puzzle.R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }
  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySplashBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.welvidor.euro2016puzzle.R.layout.activity_splash, null, false), bindingComponent);
  }
  public static ActivitySplashBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySplashBinding bind(View view, DataBindingComponent bindingComponent) {
    // The tag check means bind accepts only a root that was inflated from activity_splash and not
    // yet bound.
    if (!"layout/activity_splash_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySplashBinding(bindingComponent, view);
  }
}
