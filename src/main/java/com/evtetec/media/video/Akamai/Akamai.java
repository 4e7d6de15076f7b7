/*
 * Builds Glide image URLs that carry a Referer header, whose value is fixed when the object is
 * constructed. Also builds request options that set a placeholder shown while loading and an image
 * shown on error.
 */
package com.evtetec.media.video.Akamai;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.evtetec.prism.R;

public class Akamai {
    String referer = null;
    public Akamai(String referer){
        this.referer = referer;
    }
    public GlideUrl loadAkamaiImage(String url) {

        return getUrlToLoadImage(url);
    }
    /**
     * Headers are attached through LazyHeaders. Every URL built by one instance carries that
     * instance's same referer value.
     */
    private GlideUrl getUrlToLoadImage(String url) {
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Referer", referer)
                .build());
    }
    public RequestOptions getRequestOptions(Boolean loadAkamai) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.color.black_100)
                .error(com.evtetec.media.video.R.drawable.small_default_thumbnail_disney);
        return requestOptions;
    }
}
