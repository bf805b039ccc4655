/*
 * Asks the package manager for content providers that answer the emoji font load action, and
 * builds an emoji config from the first one that belongs to a system app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;

/** Finds the system's emoji font provider. */
public final class EmojiConfigFactory {

    /** Null when no system app provides the emoji font. */
    public static EmojiConfig create(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (ResolveInfo info : packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            // Providers that lack application info, or whose app lacks the system flag, are passed
            // over.
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // Asks that provider, by its authority and package, for the emoji font by its
                // fixed query name.
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font");
                return new EmojiConfig(new FontLoaderImpl(context, request));
            }
        }
        // Reached when no provider answers, or none is a system app.
        return null;
    }
}
