package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.b_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.u_2;
import androidx.lifecycle.g_2;

import base.BaseFragment;

import strings.StringDecoder;

import com.gyf.immersionbar.o_2;

import app.collections.k_2;

import ui.skin.SkinTinter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseBindingActivity<VB extends h2.a> extends androidx.appcompat.app.c_2 {
    protected VB binding;
    private final androidx.activity.result.c_2<Intent> activityLauncher;
    private final ArrayList<b_2<androidx.activity.result.a>> resultListeners;
    private final ArrayList<b_2<Map<String, Boolean>>> permissionListeners;
    private androidx.activity.result.c_2<String[]> permissionLauncher;
    private final FragmentHelper fragmentHelper;

    public BaseBindingActivity() {
        super();
        final BaseBindingActivity<VB> self = this;
        androidx.activity.result.c_2<Intent> launcher = w(
                new q0.c_2(),
                (androidx.activity.result.a result) -> onActivityResult(self, result)
        );
        k_2.d(launcher, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.activityLauncher = launcher;
        this.resultListeners = new ArrayList<>();
        this.permissionListeners = new ArrayList<>();
        this.fragmentHelper = new FragmentHelper();
    }

    private final Context withDefaultFontScale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        config.fontScale = 1f;
        Context configured = context.createConfigurationContext(config);
        k_2.d(configured, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return configured;
    }

    private static final void onPermissionResult(BaseBindingActivity activity, Map result) {
        k_2.e(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Iterator iterator = activity.permissionListeners.iterator();
        while (iterator.hasNext()) {
            ((b_2) iterator.next()).a(result);
        }
    }

    private static final void onRootReady(BaseBindingActivity activity) {
        k_2.e(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        SkinTinter instance = SkinTinter.INSTANCE;
        View root = activity.getBinding().getRoot();
        k_2.d(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        instance.reapplyTint(activity, root);
    }

    private static final void onActivityResult(BaseBindingActivity activity, androidx.activity.result.a result) {
        k_2.e(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Iterator iterator = activity.resultListeners.iterator();
        while (iterator.hasNext()) {
            ((b_2) iterator.next()).a(result);
        }
    }

    protected abstract void initViews();

    public boolean needsLayoutCallback() {
        return true;
    }

    public boolean shouldFinishOnBackPress() {
        return true;
    }

    protected final VB getBinding() {
        VB value = this.binding;
        if (value != null) {
            return value;
        }
        k_2.p(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public final FragmentHelper getFragmentHelper() {
        return this.fragmentHelper;
    }

    @Override
    protected void attachBaseContext(Context context) {
        k_2.e(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.attachBaseContext(this.withDefaultFontScale(context));
    }

    protected abstract VB createBinding();

    public final androidx.activity.result.c_2<Intent> registerResultListener(b_2<androidx.activity.result.a> listener) {
        k_2.e(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.resultListeners.add(listener);
        return this.activityLauncher;
    }

    protected final void setBinding(VB value) {
        k_2.e(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.binding = value;
    }

    @Override
    public final void onBackPressed() {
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
        o_2.o0(this).D();

        final BaseBindingActivity self = this;
        androidx.activity.result.c_2<String[]> launcher = w(
                new q0.b_2(),
                (result) -> onPermissionResult(self, result)
        );
        k_2.d(launcher, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.permissionLauncher = launcher;

        this.setBinding(this.createBinding());
        this.setContentView(this.getBinding().getRoot());

        this.initViews();
    }

    @Override
    protected void onDestroy() {
        this.activityLauncher.c();
        androidx.activity.result.c_2 launcher = this.permissionLauncher;
        if (launcher == null) {
            k_2.p(StringDecoder.decode(new byte[]{}, new byte[]{}));
            launcher = null;
        }
        launcher.c();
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
        if (this.binding != null) {
            BaseBindingActivity self = this;
            this.getBinding().getRoot().post(() -> onRootReady(self));
        }
    }

    public final class FragmentHelper {
        public final Fragment getVisibleFragment() {
            Iterable fragments = BaseBindingActivity.this.z().q0();
            k_2.d(fragments, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterator iterator = fragments.iterator();
            while (iterator.hasNext()) {
                Fragment fragment = (Fragment) iterator.next();
                if (fragment.Z()
                        && !fragment.a0()
                        && fragment.k0()
                        && fragment.i0()
                        && !fragment.g0()) {
                    return fragment;
                }
            }
            return null;
        }

        public final <T extends Fragment> void showFragment(T newFragment, int containerId) {
            k_2.e(newFragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
            u_2 transaction = BaseBindingActivity.this.z().l();
            k_2.d(transaction, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterable existing = BaseBindingActivity.this.z().q0();
            k_2.d(existing, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Add the fragment unless it is already attached under this container's tag.
            boolean added = true;
            if ((!(existing instanceof Collection) || !((Collection) existing).isEmpty())) {
                Iterator iterator = existing.iterator();
                while (iterator.hasNext()) {
                    Fragment fragment = (Fragment) iterator.next();
                    if (k_2.a(fragment, newFragment)
                            && k_2.a(fragment.S(), String.valueOf(containerId))) {
                        added = false;
                        break;
                    }
                }
            }
            if (added) {
                transaction.b(containerId, newFragment, String.valueOf(containerId));
            }

            Iterable current = BaseBindingActivity.this.z().q0();
            k_2.d(current, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList sameContainer = new ArrayList();
            for (Object item : current) {
                if (k_2.a(((Fragment) item).S(), String.valueOf(containerId))) {
                    sameContainer.add(item);
                }
            }

            // Show and resume the requested fragment, hide and pause the others in the container.
            Iterator<Fragment> iter = sameContainer.iterator();
            while (iter.hasNext()) {
                Fragment fragment = iter.next();
                g_2.c_2 entry;
                if (k_2.a(fragment.getClass().getName(), newFragment.getClass().getName())) {
                    transaction.r(fragment);
                    entry = g_2.c_2.RESUMED;
                } else {
                    transaction.l(fragment);
                    entry = g_2.c_2.STARTED;
                }
                transaction.p(fragment, entry);
            }

            try {
                transaction.h();
            } catch (IllegalStateException e) {
                transaction.i();
                e.printStackTrace();
            }
        }
    }
}
