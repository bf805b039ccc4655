/*
 * An immutable bundle of the values ThemeManager.applyPreset writes into the clock settings: four
 * colour ints, an optional font, background transparency, the animation flag and a particle effect
 * number, which is stored as its string form.
 */
package unnamed;

/** The clock colours, font and effects a theme sets. font null: the standard font. */
public final class ThemePreset {
    public final int clockColor;
    public final int primaryColorNight;
    public final int secondaryColor;
    public final int secondaryColorNight;
    /**
     * null makes applyPreset remove the font setting.
     */
    public final String font;
    public final int backgroundTransparency;
    public final boolean animationEnabled;
    public final int particleEffect;

    public ThemePreset(int clockColor, int primaryColorNight, int secondaryColor, int secondaryColorNight,
                       String font, int backgroundTransparency, boolean animationEnabled, int particleEffect) {
        this.clockColor = clockColor;
        this.primaryColorNight = primaryColorNight;
        this.secondaryColor = secondaryColor;
        this.secondaryColorNight = secondaryColorNight;
        this.font = font;
        this.backgroundTransparency = backgroundTransparency;
        this.animationEnabled = animationEnabled;
        this.particleEffect = particleEffect;
    }
}
