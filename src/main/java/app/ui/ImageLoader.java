/*
 * Loads an image into an ImageView through Glide, from a resource id, a file or a URL. All three
 * calls use the same request options: the image is scaled to fit inside the view, with a
 * placeholder resource id of 0.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageLoader {
    public static void loadResourceImage(Context context, int resourceId, ImageView imageView){
        Glide.with(context).load(resourceId).apply(new com.bumptech.glide.request.RequestOptions().centerInside().placeholder(0)).into(imageView);
    }
    public static void loadFileImage(Context context,File imageFile,ImageView imageView){
        Glide.with(context).load(imageFile).apply(new com.bumptech.glide.request.RequestOptions().centerInside().placeholder(0)).into(imageView);
    }
    public static void loadUrlImage(Context context, String imageUrl, ImageView imageView){
        Glide.with(context).load(imageUrl).apply(new com.bumptech.glide.request.RequestOptions().centerInside().placeholder(0)).into(imageView);
    }
}
