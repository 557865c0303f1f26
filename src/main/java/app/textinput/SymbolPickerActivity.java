/*
 * Screen where the user picks one of seven symbol options, types text with a live character count,
 * and submits to clear the form. initViews wires every listener, stores the option views in
 * optionViews and preselects option5, so it must run before any selectOption call. selectOption
 * and clearFields share the activity's binding, and clearFields keeps lastClearTime to throttle
 * repeated submits. Message texts come from StringDecoder.
 */
package app.textinput;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui2.DrawableRes;
import app.ui3.BaseBindingActivity;
import databinding.ActivitySymbolPickerBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import strings.StringDecoder;
import ui.skin.SkinTinter;

import java.util.List;

public final class SymbolPickerActivity
extends BaseBindingActivity<ActivitySymbolPickerBinding> {

    public static final Companion Companion = new Companion();
    /**
     * Time in milliseconds of the last clear that actually happened; it starts at 0, so the first
     * submit always passes the 2000 ms check.
     */
    private long lastClearTime;
    private String selectedText = "";
    /**
     * Null until initViews assigns it; selectOption iterates it, so calling selectOption earlier
     * would fail.
     */
    private List<? extends TextView> optionViews;

    /**
     * Static accessor that lets the anonymous TextWatcher reach the protected binding.
     */
    public static final ActivitySymbolPickerBinding bindingOf(SymbolPickerActivity activity) {
        return activity.getBinding();
    }

    private static final void onBackClick(SymbolPickerActivity activity, View view) {
        activity.finish();
    }

    private static final void onOptionClick(SymbolPickerActivity activity, TextView textView, View view) {
        activity.selectOption(textView);
    }

    private static final void onSubmitClick(SymbolPickerActivity activity, View view) {
        activity.clearFields();
    }

    // Clears the form when the input is not blank; repeated submits within 2 seconds are ignored.
    private final void clearFields() {
        long now = System.currentTimeMillis();
        // Example: a clear at 10000 ms followed by a submit at 11500 ms gives 1500 < 2000, so it
        // returns with no toast; a submit at 12000 ms proceeds.
        if (now - this.lastClearTime < 2000) {
            return;
        }
        // A null Editable or null text falls through to the empty string, so it is handled as
        // blank input.
        CharSequence trimmed = null;
        Editable editable = getBinding().inputEdit.getText();
        String text = editable != null ? editable.toString() : null;
        String message;
        if (text != null) {
            trimmed = StringsKt.trim(text).toString();
        }
        if (trimmed == null) {
            trimmed = "";
        }
        // Blank input only shows a toast and leaves lastClearTime unchanged, so it does not start
        // the throttle window.
        if (StringsKt.isBlank(trimmed)) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            getBinding().inputEdit.setText("");
            getBinding().extraInput.setText("");
            getBinding().countText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Recorded only after the fields are cleared, so only successful clears are throttled.
            this.lastClearTime = now;
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // Highlights the chosen option and resets the others.
    private final void selectOption(TextView textView) {
        this.selectedText = textView.getText().toString();
        Iterable<? extends TextView> iterable = this.optionViews;
        for (TextView option : iterable) {
            // Exactly one view in the list matches the clicked one, so exactly one option gets the
            // selected background and color.
            boolean selected = Intrinsics.areEqual(option, textView);
            option.setBackgroundResource(selected ? DrawableRes.bgOptionSelected : DrawableRes.bgOptionNormal);
            option.setTextColor(Color.parseColor(selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Skin tint is re-applied after the background and text color change so that the
            // skin's colors take effect on top of them.
            SkinTinter.instance.resetAndApply(this, option);
        }
        SkinTinter companionInstance = SkinTinter.instance;
        ConstraintLayout root = getBinding().getRoot();
        // After the loop, the whole layout is re-tinted once.
        companionInstance.reapplyTint(this, root);
    }

    @Override // app.ui3.BaseBindingActivity
    protected ActivitySymbolPickerBinding createBinding() {
        ActivitySymbolPickerBinding binding = ActivitySymbolPickerBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override // app.ui3.BaseBindingActivity
    protected void initViews() {
        getBinding().backButton.setOnClickListener(view -> onBackClick(this, view));
        // The list order fixes the iteration order option1 through option7 in selectOption.
        List<TextView> options = CollectionsKt.listOf(getBinding().option1, getBinding().option2, getBinding().option3, getBinding().option4, getBinding().option5, getBinding().option6, getBinding().option7);
        this.optionViews = options;
        for (TextView option : options) {
            option.setOnClickListener(view -> onOptionClick(this, option, view));
        }
        TextView textView = getBinding().option5;
        // Runs after optionViews is assigned, which selectOption needs; it makes option5 the
        // initial choice.
        selectOption(textView);
        getBinding().inputEdit.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TextView textView = SymbolPickerActivity.bindingOf(SymbolPickerActivity.this).countText;
                // A null sequence counts as length 0; typing "abc" shows 3 followed by the decoded
                // suffix.
                int length = s != null ? s.length() : 0;
                textView.setText(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        getBinding().submitButton.setOnClickListener(view -> onSubmitClick(this, view));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
