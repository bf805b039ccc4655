package unnamed;

/** A component that reacts to a click on its view. */
public interface ClickableComponent {
    void onViewClicked();
}
