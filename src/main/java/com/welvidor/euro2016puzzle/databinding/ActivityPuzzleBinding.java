/*
 * Binds the puzzle screen layout to a PuzzleActivityViewModel. Five observable string fields
 * supply the move count, best moves, countdown, country name and best time texts, and the model
 * also supplies the RecyclerView adapter and layout manager. Changes arrive through onFieldChange,
 * which sets one dirty bit per watched object; requestRebind later runs executeBindings, which
 * copies and clears the bits and refreshes only the views whose bits are set. The field
 * registrations are renewed inside executeBindings, so a new model or a replaced field starts
 * being watched on the next rebind.
 */
package com.welvidor.euro2016puzzle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Strings;
import com.welvidor.euro2016puzzle.BR;
import com.welvidor.euro2016puzzle.ui.model.activity.PuzzleActivityViewModel;

public class ActivityPuzzleBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * The two views with ids but no expressions get slots 8 and 9, after the eight bound views at
   * 0–7, which gives the 10 slots mapped in the constructor.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(com.welvidor.euro2016puzzle.R.id.chronometerTime, 8);
    viewsWithIds.put(com.welvidor.euro2016puzzle.R.id.flCounter, 9);
  }
  // views
  public final android.widget.Chronometer chronometerTime;
  private final android.widget.LinearLayout containerBestTime;
  public final android.widget.FrameLayout flCounter;
  private final android.widget.TextView txtvCountToStart;
  private final android.widget.TextView txtvCountryName;
  public final android.support.v7.widget.RecyclerView recycler;
  public final android.widget.RelativeLayout rlContent;
  public final android.widget.TextView txtvBestMoves;
  public final android.widget.TextView txtvBestTime;
  public final android.widget.TextView txtvMoves;
  // variables
  private PuzzleActivityViewModel mModel;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPuzzleBinding(DataBindingComponent bindingComponent, View root) {
    // Declares six local observable slots (0–5) for the model and its five fields, while
    // mapBindings scans 10 view slots.
    super(bindingComponent, root, 6);
    final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
    this.chronometerTime = (android.widget.Chronometer) bindings[8];
    this.flCounter = (android.widget.FrameLayout) bindings[9];
    this.containerBestTime = (android.widget.LinearLayout) bindings[1];
    // Each bound view's tag is cleared once the view is captured. Only the root gets a tag again,
    // through setRootTag below.
    this.containerBestTime.setTag(null);
    this.txtvCountToStart = (android.widget.TextView) bindings[7];
    this.txtvCountToStart.setTag(null);
    this.txtvCountryName = (android.widget.TextView) bindings[3];
    this.txtvCountryName.setTag(null);
    this.recycler = (android.support.v7.widget.RecyclerView) bindings[5];
    this.recycler.setTag(null);
    this.rlContent = (android.widget.RelativeLayout) bindings[0];
    this.rlContent.setTag(null);
    this.txtvBestMoves = (android.widget.TextView) bindings[4];
    this.txtvBestMoves.setTag(null);
    this.txtvBestTime = (android.widget.TextView) bindings[2];
    this.txtvBestTime.setTag(null);
    this.txtvMoves = (android.widget.TextView) bindings[6];
    this.txtvMoves.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Dirty bits are 0x1 mMoves, 0x2 mMovesBest, 0x4 model, 0x8 mCountdown, 0x10 mCountryName, 0x20
   * mTimeBest and 0x40 full invalidation. Every view mask in executeBindings includes 0x40, so
   * this one bit refreshes all views.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x40L;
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.model is accepted, and the cast throws ClassCastException for any other value type.
    // Any other id returns false, so callers can tell the variable was not handled.
    switch (variableId) {
      case BR.model :
        setModel((PuzzleActivityViewModel) variable);
        return true;
    }
    return false;
  }

  /**
   * Registers the model in slot 2 before storing it, so its change callbacks reach onChangeModel.
   * It then sets bit 0x4, which every view mask includes, so the next rebind rereads all fields.
   * With a null model every text becomes null, and the best time container is hidden.
   */
  public void setModel(PuzzleActivityViewModel Model) {
    updateRegistration(2, Model);
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  public PuzzleActivityViewModel getModel() {
    return mModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 mMoves, 1 mMovesBest, 2 model, 3
    // mCountdown, 4 mCountryName, 5 mTimeBest. Each handler returns true only for a BR._all
    // change, and that true result is what requests a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeMMovesModel((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeMMovesBestMo((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeModel((PuzzleActivityViewModel) object, fieldId);
      case 3 :
        return onChangeMCountdownMo((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeMCountryName((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeMTimeBestMod((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMMovesModel(ObservableField<String> MMovesModel, int fieldId) {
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
  private boolean onChangeMMovesBestMo(ObservableField<String> MMovesBestMo, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * A whole-model change sets 0x4, which reruns every block in executeBindings. A field change, by
   * contrast, reaches only the views that field feeds.
   */
  private boolean onChangeModel(PuzzleActivityViewModel Model, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeMCountdownMo(ObservableField<String> MCountdownMo, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeMCountryName(ObservableField<String> MCountryName, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeMTimeBestMod(ObservableField<String> MTimeBestMod, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a change that arrives during this pass
    // sets fresh bits for another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int containerBestTimeVisibility = 0;
    ObservableField<String> mMovesModel = null;
    java.lang.String mMoves = null;
    ObservableField<String> mMovesBestModel = null;
    java.lang.String mMovesBest = null;
    ObservableField<String> mCountdownModel = null;
    java.lang.String mCountdown = null;
    ObservableField<String> mCountryNameModel = null;
    java.lang.String mCountryName = null;
    ObservableField<String> mTimeBestModel = null;
    java.lang.String mTimeBest = null;
    PuzzleActivityViewModel model = mModel;
    PuzzleActivityViewModel.PuzzleAdapter mAdapter = null;
    android.support.v7.widget.RecyclerView.LayoutManager mLayoutManager = null;

    // 0x7f covers bits 0x1 through 0x40. Each inner block runs only when its own bit, the model
    // bit 0x4 or the invalidate bit 0x40 is set. For example, a countdown change sets 0x8, so only
    // the 0x4c block runs and only txtvCountToStart is updated.
    if ((dirtyFlags & 0x7fL) != 0) {
      if ((dirtyFlags & 0x45L) != 0) {

        if (model != null) {
          // read model.mMoves
          mMovesModel = model.mMoves;
        }
        // Registration runs even when the field is null, so a removed or replaced field object
        // stops being observed in slot 0.
        updateRegistration(0, mMovesModel);

        if (mMovesModel != null) {
          // read model.mMoves.get()
          mMoves = mMovesModel.get();
        }
      }
      if ((dirtyFlags & 0x46L) != 0) {

        if (model != null) {
          // read model.mMovesBest
          mMovesBestModel = model.mMovesBest;
        }
        updateRegistration(1, mMovesBestModel);

        if (mMovesBestModel != null) {
          // read model.mMovesBest.get()
          mMovesBest = mMovesBestModel.get();
        }
      }
      if ((dirtyFlags & 0x4cL) != 0) {

        if (model != null) {
          // read model.mCountdown
          mCountdownModel = model.mCountdown;
        }
        updateRegistration(3, mCountdownModel);

        if (mCountdownModel != null) {
          // read model.mCountdown.get()
          mCountdown = mCountdownModel.get();
        }
      }
      if ((dirtyFlags & 0x54L) != 0) {

        if (model != null) {
          // read model.mCountryName
          mCountryNameModel = model.mCountryName;
        }
        updateRegistration(4, mCountryNameModel);

        if (mCountryNameModel != null) {
          // read model.mCountryName.get()
          mCountryName = mCountryNameModel.get();
        }
      }
      // The adapter and layout manager are plain fields, not observables, so they refresh only
      // when the model is set or everything is invalidated.
      if ((dirtyFlags & 0x44L) != 0) {

        if (model != null) {
          // read model.mAdapter
          mAdapter = model.mAdapter;
          // read model.mLayoutManager
          mLayoutManager = model.mLayoutManager;
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {

        if (model != null) {
          // read model.mTimeBest
          mTimeBestModel = model.mTimeBest;
        }
        updateRegistration(5, mTimeBestModel);

        if (mTimeBestModel != null) {
          // read model.mTimeBest.get()
          mTimeBest = mTimeBestModel.get();
        }

        // Both null and "" count as empty. For example, "" yields GONE, and a non-empty time such
        // as "01:23" yields VISIBLE.
        boolean mTimeBestEmpty = Strings.isNullOrEmpty(mTimeBest);
        if((dirtyFlags & 0x64L) != 0) {
          if(mTimeBestEmpty) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
        // hide the best time container when there is no best time
        containerBestTimeVisibility = mTimeBestEmpty ? View.GONE : View.VISIBLE;
      }
    }
    // The view writes use the same masks as the read blocks, so a view is touched only when a
    // value feeding it was recomputed in this pass.
    if ((dirtyFlags & 0x64L) != 0) {
      containerBestTime.setVisibility(containerBestTimeVisibility);
      txtvBestTime.setText(mTimeBest);
    }
    if ((dirtyFlags & 0x54L) != 0) {
      txtvCountryName.setText(mCountryName);
    }
    if ((dirtyFlags & 0x4cL) != 0) {
      txtvCountToStart.setText(mCountdown);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      recycler.setAdapter(mAdapter);
      recycler.setLayoutManager(mLayoutManager);
    }
    if ((dirtyFlags & 0x46L) != 0) {
      txtvBestMoves.setText(mMovesBest);
    }
    if ((dirtyFlags & 0x45L) != 0) {
      txtvMoves.setText(mMoves);
    }
  }
  /**
   * The overloads without a component fill in the default component. Only the overload without a
   * parent runs bind directly, so the tag check still applies there.
   */
  public static ActivityPuzzleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPuzzleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityPuzzleBinding)DataBindingUtil.inflate(inflater, com.welvidor.euro2016puzzle.R.layout.activity_puzzle, root, attachToRoot, bindingComponent);
  }
  public static ActivityPuzzleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPuzzleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.welvidor.euro2016puzzle.R.layout.activity_puzzle, null, false), bindingComponent);
  }
  public static ActivityPuzzleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Rejects any view not tagged "layout/activity_puzzle_0", so a view from another layout cannot
   * be cast into these slots.
   */
  public static ActivityPuzzleBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_puzzle_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPuzzleBinding(bindingComponent, view);
  }
}
