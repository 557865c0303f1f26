/*
 * View binding for the web page layout, whose root is a LinearLayout. bind finds an image, a
 * progress bar, a frame, a title and a WebView by id in that order and stores them through the
 * private constructor; the first one missing stops the search and throws with its resource name.
 * Both inflate overloads end in bind.
 */
package webpage;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import app.ui2.LayoutIds;
import app.R;

import strings.StringDecoder;

public final class WebPageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final WebView webView;

    /**
     * Parameter order matches the lookup order in bind, not the field declaration order.
     */
    private WebPageBinding(LinearLayout rootView, ImageView imageView, ProgressBar progressBar, FrameLayout frameLayout, TextView titleText, WebView webView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WebPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects; a
        // requested attach goes through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebPageBinding bind(View rootView) {
        // id tracks the view currently being looked up so the error path can name it.
        int id = LayoutIds.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = LayoutIds.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = LayoutIds.frame_layout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameLayout != null) {
                    id = LayoutIds.web_title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = LayoutIds.web_view;
                        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                        if (webView != null) {
                            // Root must be a LinearLayout or this cast throws ClassCastException.
                            return new WebPageBinding((LinearLayout) rootView, imageView, progressBar, frameLayout, titleText, webView);
                        }
                    }
                }
            }
        }
        // Reached when any of the lookups returned null; the failed id is turned into its resource
        // name and appended to a decoded prefix in a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
