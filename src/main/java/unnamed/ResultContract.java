package unnamed;

/**
 * What a ResultLauncher asks for and how the answer reads.
 */
public final class ResultContract {
    public final byte kind;

    public ResultContract(byte kind) {
        this.kind = kind;
    }

    public final String[] permissions(Object input) {
        switch (this.kind) {
            default:
                // 4: one permission or several
                return input instanceof String[] ? (String[]) input : new String[]{(String) input};
        }
    }

    public final Object parseResult(int[] grantResults) {
        switch (this.kind) {
            default:
                // 4: granted when every permission is granted
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    granted &= result == android.content.pm.PackageManager.PERMISSION_GRANTED;
                }
                return granted;
        }
    }
}
