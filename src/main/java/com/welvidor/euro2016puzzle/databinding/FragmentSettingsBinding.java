/*
 * Binds the fragment_settings layout, which has no bound expressions: the only view it keeps is
 * the root frame, and executeBindings merely clears the dirty flags. A SettingsFragmentViewModel
 * can be offered through setVariable or setModel, but neither stores it, so getModel always
 * returns null and nothing is registered for change events. The dirty-flag cycle still runs, so
 * hasPendingBindings reports true from construction until the first pass.
 */
package com.welvidor.euro2016puzzle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.ui.model.fragment.SettingsFragmentViewModel;

public class FragmentSettingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout rootFrame;

    public FragmentSettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved for the model, which is what case 0 in onFieldChange
        // expects, although setModel never registers anything in it.
        super(bindingComponent, root, 1);
        // With no id map and one slot, only the root frame is located, by its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x2 is the rebind-everything bit; any nonzero value keeps
                    // hasPendingBindings true until executeBindings runs.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 1 reports success without keeping the value, so callers that set variables
            // generically see no error.
            case 1 :
                return true;
        }
        return false;
    }

    // the model is not used by this layout
    public void setModel(SettingsFragmentViewModel model) {
    }
    public SettingsFragmentViewModel getModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SettingsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(SettingsFragmentViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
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
        // Consuming the flags is the whole pass: there are no views to update, but clearing the
        // flags makes hasPendingBindings return false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }
    public static FragmentSettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_settings_0; any other tag, or no tag at all,
        // throws.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
