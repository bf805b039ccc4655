/*
 * Click handler that dismisses a DismissableDialog; in any non-zero mode it first logs an
 * analytics event when the dialog's option is selected.
 */
package unnamed;

import android.view.View;

public final class DismissListener implements View.OnClickListener
{
    public final byte mode;
    public final DismissableDialog dialog;

    public DismissListener(DismissableDialog owner, byte mode)
    {
        super();
        this.mode = mode;
        this.dialog = owner;
    }

    @Override
    public final void onClick(View v)
    {
        switch (mode)
        {
        case 0:
        {
            dialog.dismiss();
            break;
        }
        default:
        {
            if (dialog.option.isSelected())
            {
                // Throws NullPointerException if the dialog has no analytics object, before the
                // static log call runs.
                dialog.analytics.getClass();
                Analytics.log(2);
            }
            dialog.dismiss();
            break;
        }
        }
    }
}
