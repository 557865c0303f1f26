package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import java.lang.reflect.Field;
import java.util.function.Consumer;
import java.util.function.Function;

import app.binding.SavedItemBinding;
import app.counter.CounterFragment;
import app.store.RecordStore;
import app.ui.tabs.TabSettingsFragment;

/** Reaches screens as the app does: the main screen's counter tab and the intents its views send. */
public final class Screens {
    public static ActivityController<TabSettingsFragment> mainOnCounterTab() {
        ActivityController<TabSettingsFragment> main = Robolectric.buildActivity(TabSettingsFragment.class).setup();
        main.get().findViewById(R.id.counterTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    public static SavedItemBinding counter(TabSettingsFragment main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CounterFragment) return SavedItemBinding.bind(f.requireView());
        }
        throw new AssertionError("the counter tab is not shown");
    }

    /** Clicks a view of a started activity; the intent it sent, or null. */
    public static Intent sentBy(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen a view's click sends an intent for, with that intent. */
    public static <T extends Activity> ActivityController<T> opened(Class<T> type, Activity from, View view) {
        Intent intent = sentBy(from, view);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static <T extends Activity> ActivityController<T> fromCounter(Class<T> type, Function<SavedItemBinding, View> view) {
        TabSettingsFragment main = mainOnCounterTab().get();
        return opened(type, main, view.apply(counter(main)));
    }

    public static View root(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static SharedPreferences prefs() {
        return RecordStore.INSTANCE.getPreferences(RuntimeEnvironment.getApplication());
    }

    /** Reads a field the app keeps to itself: a hidden constant, or what a view was given. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Class<?> type, String name, Object owner) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** A screen's view binding. */
    public static <B> B binding(Activity activity) {
        return ReflectionHelpers.getField(activity, "binding");
    }

    /** The intent an app launcher sends from a started activity. */
    public static Intent launched(Consumer<Activity> launcher) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        launcher.accept(caller);
        return shadowOf(caller).getNextStartedActivity();
    }
}
