package unnamed;

/** An activity that reports its start and stop to the observers of its lifecycle. */
public abstract class LifecycleActivity extends BillingActivity implements ObserverOwner {
    public final LifecycleHolder lifecycle = new LifecycleHolder();

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_START);
    }

    @Override
    public void onStop() {
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        super.onStop();
    }
}
