/*
 * Shows a web page in a full-screen WebView under a toolbar that is themed from the stored
 * night-mode setting. Callers go through Companion.startWithOptions, which rejects a blank URL and
 * packs the URL, title and hide-toolbar flag into an Intent. onCreate inflates the binding and
 * then calls setupWebView, which applies the theme and reads those extras back. It then finishes
 * at once on a blank URL, or configures the WebView and starts the load. A WebViewClient shows the
 * progress bar from each page start until that page finishes.
 */
package app.web;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;



import app.R;


import webpage.WebPageBinding;

import app.store.RecordStore;

import theme.NightModeChecker;

import strings.StringDecoder;

public final class WebViewActivity extends AppCompatActivity {
    /**
     * Extra keys shared by Companion, which writes them, and setupWebView, which reads them; both
     * sides must use these same constants or the values are lost.
     */
    private static final String EXTRA_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Color constants are passed to Color.parseColor, which throws IllegalArgumentException for a
     * string it cannot parse.
     */
    private static final String LIGHT_COLOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEFAULT_COLOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DARK_COLOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LIGHT_TEXT_COLOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DARK_TINT_COLOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_HIDE_TOOLBAR = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final Companion Companion = new Companion(null);
    
    /**
     * Assigned in onCreate before setupWebView runs; every getBinding call made before that point
     * returns null.
     */
    private WebPageBinding binding;

    private WebPageBinding getBinding() {
        return this.binding;
    }

    private final void applyTheme() {
        boolean isDark = NightModeChecker.instance.isEnabled(RecordStore.INSTANCE.getPreferences(this));
        
        // In light mode the text and the progress tint both fall back to DEFAULT_COLOR; only dark
        // mode gives them separate values.
        String backgroundColor = isDark ? DARK_COLOR : LIGHT_COLOR;
        String textColor = isDark ? LIGHT_TEXT_COLOR : DEFAULT_COLOR;
        String progressTint = isDark ? DARK_TINT_COLOR : DEFAULT_COLOR;
        
        ImmersionBar.with(this)
            .statusBarDarkFont(isDark)
            .statusBarColor(backgroundColor)
            .navigationBarColor(backgroundColor)
            .init();
            
        this.getBinding().frameLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        this.getBinding().titleText.setTextColor(Color.parseColor(textColor));
        this.getBinding().imageView.setImageResource(isDark ? R.drawable.close_night : R.drawable.close_day);
        this.getBinding().progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(progressTint)));
    }

    @SuppressLint(value = {"SetJavaScriptEnabled"})
    private final void setupWebView() {
        // The theme is applied before the URL check, so it is already in place even when the
        // activity finishes straight away.
        applyTheme();
        String url = this.getIntent().getStringExtra(EXTRA_URL);
        if (url == null) {
            // A missing extra becomes an empty string, so the single blank check below covers both
            // null and empty.
            url = "";
        }
        
        // isBlank is also true for whitespace only, so a URL of "   " shows the toast and closes
        // the activity; the return stops any load.
        if (StringsKt.isBlank(url)) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        
        String title = this.getIntent().getStringExtra(EXTRA_TITLE);
        if (title == null) {
            title = "";
        }
        
        this.getBinding().titleText.setText(title);
        this.getBinding().imageView.setOnClickListener(view -> onCloseClick(WebViewActivity.this, view));
        
        // The default is false, so the toolbar stays visible unless the caller asked to hide it.
        if (this.getIntent().getBooleanExtra(EXTRA_HIDE_TOOLBAR, false)) {
            this.getBinding().frameLayout.setVisibility(View.GONE);
        }
        
        this.getBinding().webView.getSettings().setJavaScriptEnabled(true);
        this.getBinding().webView.getSettings().setDomStorageEnabled(true);
        this.getBinding().webView.getSettings().setAllowContentAccess(true);
        this.getBinding().webView.getSettings().setAllowFileAccess(true);
        // LOAD_NO_CACHE makes each load fetch from the network rather than reuse cached copies.
        this.getBinding().webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.getBinding().webView.setBackgroundColor(Color.WHITE);
        
        // Each navigation inside the page fires onPageStarted again, so the bar reappears for
        // every new page.
        this.getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override 
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                WebViewActivity.this.getBinding().progressBar.setVisibility(View.VISIBLE);
            }
            @Override 
            public void onPageFinished(WebView view, String url) {
                WebViewActivity.this.getBinding().progressBar.setVisibility(View.GONE);
            }
        });
        
        // The bar is shown before loadUrl so that it is visible until the first onPageFinished
        // hides it.
        this.getBinding().progressBar.setVisibility(View.VISIBLE);
        this.getBinding().webView.loadUrl(url);
    }

    /**
     * Target of the close icon's click lambda, which passes in the enclosing activity; it only
     * finishes that activity.
     */
    private static final void onCloseClick(WebViewActivity WebViewActivity, View it) {
        Intrinsics.checkNotNullParameter(WebViewActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        WebViewActivity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and setupWebView, both of which reach it
        // through getBinding.
        this.binding = WebPageBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        setupWebView();
    }
    
    public static final class Companion {
        private Companion() {}

        /**
         * Used by the static Companion field with a null marker; it simply delegates to the
         * private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * Convenience entry that always keeps the toolbar visible.
         */
        public final void start(Context context, String url, String title) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startWithOptions(context, url, title, false);
        }
        
        public final void startWithOptions(Context context, String url, String title, boolean hideToolbar) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A blank URL shows a toast here and launches nothing; setupWebView repeats the check
            // for intents built elsewhere.
            if (StringsKt.isBlank(url)) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                return;
            }
            
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(EXTRA_URL, url);
            intent.putExtra(EXTRA_TITLE, title);
            intent.putExtra(EXTRA_HIDE_TOOLBAR, hideToolbar);
            context.startActivity(intent);
        }
    }
}
