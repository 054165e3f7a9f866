/*
 * Opens the PictureSelector gallery from a fragment to pick images, with camera, preview and
 * compression enabled. The picked media is delivered to the caller's callback.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ralvanix.dpwork.R;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.util.Objects;

public class PictureHelper{
    public static void openGallery(Fragment fragment, OnResultCallbackListener callback){
        PictureWindowAnimationStyle mWindowAnimationStyle = new PictureWindowAnimationStyle();
        mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        PictureSelectionModel model = PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(1)
                .isPreviewImage(true).isCamera(true).imageFormat(".jpeg").isZoomAnim(true)
                .compressSavePath(Objects.requireNonNull(fragment.getActivity()).getCacheDir().getPath())//压缩图片保存地址
                .setOutputCameraPath("/CustomPath")
                .isEnableCrop(false)
                .isCompress(true)
                .hideBottomControls(true)
                .isGif(true)
                .isOpenClickSound(false)
                .isPreviewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .loadImageEngine(PictureEngine.getInstance())
                .setPictureWindowAnimationStyle(mWindowAnimationStyle);
        // forResult starts the selector, and its result arrives through callback.
        model.forResult(callback);// 结果回调
    }
}
