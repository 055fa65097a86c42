/*
 * Binds a GroupRowViewModel to the row_group layout. It finds the row's views and listens to the
 * model and to its isLocked, padding and bitmap observables. It pushes their values into the row's
 * margin, background image, lock and dim visibility, and group name text. Each change sets a bit
 * in mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits under
 * the object lock and refreshes only the views whose inputs changed. Listener slots 0 to 3 (model,
 * isLocked, padding, bitmap) tie onFieldChange to the same bits that executeBindings tests.
 */
package com.welvidor.euro2016puzzle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.ui.model.row.GroupRowViewModel;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.BindingAdapters;

public class RowGroupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // flContent is located by its id rather than by a binding tag, so it gets array index 5,
        // and the constructor leaves its tag untouched.
        sViewsWithIds.put(R.id.flContent, 5);
    }
    // views
    public final android.widget.FrameLayout flContent;
    public final android.widget.RelativeLayout flGroup;
    public final android.widget.ImageView imgvBackground;
    public final android.widget.ImageView imgvLock;
    private final android.widget.TextView txtGroupName;
    public final View viewDim;
    // variables
    private GroupRowViewModel mModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RowGroupBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 reserves listener slots for updateRegistration: 0 is the model, 1 isLocked, 2
        // padding and 3 bitmap.
        super(bindingComponent, root, 4);
        // mapBindings walks the view tree under root and fills 6 slots: tagged views by their tag
        // index and flContent through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flContent = (android.widget.FrameLayout) bindings[5];
        this.flGroup = (android.widget.RelativeLayout) bindings[0];
        // Each view found by its tag has that tag cleared once it is picked up; flContent, found
        // by id, keeps its own tag.
        this.flGroup.setTag(null);
        this.imgvBackground = (android.widget.ImageView) bindings[1];
        this.imgvBackground.setTag(null);
        this.imgvLock = (android.widget.ImageView) bindings[4];
        this.imgvLock.setTag(null);
        this.txtGroupName = (android.widget.TextView) bindings[2];
        this.txtGroupName.setTag(null);
        this.viewDim = (View) bindings[3];
        this.viewDim.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass of executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-views bit, and every mask executeBindings tests (0x11, 0x13,
                // 0x15, 0x19) includes it; assigning instead of OR-ing also replaces the initial
                // -1L.
                mDirtyFlags = 0x10L;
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
        // Only variable id 1, the model, is accepted; any other id returns false so the caller
        // knows this layout has no such variable.
        switch (variableId) {
            // model variable
            case 1 :
                setModel((GroupRowViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(GroupRowViewModel model) {
        // Moves the slot 0 listener from the old model to the new one, or drops it when model is
        // null, before the field is replaced.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            // Bit 0x1 is in all four view masks, so a new model makes every view re-read its
            // value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public GroupRowViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and fieldId 0 means the whole
        // observable changed; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((GroupRowViewModel) object, fieldId);
            case 1 :
                return onChangeIsLocked((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePadding((ObservableInt) object, fieldId);
            case 3 :
                return onChangeBitmap((ObservableField<Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(GroupRowViewModel Model, int fieldId) {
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
    /**
     * Bits 0x2, 0x4 and 0x8 in these handlers each mark only the views fed by that one observable,
     * whereas 0x1 for the model marks them all.
     */
    private boolean onChangeIsLocked(ObservableBoolean IsLocked, int fieldId) {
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
    private boolean onChangePadding(ObservableInt Padding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBitmap(ObservableField<Bitmap> Bitmap, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // Reads and clears the pending bits in one locked step, so a change arriving while
            // views update sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // isLocked
        boolean isLocked = false;
        // model
        GroupRowViewModel model = mModel;
        // model.isLocked
        ObservableBoolean isLockedGet = null;
        // model.groupName
        java.lang.String modelGroupName = null;
        // model.padding
        ObservableInt modelPaddingGet = null;
        // model.bitmap
        android.graphics.Bitmap modelBitmapGet = null;
        // model.padding
        int modelPadding = 0;
        // model.bitmap
        ObservableField<android.graphics.Bitmap> modelBitmap = null;
        // Stays 0 only when the isLocked block is skipped, and the visibility setters below are
        // then skipped too, since both use mask 0x13.
        int modelIsLockedViewVISIBLEViewGONE = 0;

        // 0x1f is the union of the five request bits; with a null model each value keeps its
        // default: unlocked, null name, padding 0, null bitmap.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after only padding changes, dirtyFlags is 0x4; 0x4 & 0x13 is 0, so this
            // block is skipped, while 0x4 & 0x15 is nonzero, so only the margin is reapplied.
            if (((dirtyFlags & 0x13L) != 0)) {

                    if (model != null) {
                        // read model.isLocked
                        isLockedGet = model.mIsLocked;
                    }
                    // Re-points slot 1 at the current isLocked observable, so a replaced or null
                    // model stops sending old lock changes.
                    updateRegistration(1, isLockedGet);


                    if (isLockedGet != null) {
                        // read model.isLocked.get()
                        isLocked = isLockedGet.get();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(isLocked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read isLocked ? View.VISIBLE : View.GONE
                    modelIsLockedViewVISIBLEViewGONE = ((isLocked) ? (View.VISIBLE) : (View.GONE));
            }
            // groupName is a plain field with no listener, so it is re-read only when the model or
            // the all-views bit is set.
            if ((dirtyFlags & 0x11L) != 0) {


                    if (model != null) {
                        // read model.groupName
                        modelGroupName = model.mGroupName;
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (model != null) {
                        // read model.padding
                        modelPaddingGet = model.mPadding;
                    }
                    // Re-points slot 2 at the current padding observable, or clears it when none
                    // is found.
                    updateRegistration(2, modelPaddingGet);


                    if (modelPaddingGet != null) {
                        // read model.padding.get()
                        modelPadding = modelPaddingGet.get();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (model != null) {
                        // read model.bitmap
                        modelBitmap = model.mBitmap;
                    }
                    // Re-points slot 3 at the current bitmap observable, or clears it when none is
                    // found.
                    updateRegistration(3, modelBitmap);


                    if (modelBitmap != null) {
                        // read model.bitmap.get()
                        modelBitmapGet = modelBitmap.get();
                    }
            }
        }
        // Each setter uses the same mask as its read above, so a view is touched only when a value
        // it depends on was recomputed.
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdapters.setMargin(this.flGroup, modelPadding);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setSrcBitmap(this.imgvBackground, modelBitmapGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // A locked group shows both the lock icon and the dim overlay, while an unlocked one
            // hides both with GONE.
            this.imgvLock.setVisibility(modelIsLockedViewVISIBLEViewGONE);
            this.viewDim.setVisibility(modelIsLockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.txtGroupName.setText(modelGroupName);
        }
    }
    /**
     * The overloads without a component pass DataBindingUtil's default component.
     */
    public static RowGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RowGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RowGroupBinding)DataBindingUtil.<RowGroupBinding>inflate(inflater, R.layout.row_group, root, attachToRoot, bindingComponent);
    }
    public static RowGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RowGroupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds, so the new root must carry
        // the tag checked in bind.
        return bind(inflater.inflate(R.layout.row_group, null, false), bindingComponent);
    }
    public static RowGroupBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RowGroupBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root tag identifies the layout the view came from; any other view is rejected with a
        // RuntimeException instead of being bound.
        if (!"layout/row_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowGroupBinding(bindingComponent, view);
    }
}
