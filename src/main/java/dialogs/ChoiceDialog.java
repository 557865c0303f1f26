/*
 * Shows a dialog from the choice_dialog layout whose agree and decline buttons each close it and
 * pass true or false to the callback given at construction.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The agreement: agree answers true, decline false; either closes it, and Back does not. */
public final class ChoiceDialog extends Dialog {
    private final Function1<? super Boolean, Unit> callback;

    public ChoiceDialog(Activity activity, Function1<? super Boolean, Unit> callback) {
        super(activity);
        this.callback = callback;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_dialog);
        ((TextView) findViewById(R.id.agreeButton)).setOnClickListener(v -> answer(true));
        ((TextView) findViewById(R.id.declineButton)).setOnClickListener(v -> answer(false));
    }

    private void answer(boolean agree) {
        // Dismissing before invoking the callback means the dialog is already closing when the
        // callback runs, and it stays dismissed even if the callback throws.
        dismiss();
        callback.invoke(agree);
    }
}
