/*
 * Calls library-style classes directly under Robolectric and checks each result. The classes cover
 * option priorities, random-source selection, suppressed exceptions, comparators, a sampled curve,
 * shadow drawing, a handler-backed coroutine dispatcher, coroutine start, collection-to-array
 * copying, theme-overlay wrapping and PDF marked-content dictionaries. Non-public classes are
 * built through make, which picks a constructor by its argument count, and sorted orders instances
 * with a comparator built the same way. Reporting is a collection whose size() disagrees with what
 * it iterates, used to test array copying. The tests share no fields.
 */
package app.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import androidx.appcompat.view.ContextThemeWrapper;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicReference;

import app.R;
import app.collections.CollectionToArrayKtKt;
import app.coroutines.CoroutineUtilsKt;
import app.dispatch.HandlerDispatcher;
import app.io.IoUtils;
import app.pdf.markedcontent.ArtifactMarkedContent;
import app.pdf.markedcontent.SpanMarkedContent;
import app.random.IntSource;
import app.ui.theme.ThemeOverlays;
import compat.factory.CompatFactory;
import compat.throwable.ThrowableSuppressor;
import curve.CurveSampler;
import curve.SampledCurve;
import drawable.ShadowDrawable;
import evtavia.RandomSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import options.MutableOptionsImpl;
import options.Options;
import options.OptionsImpl;
import shadow.ShadowRenderer;

/** The library-like parts no screen calls: each public call does its work. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void optionsKeepTheHighestPriorityAndRefuseStrictConflicts() {
        Options.Option<String> option = Options.Option.create("size", String.class);
        MutableOptionsImpl options = MutableOptionsImpl.create();
        // A plain set stores the value at OPTIONAL priority, as the get with OPTIONAL below
        // confirms.
        options.set(option, "optional");
        options.setWithPriority(option, Options.Priority.REQUIRED, "required");
        // REQUIRED outranks OPTIONAL, so getHighest returns the later value even though both are
        // kept.
        assertEquals("required", options.getHighest(option));
        assertEquals("optional", options.get(option, Options.Priority.OPTIONAL));
        // A second, different value at the same REQUIRED priority is a conflict and throws.
        assertThrows(IllegalArgumentException.class, () -> options.setWithPriority(option, Options.Priority.REQUIRED, "other"));
        assertEquals("fallback", options.getOrDefault(Options.Option.create("missing", String.class), "fallback"));

        // The copy keeps every priority level, not just the highest value.
        OptionsImpl copy = OptionsImpl.copyOf(options);
        assertEquals(options.getPriorities(option), copy.getPriorities(option));
        assertEquals("required", copy.getHighest(option));
    }

    @Test
    public void theDefaultRandomSourceFollowsTheSdkLevelAndSuppressedErrorsAttach() {
        // The static source field is read reflectively, because the class exposes no getter for
        // the source it chose.
        Object source = ReflectionHelpers.getStaticField(IntSource.class, "source");
        assertTrue(source instanceof RandomSource);
        assertTrue(new CompatFactory().createRandomSource() instanceof RandomSource);
        // PlatformSupport yields DefaultRandomSource, whose Random is checked not to be
        // ThreadLocalRandom.
        IntSource fallback = new platform.PlatformSupport().createRandomSource();
        assertEquals(fallback.getClass().getName(), "app.random.DefaultRandomSource");
        assertFalse(((app.random.RandomIntSource) fallback).getRandom() instanceof ThreadLocalRandom);

        Throwable cause = new IllegalStateException();
        // The IOException is attached to cause as its single suppressed exception.
        new ThrowableSuppressor().addSuppressed(cause, new IOException());
        assertEquals(1, cause.getSuppressed().length);
    }

    @Test
    public void comparatorsOrderAsWritten() throws Exception {
        // DescendingComparator puts the entry with amount 3 ahead of the one with amount 1.
        List<Object> amounts = sorted("app.planner.DescendingComparator",
                make("app.planner.PlannerActivity$AmountEntry", "a", 1), make("app.planner.PlannerActivity$AmountEntry", "b", 3));
        assertEquals(3, (int) ReflectionHelpers.callInstanceMethod(amounts.get(0), "getAmount"));

        Object low = make("app.progress.summary.SummaryActivity$CategoryStats", "low", 4, 1);
        Object tieFewLeft = make("app.progress.summary.SummaryActivity$CategoryStats", "few", 2, 1);
        Object tieManyLeft = make("app.progress.summary.SummaryActivity$CategoryStats", "many", 4, 2);
        // PercentComparator ranks the stats, and TieBreakComparator decides entries it considers
        // equal.
        Comparator<Object> byPercent = new app.progress.summary.TieBreakComparator<>(new app.progress.summary.PercentComparator<>());
        List<Object> stats = new ArrayList<>(Arrays.asList(tieFewLeft, tieManyLeft, low));
        stats.sort(byPercent);
        // low sorts first. tieManyLeft and tieFewLeft tie under the percent rule, and the
        // tie-break puts tieManyLeft ahead.
        assertEquals(Arrays.asList(low, tieManyLeft, tieFewLeft), stats);

        Object early = make("app.ledger.EntryEditActivity$RecordItem", "a", "", "", 100L, 0L, 1);
        Object late = make("app.ledger.EntryEditActivity$RecordItem", "b", "", "", 100L, 500L, 1);
        // The two items differ only in the fifth argument (0 versus 500), and TimeRangeComparator
        // puts the larger one first.
        assertEquals(late, sorted("app.ledger.TimeRangeComparator", early, late).get(0));

        Object older = make("app.progress.ProgressFragment$Item", "a", "", "", "", new ArrayList<>(), "", false, 0, 0, false, 1L);
        Object newer = make("app.progress.ProgressFragment$Item", "b", "", "", "", new ArrayList<>(), "", false, 0, 0, false, 2L);
        // Only the last argument differs (1 versus 2), and the larger sorts first.
        assertEquals(newer, sorted("app.progress.ByValueDescComparator", older, newer).get(0));
        Object created = new data.model.DownloadItem(new org.json.JSONObject(), "a", "", "", "", new ArrayList<>(), false, 0, 0, 10L, 0L, 0L);
        Object recent = new data.model.DownloadItem(new org.json.JSONObject(), "b", "", "", "", new ArrayList<>(), false, 0, 0, 20L, 0L, 0L);
        // The items differ in the tenth argument (10 versus 20), and the later one sorts first.
        assertEquals(recent, sorted("app.records.RecordTimeComparator", created, recent).get(0));
    }

    @Test
    public void aStateTakesTheOwnerItIsMadeWith() {
        app.model.ShortValueImpl owner = new app.model.ShortValueImpl();
        // assertSame checks that the owner is stored by identity, not as a copy.
        assertSame(owner, ReflectionHelpers.getField(new app.model.ConcreteState(owner), "owner"));
    }

    @Test
    public void aCurveSamplesThroughItsEvaluator() {
        // An empty anonymous subclass gives an instance, and its evaluator is then set
        // reflectively.
        SampledCurve curve = new SampledCurve() {
        };
        ReflectionHelpers.setField(curve, "evaluator", new CurveSampler() {
            @Override
            public double evaluate(double v, int i) {
                // The result is v² + i, so the index passed along shows up in the result.
                return v * v + i;
            }

            @Override
            public void fillValues(double x2, double[] value) {
            }

            @Override
            public void fillFloatValues(double x2, float[] value) {
            }

            @Override
            public void fillSlopes(double x2, double[] value) {
            }
        });
        // 1.5² = 2.25 with nothing added, so evaluate passes index 0 to the evaluator.
        assertEquals(2.25f, curve.evaluate(1.5f), 0f);
    }

    @Test
    public void shadowsDrawOnACanvas() {
        // A 40 × 40 ARGB bitmap gives the renderer a real canvas to draw on.
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        ShadowRenderer renderer = new ShadowRenderer(0xFF000000);
        // Both draw calls only need to complete on the canvas. The arc covers 0 to 90 degrees of
        // the same rectangle.
        renderer.drawRectShadow(canvas, new Matrix(), new RectF(5, 5, 30, 30), 4);
        renderer.drawArcShadow(canvas, new Matrix(), new RectF(5, 5, 30, 30), 4, 0f, 90f);
        ShadowDrawable drawable = new ShadowDrawable();
        drawable.draw(canvas);
        // A fresh ShadowDrawable reports itself as TRANSPARENT.
        assertEquals(PixelFormat.TRANSPARENT, drawable.getOpacity());
    }

    @Test
    public void theHandlerDispatcherRunsOnItsLooperAndKnowsWhenToDispatch() {
        HandlerThread thread = new HandlerThread("worker");
        thread.start();
        HandlerDispatcher dispatcher = new HandlerDispatcher(new Handler(thread.getLooper()), "worker");
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        // dispatch only posts the block to the worker's handler. It does not run until that looper
        // is idled.
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> ranOn.set(Looper.myLooper()));
        // Robolectric runs the worker looper's queue only when it is idled, so this is the step
        // that runs the posted block.
        shadowOf(thread.getLooper()).idle();
        assertSame(thread.getLooper(), ranOn.get());
        // The test runs on the main looper and the handler belongs to the worker, so a dispatch is
        // needed.
        assertTrue(dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));

        HandlerDispatcher main = new HandlerDispatcher(new Handler(Looper.getMainLooper()), null);
        // The immediate variant on the main looper needs no dispatch when the caller is already on
        // the main thread.
        assertFalse(main.getImmediate().isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        thread.quit();
    }

    @Test
    public void aCoroutineStartsCancellablyAndResumesItsCompletion() {
        AtomicReference<Object> result = new AtomicReference<>();
        // The completion only records what it is resumed with.
        Continuation<String> completion = new Continuation<String>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result.set(value);
            }
        };
        // The block appends "!" to its receiver "done". The success result reaches resumeWith as
        // the plain value, because Kotlin's Result is an inline value class.
        CoroutineUtilsKt.startCoroutineSafely((receiver, continuation) -> receiver + "!", "done", completion, null);
        assertEquals("done!", result.get());
    }

    @Test
    public void collectionsCopyIntoArraysOfTheRightSize() {
        assertArrayEquals(new Object[]{1, 2, 3}, CollectionToArrayKtKt.toArray(Arrays.asList(1, 2, 3)));
        // Reporting claims 3 elements but yields 1, and the array holds just that one, so the copy
        // follows the iteration rather than size().
        assertArrayEquals(new Object[]{0}, CollectionToArrayKtKt.toArray(new Reporting(3, 1)));
        // Here size() says 2 but iteration yields 5, and all five are kept.
        assertArrayEquals(new Object[]{0, 1, 2, 3, 4}, CollectionToArrayKtKt.toArray(new Reporting(2, 5)));
        String[] into = {"x", "x", "x"};
        // The target has room to spare, so "a" goes in first, a null follows as the end marker,
        // and the third slot keeps its "x".
        assertArrayEquals(new String[]{"a", null, "x"}, CollectionToArrayKtKt.toArray(Arrays.asList("a"), into));
    }

    @Test
    public void closingAddsTheCloseFailureAsSuppressed() throws IOException {
        Throwable primary = new IllegalStateException();
        Closeable failing = () -> {
            throw new IOException("close");
        };
        // The close failure is added as suppressed to primary instead of being thrown.
        IoUtils.closeSuppressed(failing, primary);
        assertEquals("close", primary.getSuppressed()[0].getMessage());
        // With no primary exception to attach to, the close failure is thrown.
        assertThrows(IOException.class, () -> IoUtils.closeSuppressed(failing, null));
    }

    @Test
    public void themeOverlaysWrapOnlyWhenTheStyleSetsOne() {
        Context context = RuntimeEnvironment.getApplication();
        // Without attributes there is no overlay, so the same context object comes back.
        assertSame(context, ThemeOverlays.wrapContext(context, null, 0, 0));
        android.util.AttributeSet overlay = Robolectric.buildAttributeSet().addAttribute(R.attr.themeOverlay, "@style/AppTheme").build();
        Context wrapped = ThemeOverlays.wrapContext(context, overlay, 0, 0);
        // The overlay attribute makes wrapContext return a ContextThemeWrapper on that style.
        assertTrue(wrapped instanceof ContextThemeWrapper);
        assertEquals(R.style.AppTheme, ((ContextThemeWrapper) wrapped).getThemeResId());
    }

    @Test
    public void optionalContentDictionariesReadTheirTypeAndName() {
        COSDictionary group = new COSDictionary();
        group.setItem(COSName.TYPE, COSName.OCG);
        group.setString(COSName.NAME, "layer");
        // An OCG dictionary's Name string becomes the type name.
        assertEquals("layer", new ArtifactMarkedContent(group).getTypeName());
        COSDictionary membership = new COSDictionary();
        membership.setItem(COSName.TYPE, COSName.OCMD);
        // An OCMD dictionary is accepted without error.
        new SpanMarkedContent(membership);
        // The OCG dictionary that ArtifactMarkedContent accepted is refused here with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new SpanMarkedContent(group));
    }

    private static Object make(String className, Object... args) throws Exception {
        // The first declared constructor with the same number of parameters as args is chosen. If
        // several share that count, the order from getDeclaredConstructors decides.
        Constructor<?> constructor = Arrays.stream(Class.forName(className).getDeclaredConstructors())
                .filter(c -> c.getParameterCount() == args.length).findFirst().get();
        // Access is forced so private and package-private nested classes can be built.
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> sorted(String comparator, Object... items) throws Exception {
        List<Object> list = new ArrayList<>(Arrays.asList(items));
        // The comparator is built through make with no arguments, so it needs a no-argument
        // constructor.
        list.sort((Comparator<Object>) make(comparator));
        return list;
    }

    /** Reports one size and yields another number of elements. */
    private static final class Reporting extends java.util.AbstractCollection<Integer> {
        /**
         * reported is what size() returns.
         */
        private final int reported;
        /**
         * actual is how many values the iterator yields, counting 0, 1, 2 and so on.
         */
        private final int actual;

        Reporting(int reported, int actual) {
            this.reported = reported;
            this.actual = actual;
        }

        @Override
        public Iterator<Integer> iterator() {
            return new Iterator<Integer>() {
                int next;

                @Override
                public boolean hasNext() {
                    // hasNext ignores reported, so iteration length depends only on actual.
                    return next < actual;
                }

                @Override
                public Integer next() {
                    return next++;
                }
            };
        }

        @Override
        public int size() {
            return reported;
        }
    }
}
