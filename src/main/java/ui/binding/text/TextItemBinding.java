/*
 * Wraps a single TextView that is itself the root of R.layout.text_item, exposing it both through
 * getRoot and as textView.
 */
package ui.binding.text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import strings.StringDecoder;
import app.R;

public final class TextItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private TextItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        // Throws NullPointerException on a null root, despite the NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A root of any other class throws ClassCastException here.
        TextView textView = (TextView) rootView;
        // The same object is stored twice, as rootView and as textView.
        return new TextItemBinding((TextView) rootView, textView);
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
                                          ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the returned view is the TextView itself. It attaches that
        // view to parent only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
