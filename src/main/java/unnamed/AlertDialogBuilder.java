/*
 * Builds the dialog from the platform builder, and its setters return this builder for chaining.
 * Message and icon from params are applied in create, and the item list in show, so params can
 * change until the dialog is built.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's alert dialog builder; the message may be set through params until the dialog is
 * shown.
 */
public final class AlertDialogBuilder extends AlertDialog.Builder {
    public final ChoiceDialogState params;

    public AlertDialogBuilder(Context context) {
        super(context);
        this.params = new ChoiceDialogState(getContext());
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        this.params = new ChoiceDialogState(getContext());
    }

    @Override
    public final AlertDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public final AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener);
        return this;
    }

    public final AlertDialogBuilder setTitleResource(int titleId) {
        super.setTitle(titleId);
        return this;
    }

    @Override
    public final AlertDialog create() {
        if (this.params.message != null) {
            setMessage(this.params.message);
        }
        // An iconId of 0 means no icon is set.
        if (this.params.iconId != 0) {
            setIcon(this.params.iconId);
        }
        return super.create();
    }

    public final AlertDialogBuilder setCancelButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(textId, listener);
        return this;
    }

    /**
     * super.show builds through the overridden create, so on this path the icon and message from
     * params are also applied.
     */
    public final AlertDialog display() {
        if (this.params.message != null) {
            setMessage(this.params.message);
        }
        return show();
    }

    @Override
    public final AlertDialog show() {
        // When checked is set, the items become a single-choice list with checkedItem preselected
        // and listener called; otherwise they form a plain list that calls itemClickListener.
        if (this.params.items != null && this.params.checked) {
            setSingleChoiceItems(this.params.items, this.params.checkedItem, this.params.listener);
        } else if (this.params.items != null) {
            setItems(this.params.items, this.params.itemClickListener);
        }
        // The items have to be set before this call, because it builds the dialog.
        return super.show();
    }
}
