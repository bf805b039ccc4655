/*
 * Drop-down popup for a spinner: anchored to the spinner, modal and focusable. Before each show it
 * sets the popup width from the spinner's drop-down width setting and the background padding, and
 * sets a horizontal offset that is mirrored in right-to-left layouts. It then shows the list and
 * selects and checks the spinner's current item. On a first show it adds a global layout listener
 * and passes that same listener to a dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.firebirdberlin.nightdream.R;

public final class SpinnerPopup extends SpinnerHolder implements SpinnerPopupContract {

    public CharSequence hintText;
    public final CompatSpinner spinner;
    public SpinnerDropDownAdapter dropDownAdapter;
    public int horizontalOffset;
    public final Rect tempRect = new Rect();

    public SpinnerPopup(CompatSpinner spinner, Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.spinnerStyle, 0);
        this.spinner = spinner;
        this.anchorView = spinner;
        this.modal = true;
        this.popup.setFocusable(true);
        // Item clicks go through a listener that holds this popup.
        this.itemClickListener = new PopupItemClickListener(this, (byte) 0);
    }

    @Override
    public final void setPromptText(CharSequence charSequence) {
        this.hintText = charSequence;
    }

    @Override
    public final void setHorizontalOffset(int i) {
        this.horizontalOffset = i;
    }

    public final void computePopupGeometry() {
        boolean z;
        int horizontalInset;
        int paddingStart;
        PopupWindow popupWindow = this.popup;
        Drawable background = popupWindow.getBackground();
        CompatSpinner spinner = this.spinner;
        // With a background, its padding goes into the spinner's paddingRect. The inset then
        // shifts the popup left by the left padding, or in RTL right by the right padding.
        if (background != null) {
            background.getPadding(spinner.paddingRect);
            z = CompatSupport.enabled;
            horizontalInset = spinner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? spinner.paddingRect.right : -spinner.paddingRect.left;
        } else {
            // Without a background the shared padding rect is zeroed, so the later width cap
            // subtracts no padding.
            spinner.paddingRect.right = 0;
            spinner.paddingRect.left = 0;
            horizontalInset = 0;
        }
        int paddingLeft = spinner.getPaddingLeft();
        int paddingRight = spinner.getPaddingRight();
        int width = spinner.getWidth();
        int requestedWidth = spinner.dropDownWidth;
        // For WRAP_CONTENT the items are measured, the width is capped at screen width minus
        // background padding, and it is never narrower than the spinner's content area. Example:
        // content 900, screen 1080 and padding 10+10 give a cap of 1060, so 900 stays; a spinner
        // 400 wide with 16+16 padding has a minimum of 368, so 900 is used.
        if (requestedWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int contentWidth = spinner.measureContentWidth(this.dropDownAdapter, popupWindow.getBackground());
            int screenWidth = spinner.getContext().getResources().getDisplayMetrics().widthPixels;
            paddingStart = spinner.paddingRect.left;
            int maxWidth = (screenWidth - paddingStart) - spinner.paddingRect.right;
            if (contentWidth > maxWidth) {
                contentWidth = maxWidth;
            }
            setContentWidth(Math.max(contentWidth, (width - paddingLeft) - paddingRight));
        } else if (requestedWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            setContentWidth((width - paddingLeft) - paddingRight);
        } else {
            setContentWidth(requestedWidth);
        }
        z = CompatSupport.enabled;
        // In LTR the popup starts at the left padding plus offset and inset. In RTL its right edge
        // lines up inside the right padding. Example RTL: width 400, right padding 16,
        // dropDownWidth 300, offset 0 and inset 10 give 400 - 16 - 300 + 10 = 94.
        this.dropDownHorizontalOffset = spinner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? ((width - paddingRight) - this.dropDownWidth) - this.horizontalOffset + horizontalInset : paddingLeft + this.horizontalOffset + horizontalInset;
    }

    @Override
    public final void show(int textDirection, int textAlignment) {
        PopupWindow popupWindow = this.popup;
        // The showing state is read before showList, so the layout listener is added only on a
        // first show, not on a refresh.
        boolean isShowing = popupWindow.isShowing();
        computePopupGeometry();
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        showList();
        PopupListView popupListView = this.listView;
        popupListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        popupListView.setTextDirection(textDirection);
        popupListView.setTextAlignment(textAlignment);
        CompatSpinner spinner = this.spinner;
        int selectedItemPosition = spinner.getSelectedItemPosition();
        PopupListView popupListView2 = this.listView;
        // The selection is synced only when the popup is really showing and has a list view.
        if (popupWindow.isShowing() && popupListView2 != null) {
            popupListView2.setListSelectionHidden(false);
            popupListView2.setSelection(selectedItemPosition);
            // The checked state is applied only when a choice mode is set; single choice was set
            // just above.
            if (popupListView2.getChoiceMode() != 0) {
                popupListView2.setItemChecked(selectedItemPosition, true);
            }
        }
        if (!isShowing) {
            ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
            if (viewTreeObserver != null) {
                LayoutListener2 layoutListener = new LayoutListener2(this, (byte) 1);
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                popupWindow.setOnDismissListener(new PopupDismissListener(this, layoutListener));
            }
        }
    }

    @Override
    public final CharSequence getHintText() {
        return this.hintText;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        // The adapter is also kept for measuring in WRAP_CONTENT mode, and it must be a
        // SpinnerDropDownAdapter or the cast fails.
        this.dropDownAdapter = (SpinnerDropDownAdapter) listAdapter;
    }
}
