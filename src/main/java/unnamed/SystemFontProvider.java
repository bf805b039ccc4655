package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontProvider extends FontLoader {
  @Override
  public final Font createFont(FontSpec request) {
    Uri requestUri = request.uri;
	// Any other scheme, or a missing authority, leaves fontName null and the request yields null.
	String fontName = Objects.equals(requestUri.getScheme(), "systemfont")
        ? requestUri.getAuthority() : null;
    String variationSettings = request.fontVariationSettings;
    if (fontName == null) {
      return null;
    }
    Typeface typeface = Typeface.create(fontName, Typeface.NORMAL);
    Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
    // Typeface.create falls back to the default for an unknown family, so matching the default is
    // taken as not found.
    if (typeface != null && typeface.equals(defaultTypeface)) {
      typeface = null;
    }
    if (typeface == null) {
      return null;
    }
    Font font = TypefaceFonts.toFont(typeface);
    if (font == null) {
      return null;
    }
    if (TextUtils.isEmpty(variationSettings)) {
      return font;
    }
    // A failed rebuild with variation settings returns null instead of the font without them.
    try {
      return new Font.Builder(font).setFontVariationSettings(variationSettings).build();
    } catch (IOException e) {
      return null;
    }
  }
}
