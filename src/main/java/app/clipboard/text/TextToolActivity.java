/*
 * An activity screen that cleans up text typed or pasted into an input field, shows the cleaned
 * result with a count of its non-whitespace characters, and lists up to four change summaries in
 * status rows. initViews builds the statusViews list, resets the output fields and wires five
 * buttons. The buttons close the screen, paste from the clipboard, clear, convert and copy.
 * Convert runs the input through transformText, a fixed chain of regex passes that counts each
 * pass's matches before replacing them, and showResults maps those counts' messages onto the
 * status rows. Each method that changes what is shown ends by reapplying SkinTinter's tint to the
 * root layout.
 */
package app.clipboard.text;

import kotlin.text.StringsKt;
import kotlin.text.Regex;
import kotlin.text.MatchResult;
import kotlin.text.CharsKt;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui3.BaseBindingActivity;
import databinding.ActivityTextToolBinding;
import ui.skin.SkinTinter;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;


/**
 * Cleans up text entered or pasted by the user and lists what was changed.
 */
public final class TextToolActivity extends BaseBindingActivity<ActivityTextToolBinding> {
    /**
     * Carries no state; its only use is the single Companion instance declared below.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Shown in resultText by resetFields, whereas clearAll empties resultText instead.
     */
    private static final String DEFAULT_RESULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final Companion Companion = new Companion(null);
    /**
     * Each pattern is compiled once at class load and shared by every transformText call;
     * transformText applies them in a fixed order, each to the previous pass's output.
     */
    private static final Regex blankLinePattern = new Regex(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final Regex blankRowPattern = new Regex(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final Regex doubleSpacePattern = new Regex(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final Regex multiSpacePattern = new Regex(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final Regex paragraphPattern = new Regex(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final Regex halfWidthPattern = new Regex(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final Regex fullWidthPattern = new Regex(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * The four status rows, assigned only in initViews; showResults and clearAll throw if they run
     * before that assignment.
     */
    private List<? extends TextView> statusViews;

    /**
     * Counts UTF-16 chars rather than code points, so a surrogate pair counts twice; for "a b\nc"
     * the space and newline are skipped and the result is 3.
     */
    private final int countNonBlankChars(String str) {
        int count = 0;
        for (int index = 0; index < str.length(); index++) {
            if (!CharsKt.isWhitespace(str.charAt(index))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Static accessor that lets the anonymous TextWatcher in initViews reach the binding.
     */
    public static final ActivityTextToolBinding bindingOf(TextToolActivity textToolActivity) {
        return (ActivityTextToolBinding) textToolActivity.getBinding();
    }

    /**
     * Clears the input, empties the result, puts a fixed string in the count field and hides every
     * status row; unlike resetFields it does not show DEFAULT_RESULT_TEXT.
     */
    private final void clearAll() {
        ((ActivityTextToolBinding) getBinding()).inputEdit.setText("");
        ((ActivityTextToolBinding) getBinding()).resultText.setText("");
        ((ActivityTextToolBinding) getBinding()).resultCountText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Iterable iterable = this.statusViews;
        if (iterable == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            iterable = null;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ((TextView) it.next()).setVisibility(View.GONE);
        }
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout constraintLayout = ((ActivityTextToolBinding) getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        skinTinter.reapplyTint(this, constraintLayout);
    }

    private static final void closeOnClick(TextToolActivity textToolActivity, View view) {
        Intrinsics.checkNotNullParameter(textToolActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textToolActivity.finish();
    }

    /**
     * A null Editable is treated as empty text; blank input (empty or whitespace only) shows a
     * toast and returns, leaving any earlier result on screen.
     */
    private final void convert() {
        String input;
        Editable editableText = ((ActivityTextToolBinding) getBinding()).inputEdit.getText();
        if (editableText != null) {
            input = editableText.toString();
        } else {
            input = null;
        }
        if (input == null) {
            input = "";
        }
        boolean isBlank = StringsKt.isBlank(input);
        if (isBlank) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        // The count shown is taken from the transformed text, not the input, so removed spaces and
        // blank lines no longer count.
        Pair<String, List<String>> transformed = transformText(input);
        ((ActivityTextToolBinding) getBinding()).resultText.setText((CharSequence) transformed.getFirst());
        ((ActivityTextToolBinding) getBinding()).resultCountText.setText(countNonBlankChars(transformed.getFirst()) + "");
        // The second element holds one to four messages, one per status row.
        showResults(transformed.getSecond());
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout constraintLayout = ((ActivityTextToolBinding) getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        skinTinter.reapplyTint(this, constraintLayout);
    }

    private static final void clearOnClick(TextToolActivity textToolActivity, View view) {
        Intrinsics.checkNotNullParameter(textToolActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textToolActivity.clearAll();
    }

    /**
     * Replaces the whole input with the clipboard text rather than inserting it at the cursor.
     */
    private final void pasteFromClipboard() {
        // If the service is missing, or there is no clip, no item or no text, pasted becomes empty
        // and the blank check below shows a toast.
        Object systemService = getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
        String pasted = null;
        ClipData primaryClip = clipboardManager != null ? clipboardManager.getPrimaryClip() : null;
        // Only the first clip item is read; coerceToText turns a non-text item into text where the
        // platform can.
        ClipData.Item item = (primaryClip == null || primaryClip.getItemCount() <= 0) ? null : primaryClip.getItemAt(0);
        CharSequence clipText = item != null ? item.coerceToText(this) : null;
        if (clipText != null) {
            pasted = clipText.toString();
        }
        if (pasted == null) {
            pasted = "";
        }
        if (StringsKt.isBlank(pasted)) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        ((ActivityTextToolBinding) getBinding()).inputEdit.setText(pasted);
        EditText editText = ((ActivityTextToolBinding) getBinding()).inputEdit;
        Editable editableText = ((ActivityTextToolBinding) getBinding()).inputEdit.getText();
        // Moves the cursor to the end of the pasted text; a null Editable falls back to position
        // 0.
        editText.setSelection(editableText != null ? editableText.length() : 0);
    }

    private static final void convertOnClick(TextToolActivity textToolActivity, View view) {
        Intrinsics.checkNotNullParameter(textToolActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textToolActivity.convert();
    }

    private static final void copyOnClick(TextToolActivity textToolActivity, View view) {
        Intrinsics.checkNotNullParameter(textToolActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textToolActivity.copyResult();
    }

    /**
     * Blank result text is never copied; in that case only the first message is shown.
     */
    private final void copyResult() {
        String result;
        String message;
        CharSequence text = ((ActivityTextToolBinding) getBinding()).resultText.getText();
        if (text != null) {
            result = text.toString();
        } else {
            result = null;
        }
        if (result == null) {
            result = "";
        }
        if (StringsKt.isBlank(result)) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            Object systemService = getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
            if (clipboardManager != null) {
                // Copies as a plain-text clip with a fixed label; the clip replaces the current
                // primary clip.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), result));
            }
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the cleaned text paired with the status messages. Each pass counts its pattern
     * matches on the current text before replacing them, so every count reflects what that pass
     * changed.
     */
    private final Pair<String, List<String>> transformText(String str) {
        // Replacing "\r\n" before a lone "\r" matters: the other order would turn "\r\n" into
        // "\n\n" and add a line break. For example, "a\r\nb\rc" becomes "a\nb\nc".
        String normalized = StringsKt.replace(StringsKt.replace(str, "\r\n", "\n", false), "\r", "\n", false);
        Regex regex = blankLinePattern;
        int blankLineCount = SequencesKt.count(regex.findAll(normalized, 0));
        String withoutBlankLines = regex.replace(normalized, "");
        Regex regex2 = blankRowPattern;
        int blankRowCount = SequencesKt.count(regex2.findAll(withoutBlankLines, 0));
        String withoutBlankRows = regex2.replace(withoutBlankLines, "");
        Regex regex3 = doubleSpacePattern;
        int doubleSpaceCount = SequencesKt.count(regex3.findAll(withoutBlankRows, 0));
        // Matches of doubleSpacePattern become one space, then the text is split on "\n" into
        // lines for per-line trimming.
        Iterable lines = StringsKt.split(regex3.replace(withoutBlankRows, " "), new String[]{"\n"}, false, 0);
        Collection trimmedLines = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
        int trimmedLineCount = 0;
        // A line counts as changed only if trimming altered it; for the lines " a", "b" and "c "
        // the count is 2.
        for (Object line : lines) {
            if (line == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            String trimmed = StringsKt.trim((String) line).toString();
            if (!Intrinsics.areEqual(trimmed, line)) {
                trimmedLineCount++;
            }
            trimmedLines.add(trimmed);
        }
        // A limit of -1 means no truncation, so the "..." marker is never appended.
        String joined = CollectionsKt.joinToString(trimmedLines, "\n", "", "", -1, "...", null);
        Regex regex4 = multiSpacePattern;
        Iterator it = regex4.findAll(joined, 0).iterator();
        int extraSpaceCount = 0;
        while (it.hasNext()) {
            // A match of n chars collapses to one space, so it adds n - 1 removed chars; for
            // example a 4-char match adds 3.
            extraSpaceCount += ((MatchResult) it.next()).getValue().length() - 1;
        }
        String collapsedSpaces = regex4.replace(joined, " ");
        Regex regex5 = paragraphPattern;
        Iterator it2 = regex5.findAll(collapsedSpaces, 0).iterator();
        int extraBreakCount = 0;
        while (it2.hasNext()) {
            // A match of n chars becomes "\n\n", so it adds n - 2; for example a 5-char match adds
            // 3.
            extraBreakCount += ((MatchResult) it2.next()).getValue().length() - 2;
        }
        String collapsedBreaks = regex5.replace(collapsedSpaces, "\n\n");
        if (collapsedBreaks == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Leading and trailing whitespace of the whole text is dropped here and is not counted in
        // any message.
        String trimmedText = StringsKt.trim(collapsedBreaks).toString();
        Regex regex6 = halfWidthPattern;
        // Both width counts are taken on trimmedText before either replacement. fullWidthPattern
        // is then applied to the output of the halfWidthPattern replacement.
        int widthCount = SequencesKt.count(regex6.findAll(trimmedText, 0)) + SequencesKt.count(fullWidthPattern.findAll(trimmedText, 0));
        String converted = fullWidthPattern.replace(regex6.replace(trimmedText, StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Messages are added in a fixed order: spaces, breaks, width, blanks. There are at most
        // four, one per status row, and the fallback is added only when none apply, so the list is
        // never empty.
        List messages = new ArrayList();
        // For example, 3 extra spaces, 1 double space and 2 trimmed lines give 6, appended as a
        // number to a fixed prefix.
        int spaceFixCount = extraSpaceCount + doubleSpaceCount + trimmedLineCount;
        if (spaceFixCount > 0) {
            messages.add(StringDecoder.decode(new byte[]{}, new byte[]{}) + spaceFixCount);
        }
        // This message carries no count, and trimmed lines trigger it as well as collapsed breaks.
        if (extraBreakCount > 0 || trimmedLineCount > 0) {
            messages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (widthCount > 0) {
            messages.add(StringDecoder.decode(new byte[]{}, new byte[]{}) + widthCount);
        }
        int blankFixCount = blankLineCount + blankRowCount;
        if (blankFixCount > 0) {
            messages.add(StringDecoder.decode(new byte[]{}, new byte[]{}) + blankFixCount);
        }
        if (messages.isEmpty()) {
            messages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new Pair<>(converted, messages);
    }

    /**
     * Inflates the layout binding that getBinding returns everywhere else in this class.
     */
    @Override // app.ui3.BaseBindingActivity
    protected ActivityTextToolBinding createBinding() {
        ActivityTextToolBinding binding = ActivityTextToolBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return binding;
    }

    /**
     * Passing an empty list to showResults hides all four status rows.
     */
    private final void resetFields() {
        ((ActivityTextToolBinding) getBinding()).resultText.setText(DEFAULT_RESULT_TEXT);
        ((ActivityTextToolBinding) getBinding()).resultCountText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        showResults(CollectionsKt.listOf(new String[0]));
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout constraintLayout = ((ActivityTextToolBinding) getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        skinTinter.reapplyTint(this, constraintLayout);
    }

    /**
     * Pairs row i with message i; rows past the end of the list are emptied and hidden. With two
     * messages, rows 0 and 1 show and rows 2 and 3 are gone.
     */
    private final void showResults(List<String> list) {
        Iterable iterable = this.statusViews;
        if (iterable == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            iterable = null;
        }
        int index = 0;
        for (Object obj : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            TextView textView = (TextView) obj;
            String str = (String) CollectionsKt.getOrNull(list, index);
            textView.setVisibility(str == null ? View.GONE : View.VISIBLE);
            if (str == null) {
                str = "";
            }
            textView.setText(str);
            index = nextIndex;
        }
    }

    /**
     * statusViews must be assigned before resetFields runs, because resetFields calls showResults,
     * which throws on an unset list.
     */
    @Override // app.ui3.BaseBindingActivity
    protected void initViews() {
        ((ActivityTextToolBinding) getBinding()).backButton.setOnClickListener(view -> closeOnClick(this, view));
        TextView firstStatus = ((ActivityTextToolBinding) getBinding()).firstStatusText;
        Intrinsics.checkNotNullExpressionValue(firstStatus, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView secondStatus = ((ActivityTextToolBinding) getBinding()).secondStatusText;
        Intrinsics.checkNotNullExpressionValue(secondStatus, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView thirdStatus = ((ActivityTextToolBinding) getBinding()).thirdStatusText;
        Intrinsics.checkNotNullExpressionValue(thirdStatus, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView fourthStatus = ((ActivityTextToolBinding) getBinding()).fourthStatusText;
        Intrinsics.checkNotNullExpressionValue(fourthStatus, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.statusViews = CollectionsKt.listOf(new TextView[]{firstStatus, secondStatus, thirdStatus, fourthStatus});
        resetFields();
        ((ActivityTextToolBinding) getBinding()).inputEdit.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the raw input length, whitespace included, with a fixed suffix, unlike the
                // result count, which skips whitespace.
                TextToolActivity.bindingOf(TextToolActivity.this).inputCountText.setText((s != null ? s.length() : 0) + "字");
            }
        });
        ((ActivityTextToolBinding) getBinding()).pasteButton.setOnClickListener(view -> pasteOnClick(this, view));
        ((ActivityTextToolBinding) getBinding()).clearButton.setOnClickListener(view -> clearOnClick(this, view));
        ((ActivityTextToolBinding) getBinding()).convertButton.setOnClickListener(view -> convertOnClick(this, view));
        ((ActivityTextToolBinding) getBinding()).copyButton.setOnClickListener(view -> copyOnClick(this, view));
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout constraintLayout = ((ActivityTextToolBinding) getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        skinTinter.reapplyTint(this, constraintLayout);
    }

    /**
     * Click handler for the paste button; it delegates to pasteFromClipboard.
     */
    private static final void pasteOnClick(TextToolActivity textToolActivity, View view) {
        Intrinsics.checkNotNullParameter(textToolActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textToolActivity.pasteFromClipboard();
    }
}
