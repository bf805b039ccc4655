/*
 * Reads and replaces the parameters of the wrapped message through its ParametersOwner interface.
 */
package unnamed;

public final class ParametersWrapper extends AdminPolicyHolder {
    public Parameters getParameters() {
        return ((ParametersOwner) instance).getParameters();
    }

    public void setParameters(Parameters parameters) {
        // Runs before the message is changed.
        ensureMutable();
        ((ParametersOwner) instance).setParameters(parameters);
    }

    public ParametersWrapper(GeneratedMessage message) {
        super(message);
    }
}
