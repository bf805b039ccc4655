/*
 * Keeps the dialog's text inputs, error view, progress bar and presenter, and once the AlertDialog
 * is shown it fits the positive button with a ViewClickDispatcher of type 8 that is given this
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ShowDialogListener implements DialogInterface.OnShowListener {

   public final TextView errorView;
   public final EditText titleInput, valueInput, noteInput;
   public final ContentLoadingProgressBar progressBar;
   public final DialogPresenter presenter;
   public final AlertDialog dialog;

   public ShowDialogListener(RouteOptions routeOptions, EditText titleInput, EditText valueInput, EditText noteInput, TextView errorView, AlertDialog dialog, ContentLoadingProgressBar progressBar, DialogPresenter presenter) {
      this.titleInput = titleInput;
      this.valueInput = valueInput;
      this.noteInput = noteInput;
      this.errorView = errorView;
      this.dialog = dialog;
      this.progressBar = progressBar;
      this.presenter = presenter;
   }

   /**
    * The button exists only after show, and a listener set directly on it replaces the dialog's
    * default handler, so a click no longer closes the dialog on its own.
    */
   public final void onShow(DialogInterface dialog) {
      ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ViewClickDispatcher(this, (byte) 0x8));
   }
}
