package unnamed;

import java.util.function.Consumer;

/** Writes a binding's pending values into its views when its owner starts. */
public final class BindingStartListener implements Consumer<LifecycleEvent> {
    public final BindingInflater binding;

    public BindingStartListener(BindingInflater binding) {
        this.binding = binding;
    }

    @Override
    public void accept(LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            binding.rebindRunnable.run();
        }
    }
}
