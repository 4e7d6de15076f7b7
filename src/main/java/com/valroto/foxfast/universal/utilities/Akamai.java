/*
 * Builds Glide inputs for remote images: a GlideUrl that carries a Referer header set to the
 * current portal's view base URL plus a trailing slash, and RequestOptions that show black while
 * loading and a small or large default thumbnail on failure, chosen by whether the device is a
 * phone.
 */
package com.valroto.foxfast.universal.utilities;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.model.PortalsManager;

/** Methods to load Akamai images with a Referer header. */
public class Akamai {

    /*
     Helper method to load Akamai image with a Referer header.
     */
    public GlideUrl loadAkamaiImage(String url) {
        return getUrlToLoadImage(url);
    }

    private GlideUrl getUrlToLoadImage(String url) {
        String label = PortalsManager.getInstance().getViewBaseUrl() + "/";
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Referer", label).build());
    }

    /**
     * Both branches use the same black placeholder; only the error drawable differs between phone
     * and larger screens.
     */
    public RequestOptions getRequestOptions(Boolean isPhone) {
        RequestOptions options = new RequestOptions();
        if (isPhone) {
            options.placeholder(R.color.colorBlack);
            options.error(R.drawable.small_default_thumbnail_disney);
        } else {
            options.placeholder(R.color.colorBlack);
            options.error(R.drawable.large_default_thumbnail_disney);
        }
        return options;
    }
}
