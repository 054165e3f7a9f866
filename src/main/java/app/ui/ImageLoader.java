package app.ui;

import android.content.Context;
import android.widget.ImageView;

import f.b.a.b;

import java.io.File;

/**
 * All three loaders build the same request chain and differ only in the source: resource id, file
 * or URL string.
 */
public class ImageLoader {
    public static void loadResourceImage(Context context, int resourceId, ImageView imageView){
        b.t(context).s(resourceId).b(new f.b.a.q.f_2().d().T(0)).t0(imageView);
    }
    public static void loadFileImage(Context context,File imageFile,ImageView imageView){
        b.t(context).r(imageFile).b(new f.b.a.q.f_2().d().T(0)).t0(imageView);
    }
    public static void loadUrlImage(Context context, String imageUrl, ImageView imageView){
        b.t(context).t(imageUrl).b(new f.b.a.q.f_2().d().T(0)).t0(imageView);
    }
}
