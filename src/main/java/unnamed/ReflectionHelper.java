/*
 * Builds text for reflection error messages: a readable constructor signature, and an extra hint
 * line for one particular exception type.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ReflectionHelper {
    public static final ReflectionAccessor accessor = new ReflectionAccessor();

    /** e.g. "java.util.Date(long)" */
    public static String describe(Constructor constructor) {
        // Uses the declaring class's full name but only the simple names of the parameters, so a
        // no-args constructor yields just the class name followed by "()".
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(parameters[i].getSimpleName());
        }
        return sb.append(')').toString();
    }

    public static String hint(Exception e) {
        // Matches by class name, so no compile-time reference to that class is needed; every other
        // exception adds nothing.
        if (e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")) {
            return "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible";
        }
        return "";
    }
}
