package unnamed;

/** Takes what a launched picker or activity gave back (see MediaLauncher). */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
