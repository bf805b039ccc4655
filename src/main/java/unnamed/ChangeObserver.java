/*
 * Base class for callbacks about bound items and their changes. Subclasses must implement onBind.
 * Every other callback does nothing by default, except onItemChanged, which calls onFinish.
 */
package unnamed;

public abstract class ChangeObserver {

  public abstract void onBind(ViewHolder holder, ItemPosition pos);

  public void onBindHolder(ViewHolder holder, ItemPosition pos) {}

  public void onReset() {}

  public void onMoved(ItemPosition from, ItemPosition to) {}
  public void onRangeChanged(ItemPosition from, ItemPosition to, int len) {}
  public void onRemoved(ViewHolder holder, ItemPosition pos) {}
  public void onInserted(ViewHolder type, ItemPosition from, int to, ItemPosition pos) {}

  public void onAttached() {}
  public void onDetached() {}
  public void onFinish() {}

  /**
   * A subclass that overrides this without calling super skips the onFinish call.
   */
  public void onItemChanged(ViewHolder holder, ItemPosition pos, int event) {
    onFinish();
  }

  public void onItemDetached(ItemPosition pos) {}

  public void onSelected(ItemViewer viewer) {}
}
