// A stand-in for com.android.volley.toolbox.NetworkImageView: an ImageView that shows its default
// image, or its error image when it has a URL it cannot load; this stand-in loads nothing from the
// network.
package com.android.volley.toolbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NetworkImageView extends ImageView {
    public String mUrl;
    public Object mImageLoader;
    public int mDefaultImageId;
    public int mErrorImageId;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultImageResId(int defaultImage) {
        mDefaultImageId = defaultImage;
        loadImageIfNecessary(false);
    }

    public void setErrorImageResId(int errorImage) {
        mErrorImageId = errorImage;
        loadImageIfNecessary(false);
    }

    public void loadImageIfNecessary(boolean isInLayoutPass) {
        int resId = mUrl == null || mUrl.isEmpty() || mErrorImageId == 0 ? mDefaultImageId : mErrorImageId;
        if (resId != 0) {
            setImageResource(resId);
        } else {
            setImageBitmap(null);
        }
    }
}
