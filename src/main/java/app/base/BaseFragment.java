/*
 * Lets a fragment run on a view binding: onCreateView asks the subclass for its binding and
 * returns its root, the framework's onViewCreated then calls the no-argument hook, and
 * onDestroyView drops the binding again.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/** A tab fragment: the subclass creates its binding, then sets up its views. */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so getBinding gives null before the view
     * exists and after it is torn down.
     */
    private VB binding;

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void onViewCreated();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public final VB getBinding() {
        return binding;
    }

    public final Context getActivityContext() {
        return getContext();
    }

    /**
     * The default lets back presses through; a subclass returns false to hold them.
     */
    public boolean allowBackPress() {
        return true;
    }
}
