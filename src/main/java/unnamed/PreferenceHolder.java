/*
 * Keeps a single PreferenceController, fixed at construction, for whoever holds it.
 */
package unnamed;

public final class PreferenceHolder {
    public final PreferenceController controller;

    public PreferenceHolder(PreferenceController controller) {
        this.controller = controller;
    }
}
