/*
 * Binds the menu activity layout, whose only bound view is the root FrameLayout. Every static
 * inflate and bind overload ends in the constructor, which maps the view tree, moves the root's
 * tag over to the binding and schedules a first rebind. A single model slot is watched through
 * onFieldChange, but executeBindings only consumes the dirty flags and writes nothing to any view.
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
import com.welvidor.euro2016puzzle.ui.model.activity.MenuViewModel;

public class ActivityMenuBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds = null;

  // views
  public final FrameLayout flContent;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMenuBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // Maps one view slot, because the root FrameLayout at index 0 is the only view the binding
    // keeps. Dirty bit 0x1 marks a model change and 0x2 marks a full invalidation.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
    this.flContent = (FrameLayout) bindings[0];
    // The root's tag held the layout marker that bind checked. Clearing it here and then calling
    // setRootTag lets the root carry the binding instead.
    this.flContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Reports true while any dirty bit is set. executeBindings zeroes the flags, so this returns
   * false after a rebind has run.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
        return true;
    }
    return false;
  }

  public void setModel(MenuViewModel Model) {
  }

  public MenuViewModel getModel() {
    return null;
  }

  /**
   * Local field id 0 is the model slot. Any other id is ignored and reports no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((MenuViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(MenuViewModel Model, int fieldId) {
    switch (fieldId) {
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * The overloads without a component fill in the default component. The overload with an attach
   * flag goes through DataBindingUtil. The overload without a parent inflates the layout
   * unattached and then runs bind, so the tag check still applies.
   */
  public static ActivityMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityMenuBinding)DataBindingUtil.inflate(inflater, com.welvidor.euro2016puzzle.R.layout.activity_menu, root, attachToRoot, bindingComponent);
  }
  public static ActivityMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.welvidor.euro2016puzzle.R.layout.activity_menu, null, false), bindingComponent);
  }
  public static ActivityMenuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Rejects any view not tagged "layout/activity_menu_0", so a view inflated from a different
   * layout cannot be wrapped.
   */
  public static ActivityMenuBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_menu_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMenuBinding(bindingComponent, view);
  }
}
