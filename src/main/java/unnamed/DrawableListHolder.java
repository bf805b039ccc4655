package unnamed;

/** One observable value of the media-control view model (a drawable, a list of them, a text or a colour). */
public final class DrawableListHolder extends DataHolder {
}
