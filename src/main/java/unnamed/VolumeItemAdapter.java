/*
 * Binds each volume row of a PreferenceController list: name, slider, icon and visibility. Colors,
 * sizes, the seek bar listener and the hidden and animated item sets are read from the owner. Each
 * bound slider is tagged with its item and recorded in the owner's sliderMap, so the map links
 * each item to the slider last bound for it. isEnabled returns false for every position, so the
 * rows themselves are not selectable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteVolumeSlider;

import com.firebirdberlin.nightdream.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Adapter for the volume items shown by a PreferenceController.
 */
public final class VolumeItemAdapter extends ArrayAdapter<ItemPosition> {

    public final PreferenceController owner;
    /**
     * Alpha factor from the theme, read once per adapter and used to dim the icon of disabled
     * items.
     */
    public final float inactiveAlpha;

    /**
     * @param context The context
     * @param selectableItems The items to show.
     */
    public VolumeItemAdapter(PreferenceController owner, Context context, ArrayList<ItemPosition> selectableItems) {
        super(context, 0, selectableItems);
        this.owner = owner;
        inactiveAlpha = ThemeUtil.alphaFor(context);
    }

    
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        PreferenceController dialog = owner;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.mr_controller_volume_item, parent, false);
        } else {

            // Reset the padding of a recycled view.
            LinearLayout volumeItemContainer = view.findViewById(R.id.volume_item_container);
            // Recycled rows may carry padding and icon size from an earlier binding, so both are
            // set again from the owner's values.
            PreferenceController.applyPadding(volumeItemContainer, dialog.itemPadding);

            // Reset the icon size of a recycled view.
            View addButton = view.findViewById(R.id.mr_volume_item_icon);
            ViewGroup.LayoutParams layoutParams = addButton.getLayoutParams();
            layoutParams.width = dialog.iconSize;
            layoutParams.height = dialog.iconSize;
            addButton.setLayoutParams(layoutParams);
        }

        ItemPosition volumeItem = getItem(position);

        if (volumeItem != null) {
            boolean isEnabled = volumeItem.enabled;
            TextView mainText = view.findViewById(R.id.mr_name);
            mainText.setEnabled(isEnabled);
            mainText.setText(volumeItem.title);

            MediaRouteVolumeSlider volumeSlider =
                    (MediaRouteVolumeSlider) view.findViewById(R.id.mr_volume_slider);
            Context context = parent.getContext();
            View backgroundView = dialog.backgroundView;
            int activeActionBarColor = ThemeUtil.getColor(context);
            // a translucent theme color is blended with the color kept in the view's tag
            if (Color.alpha(activeActionBarColor) != 255) {
                // Unboxing throws NullPointerException if the tag is unset; only theme colors with
                // alpha below 255 reach this line.
                int intcolor = (Integer) backgroundView.getTag();
                activeActionBarColor = ColorUtil.blend(activeActionBarColor, intcolor);
            }

            // Both slider colors follow the resulting color, and each is written only when it
            // differs.
            if (volumeSlider.progressAndThumbColor != activeActionBarColor) {
                volumeSlider.progressAndThumbColor = activeActionBarColor;

            }
            if (volumeSlider.backgroundColor != activeActionBarColor) {
                volumeSlider.backgroundColor = activeActionBarColor;
            }


            volumeSlider.setTag(volumeItem);
            // A later binding of the same item replaces its earlier slider in sliderMap.
            dialog.sliderMap.put(volumeItem, volumeSlider);
            volumeSlider.a(!isEnabled);
            volumeSlider.setEnabled(isEnabled);
            if (isEnabled) {
                // The item's volumeHandling counts only when the owner enables volume control and
                // the item either lacks supportsVolume or the override is on; otherwise 0 is used.
                // Example: control on, supportsVolume true and override off give 0, so the slider
                // is pinned at 100 of 100 and disabled.
                boolean volumeHandling = (dialog.volumeControlEnabled && (
                                (!volumeItem.supportsVolume() || ViewHolder.isVolumeOverrideEnabled())
                                        ? volumeItem.volumeHandling
                                        : 0) == 1
                        ? true
                        : false);
                if (volumeHandling) {
                    // Only a volumeHandling of 1 gets the item's real range and the owner's seek
                    // bar listener.
                    volumeSlider.setMax(volumeItem.volumeMax);
                    volumeSlider.setProgress(volumeItem.volume);
                    volumeSlider.setOnSeekBarChangeListener(dialog.seekBarChangeListener);
                } else {
                    volumeSlider.setMax(100);
                    volumeSlider.setProgress(100);
                    volumeSlider.setEnabled(false);
                }
            }

            ImageView addButton = view.findViewById(R.id.mr_volume_item_icon);
            // Example: with inactiveAlpha 0.5, a disabled item's icon gets 127, since the int cast
            // drops the .5.
            addButton.setAlpha(isEnabled ? 255 : (int) (255 * inactiveAlpha));


            // Hide this item while it is in the owner's hidden items.
            LinearLayout volumeItemContainer = (LinearLayout) view.findViewById(R.id.volume_item_container);
            // View.INVISIBLE (4) hides the row but keeps its space in the list; 0 is View.VISIBLE.
            int visibility = dialog.hiddenItems.contains(volumeItem) ? 4 : 0;
            volumeItemContainer.setVisibility(visibility);

            boolean isAnimationEnabled = isAnimationActive(volumeItem);

            if (isAnimationEnabled) {
                // A zero-length fade from 0 to 0 with fill after holds the row fully transparent;
                // clearAnimation first drops any animation left on a recycled view.
                Animation alphaAnimation = new AlphaAnimation(0f, 0f);
                alphaAnimation.setDuration(0);
                alphaAnimation.setFillEnabled(true);
                alphaAnimation.setFillAfter(true);
                view.clearAnimation();
                view.startAnimation(alphaAnimation);
            }
        }

        return view;
    }

    /**
     * False for a null item or when the owner has no animated set.
     */
    private boolean isAnimationActive(ItemPosition volumeItem) {
        HashSet animatedItems = owner.animatedItems;
        return (volumeItem != null) && (animatedItems != null) &&
                (animatedItems.contains(volumeItem));
    }
}
