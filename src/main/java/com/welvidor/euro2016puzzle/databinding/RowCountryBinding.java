/*
 * Binds one row_country row to a CountryRowViewModel. The country name and flag background come
 * from plain fields, the moves and time texts from ObservableField<String>s, and a lock icon plus
 * a dim overlay are shown or hidden by the ObservableBoolean mIsLocked. setModel registers the
 * model and marks it dirty, and executeBindings registers each of the model's observables, so
 * later changes to one of them set only its own dirty bit. executeBindings then recomputes and
 * writes only the views whose mask overlaps the dirty bits, so an update to the time text leaves
 * the other views alone. mDirtyFlags is guarded by synchronizing on the binding.
 */
package com.welvidor.euro2016puzzle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.ui.model.row.CountryRowViewModel;

public class RowCountryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only flCountry is found by id, at index 7; indices 0 to 6 are the views with bound
        // expressions, which are found by binding tags, giving 8 slots in all.
        sViewsWithIds.put(R.id.flCountry, 7);
    }
    // views
    public final android.widget.LinearLayout flCountry;
    public final android.widget.ImageView imgvLock;
    public final android.widget.RelativeLayout rlContent;
    public final android.view.View viewDim;
    private final android.widget.ImageView imgvBackground;
    private final android.widget.TextView textCountryName;
    private final android.widget.TextView textMoves;
    private final android.widget.TextView textTime;
    // variables
    private CountryRowViewModel model;

    public RowCountryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 for mMoves, 1 for mTime, 2 for the model and 3 for mIsLocked;
        // the dirty bits 0x1, 0x2, 0x4 and 0x8 follow the same order.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flCountry = (android.widget.LinearLayout) bindings[7];
        this.imgvLock = (android.widget.ImageView) bindings[6];
        this.imgvLock.setTag(null);
        this.textCountryName = (android.widget.TextView) bindings[1];
        this.textCountryName.setTag(null);
        this.imgvBackground = (android.widget.ImageView) bindings[2];
        this.imgvBackground.setTag(null);
        this.textMoves = (android.widget.TextView) bindings[4];
        this.textMoves.setTag(null);
        this.textTime = (android.widget.TextView) bindings[3];
        this.textTime.setTag(null);
        this.rlContent = (android.widget.RelativeLayout) bindings[0];
        this.rlContent.setTag(null);
        this.viewDim = (android.view.View) bindings[5];
        this.viewDim.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so before any model is set the lock icon and dim overlay are
        // set to GONE and both observable texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x10 is part of every mask in executeBindings (0x15, 0x16, 0x1c, 0x14),
                    // so on its own it refreshes every bound view.
                    mDirtyFlags = 0x10L;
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
            case 1 :
                setModel((com.welvidor.euro2016puzzle.ui.model.row.CountryRowViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(CountryRowViewModel model) {
        // Slot 2 tracks the model itself; re-pointing it before storing the model stops changes
        // from a previous model from dirtying this row.
        updateRegistration(2, model);
        this.model = model;
        synchronized(this) {
            // Bit 0x4 also appears in every mask, because a new model may hold different
            // observables and field values for all the views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public CountryRowViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot given to updateRegistration; each handler sets only its own bit
        // and returns true for field id 0, and false for any other id.
        switch (localFieldId) {
            case 0 :
                return onChangeMMovesModel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMTimeModel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModel((CountryRowViewModel) object, fieldId);
            case 3 :
                return onChangeMIsLockedMod((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMMovesModel(android.databinding.ObservableField<java.lang.String> MMovesModel, int fieldId) {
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
    private boolean onChangeMTimeModel(android.databinding.ObservableField<java.lang.String> MTimeModel, int fieldId) {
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
    private boolean onChangeModel(CountryRowViewModel Model, int fieldId) {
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
    private boolean onChangeMIsLockedMod(android.databinding.ObservableBoolean MIsLockedMod, int fieldId) {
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
            // Snapshots and clears under the lock, so changes that fire during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> modelMMovesModel = null;
        java.lang.String modelMTimeModelGet = null;
        java.lang.String modelMMovesModelGet = null;
        android.databinding.ObservableField<java.lang.String> modelMTimeModel = null;
        int modelIsLockedModViewVISIBLEViewGONE = 0;
        com.welvidor.euro2016puzzle.ui.model.row.CountryRowViewModel model = this.model;
        int modelBackground = 0;
        android.databinding.ObservableBoolean modelMIsLockedMod = null;
        boolean modelIsLockedModGet = false;
        java.lang.String modelCountryName = null;

        // 0x1f is the union of all five bits, so when no bit is set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {



                // Mask 0x15 combines invalidate-all 0x10, model 0x4 and mMoves 0x1, so a changed
                // move count rewrites only textMoves.
                if ((dirtyFlags & 0x15L) != 0) {


                        if (model != null) {
                            // read model.mMoves
                            modelMMovesModel = model.mMoves;
                        }
                        // Registering on every pass moves the slot-0 listener to the current
                        // model's mMoves, or removes it when the model or the field is null.
                        updateRegistration(0, modelMMovesModel);


                        if (modelMMovesModel != null) {
                            // read model.mMoves.get()
                            modelMMovesModelGet = modelMMovesModel.get();
                        }
                }
                // Mask 0x16 pairs the time bit 0x2 with the model and invalidate-all bits; for
                // example, mTime.set fires slot 1, sets 0x2, and only textTime is rewritten.
                if ((dirtyFlags & 0x16L) != 0) {


                        if (model != null) {
                            // read model.mTime
                            modelMTimeModel = model.mTime;
                        }
                        updateRegistration(1, modelMTimeModel);


                        if (modelMTimeModel != null) {
                            // read model.mTime.get()
                            modelMTimeModelGet = modelMTimeModel.get();
                        }
                }
                // Mask 0x1c covers mIsLocked (0x8), the model and invalidate-all; a null model or
                // null field leaves the value false, which hides both views.
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (model != null) {
                            // read model.mIsLocked
                            modelMIsLockedMod = model.mIsLocked;
                        }
                        updateRegistration(3, modelMIsLockedMod);


                        if (modelMIsLockedMod != null) {
                            // read model.mIsLocked.get()
                            modelIsLockedModGet = modelMIsLockedMod.get();
                        }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(modelIsLockedModGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read model.mIsLocked.get() ? View.VISIBLE : View.GONE
                        modelIsLockedModViewVISIBLEViewGONE = ((modelIsLockedModGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // mCountryName and mBackground are plain fields with no observable slot, so mask
                // 0x14 refreshes them only when the model is replaced or everything is
                // invalidated; changing them in place does not update the row.
                if ((dirtyFlags & 0x14L) != 0) {


                        if (model != null) {
                            // read model.mCountryName
                            modelCountryName = model.mCountryName;
                            // read model.mBackground
                            modelBackground = model.mBackground;
                        }
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The lock icon and dim overlay share one visibility: VISIBLE when locked and GONE
            // otherwise, so they take no space in an unlocked row.
            this.imgvLock.setVisibility(modelIsLockedModViewVISIBLEViewGONE);
            this.viewDim.setVisibility(modelIsLockedModViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.textCountryName.setText(modelCountryName);
            // With a null model the background id stays 0 and is passed on as it is.
            com.welvidor.euro2016puzzle.ui.util.instrumentation.BindingAdapters.setFlagDrawable(this.imgvBackground, modelBackground);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, modelMTimeModelGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textMoves, modelMMovesModelGet);
        }
    }

    public static RowCountryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RowCountryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowCountryBinding>inflate(inflater, R.layout.row_country, root, attachToRoot, bindingComponent);
    }
    public static RowCountryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RowCountryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.row_country, null, false), bindingComponent);
    }
    public static RowCountryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RowCountryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/row_country_0; any other tag, or no tag at all,
        // throws.
        if (!"layout/row_country_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowCountryBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mMoves
        flag 1 (0x2L): model.mTime
        flag 2 (0x4L): model
        flag 3 (0x8L): model.mIsLocked
        flag 4 (0x10L): null
    flag mapping end*/
}
