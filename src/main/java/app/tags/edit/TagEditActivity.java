/*
 * Screen for creating or editing one key/value record kept by RecentStore in SharedPreferences.
 * initViews reads an optional key extra: a blank key means create mode, and a non-blank key
 * switches to edit mode, where the stored record is loaded into the inputs. Preset chips copy
 * their text into the value field. Suggestion chips set selectedTag, and refreshChipStates
 * restyles every chip to match it. saveTag checks the key, then inserts or updates, and finishes
 * with RESULT_OK on success. The nested Launcher opens the screen from any Context.
 */
package app.tags.edit;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;

import app.recent.RecentStore;
import app.store.RecordStore;
import app.ui2.Dimens;
import app.R;
import app.ui3.BaseBindingActivity;
import strings.StringDecoder;
import databinding.TagEditBinding;
import ui.skin.SkinTinter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class TagEditActivity extends BaseBindingActivity<TagEditBinding> {
    /**
     * Intent extra name, used both when the key is written in startWithKey and when it is read in
     * initViews.
     */
    private static final String EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final Launcher Companion = new Launcher(null);
    /**
     * Assigned in initViews before any read. saveTag and loadExistingData throw an
     * uninitialized-property exception if it is still null.
     */
    private SharedPreferences prefs;
    /**
     * Blank means create mode. Otherwise it holds the stored key of the record being edited, and
     * update receives it as the old key.
     */
    private String currentKey = "";
    /**
     * Compared by string equality with each chip's text. It is replaced by a suggestion click or
     * by the value loaded from an existing record.
     */
    private String selectedTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds only the suggestion chips, not the presets. populateSuggestions clears and refills it,
     * and refreshChipStates walks it.
     */
    private final List<TextView> tagViews = new ArrayList<>();

    /**
     * Click target for preset chips: copies the preset into valueInput and moves the cursor to the
     * end. For example, the text "abc" leaves the selection at 3.
     */
    private static final void setEditorText(TagEditActivity activity, String text, View it) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        TagEditBinding binding = (TagEditBinding) activity.getBinding();
        binding.valueInput.setText(text);
        CharSequence current = ((TagEditBinding) activity.getBinding()).valueInput.getText();
        ((TagEditBinding) activity.getBinding()).valueInput.setSelection(current != null ? current.length() : 0);
    }

    /**
     * Filled rounded background used for preset chips. It has no stroke, unlike the two
     * suggestion-chip drawables.
     */
    private final GradientDrawable createChipDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        drawable.setCornerRadius(getResources().getDimension(Dimens.presetCornerRadius));
        return drawable;
    }

    /**
     * Background for a suggestion chip that is not selected: a fill plus a stroke of
     * Dimens.strokeWidth pixels.
     */
    private final GradientDrawable createChipOutlineDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        drawable.setStroke(getResources().getDimensionPixelSize(Dimens.strokeWidth), Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        drawable.setCornerRadius(getResources().getDimension(Dimens.tagCornerRadius));
        return drawable;
    }

    /**
     * Gives the anonymous TextWatcher access to the binding.
     */
    public static final TagEditBinding bindingOf(TagEditActivity activity) {
        return (TagEditBinding) activity.getBinding();
    }

    /**
     * Preset chips are built in code here, while suggestion chips are inflated from
     * R.layout.tag_item.
     */
    private final TextView createTagChip(String text) {
        TextView chip = new TextView(this);
        chip.setText(text);
        chip.setGravity(Gravity.CENTER);
        chip.setIncludeFontPadding(false);
        chip.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, chip.getResources().getDimension(Dimens.presetTextSize));
        chip.setMinWidth(chip.getResources().getDimensionPixelSize(Dimens.presetMinWidth));
        chip.setPadding(chip.getResources().getDimensionPixelSize(Dimens.presetPaddingHorizontal), chip.getResources().getDimensionPixelSize(Dimens.presetPaddingVertical), chip.getResources().getDimensionPixelSize(Dimens.presetPaddingHorizontal), chip.getResources().getDimensionPixelSize(Dimens.presetPaddingVertical));
        chip.setBackground(createChipDrawable());
        return chip;
    }

    /**
     * In edit mode the action button closes the screen. In create mode it moves focus to the key
     * field instead.
     */
    private final void focusOrFinish() {
        if (!StringsKt.isBlank(this.currentKey)) {
            finish();
        } else {
            ((TagEditBinding) getBinding()).keyInput.requestFocus();
        }
    }

    private static final void onCancelClicked(TagEditActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    private static final void onFocusClicked(TagEditActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.focusOrFinish();
    }

    private static final void onSaveClicked(TagEditActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.saveTag();
    }

    /**
     * Each chip whose text equals selectedTag gets the selected drawable, and every other chip
     * gets the outline. Each chip's tint is reset because its background has just been replaced,
     * and then the whole root is tinted again.
     */
    private final void refreshChipStates() {
        for (TextView chip : this.tagViews) {
            CharSequence text = chip.getText();
            boolean selected = Intrinsics.areEqual(text != null ? text.toString() : null, this.selectedTag);
            chip.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            chip.setBackground(selected ? createSelectedChipDrawable() : createChipOutlineDrawable());
            SkinTinter.instance.resetAndApply(this, chip);
        }
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout root = ((TagEditBinding) getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        skinTinter.reapplyTint(this, root);
    }

    /**
     * Both fields are trimmed, and a null Editable counts as "". The value may be empty, but the
     * key must be non-blank and at most 200 characters after trimming. A 200-character key passes;
     * a 201-character key shows a toast and returns.
     */
    private final void saveTag() {
        Editable text = ((TagEditBinding) getBinding()).keyInput.getText();
        String trimmedValue = "";
        String key = text == null ? "" : StringsKt.trim(text.toString()).toString();
        if (key == null) {
            key = "";
        }
        Editable text2 = ((TagEditBinding) getBinding()).valueInput.getText();
        if (text2 != null) {
            trimmedValue = StringsKt.trim(text2.toString()).toString();
        }
        String value = trimmedValue;
        if (value == null) {
            value = "";
        }
        if (StringsKt.isBlank(key)) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        if (key.length() > 200) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        // Create mode inserts a new record. Otherwise the record stored under currentKey is
        // updated.
        if (StringsKt.isBlank(this.currentKey)) {
            RecentStore recentStore = RecentStore.instance;
            SharedPreferences sharedPreferences = this.prefs;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sharedPreferences = null;
            }
            // insert reports success as a boolean. On true the screen returns RESULT_OK and
            // closes; on false it only shows a toast and stays open.
            if (recentStore.insert(sharedPreferences, key, value, this.selectedTag)) {
                Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
                return;
            }
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        RecentStore recentStore2 = RecentStore.instance;
        SharedPreferences sharedPreferences2 = this.prefs;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences2 = null;
        }
        // The old key currentKey and the new trimmed key are both passed, so editing can rename
        // the record as well as change its value and tag.
        if (recentStore2.update(sharedPreferences2, this.currentKey, key, value, this.selectedTag)) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
            return;
        }
        Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
    }

    /**
     * Background for the chip that matches selectedTag: fill and stroke built the same way as the
     * outline drawable.
     */
    private final GradientDrawable createSelectedChipDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        drawable.setStroke(getResources().getDimensionPixelSize(Dimens.strokeWidth), Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        drawable.setCornerRadius(getResources().getDimension(Dimens.tagCornerRadius));
        return drawable;
    }

    /**
     * Rebuilds the suggestion chips from RecentStore's known keys. Both rows and tagViews are
     * cleared first, so calling this again does not duplicate chips.
     */
    private final void populateSuggestions() {
        List<LinearLayout> rows = CollectionsKt.listOf(((TagEditBinding) getBinding()).tagRowTop, ((TagEditBinding) getBinding()).tagRowBottom);
        for (LinearLayout linearLayout : rows) {
            linearLayout.removeAllViews();
        }
        this.tagViews.clear();
        List<String> tagNames = RecentStore.instance.getKnownKeys();
        int position = 0;
        for (Object item : tagNames) {
            int index = position;
            int nextIndex = index + 1;
            // Guards against the position counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String tagName = (String) item;
            // three tags per row
            View view = LayoutInflater.from(this).inflate(R.layout.tag_item, rows.get(index / 3), false);
            if (view != null) {
                TextView addedChip = (TextView) view;
                addedChip.setText(tagName);
                addedChip.setMinWidth(getResources().getDimensionPixelSize(Dimens.tagWidth));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(Dimens.tagWidth), getResources().getDimensionPixelSize(Dimens.tagHeight));
                // Only the second and third chip in a row get a start margin, so the first chip of
                // each row stays flush with the row start.
                if (index % 3 > 0) {
                    params.setMarginStart(getResources().getDimensionPixelSize(Dimens.tagMarginStart));
                }
                addedChip.setLayoutParams(params);
                addedChip.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view2) {
                        // tagName is captured per iteration, so each chip selects its own name.
                        TagEditActivity.onSuggestionSelected(TagEditActivity.this, tagName, view2);
                    }
                });
                // Registered in tagViews so that refreshChipStates can restyle it later.
                this.tagViews.add(addedChip);
                rows.get(index / 3).addView(addedChip);
                position = nextIndex;
            } else {
                // Reached only if inflate returns null.
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Applies the selected or outline style to the newly added chips.
        refreshChipStates();
    }

    /**
     * Clicking the tag that is already selected leaves it selected; this handler never clears the
     * selection.
     */
    private static final void onSuggestionSelected(TagEditActivity activity, String text, View it) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.selectedTag = text;
        activity.refreshChipStates();
    }

    /**
     * Create mode returns at once. In edit mode a missing record shows a toast and closes the
     * screen. Otherwise the title and buttons are relabelled and both inputs are filled from the
     * record.
     */
    private final void loadExistingData() {
        if (StringsKt.isBlank(this.currentKey)) {
            return;
        }
        RecentStore recentStore = RecentStore.instance;
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferences = null;
        }
        JSONObject record = recentStore.find(sharedPreferences, this.currentKey);
        if (record == null) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((TagEditBinding) getBinding()).titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((TagEditBinding) getBinding()).actionButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((TagEditBinding) getBinding()).saveButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // selectedTag is set before refreshChipStates runs below, so the loaded record's tag is
        // highlighted among the chips already built.
        this.selectedTag = recentStore.readNormalizedKey(record);
        ((TagEditBinding) getBinding()).keyInput.setText(recentStore.readTrimmedKey(record));
        CharSequence keyText = ((TagEditBinding) getBinding()).keyInput.getText();
        ((TagEditBinding) getBinding()).keyInput.setSelection(keyText != null ? keyText.length() : 0);
        ((TagEditBinding) getBinding()).valueInput.setText(recentStore.readValue(record));
        refreshChipStates();
    }

    /**
     * Rebuilds the horizontal row of preset chips from getSecondaryKeys. Each chip fills the value
     * field when clicked.
     */
    private final void populatePresets() {
        ((TagEditBinding) getBinding()).presetContainer.removeAllViews();
        List<String> presets = RecentStore.instance.getSecondaryKeys();
        int position = 0;
        for (Object item : presets) {
            int index = position;
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String preset = (String) item;
            View tagView = createTagChip(preset);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    TagEditActivity.setEditorText(TagEditActivity.this, preset, view);
                }
            });
            // The width wraps the text and the height is fixed at Dimens.presetHeight.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(Dimens.presetHeight));
            // Every chip after the first is spaced from the previous one by the tagCornerRadius
            // dimension, used here as a margin.
            if (index > 0) {
                params.setMarginStart(getResources().getDimensionPixelSize(Dimens.tagCornerRadius));
            }
            tagView.setLayoutParams(params);
            ((TagEditBinding) getBinding()).presetContainer.addView(tagView);
            position = nextIndex;
        }
    }

    /**
     * prefs and currentKey are set before the populate and load steps run, because
     * loadExistingData and saveTag depend on both.
     */
    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(StringDecoder.decode(new byte[]{}, new byte[]{})).init();
        this.prefs = RecordStore.INSTANCE.getPreferences(this);
        // A missing extra becomes "", which puts the screen in create mode.
        String stringExtra = getIntent().getStringExtra(EXTRA_KEY);
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.currentKey = stringExtra;
        ((TagEditBinding) getBinding()).backButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                TagEditActivity.onCancelClicked(TagEditActivity.this, view);
            }
        });
        ((TagEditBinding) getBinding()).actionButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                TagEditActivity.onFocusClicked(TagEditActivity.this, view);
            }
        });
        ((TagEditBinding) getBinding()).saveButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                TagEditActivity.onSaveClicked(TagEditActivity.this, view);
            }
        });
        ((TagEditBinding) getBinding()).keyInput.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Shows the live key length followed by a decoded suffix. A 12-character key shows
            // "12" plus that suffix. This listener enforces no limit; saveTag rejects keys longer
            // than 200 characters.
            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TagEditBinding binding = TagEditActivity.bindingOf(TagEditActivity.this);
                StringBuilder sb = new StringBuilder();
                sb.append(s != null ? s.length() : 0);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                binding.countText.setText(sb.toString());
            }
        });
        // The order matters: suggestion chips must exist before loadExistingData selects one, or
        // the loaded tag would not be highlighted.
        populatePresets();
        populateSuggestions();
        loadExistingData();
        // The whole view tree is tinted again once every chip has been added.
        SkinTinter skinTinter = SkinTinter.instance;
        ConstraintLayout root = ((TagEditBinding) getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        skinTinter.reapplyTint(this, root);
    }

    /**
     * Inflates the screen's binding for BaseBindingActivity to use.
     */
    @Override
    protected TagEditBinding createBinding() {
        TagEditBinding inflated = TagEditBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inflated;
    }

    /**
     * Static helper for opening the screen. The public constructor's marker argument is ignored.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Opens the screen without a key, that is, in create mode. FLAG_ACTIVITY_NEW_TASK is added
         * when the context is not an Activity, as Android requires for starting an activity from
         * such a context.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(context, TagEditActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /**
         * Opens the screen in edit mode for key, which initViews reads back through EXTRA_KEY.
         */
        public final void startWithKey(Context context, String key) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(context, TagEditActivity.class).putExtra(EXTRA_KEY, key);
            Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
