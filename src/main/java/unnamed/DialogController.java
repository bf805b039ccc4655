package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/** The buttons of an alert dialog and the message each sends; handler message 1 closes the dialog. */
public final class DialogController {
    public final DialogInterface dialog;
    public final Handler handler;
    public View firstButton;
    public View secondButton;
    public View thirdButton;
    public Message firstMessage;
    public Message secondMessage;
    public Message thirdMessage;

    public DialogController(DialogInterface dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }
}
