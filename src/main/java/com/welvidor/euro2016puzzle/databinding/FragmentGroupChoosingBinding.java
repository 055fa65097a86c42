/*
 * Connects the group-choosing layout to a GroupChoosingFragmentViewModel, whose adapter and layout
 * manager are pushed into a single RecyclerView. setModel registers the model in observable slot 0
 * and marks bit 0x1; onFieldChange marks the same bit for notifications with field id 0.
 * executeBindings snapshots and clears mDirtyFlags under the lock, then reads both values from the
 * model and applies them, using null for each when no model is set. The inflate and bind overloads
 * all end in the constructor, reached only for a root tagged for this layout.
 */
package com.welvidor.euro2016puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentGroupChoosingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout frameRoot;
    public final android.support.v7.widget.RecyclerView recycler;
    /**
     * Current model; executeBindings reads it through a local copy, so null here gives the
     * recycler a null adapter and a null layout manager.
     */
    private com.welvidor.euro2016puzzle.ui.model.fragment.GroupChoosingFragmentViewModel mModel;

    /**
     * -1L until the constructor's invalidateAll sets 0x2; the model bit and that bit share the one
     * mask 0x3.
     */
    private long mDirtyFlags = -1L;
    public FragmentGroupChoosingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two tagged views mapped by index: 0 is the root frame and 1 is the recycler.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recycler.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1 :
                // Id 1 is the model; a non-null value of another type fails the cast with a
                // ClassCastException.
                setModel((com.welvidor.euro2016puzzle.ui.model.fragment.GroupChoosingFragmentViewModel) variable);
                return true;
        }
        return false;
    }


    public com.welvidor.euro2016puzzle.ui.model.fragment.GroupChoosingFragmentViewModel getModel() {
        return mModel;
    }

    public void setModel(com.welvidor.euro2016puzzle.ui.model.fragment.GroupChoosingFragmentViewModel Model) {
        // Points slot 0 at the new model before storing it, so the model's change notifications
        // reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 1 to listeners of this binding, then schedules a pass that applies
        // the new adapter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.welvidor.euro2016puzzle.ui.model.fragment.GroupChoosingFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the model dirty and returns true, which schedules a rebind; other field
     * ids are ignored.
     */
    private boolean onChangeModel(com.welvidor.euro2016puzzle.ui.model.fragment.GroupChoosingFragmentViewModel Model, int fieldId) {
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
        // Clearing under the lock lets a change that arrives during the view updates set new bits
        // and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvidor.euro2016puzzle.ui.model.fragment.GroupChoosingFragmentViewModel.GroupAdapter mAdapterModel = null;
        com.welvidor.euro2016puzzle.ui.model.fragment.GroupChoosingFragmentViewModel mModel = this.mModel;
        android.support.v7.widget.RecyclerView.LayoutManager mLayoutManagerModel = null;

        // Either the model bit or the invalidateAll bit selects this branch. Just after
        // construction dirtyFlags is 0x2 and 0x2 & 0x3 is nonzero; with no model yet, both locals
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mModel != null) {
                    // read model.mAdapter
                    mAdapterModel = mModel.mAdapter;
                    // read model.mLayoutManager
                    mLayoutManagerModel = mModel.mLayoutManager;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both setters run in one step, so the recycler never ends up with the adapter of one
            // model and the layout manager of another.
            this.recycler.setAdapter(mAdapterModel);
            this.recycler.setLayoutManager(mLayoutManagerModel);
        }
    }

    public static FragmentGroupChoosingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupChoosingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentGroupChoosingBinding>inflate(inflater, com.welvidor.euro2016puzzle.R.layout.fragment_group_choosing, root, attachToRoot, bindingComponent);
    }
    public static FragmentGroupChoosingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupChoosingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.welvidor.euro2016puzzle.R.layout.fragment_group_choosing, null, false), bindingComponent);
    }
    public static FragmentGroupChoosingBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGroupChoosingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_group_choosing_0"; any other tag, or none,
        // ends in a RuntimeException.
        if (!"layout/fragment_group_choosing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGroupChoosingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
