/*
 * Loads a drawable by resource id on a background thread for a MediaRouteButton, sharing results
 * through the static MediaRouteButton.w cache keyed by resource id. doInBackground loads only when
 * no ConstantState is cached for that id. onPostExecute or onCancelled then stores any loaded
 * state and clears button.n, and only onPostExecute passes a drawable to
 * setRemoteIndicatorDrawableInternal.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.SparseArray;

import androidx.mediarouter.app.MediaRouteButton;

public final class DrawableLoadTask extends AsyncTask
{
    public final MediaRouteButton button;
    public final int resId;
    public final Context context;

    public DrawableLoadTask(MediaRouteButton mediaRouteButton, int resId, Context context)
    {
        super();
        button = mediaRouteButton;
        this.resId = resId;
        this.context = context;
    }

    @Override
    public final Object doInBackground(Object[] params)
    {
        Drawable drawable;
        SparseArray cache = MediaRouteButton.w;
        int resId = this.resId;
        drawable = null;
        Drawable.ConstantState constantState = (Drawable.ConstantState)cache.get(resId);
        // On a cache hit this returns null, and onPostExecute rebuilds the drawable from the
        // cached state instead.
        if(constantState == null) drawable = DrawableUtil.loadDrawable(context, resId);
        return drawable;
    }

    @Override
    public final void onCancelled(Object params)
    {
        Drawable drawable = (Drawable)params;
        if(drawable != null)
            MediaRouteButton.w.put(resId, drawable.getConstantState());
        // No drawable is applied on cancellation, but a completed load is still cached for later
        // tasks.
        button.n = null;
    }

    @Override
    public final void onPostExecute(Object params)
    {
        Drawable drawable;
        drawable = (Drawable)params;
        if(drawable != null)
        {
            MediaRouteButton.w.put(resId, drawable.getConstantState());
        } else
        {
            Drawable.ConstantState constantState = (Drawable.ConstantState)MediaRouteButton.w.get(resId);
            if(constantState != null)
                drawable = constantState.newDrawable();
            
        }
        button.n = null;
        
        MediaRouteButton mrb = button;
        mrb.setRemoteIndicatorDrawableInternal(drawable);
    }
}
