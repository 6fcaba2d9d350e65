/*
 * Builds and immediately shows an AlertDialog from the confirm layout; confirm dismisses it and
 * then calls listener, cancel only dismisses. The window that appears is the AlertDialog built in
 * the constructor, and listener is read at click time, so it may be set after construction.
 */
package app.ui.popup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvero.android.petknow.R;

/**
 * 确认对话框
 */
public class ConfirmDialog extends Dialog {

    public TextView messageView;
    public Button confirmButton;
    public Button cancelButton;
    /**
     * When null, confirm only closes the dialog.
     */
    public ConfirmListener listener = null;

    public ConfirmDialog(Context context) {
        super(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.layout_confirm_dialog, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // The dialog is visible before the buttons are looked up and wired.
        dialog.show();
        messageView = view.findViewById(R.id.tv_message);
        confirmButton = view.findViewById(R.id.btn_confirm);
        cancelButton = view.findViewById(R.id.btn_cancel);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the dialog is already gone when listener
                // runs.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }

        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
    }

    public interface ConfirmListener {

        /**
         * Called after a confirm tap, once the dialog has been dismissed.
         */
        public void onClick();

    }

}
