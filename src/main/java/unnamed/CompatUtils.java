/*
 * Each method forwards to a single platform call on the object passed in, so callers reach newer
 * velocity, fling, accessibility, job scheduling, text and media routing APIs through one class.
 * The class holds no state. buildListingPreference is the only method that assembles a result of
 * its own rather than returning a platform value directly.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.graphics.Rect;
import android.media.MediaRoute2Info;
import android.media.MediaRouter2;
import android.media.RouteListingPreference;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Static wrappers around newer platform APIs.
 */
public abstract class CompatUtils {

  public static float axisVelocity(VelocityTracker velocityTracker, int axis) {
    return velocityTracker.getAxisVelocity(axis);
  }

  public static int maxFlingVelocity(ViewConfiguration viewConfiguration, int toolType, int axis, int sensitivity) {
    return viewConfiguration.getScaledMaximumFlingVelocity(toolType,axis,sensitivity);
  }

  public static int minFlingVelocity(ViewConfiguration viewConfiguration, int toolType, int axis, int sensitivity) {
    return viewConfiguration.getScaledMinimumFlingVelocity(toolType,axis,sensitivity);
  }

  public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction() {
    return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
  }

  public static boolean isDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
    return accessibilityNodeInfo.isAccessibilityDataSensitive();
  }

  public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
    // The namespace string is fixed, so every caller gets the same scoped scheduler; getClass()
    // throws NullPointerException right here if forNamespace returned null.
    JobScheduler scheduler = jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    scheduler.getClass();
    return scheduler;
  }

  public static void setLineHeight(TextView view, int unit, float height) {
    view.setLineHeight(unit,height);
  }

  public static void setListingPreference(MediaRouter2 router, RouteListingPreference listingPreference) {
    router.setRouteListingPreference(listingPreference);
  }

  public static boolean showOutputSwitcher(MediaRouter2 router) {
    return router.showSystemOutputSwitcher();
  }

  public static Set deduplicationIds(MediaRoute2Info routeInfo){
    return routeInfo.getDeduplicationIds();
  }

  /**
   * Builds one RouteListingPreference.Item per entry of listingConfig.items, in list order, keyed
   * by the entry's id, each with the same fixed flags, subtext and selection behavior and no
   * custom message; an empty list yields a preference with no items.
   */
  public static RouteListingPreference buildListingPreference(ListingConfig listingConfig) {
    ArrayList<RouteListingPreference.Item> items = new ArrayList<>();
    for (ListingItem item : (List<ListingItem>) listingConfig.items) {
      RouteListingPreference.Item item2 = new RouteListingPreference.Item.Builder(item.id)
          .setFlags(0)
          .setSubText(0)
          .setCustomSubtextMessage(null)
          .setSelectionBehavior(1)
          .build();
      items.add(item2);
    }

    // No linked component is set, and whether the system reorders the items comes straight from
    // listingConfig.useSystemOrdering.
    RouteListingPreference.Builder builder =
        new RouteListingPreference.Builder()
            .setItems(items)
            .setLinkedItemComponentName(null)
            .setUseSystemOrdering(listingConfig.useSystemOrdering);
    return builder.build();
  }

  public static CharSequence containerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
    return accessibilityNodeInfo.getContainerTitle();
  }

  /**
   * Fills the caller's Rect instead of returning a new one.
   */
  public static void boundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect boundsInWindow) {
    accessibilityNodeInfo.getBoundsInWindow(boundsInWindow);
  }

  public static int routeType(MediaRoute2Info routeInfo) {
    return routeInfo.getType();
  }
}
