/*
 * Loads a URL into an ImageView through Glide; with(context) scopes the request to that context's
 * lifecycle.
 */
package com.norbelix.hsite.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
