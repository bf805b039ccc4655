/*
 * Applies a fixed scale to the owner's engine, calling prepare before setting the scaler's value;
 * the ControllerInfo argument is not used.
 */
package unnamed;

public final class ScaleUpdater implements ScaleTransform {
    public final ScaleHost owner;
    public final float scale;

    public ScaleUpdater(ScaleHost scaleHost, float f) {
        this.owner = scaleHost;
        this.scale = f;
    }

    @Override
    public final void applyTo(ControllerInfo m) {
        ScaleEngine engine = this.owner.engine;
        engine.prepare();
        engine.scaler.setScale(this.scale);
    }
}
