/*
 * Passes each insets type and value to the inherited platform builder, after converting both to
 * their platform forms.
 */
package unnamed;

public class InsetsWrapper extends InsetsImplApi31 {

    public InsetsWrapper() {
    }

    public InsetsWrapper(InsetsHolder insets) {
        super(insets);
    }

    @Override
    public void applyInsets(int type, Insets insets) {
        platformBuilder.setInsets(InsetsTypeCompat.toPlatformType(type), insets.toPlatformInsets());
    }
}
