/*
 * Binds the fragment_menu layout to a MenuFragmentViewModel so that the sound icon shows a
 * volume-up or volume-off drawable, depending on the model's mSoundEnabled flag. Callers get an
 * instance from inflate or bind and then call setModel. Changes to the model or to its
 * ObservableBoolean set bits in mDirtyFlags, and executeBindings later consumes those bits and
 * passes the chosen drawable to BindingAdapters.setDrawable. The five button views are only
 * exposed as fields for callers to wire up; nothing here binds them. mDirtyFlags is shared state
 * guarded by synchronizing on the binding.
 */
package com.welvidor.euro2016puzzle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.ui.model.fragment.MenuFragmentViewModel;

public class FragmentMenuBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have plain ids land at indices 2 to 6 of the bindings array; indices 0 and 1
     * (root frame and sound icon) are found by their binding tags instead, which is why the array
     * has 7 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnFb, 2);
        sViewsWithIds.put(R.id.btnPlay, 3);
        sViewsWithIds.put(R.id.btnInstructions, 4);
        sViewsWithIds.put(R.id.btnGooglePlay, 5);
        sViewsWithIds.put(R.id.btnSettings, 6);
    }
    // views
    public final android.widget.LinearLayout btnFb;
    public final android.widget.FrameLayout btnGooglePlay;
    public final android.widget.FrameLayout btnInstructions;
    public final android.widget.ImageView btnPlay;
    public final android.widget.FrameLayout btnSettings;
    private final android.widget.FrameLayout rootFrame;
    private final android.widget.ImageView soundIcon;
    // variables
    private MenuFragmentViewModel model;

    public FragmentMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 watches the model and slot 1 watches
        // model.mSoundEnabled, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnFb = (android.widget.LinearLayout) bindings[2];
        this.btnGooglePlay = (android.widget.FrameLayout) bindings[5];
        this.btnInstructions = (android.widget.FrameLayout) bindings[4];
        this.btnPlay = (android.widget.ImageView) bindings[3];
        this.btnSettings = (android.widget.FrameLayout) bindings[6];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the lookup tag once the view has been found.
        this.rootFrame.setTag(null);
        this.soundIcon = (android.widget.ImageView) bindings[1];
        this.soundIcon.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the sound icon is set even before any model is supplied;
        // with no model the pass falls back to the volume-off drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means rebind everything; executeBindings tests mask 0x7, so this single bit
            // forces the sound icon to be recomputed.
            mDirtyFlags = 0x4L;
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

    /**
     * Id 1 is the model variable, the same id that setModel announces through
     * notifyPropertyChanged; any other id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1 :
                setModel((com.welvidor.euro2016puzzle.ui.model.fragment.MenuFragmentViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(MenuFragmentViewModel model) {
        // Moves the slot-0 listener to the new model, or drops it for null, before storing the
        // model, so changes raised by a previous model no longer dirty this binding.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public MenuFragmentViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MenuFragmentViewModel) object, fieldId);
            case 1 :
                return onChangeMSoundEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MenuFragmentViewModel Model, int fieldId) {
        // Only field id 0 is acted on; any other property id returns false and causes no rebind.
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
    private boolean onChangeMSoundEnable(android.databinding.ObservableBoolean MSoundEnable, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and is picked up by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvidor.euro2016puzzle.ui.model.fragment.MenuFragmentViewModel model = this.model;
        if ((dirtyFlags & 0x7L) != 0) {

                android.databinding.ObservableBoolean mModelMSoundEnable = null;
                boolean mModelMSoundEnableGet = false;
                android.graphics.drawable.Drawable modelMSoundEnableBooleanDrawableDrawableDrawable = null;

                if ((dirtyFlags & 0x7L) != 0) {
                        if (model != null) {
                            // read model.mSoundEnabled
                            mModelMSoundEnable = model.mSoundEnabled;
                        }
                        // Re-registering slot 1 on every pass makes the listener follow whichever
                        // ObservableBoolean the current model holds; with a null model it passes
                        // null and stops watching.
                        updateRegistration(1, mModelMSoundEnable);

                        if (mModelMSoundEnable != null) {
                            // read model.mSoundEnabled.get()
                            mModelMSoundEnableGet = mModelMSoundEnable.get();
                        }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(mModelMSoundEnableGet) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                                // read model.mSoundEnabled.get() ? @drawable/ic_volume_up_white_48dp : @drawable/ic_volume_off_white_48dp
                    modelMSoundEnableBooleanDrawableDrawableDrawable = mModelMSoundEnableGet ? getDrawableFromResource(R.drawable.ic_volume_up_white_48dp) : getDrawableFromResource(R.drawable.ic_volume_off_white_48dp);
                }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setting model.mSoundEnabled to false fires slot 1 and sets 0x2, and the
            // next pass hands the volume-off drawable to setDrawable.
            com.welvidor.euro2016puzzle.ui.util.instrumentation.BindingAdapters.setDrawable(this.soundIcon, modelMSoundEnableBooleanDrawableDrawableDrawable);
        }
        }
    }

    public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMenuBinding>inflate(inflater, R.layout.fragment_menu, root, attachToRoot, bindingComponent);
    }
    public static FragmentMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies here as
        // well.
        return bind(inflater.inflate(R.layout.fragment_menu, null, false), bindingComponent);
    }
    public static FragmentMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_menu_0; a view from another layout, or one
        // with no tag, throws instead of being bound.
        if (!"layout/fragment_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMenuBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.mSoundEnabled
        flag 2 (0x4L): null
    flag mapping end*/
}
