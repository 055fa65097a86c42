/*
 * Binds a PuzzleRowViewModel to the row_puzzle layout, whose only view is the SquareImageView
 * root, and applies the model's padding observable as that view's margin. Slot 0 listens to the
 * model and slot 1 to its padding, and changes to them set bits 0x1 and 0x2, while invalidateAll
 * sets 0x4. executeBindings takes and clears these bits under the object lock before reapplying
 * the margin. The static inflate and bind methods create instances after checking the root's
 * layout tag.
 */
package com.welvidor.euro2016puzzle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.ui.model.row.PuzzleRowViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.BindingAdapters;

public class RowPuzzleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final com.welvidor.euro2016puzzle.ui.widget.SquareImageView imgvPhoto;
    // variables
    private PuzzleRowViewModel mModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RowPuzzleBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves listener slots: 0 for the model and 1 for its padding observable.
        super(bindingComponent, root, 2);
        // There is one binding slot, the root itself at index 0; no view is looked up by id, hence
        // the null sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imgvPhoto = (com.welvidor.euro2016puzzle.ui.widget.SquareImageView) bindings[0];
        this.imgvPhoto.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-views bit and falls inside mask 0x7, so the next pass reapplies
                // the margin.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L, means a refresh is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the model, is accepted; any other id returns false.
        switch (variableId) {
            // model variable
            case 1 :
                setModel((PuzzleRowViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(PuzzleRowViewModel model) {
        // Moves the slot 0 listener from the old model to the new one, or drops it for a null
        // model, before the field is replaced.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public PuzzleRowViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed; returning true tells the base class a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((PuzzleRowViewModel) object, fieldId);
            case 1 :
                return onChangePadding((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(PuzzleRowViewModel Model, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePadding(ObservableInt Padding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the pending bits in one locked step, so a change during the pass
            // sets fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        PuzzleRowViewModel model = mModel;
        // model.padding
        ObservableInt modelPaddingGet = null;
        // model.padding
        int modelPadding = 0;

        // 0x7 covers the model, padding and all-views bits, so any pending change re-reads
        // padding; a null model or padding leaves the margin at 0.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.padding
                    modelPaddingGet = model.mPadding;
                }
                // Re-points slot 1 at the current padding observable, so padding changes on a
                // replaced model no longer trigger rebinds.
                updateRegistration(1, modelPaddingGet);


                if (modelPaddingGet != null) {
                    // read model.padding.get()
                    modelPadding = modelPaddingGet.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With the same mask as above, the margin is reapplied on every pass that has any bit
            // set.
            BindingAdapters.setMargin(this.imgvPhoto, modelPadding);
        }
    }
    public static RowPuzzleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RowPuzzleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RowPuzzleBinding)DataBindingUtil.<RowPuzzleBinding>inflate(inflater, R.layout.row_puzzle, root, attachToRoot, bindingComponent);
    }
    public static RowPuzzleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RowPuzzleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds, so the new root must carry
        // the tag checked in bind.
        return bind(inflater.inflate(R.layout.row_puzzle, null, false), bindingComponent);
    }
    public static RowPuzzleBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RowPuzzleBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root tag identifies the layout the view came from; any other view is rejected with a
        // RuntimeException instead of being bound.
        if (!"layout/row_puzzle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowPuzzleBinding(bindingComponent, view);
    }
}
