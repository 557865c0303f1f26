package app.clipboard.text;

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
import app.collections.g_2;
import app.collections.k_2;
import ui.skin.SkinTinter;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import p5.f_2;
import q5.h_2;
import q5.j_2;
import q5.l_2;

/**
 * Cleans up text entered or pasted by the user and lists what was changed.
 */
public final class TextToolActivity extends BaseBindingActivity<ActivityTextToolBinding> {
    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    private static final String DEFAULT_RESULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final Companion Companion = new Companion(null);
    private static final j_2 blankLinePattern = new j_2(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final j_2 blankRowPattern = new j_2(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final j_2 doubleSpacePattern = new j_2(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final j_2 wordPattern = new j_2(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final j_2 paragraphPattern = new j_2(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final j_2 halfWidthPattern = new j_2(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final j_2 fullWidthPattern = new j_2(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private List<? extends TextView> statusViews;

    private final int countNonBlankChars(String str) {
        int count = 0;
        for (int index = 0; index < str.length(); index++) {
            if (!q5.a.c(str.charAt(index))) {
                count++;
            }
        }
        return count;
    }

    public static final ActivityTextToolBinding bindingOf(TextToolActivity textToolActivity) {
        return (ActivityTextToolBinding) textToolActivity.getBinding();
    }

    private final void clearAll() {
        ((ActivityTextToolBinding) getBinding()).inputEdit.setText("");
        ((ActivityTextToolBinding) getBinding()).resultText.setText("");
        ((ActivityTextToolBinding) getBinding()).resultCountText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Iterable iterable = this.statusViews;
        if (iterable == null) {
            k_2.p(StringDecoder.decode(new byte[]{}, new byte[]{}));
            iterable = null;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ((TextView) it.next()).setVisibility(8);
        }
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout constraintLayout = ((ActivityTextToolBinding) getBinding()).getRoot();
        k_2.d(constraintLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        skinTinter.reapplyTint(this, constraintLayout);
    }

    private static final void closeOnClick(TextToolActivity textToolActivity, View view) {
        k_2.e(textToolActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textToolActivity.finish();
    }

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
        boolean isBlank = l_2.f(input);
        if (isBlank) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
            return;
        }
        x4.k_2<String, List<String>> transformed = transformText(input);
        ((ActivityTextToolBinding) getBinding()).resultText.setText((CharSequence) transformed.c());
        ((ActivityTextToolBinding) getBinding()).resultCountText.setText(countNonBlankChars(transformed.c()) + "");
        showResults(transformed.d());
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout constraintLayout = ((ActivityTextToolBinding) getBinding()).getRoot();
        k_2.d(constraintLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        skinTinter.reapplyTint(this, constraintLayout);
    }

    private static final void clearOnClick(TextToolActivity textToolActivity, View view) {
        k_2.e(textToolActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textToolActivity.clearAll();
    }

    private final void pasteFromClipboard() {
        Object systemService = getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
        String pasted = null;
        ClipData primaryClip = clipboardManager != null ? clipboardManager.getPrimaryClip() : null;
        ClipData.Item item = (primaryClip == null || primaryClip.getItemCount() <= 0) ? null : primaryClip.getItemAt(0);
        CharSequence clipText = item != null ? item.coerceToText(this) : null;
        if (clipText != null) {
            pasted = clipText.toString();
        }
        if (pasted == null) {
            pasted = "";
        }
        if (l_2.f(pasted)) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
            return;
        }
        ((ActivityTextToolBinding) getBinding()).inputEdit.setText(pasted);
        EditText editText = ((ActivityTextToolBinding) getBinding()).inputEdit;
        Editable editableText = ((ActivityTextToolBinding) getBinding()).inputEdit.getText();
        editText.setSelection(editableText != null ? editableText.length() : 0);
    }

    private static final void convertOnClick(TextToolActivity textToolActivity, View view) {
        k_2.e(textToolActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textToolActivity.convert();
    }

    private static final void copyOnClick(TextToolActivity textToolActivity, View view) {
        k_2.e(textToolActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textToolActivity.copyResult();
    }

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
        if (l_2.f(result)) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            Object systemService = getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), result));
            }
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Toast.makeText(this, message, 0).show();
    }

    private final x4.k_2<String, List<String>> transformText(String str) {
        String normalized = l_2.i(l_2.i(str, "\r\n", "\n", false, 4, null), "\r", "\n", false, 4, null);
        j_2 regex = blankLinePattern;
        int blankLineCount = f_2.f(j_2.c(regex, normalized, 0, 2, null));
        String withoutBlankLines = regex.d(normalized, "");
        j_2 regex2 = blankRowPattern;
        int blankRowCount = f_2.f(j_2.c(regex2, withoutBlankLines, 0, 2, null));
        String withoutBlankRows = regex2.d(withoutBlankLines, "");
        j_2 regex3 = doubleSpacePattern;
        int doubleSpaceCount = f_2.f(j_2.c(regex3, withoutBlankRows, 0, 2, null));
        Iterable lines = l_2.I(regex3.d(withoutBlankRows, " "), new String[]{"\n"}, false, 0, 6, null);
        Collection trimmedLines = new ArrayList(y4.l_2.k(lines, 10));
        int trimmedLineCount = 0;
        for (Object line : lines) {
            if (line == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            String trimmed = l_2.S((String) line).toString();
            if (!k_2.a(trimmed, line)) {
                trimmedLineCount++;
            }
            trimmedLines.add(trimmed);
        }
        String joined = y4.l_2.x(trimmedLines, "\n", null, null, 0, null, null, 62, null);
        j_2 regex4 = wordPattern;
        Iterator it = j_2.c(regex4, joined, 0, 2, null).iterator();
        int extraSpaceCount = 0;
        while (it.hasNext()) {
            extraSpaceCount += ((h_2) it.next()).getValue().length() - 1;
        }
        String collapsedSpaces = regex4.d(joined, " ");
        j_2 regex5 = paragraphPattern;
        Iterator it2 = j_2.c(regex5, collapsedSpaces, 0, 2, null).iterator();
        int extraBreakCount = 0;
        while (it2.hasNext()) {
            extraBreakCount += ((h_2) it2.next()).getValue().length() - 2;
        }
        String collapsedBreaks = regex5.d(collapsedSpaces, "\n\n");
        if (collapsedBreaks == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String trimmedText = l_2.S(collapsedBreaks).toString();
        j_2 regex6 = halfWidthPattern;
        int widthCount = f_2.f(j_2.c(regex6, trimmedText, 0, 2, null)) + f_2.f(j_2.c(fullWidthPattern, trimmedText, 0, 2, null));
        String converted = fullWidthPattern.d(regex6.d(trimmedText, StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
        List messages = new ArrayList();
        int spaceFixCount = extraSpaceCount + doubleSpaceCount + trimmedLineCount;
        if (spaceFixCount > 0) {
            messages.add(StringDecoder.decode(new byte[]{}, new byte[]{}) + spaceFixCount);
        }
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
        return new x4.k_2<>(converted, messages);
    }

    @Override // app.ui3.BaseBindingActivity
    protected ActivityTextToolBinding createBinding() {
        ActivityTextToolBinding binding = ActivityTextToolBinding.inflate(getLayoutInflater());
        k_2.d(binding, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return binding;
    }

    private final void resetFields() {
        ((ActivityTextToolBinding) getBinding()).resultText.setText(DEFAULT_RESULT_TEXT);
        ((ActivityTextToolBinding) getBinding()).resultCountText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        showResults(y4.l_2.f(new String[0]));
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout constraintLayout = ((ActivityTextToolBinding) getBinding()).getRoot();
        k_2.d(constraintLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        skinTinter.reapplyTint(this, constraintLayout);
    }

    private final void showResults(List<String> list) {
        Iterable iterable = this.statusViews;
        if (iterable == null) {
            k_2.p(StringDecoder.decode(new byte[]{}, new byte[]{}));
            iterable = null;
        }
        int index = 0;
        for (Object obj : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                y4.l_2.j();
            }
            TextView textView = (TextView) obj;
            String str = (String) y4.l_2.u(list, index);
            textView.setVisibility(str == null ? 8 : 0);
            if (str == null) {
                str = "";
            }
            textView.setText(str);
            index = nextIndex;
        }
    }

    @Override // app.ui3.BaseBindingActivity
    protected void initViews() {
        ((ActivityTextToolBinding) getBinding()).backButton.setOnClickListener(view -> closeOnClick(this, view));
        TextView firstStatus = ((ActivityTextToolBinding) getBinding()).firstStatusText;
        k_2.d(firstStatus, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView secondStatus = ((ActivityTextToolBinding) getBinding()).secondStatusText;
        k_2.d(secondStatus, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView thirdStatus = ((ActivityTextToolBinding) getBinding()).thirdStatusText;
        k_2.d(thirdStatus, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView fourthStatus = ((ActivityTextToolBinding) getBinding()).fourthStatusText;
        k_2.d(fourthStatus, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.statusViews = y4.l_2.f(new TextView[]{firstStatus, secondStatus, thirdStatus, fourthStatus});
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
                TextToolActivity.bindingOf(TextToolActivity.this).inputCountText.setText((s != null ? s.length() : 0) + "字");
            }
        });
        ((ActivityTextToolBinding) getBinding()).pasteButton.setOnClickListener(view -> pasteOnClick(this, view));
        ((ActivityTextToolBinding) getBinding()).clearButton.setOnClickListener(view -> clearOnClick(this, view));
        ((ActivityTextToolBinding) getBinding()).convertButton.setOnClickListener(view -> convertOnClick(this, view));
        ((ActivityTextToolBinding) getBinding()).copyButton.setOnClickListener(view -> copyOnClick(this, view));
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout constraintLayout = ((ActivityTextToolBinding) getBinding()).getRoot();
        k_2.d(constraintLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        skinTinter.reapplyTint(this, constraintLayout);
    }

    private static final void pasteOnClick(TextToolActivity textToolActivity, View view) {
        k_2.e(textToolActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        textToolActivity.pasteFromClipboard();
    }
}
