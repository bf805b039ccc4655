/*
 * Each constructor fills only the fields its case needs and leaves the rest null. The attribute
 * form comes from obtainAttributes, is read with getDrawable, and must be released with recycle
 * once reading is done.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

/**
 * A small result record: a loaded resource with the request (uri or data) it answered, the stages
 * of an audio sink, or a view's styled attributes.
 */
public final class ResultDispatcher {
    public Object uri;
    public Object data;
    public Object resource;
    public TypedArray attributes;

    /**
     * Both the request's address and its data are copied, so either form of the answered request
     * stays reachable.
     */
    public ResultDispatcher(LoadRequest request, LoadedResource resource) {
        this.uri = request.uri;
        this.data = request.data;
        this.resource = resource;
    }

    public ResultDispatcher(byte[] data, LoadedResource resource) {
        this.data = data;
        this.resource = resource;
    }

    public ResultDispatcher(Uri uri, LoadedResource resource) {
        this.uri = uri;
        this.resource = resource;
    }

    public ResultDispatcher(AudioStage[] stages) {
        this.data = stages;
    }

    public ResultDispatcher(TypedArray attributes) {
        this.attributes = attributes;
    }

    /**
     * The default style resource is 0, so only defStyleAttr and the theme supply defaults.
     */
    public static ResultDispatcher obtainAttributes(Context context, AttributeSet attrs, int[] ids, int defStyleAttr) {
        return new ResultDispatcher(context.obtainStyledAttributes(attrs, ids, defStyleAttr, 0));
    }

    public final Drawable getDrawable(int index) {
        return this.attributes.getDrawable(index);
    }

    /**
     * This works only on an instance built from a TypedArray, since the other constructors leave
     * attributes null, and getDrawable must not follow it.
     */
    public final void recycle() {
        this.attributes.recycle();
    }
}
