package unnamed;

/** Where a widget setting, once stored, is shown; PreviewRefresher draws the widgets again. */
public interface WidgetProvider {
}
