/*
 * Binds the instructions layout, whose only mapped view is its root FrameLayout, and keeps the
 * usual dirty-flag bookkeeping with nothing to write into views. invalidateAll sets bit 0x2 and
 * requests a rebind, and onChangeModel sets bit 0x1 for notifications with field id 0.
 * hasPendingBindings reports whether any bit is set, and executeBindings clears them under the
 * lock. The static inflate and bind overloads funnel into the constructor after checking the
 * root's layout tag.
 */
package com.welvidor.euro2016puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentInstructionsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout frameRoot;

    /**
     * -1L reports pending work until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentInstructionsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, id 0, for the model.
        super(bindingComponent, root, 1);
        // A single tagged view, the root frame at index 0; no views are looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag stores this binding on the root.
        this.frameRoot.setTag(null);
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
     * Accepts variable id 1 without storing it, so getModel keeps returning null; any other id
     * returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1 :
                return true;
        }
        return false;
    }


    public com.welvidor.euro2016puzzle.ui.model.fragment.InstructionsFragmentViewModel getModel() {
        return null;
    }

    public void setModel(com.welvidor.euro2016puzzle.ui.model.fragment.InstructionsFragmentViewModel Model) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.welvidor.euro2016puzzle.ui.model.fragment.InstructionsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which schedules a rebind; any other id returns
     * false.
     */
    private boolean onChangeModel(com.welvidor.euro2016puzzle.ui.model.fragment.InstructionsFragmentViewModel Model, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock makes hasPendingBindings return false once this
        // pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentInstructionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInstructionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentInstructionsBinding>inflate(inflater, com.welvidor.euro2016puzzle.R.layout.fragment_instructions, root, attachToRoot, bindingComponent);
    }
    public static FragmentInstructionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInstructionsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.welvidor.euro2016puzzle.R.layout.fragment_instructions, null, false), bindingComponent);
    }
    public static FragmentInstructionsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInstructionsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_instructions_0"; a view from another layout
        // fails here with a RuntimeException.
        if (!"layout/fragment_instructions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInstructionsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
