/*
 * Binds the splash layout's views to Java fields: the static inflate and bind methods produce a
 * view tree whose root tag matches this layout, and the constructor maps its views into flContent
 * and imgvLogo. Dirty state lives in mDirtyFlags and is guarded by this object's lock.
 * invalidateAll and onChangeModel set bits, hasPendingBindings reads them, and executeBindings
 * clears them. No expression writes into the views, so a binding pass here only resets the flags.
 */
package com.welvidor.euro2016puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvidor.euro2016puzzle.R;

public class ActivitySplashGameBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Lists views that have an id but no binding tag; the logo is found through R.id.imgvLogo and
     * stored at index 1 of the mapped array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgvLogo, 1);
    }
    public final android.widget.FrameLayout flContent;
    public final android.widget.ImageView imgvLogo;

    /**
     * Every bit is set at first, so the binding reports pending work until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivitySplashGameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots: index 0 is the tagged root frame, and index 1 is the logo, looked up by its
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.flContent = (android.widget.FrameLayout) bindings[0];
        // Clears the root frame's tag once it has been mapped; the logo is left alone because it
        // was found by id, not by tag.
        this.flContent.setTag(null);
        this.imgvLogo = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Accepts variable id 1 without storing the value, so getModel keeps returning null; any other
     * id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1 :
                return true;
        }
        return false;
    }


    public com.welvidor.euro2016puzzle.ui.model.activity.SplashActivityGameViewModel getModel() {
        return null;
    }

    public void setModel(com.welvidor.euro2016puzzle.ui.model.activity.SplashActivityGameViewModel Model) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.welvidor.euro2016puzzle.ui.model.activity.SplashActivityGameViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the model bit and returns true; any other field id leaves the flags
     * untouched and returns false.
     */
    private boolean onChangeModel(com.welvidor.euro2016puzzle.ui.model.activity.SplashActivityGameViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so hasPendingBindings returns false after
        // this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySplashGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySplashGameBinding>inflate(inflater, com.welvidor.euro2016puzzle.R.layout.activity_splash_game, root, attachToRoot, bindingComponent);
    }
    public static ActivitySplashGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashGameBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.welvidor.euro2016puzzle.R.layout.activity_splash_game, null, false), bindingComponent);
    }
    public static ActivitySplashGameBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashGameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_splash_game_0"; a view from another layout,
        // or one with no tag, fails here with a RuntimeException.
        if (!"layout/activity_splash_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashGameBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
