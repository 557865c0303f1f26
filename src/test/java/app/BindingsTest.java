/*
 * Checks under Robolectric that every listed view binding can inflate its layout with the app
 * theme and that none of its public instance fields is null. Each class is loaded by name and its
 * inflate method called reflectively, trying the one-argument form first and the three-argument
 * form second. One layout meant for inclusion is inflated directly and passed to its own bind.
 * assertFields then checks the root and each public non-static field.
 */
package app;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** Every binding inflates its layout with each of its views found. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Names are resolved with Class.forName at run time, so a renamed or removed binding fails
     * this test rather than the build.
     */
    private static final String[] BINDINGS = {
        "app.binding.SavedItemBinding", "app.databinding.ActivityHistoryBinding", "app.databinding.ActivityPeriodPickerBinding",
        "app.databinding.ActivitySelectionBinding", "app.databinding.RecentSelectBinding", "app.databinding.SplashBinding",
        "app.optionbinding.ItemOptionBinding", "app.row.ItemRowBinding", "app.screen.ActivitySavedItemsBinding",
        "app.ui.ItemDetailBinding", "app.ui.binding.ActivityCheckInBinding", "app.ui.binding.ActivityToggleBinding",
        "app.ui.binding2.ScreenBinding", "app.ui.binding3.ContentBinding", "app.ui.binding4.ItemViewBinding",
        "app.ui.constraint.ConstraintLayoutBinding", "app.ui.layouts.LinearLayoutBinding", "app.ui.search.SearchBinding",
        "app.ui.settings.SettingsItemBinding", "binding.ItemBinding", "counter.CounterBinding", "databinding.ActivityPlannerBinding",
        "databinding.ActivityQuietHoursBinding", "databinding.ActivitySymbolPickerBinding", "databinding.ActivityTextToolBinding",
        "databinding.FragmentTabsBinding", "databinding.ScreenBinding", "databinding.SelectionBinding", "databinding.TagEditBinding",
        "detail.DetailBinding", "rows.RecordRowBinding", "rows.RowBinding", "ui.binding.detail.DetailLayoutBinding",
        "ui.binding.main.MainLayoutBinding", "ui.binding.text.TextItemBinding", "ui.item.ItemLayoutBinding",
        "ui.section.SectionItemBinding", "webpage.WebPageBinding",
    };

    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        // Wrapping the application in the AppTheme style lets layouts that refer to theme
        // attributes resolve them during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String name : BINDINGS) {
            Class<?> type = Class.forName(name);
            ViewBinding binding;
            try {
                Method inflate = type.getMethod("inflate", LayoutInflater.class);
                binding = (ViewBinding) inflate.invoke(null, inflater);
            } catch (NoSuchMethodException e) {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context), false);
            }
            assertFields(name, binding);
        }
        View include = inflater.inflate(R.layout.item_include, null, false);
        assertFields("app.ui.item.ItemBinding", app.ui.item.ItemBinding.bind(include));
    }

    private static void assertFields(String name, ViewBinding binding) throws IllegalAccessException {
        assertNotNull(name, binding.getRoot());
        // getFields returns only public fields, so the private root is covered by the getRoot
        // check instead; static fields are skipped because they belong to no instance.
        for (Field field : binding.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                assertNotNull(name + "." + field.getName(), field.get(binding));
            }
        }
    }
}
