/*
 * Each method starts a Glide request bound to the given context's lifecycle and loads a URL or
 * drawable resource into an ImageView. Images can be left unchanged, cropped to a circle, or
 * centre-cropped with rounded corners.
 */
package cn.tellevel.fastandrutils.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide: plain, circle-cropped, rounded-corner and local resource images.
 */
public class FImageUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The ImageView comes before the URL here, the reverse of loadImage.
     */
    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Loads the image center-cropped with corners rounded by radiusDp.
     */
    public static void loadFilletImage(Context context, String url, ImageView imageView, int radiusDp) {
        // Centre crop runs first so the corners are cut from the final cropped image. The radius
        // is raised to at least 1 px because RoundedCorners rejects a radius of 0 or less, so 0 dp
        // still gives 1 px.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, FConvertUtils.dip2px(radiusDp))))
                .into(imageView);
    }

    public static void loadImageRes(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }
}
