/*
 * Connects the country-choosing layout to a CountryChoosingFragmentViewModel. setModel stores the
 * model and marks it dirty, and executeBindings later copies its adapter, its layout manager and
 * the best-moves and best-time strings into the recycler and text views. The model and its two
 * ObservableField strings are registered under local ids 0, 1 and 2. A change in any of them comes
 * back through onFieldChange, which sets one bit of mDirtyFlags. executeBindings then rewrites
 * only the views whose mask overlaps the set bits, and hides the stats row when the time string is
 * null or empty.
 */
package com.welvidor.euro2016puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentCountryChoosingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout frameRoot;
    private final android.widget.LinearLayout llBestStats;
    public final android.support.v7.widget.RecyclerView recycler;
    public final android.widget.TextView txtvBestMoves;
    public final android.widget.TextView txtvBestTime;
    /**
     * Current model; executeBindings reads it through a local copy, and a null model leaves every
     * bound value null.
     */
    private com.welvidor.euro2016puzzle.ui.model.fragment.CountryChoosingFragmentViewModel mModel;

    /**
     * -1L reports pending work until the constructor's invalidateAll sets it to 0x8, the bit that
     * every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    public FragmentCountryChoosingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the model, 1 for its moves field and 2 for its time field.
        super(bindingComponent, root, 3);
        // Five tagged views mapped by index: root frame 0, recycler 1, stats row 2, time text 3,
        // moves text 4; none are looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.llBestStats = (android.widget.LinearLayout) bindings[2];
        this.llBestStats.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recycler.setTag(null);
        this.txtvBestMoves = (android.widget.TextView) bindings[4];
        this.txtvBestMoves.setTag(null);
        this.txtvBestTime = (android.widget.TextView) bindings[3];
        this.txtvBestTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Id 1 is the model; a non-null value of any other type fails the cast with a
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1 :
                setModel((com.welvidor.euro2016puzzle.ui.model.fragment.CountryChoosingFragmentViewModel) variable);
                return true;
        }
        return false;
    }


    public com.welvidor.euro2016puzzle.ui.model.fragment.CountryChoosingFragmentViewModel getModel() {
        return mModel;
    }

    public void setModel(com.welvidor.euro2016puzzle.ui.model.fragment.CountryChoosingFragmentViewModel Model) {
        // Points slot 0 at the new model before storing it, so the model's own change
        // notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 1, the model, changed, then schedules a
        // binding pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes a notification by the slot it came from; returning true tells the base class to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.welvidor.euro2016puzzle.ui.model.fragment.CountryChoosingFragmentViewModel) object, fieldId);
            case 1 :
                return onChangeMMovesTotalM((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMTimeTotalMo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.welvidor.euro2016puzzle.ui.model.fragment.CountryChoosingFragmentViewModel Model, int fieldId) {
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
    /**
     * Sets only the moves bit 0x2, so the next pass rereads the moves text without resetting the
     * adapter or the stats row visibility.
     */
    private boolean onChangeMMovesTotalM(android.databinding.ObservableField<java.lang.String> MMovesTotalModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: break;
        }
        return false;
    }
    /**
     * Sets only the time bit 0x4, which selects the time text and the stats row visibility in the
     * next pass.
     */
    private boolean onChangeMTimeTotalMo(android.databinding.ObservableField<java.lang.String> MTimeTotalModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // Snapshots and clears the flags under the lock; a change that arrives while the views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mTimeTotalModelViewGONEViewVISIBLE = 0;
        java.lang.String mMovesTotalModelGet = null;
        com.welvidor.euro2016puzzle.ui.model.fragment.CountryChoosingFragmentViewModel.CountryAdapter mAdapterModel = null;
        android.databinding.ObservableField<java.lang.String> mMovesTotalModel = null;
        java.lang.String mTimeTotalModelGet = null;
        com.welvidor.euro2016puzzle.ui.model.fragment.CountryChoosingFragmentViewModel mModel = this.mModel;
        android.databinding.ObservableField<java.lang.String> mTimeTotalModel = null;
        android.support.v7.widget.RecyclerView.LayoutManager mLayoutManagerModel = null;

        // Each mask joins one source bit with the model bit 0x1 and the invalidateAll bit 0x8: 0xb
        // for moves, 0xd for time, 0x9 for adapter and layout manager. For example, when only the
        // time field changes, dirtyFlags is 0x4. 0x4 & 0xd is nonzero, but 0x4 & 0xb and 0x4 & 0x9
        // are zero, so only the stats row and the time text are rewritten.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (mModel != null) {
                        // read model.mMovesTotal
                        mMovesTotalModel = mModel.mMovesTotal;
                    }
                    // Registers slot 1 on the field the model holds now, or on null when there is
                    // no model, so later set calls on that field come back through onFieldChange.
                    updateRegistration(1, mMovesTotalModel);


                    if (mMovesTotalModel != null) {
                        // read model.mMovesTotal.get()
                        mMovesTotalModelGet = mMovesTotalModel.get();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (mModel != null) {
                        // read model.mTimeTotal
                        mTimeTotalModel = mModel.mTimeTotal;
                    }
                    // Same as for moves, on slot 2 for the time field, before its value is read.
                    updateRegistration(2, mTimeTotalModel);


                    if (mTimeTotalModel != null) {
                        // read model.mTimeTotal.get()
                        mTimeTotalModelGet = mTimeTotalModel.get();
                    }


                    // read com.google.common.base.Strings.isNullOrEmpty(model.mTimeTotal.get())
                    boolean mTimeTotalModelGetComGoogleCommonBaseStringsIsNullOrEmptyModelMTimeTotalGet = com.google.common.base.Strings.isNullOrEmpty(mTimeTotalModelGet);
                // Records which branch of the visibility choice was taken, only in the local
                // flags: bit 0x20 for GONE and 0x10 for VISIBLE; mDirtyFlags is not touched.
                if((dirtyFlags & 0xdL) != 0) {
                    if(mTimeTotalModelGetComGoogleCommonBaseStringsIsNullOrEmptyModelMTimeTotalGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read com.google.common.base.Strings.isNullOrEmpty(model.mTimeTotal.get()) ? View.GONE : View.VISIBLE
                    mTimeTotalModelViewGONEViewVISIBLE = ((mTimeTotalModelGetComGoogleCommonBaseStringsIsNullOrEmptyModelMTimeTotalGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x9L) != 0) {


                    if (mModel != null) {
                        // read model.mAdapter
                        mAdapterModel = mModel.mAdapter;
                        // read model.mLayoutManager
                        mLayoutManagerModel = mModel.mLayoutManager;
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null or empty time string hides the whole best-stats row with GONE; this includes
            // the null left when there is no model. A value such as "01:23" shows the row.
            this.llBestStats.setVisibility(mTimeTotalModelViewGONEViewVISIBLE);
            // The time text is written even when the row is hidden, so it never keeps an older
            // value.
            this.txtvBestTime.setText(mTimeTotalModelGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Adapter and layout manager are set together whenever the model or invalidateAll bit
            // is set; both are null when the model is null.
            this.recycler.setAdapter(mAdapterModel);
            this.recycler.setLayoutManager(mLayoutManagerModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Written only under mask 0xb; a time-only change leaves the moves text as it was.
            this.txtvBestMoves.setText(mMovesTotalModelGet);
        }
    }

    public static FragmentCountryChoosingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCountryChoosingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentCountryChoosingBinding>inflate(inflater, com.welvidor.euro2016puzzle.R.layout.fragment_country_choosing, root, attachToRoot, bindingComponent);
    }
    public static FragmentCountryChoosingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCountryChoosingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.welvidor.euro2016puzzle.R.layout.fragment_country_choosing, null, false), bindingComponent);
    }
    public static FragmentCountryChoosingBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCountryChoosingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_country_choosing_0"; any other tag, or
        // none, ends in a RuntimeException.
        if (!"layout/fragment_country_choosing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCountryChoosingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): mMovesTotalModel
        flag 2 (0x4L): mTimeTotalModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): com.google.common.base.Strings.isNullOrEmpty(model.mTimeTotal.get()) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): com.google.common.base.Strings.isNullOrEmpty(model.mTimeTotal.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
