package unnamed;

import java.util.LinkedHashMap;

/** Pollen keys to the string resources of their names, in the order they are shown. */
public final class PollenNameMap extends LinkedHashMap<String, Integer> {
}
