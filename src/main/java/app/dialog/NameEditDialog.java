/*
 * The constructor inflates the layout, wraps it in an AlertDialog and shows it at once, so callers
 * set the title text and the listener on a dialog that is already visible. Cancel closes it
 * directly.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvero.android.petknow.R;

/**
 * Edits one line of text (the nickname). It shows itself when built; confirm hands the text to
 * the listener, which closes it.
 */
public class NameEditDialog {

    public TextView title;
    public EditText input;
    /**
     * While no listener is set, confirm does nothing and the dialog stays open.
     */
    public NameListener listener = null;
    public final AlertDialog dialog;

    public NameEditDialog(Context context) {
        View view = View.inflate(context, R.layout.layout_name_edit_dialog, null);
        title = view.findViewById(R.id.tv_title);
        input = view.findViewById(R.id.et_name);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (listener != null) {
                // Surrounding whitespace is removed: "  Max " arrives as "Max", and a blank field
                // arrives as an empty string.
                listener.onConfirm(input.getText().toString().trim(), this);
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface NameListener {
        void onConfirm(String name, NameEditDialog dialog);
    }
}
