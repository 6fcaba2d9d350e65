/*
 * Runnable that dismisses its CommentPopup; CommentPopup posts it with a delay so the close
 * animation can finish first.
 */
package app.ui.popup;

public class CommentDismissTask implements Runnable {
    public final CommentPopup popup;

    public CommentDismissTask(CommentPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.dismiss();
    }
}
