/*
 * Gives the picture picker one lazily made shared loader whose loads all go through Glide with the
 * given context. Folder covers load as bitmaps, folder and grid thumbnails are center-cropped, and
 * full views keep the picture's own scaling.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture picker's image loader (PictureHelper): every picture is drawn with Glide.
 */
public class PictureEngine implements ImageEngine {
    private static PictureEngine instance;

    public static PictureEngine getInstance() {
        if (instance == null) {
            instance = new PictureEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so the request is
        // dropped when an activity context is destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    /** Long pictures are shown like the others, in the ImageView. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes only the first frame, so an animated picture shows as a still cover.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // centerCrop fills the view and cuts off what overflows on the longer side.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
