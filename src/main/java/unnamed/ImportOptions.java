package unnamed;

/** How a clock layout import treats settings that are already there. */
public final class ImportOptions {
    /** true: the imported values replace the present ones; false: present values stay. */
    public final boolean overwrite;

    public ImportOptions(boolean overwrite) {
        this.overwrite = overwrite;
    }
}
