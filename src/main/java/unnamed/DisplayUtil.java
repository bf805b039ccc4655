package unnamed;

public final class DisplayUtil {
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
