package unnamed;

/**
 * Told when the emoji metadata has loaded.
 */
public class InitCallback {
}
