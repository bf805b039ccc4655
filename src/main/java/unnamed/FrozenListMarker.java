/*
 * An empty class; FrozenList keeps one shared instance of it as its marker.
 */
package unnamed;

public final class FrozenListMarker {
}
