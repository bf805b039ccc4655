package unnamed;

/** The base of the models that a view binding reads its values from. */
public abstract class BaseViewModel {
}
