/*
 * Static helpers that open the PictureSelector gallery or camera with preset limits on media type,
 * count, length, crop and compression, and that request the result under a caller-given request
 * code. makeUrls takes the result code and Intent that come back, turns every selected file into a
 * multipart part, and uploads all of them in one request. The server's answer, or any failure
 * along the way, is reported through SelectImgsListener. The launchers and makeUrls share no state
 * and are linked only by the request code and Intent that pass through the host's result handling.
 */
package com.quatavel.imb.tools;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.utils.ARXUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SelectImageHelper {

    /**
     * Offers gallery videos only, with no camera button and multiple selection; each clip must be
     * between 1 and 15 seconds long.
     */
    public static void takeVido(Fragment context, int requestCode) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofVideo())
                .isCamera(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .compress(true)
                .videoMaxSecond(15)
                .videoMinSecond(1)
                .forResult(requestCode);
    }

    /**
     * Allows up to 9 gallery images in a 4-column grid with preview, and shows no camera button.
     */
    public static void takeImg(Fragment context, int requestCode) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)
                .forResult(requestCode);
    }

    //拍照
    public static void takeImage(AppActivity context, int requestCode) {
        // Opens the camera directly for a photo, with no gallery step and none of the count or
        // compression options used elsewhere.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);
    }

    /**
     * Uses the same options as selectMaxImage, with the upper limit fixed at 9 images.
     */
    public static void selectImage(AppActivity context, int requestCode) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .compress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)// 是否显示拍照按钮
                .isGif(true)// 是否显示gif图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .glideOverride(500, 500)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .cropCompressQuality(50)// 裁剪压缩质量
                .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                .forResult(requestCode);
    }

    /**
     * Uses the same options as selectImage, except that the maximum count comes from maxSelectNum
     * while the minimum stays 1.
     */
    public static void selectMaxImage(AppActivity context, int requestCode, int maxSelectNum) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .compress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)// 是否显示拍照按钮
                .isGif(true)// 是否显示gif图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .glideOverride(500, 500)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .cropCompressQuality(50)// 裁剪压缩质量
                .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                .forResult(requestCode);
    }

    /**
     * Takes a plain Activity rather than an AppActivity, and allows a single video of up to 20
     * seconds, with a camera button.
     */
    public static void selectVideo(Activity context, int requestCode) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(true)
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)
                .videoMaxSecond(20)
                .forResult(requestCode);
    }

    /**
     * Uses MULTIPLE mode capped at one item, so the result still arrives as a one-element list;
     * unlike most launchers here, it does not enable compression.
     */
    public static void selectOneImg(AppActivity context, int requestCode) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)// 是否显示拍照按钮
                .isGif(true)// 是否显示gif图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(requestCode);
    }

    /**
     * Fragment overload with the same options, so the result is delivered to the fragment under
     * requestCode.
     */
    public static void selectOneImg(Fragment context, int requestCode) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)// 是否显示拍照按钮
                .isGif(true)// 是否显示gif图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(requestCode);
    }

    /**
     * Selects a single image and forces a square 1:1 crop; with free-style cropping off, the user
     * cannot change that ratio.
     */
    public static void selectOneToAddGoods(AppActivity context, int requestCode) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)// 是否显示拍照按钮
                .isGif(true)// 是否显示gif图片
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(false)
                .withAspectRatio(1, 1)
                .scaleEnabled(true)
                .compress(true)
                .minimumCompressSize(2048)// 小于2048kb的图片不压缩
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(requestCode);
    }

    /**
     * Three cases report the same selection-failure message without uploading anything: a result
     * code other than RESULT_OK (for example a cancelled picker), a null Intent, or an empty
     * selection.
     */
    public static void makeUrls(int resultCode, Intent data, SelectImgsListener selectImgsListener) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    List<MultipartBody.Part> listUP = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // Each part is built from the path returned by getPath of the selected
                        // media.
                        File file = new File(selectList.get(i).getPath());

                        RequestBody requestFile =
                                RequestBody.create(file,
                                        MediaType.parse("application/json"));
                        // Each part's form field name is its index as text, and the file's own
                        // name is kept, so three images become parts named "0", "1" and "2".
                        listUP.add(MultipartBody.Part.createFormData(i + "", file.getName(), requestFile));
                    }
                    //多文件一起上传
                    APIUpFile.getInstance().createApi(APIService.class).upDatas(listUP)
                            .compose(ARXUtils.threadScheduler()).subscribe(new Observer<UpLoadEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UpLoadEntity upLoadEntity) {
                            // If no listener was given, the response is dropped.
                            if (selectImgsListener == null) {
                                return;
                            }
                            // A non-null entity whose data list is null or empty goes to the
                            // error callback.
                            if (upLoadEntity != null && upLoadEntity.getData() != null && upLoadEntity.getData().size() > 0) {
                                selectImgsListener.onSelectImgsComplete(upLoadEntity);
                            } else {
                                selectImgsListener.onSelectImgsError("图片上传失败");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (selectImgsListener != null) {
                                selectImgsListener.onSelectImgsError(e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    if (selectImgsListener != null) {
                        selectImgsListener.onSelectImgsError("图片选择失败");
                    }

                }

            } else {
                if (selectImgsListener != null) {
                    selectImgsListener.onSelectImgsError("图片选择失败");
                }
            }
        } else {
            if (selectImgsListener != null) {
                selectImgsListener.onSelectImgsError("图片选择失败");
            }
        }
    }

    /**
     * onSelectImgsComplete is called only with a response whose data list is non-empty; every
     * other outcome goes to onSelectImgsError with a message.
     */
    public interface SelectImgsListener {
        void onSelectImgsComplete(UpLoadEntity upLoadEntity);

        void onSelectImgsError(String message);
    }
}
