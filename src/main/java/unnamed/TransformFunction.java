package unnamed;

/** Turns a future's value into the value of the transformed future. */
public interface TransformFunction {
    Object apply(Object value) throws Exception;
}
