/*
 * Stand-in for the data-binding runtime's TextViewBindingAdapter, which no registry serves here.
 */
package android.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
