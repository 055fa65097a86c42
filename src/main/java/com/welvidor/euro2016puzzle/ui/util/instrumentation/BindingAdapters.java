/*
 * Static data binding adapters for custom layout attributes: margin, flag drawables, drawables and
 * bitmaps on image views.
 */
package com.welvidor.euro2016puzzle.ui.util.instrumentation;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.util.PhotoUtils;

@SuppressWarnings("unused")
public class BindingAdapters {

    @BindingAdapter("margin")
    public static void setMargin(@NonNull View view, int margin) {
        // The cast assumes the parent gives MarginLayoutParams; other params throw
        // ClassCastException. One value sets all four sides, and setLayoutParams requests a new
        // layout.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        mlp.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(mlp);
    }

    @BindingAdapter("flagDrawable")
    public static void setFlagDrawable(@NonNull ImageView imageView, int resId) {
        // The bound integer goes through PhotoUtils getFlag, and the result is loaded as a
        // drawable resource with no theme.
        imageView.setImageDrawable(ResourcesCompat.getDrawable(imageView.getResources(),
                                                               PhotoUtils.getInstance()
                                                                         .getFlag(resId),
                                                               null));
    }

    @BindingAdapter("srcDrawable")
    public static void setDrawable(@NonNull ImageView view, @NonNull Drawable drawable) {
        // A null drawable throws NullPointerException, whereas srcBitmap passes null through to
        // the view.
        view.setImageDrawable(Preconditions.checkNotNull(drawable));
    }

    @BindingAdapter("srcBitmap")
    public static void setSrcBitmap(@NonNull ImageView view, @Nullable Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

}
