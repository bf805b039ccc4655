package unnamed;

/** An owner whose lifecycle bounds the observers registered with it (LifecycleActivity). */
public interface ObserverOwner {
}
