package unnamed;

/** Shows a menu item's action view in the toolbar; remembers the expanded item. */
public final class ExpandedItemPresenter {
    public MenuItemNode expandedItem;
}
