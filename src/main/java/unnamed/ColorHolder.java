package unnamed;

import android.content.Context;
import android.view.View;

/** The colour picker of a colour dialog; its colour is the one the dialog's OK stores. */
public class ColorHolder extends View {
    public int color;

    public ColorHolder(Context context, int color) {
        super(context);
        setColor(color);
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int color) {
        this.color = color;
        setBackgroundColor(color);
    }
}
