/*
 * Base activity that builds a view binding, installs it as the content view and then hands off to
 * the subclass's initViews, while routing activity-result and permission-result callbacks to
 * listener lists. Each activity registers both result launchers once, the first in the constructor
 * and the second in onCreate, and fans every callback out to each listener in the matching list;
 * onDestroy unregisters both launchers and clears the lists. The base context is created with font
 * scale 1, and each resume can post a skin re-tint of the binding root. The inner FragmentHelper
 * shows one fragment per container, tagging fragments with the container id, and its
 * visible-fragment lookup lets the current BaseFragment veto back presses.
 */
package app.ui3;

import kotlin.jvm.internal.Intrinsics;
import com.gyf.immersionbar.ImmersionBar;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.base.BaseFragment;

import strings.StringDecoder;



import ui.skin.SkinTinter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB binding;
    /**
     * Registered in the constructor because AndroidX requires registration before the activity
     * reaches STARTED; every caller of registerResultListener shares this one launcher.
     */
    private final ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Every listener receives every activity result, and a listener added twice is called twice;
     * the list is cleared in onDestroy.
     */
    private final ArrayList<ActivityResultCallback<ActivityResult>> resultListeners;
    private final ArrayList<ActivityResultCallback<Map<String, Boolean>>> permissionListeners;
    /**
     * Assigned in onCreate; it is still null before that, which makes onDestroy throw.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;
    private final FragmentHelper fragmentHelper;

    public BaseBindingActivity() {
        super();
        final BaseBindingActivity<VB> self = this;
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> onActivityResult(self, result)
        );
        Intrinsics.checkNotNullExpressionValue(launcher, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.activityLauncher = launcher;
        this.resultListeners = new ArrayList<>();
        this.permissionListeners = new ArrayList<>();
        this.fragmentHelper = new FragmentHelper();
    }

    /**
     * Sets fontScale to 1 on the incoming context's configuration and builds a context from it, so
     * text sizes ignore the user's system font-size setting.
     */
    private final Context withDefaultFontScale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        config.fontScale = 1f;
        Context configured = context.createConfigurationContext(config);
        Intrinsics.checkNotNullExpressionValue(configured, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return configured;
    }

    /**
     * Forwards the permission-to-granted map to each permission listener in insertion order.
     */
    private static final void onPermissionResult(BaseBindingActivity activity, Map result) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Iterator iterator = activity.permissionListeners.iterator();
        while (iterator.hasNext()) {
            ((ActivityResultCallback) iterator.next()).onActivityResult(result);
        }
    }

    /**
     * Runs from a post on the root view after resume and reapplies the skin tint to the whole
     * binding tree.
     */
    private static final void onRootReady(BaseBindingActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        SkinTinter instance = SkinTinter.instance;
        View root = activity.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        instance.reapplyTint(activity, root);
    }

    private static final void onActivityResult(BaseBindingActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Iterator iterator = activity.resultListeners.iterator();
        while (iterator.hasNext()) {
            ((ActivityResultCallback) iterator.next()).onActivityResult(result);
        }
    }

    protected abstract void initViews();

    /**
     * Subclasses return false to skip the re-tint after resume.
     */
    public boolean needsLayoutCallback() {
        return true;
    }

    /**
     * Consulted only after no fragment has vetoed the press; returning false swallows back presses
     * that the fragments allowed.
     */
    public boolean shouldFinishOnBackPress() {
        return true;
    }

    /**
     * Throws until setBinding has run, which onCreate does just before initViews, so calls made
     * from constructors or attachBaseContext fail.
     */
    protected final VB getBinding() {
        VB value = this.binding;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public final FragmentHelper getFragmentHelper() {
        return this.fragmentHelper;
    }

    @Override
    protected void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Wraps the context before the activity attaches it, so every resource lookup through this
        // activity uses the fixed font scale.
        super.attachBaseContext(this.withDefaultFontScale(context));
    }

    protected abstract VB createBinding();

    /**
     * Adds the listener and returns the shared launcher; the caller launches through it and is
     * notified of this result and every later one until onDestroy clears the list.
     */
    public final ActivityResultLauncher<Intent> registerResultListener(ActivityResultCallback<ActivityResult> listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.resultListeners.add(listener);
        return this.activityLauncher;
    }

    protected final void setBinding(VB value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.binding = value;
    }

    @Override
    public final void onBackPressed() {
        // A visible, resumed BaseFragment whose allowBackPress returns false consumes the press;
        // fragments of any other type never block it.
        Fragment fragment = this.fragmentHelper.getVisibleFragment();
        if (fragment != null
                && fragment instanceof BaseFragment
                && !((BaseFragment) fragment).allowBackPress()) {
            return;
        }
        if (this.shouldFinishOnBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the ImmersionBar system-bar setup before any content is set.
        ImmersionBar.with(this).init();

        final BaseBindingActivity self = this;
        // Registered here, still before STARTED; the lambda forwards each result map to
        // permissionListeners.
        ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                (result) -> onPermissionResult(self, result)
        );
        Intrinsics.checkNotNullExpressionValue(launcher, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.permissionLauncher = launcher;

        // The binding must be set before setContentView and initViews, since both read it through
        // getBinding.
        this.setBinding(this.createBinding());
        this.setContentView(this.getBinding().getRoot());

        this.initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregisters both launchers, then clears the lists so the destroyed activity no longer
        // holds its listeners.
        this.activityLauncher.unregister();
        ActivityResultLauncher launcher = this.permissionLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            launcher = null;
        }
        launcher.unregister();
        this.resultListeners.clear();
        this.permissionListeners.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.needsLayoutCallback()) {
            return;
        }
        // Checked directly rather than through getBinding, which would throw if onCreate has not
        // set it.
        if (this.binding != null) {
            BaseBindingActivity self = this;
            // Posting defers the tint to the main thread's message queue, so it runs after the
            // current resume work.
            this.getBinding().getRoot().post(() -> onRootReady(self));
        }
    }

    /**
     * Fragment utilities bound to the enclosing activity's support fragment manager.
     */
    public final class FragmentHelper {
        /**
         * Returns the first fragment in the manager's order that is added, not detached, visible,
         * resumed and not being removed; returns null when none qualifies, including when the
         * manager is empty.
         */
        public final Fragment getVisibleFragment() {
            Iterable fragments = BaseBindingActivity.this.getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterator iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Fragment fragment = (Fragment) iterator.next();
                if (fragment.isAdded()
                        && !fragment.isDetached()
                        && fragment.isVisible()
                        && fragment.isResumed()
                        && !fragment.isRemoving()) {
                    return fragment;
                }
            }
            return null;
        }

        /**
         * The tag is the container id as text; for example, containerId 42 gives tag "42", and
         * every lookup below uses that tag.
         */
        public final <T extends Fragment> void showFragment(T newFragment, int containerId) {
            Intrinsics.checkNotNullParameter(newFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
            FragmentTransaction transaction = BaseBindingActivity.this.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterable existing = BaseBindingActivity.this.getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(existing, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Add the fragment unless one of its class is already attached under this container's tag.
            boolean added = true;
            // An empty collection skips the scan, leaving added true.
            if ((!(existing instanceof Collection) || !((Collection) existing).isEmpty())) {
                Iterator iterator = existing.iterator();
                while (iterator.hasNext()) {
                    Fragment fragment = (Fragment) iterator.next();
                    // A match needs both the class and the tag, so an instance of the same class
                    // in another container does not block adding here; on a match, newFragment
                    // itself is not added and the existing instance is shown below instead.
                    if (Intrinsics.areEqual(fragment.getClass(), newFragment.getClass())
                            && Intrinsics.areEqual(fragment.getTag(), String.valueOf(containerId))) {
                        added = false;
                        break;
                    }
                }
            }
            if (added) {
                transaction.add(containerId, newFragment, String.valueOf(containerId));
            }

            // This list is read before the transaction commits, so a fragment added just above is
            // not in it; that fragment appears through the add, while each fragment already tagged
            // for the container is shown or hidden.
            Iterable current = BaseBindingActivity.this.getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(current, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList sameContainer = new ArrayList();
            for (Object item : current) {
                if (Intrinsics.areEqual(((Fragment) item).getTag(), String.valueOf(containerId))) {
                    sameContainer.add(item);
                }
            }

            // Show and resume the requested fragment, hide and pause the others in the container.
            Iterator<Fragment> iter = sameContainer.iterator();
            while (iter.hasNext()) {
                Fragment fragment = iter.next();
                Lifecycle.State entry;
                // Compared by class name, so any instance of the requested class in this container
                // is shown, not only newFragment.
                if (Intrinsics.areEqual(fragment.getClass().getName(), newFragment.getClass().getName())) {
                    transaction.show(fragment);
                    entry = Lifecycle.State.RESUMED;
                } else {
                    transaction.hide(fragment);
                    // Hidden fragments are capped at STARTED, so they are paused but not stopped,
                    // while the shown one may resume.
                    entry = Lifecycle.State.STARTED;
                }
                transaction.setMaxLifecycle(fragment, entry);
            }

            try {
                // commitNow runs synchronously and throws IllegalStateException once state has
                // been saved; the fallback commits anyway, so the change can be lost if the
                // activity is later restored.
                transaction.commitNow();
            } catch (IllegalStateException e) {
                transaction.commitNowAllowingStateLoss();
                e.printStackTrace();
            }
        }
    }
}
