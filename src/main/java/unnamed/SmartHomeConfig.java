package unnamed;

import android.content.SharedPreferences;

/**
 * The smart-home settings: mode "demo" shows sample devices, any other mode asks the AVM box at
 * host with the given login.
 */
public final class SmartHomeConfig {
    public final String mode;
    public final String host;
    public final String username;
    public final String password;

    public SmartHomeConfig(SharedPreferences preferences, String defaultHost) {
        this.mode = preferences.getString("smart_home_mode", "avm");
        this.host = preferences.getString("smart_home_avm_host", defaultHost);
        this.username = preferences.getString("smart_home_avm_username", "");
        this.password = preferences.getString("smart_home_avm_password", "");
    }
}
