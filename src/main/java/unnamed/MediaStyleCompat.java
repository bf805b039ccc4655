/*
 * Static wrappers over the platform Notification.MediaStyle API. configureMediaStyle applies
 * optional compact-view action indices and an optional session token to a style, then returns that
 * same style for chaining.
 */
package unnamed;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat$Token;

public abstract class MediaStyleCompat
{
	public static Notification.MediaStyle newMediaStyle()
	{
		return new Notification.MediaStyle();
	}
	
	public static void applyStyle(Notification.Builder builder, Notification.MediaStyle style)
	{
		builder.setStyle(style);
	}

	public static void setMediaSession(Notification.MediaStyle style, MediaSession.Token token)
	{
		style.setMediaSession(token);
	}

	public static void setCompactActions(Notification.MediaStyle style, int... actionCount)
	{
		style.setShowActionsInCompactView(actionCount);
	}

	public static Notification.MediaStyle configureMediaStyle(Notification.MediaStyle mediaStyle, int[] compactActionIndices, MediaSessionCompat$Token compactToken)
	{
		// A null array leaves the compact-view actions as they were.
		if (compactActionIndices != null)
		{
			setCompactActions(mediaStyle, compactActionIndices);
		}
		
		if (compactToken != null)
		{
			// The compat token's mInner is cast to the platform MediaSession.Token, so it must
			// hold one.
			setMediaSession(mediaStyle, (MediaSession.Token) compactToken.mInner);
		}
		
		return mediaStyle;
	}
}
