/*
 * Base insets implementation whose queries return empty values or NONE and whose setters do
 * nothing; its methods are not final, so subclasses can override them. CONSUMED is built once from
 * a builder chosen by SDK level. inset ignores its amounts and returns CONSUMED. equals and
 * hashCode use the overridable getters, not fields.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Base implementation behind a set of window insets; every query returns empty values and
 * every setter does nothing.
 */
public class WindowInsetsImpl {
    /**
     * Returned unchanged by getConsumedInsets, getRootInsets and getStableInsets.
     */
    public final InsetsHolder insets;

    public static final InsetsHolder CONSUMED;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // Uses the highest threshold not above the running SDK: SDK 33 gets InsetsImplApi31, 34
        // gets InsetsWrapper and 28 gets InsetsImplBase. The built insets are then reduced to
        // consumed, then root, then stable.
        CONSUMED = (sdkInt >= 36 ? new InsetsImplApi36()
                : sdkInt >= 35 ? new InsetsImplApi35()
                : sdkInt >= 34 ? new InsetsWrapper()
                : sdkInt >= 31 ? new InsetsImplApi31()
                : sdkInt >= 30 ? new InsetsImplApi30()
                : sdkInt >= 29 ? new InsetsImplApi29()
                : new InsetsImplBase())
                .build().impl.getConsumedInsets().impl.getRootInsets().impl.getStableInsets();
    }

    public WindowInsetsImpl(InsetsHolder impl) {
        insets = impl;
    }

    public InsetsHolder getConsumedInsets() {
        return insets;
    }

    public InsetsHolder getRootInsets() {
        return insets;
    }

    public InsetsHolder getStableInsets() {
        return insets;
    }

    public DisplayCutoutInfo getDisplayCutout() {
        return null;
    }

    public void onViewDetached(View v) {
        // Do nothing
    }

    public void onViewAttached(View v) {
        // Do nothing
    }

    public void onFinish() {
        // Do nothing
    }

    public void setTypeInsets(EdgeInsets[] val) {
        // Do nothing
    }

    public void setInsetsValue(EdgeInsets insets) {
        // Do nothing
    }

    public void setInsetsFrom(InsetsHolder holder) {
        // Do nothing
    }

    public void setFlags(int flags) {
        // Do nothing
    }

    public void setBoundingRects(final Rect[][] boundingRects) {
        // Do nothing
    }

    public void setSafeRects(Rect[][] safeRects) {
        // Do nothing
    }

    public List<Rect> getBoundingRects(int index) {
        return Collections.emptyList();
    }

    public List<Rect> getSafeRects(int type) {
        return Collections.emptyList();
    }

    public EdgeInsets getInsetsAt(int typeMask) {
        return EdgeInsets.NONE;
    }

    /**
     * System, gesture and mandatory insets all return getInsetsValue, so overriding that one
     * method changes all four.
     */
    public EdgeInsets getSystemInsets() {
        return getInsetsValue();
    }

    public EdgeInsets getStableInsetsValue() {
        return EdgeInsets.NONE;
    }

    public EdgeInsets getSystemGestureInsets() {
        return getInsetsValue();
    }

    public EdgeInsets getMandatoryInsets() {
        return getInsetsValue();
    }

    public EdgeInsets getInsetsValue() {
        return EdgeInsets.NONE;
    }
    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    /**
     * The four amounts are ignored; every call returns the shared CONSUMED holder.
     */
    public InsetsHolder inset(int l, int t, int r, int b) {
        return CONSUMED;
    }

    public void applyAnimation(InsetsAnimationCallback cb) {
        // Do nothing
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsImpl)) {
            return false;
        }
        WindowInsetsImpl other = (WindowInsetsImpl) o;
        // Compares only through getters, so two base instances holding different insets holders
        // are still equal.
        return isRound() == other.isRound()
                && isConsumed() == other.isConsumed()
                && Objects.equals(getInsetsValue(), other.getInsetsValue())
                && Objects.equals(getStableInsetsValue(), other.getStableInsetsValue())
                && Objects.equals(getDisplayCutout(), other.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        // Hashes the same five getter values that equals compares, keeping the two consistent.
        return Objects.hash(
                isRound(),
                isConsumed(),
                getInsetsValue(),
                getStableInsetsValue(),
                getDisplayCutout()
        );
    }
}
