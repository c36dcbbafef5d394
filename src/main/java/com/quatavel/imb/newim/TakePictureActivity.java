/*
 * Hosts a JCameraView to take a photo or record a video and returns the result to the caller. A
 * photo returns its saved image path with TAG 1; a video returns its path, a saved first-frame
 * image and its duration with TAG 2, and the activity then finishes. The granted flag links the
 * permission request to the camera lifecycle: the camera resumes only once storage, audio and
 * camera permissions are all held.
 */
package com.quatavel.imb.newim;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.utils.toast.T;

import java.io.File;

public class TakePictureActivity extends AppActivity {

    @BindView(R.id.jCameraView)
    JCameraView jCameraView;
    /**
     * Set by getPermissions and by the permission callback; onResume checks it so the camera does
     * not start before access is granted.
     */
    private boolean granted = false;

    @Override
    protected int layoutId() {
        return R.layout.activity_take_picture;
    }

    @Override
    protected void initUI() {
        super.initUI();


    }

    @Override
    protected void initData() {
        super.initData();

        // Recorded videos go into an "imb" folder under external storage, which is why
        // write-storage permission is requested.
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "imb");
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                Log.i("CJT", "captureSuccess");
                // With no bitmap it returns with no result set, so the activity stays open.
                if (bitmap == null) return;
                String path = FileUtil.saveBitmap("imb", bitmap);
                Log.i("CJT", ", Bitmap = " + path);
                Intent data = new Intent();
                data.putExtra("ImgPath", path);
                // TAG tells the caller which extras to expect: 1 means only ImgPath is present.
                data.putExtra("TAG", 1);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                Log.i("CJT", "recordSuccess");
                // A recording with no first frame returns early, so the video path is not
                // reported.
                if (firstFrame == null) return;
                String path = FileUtil.saveBitmap("imb", firstFrame);
                Log.i("CJT", "url = " + url + ", Bitmap = " + path);
                Intent data = new Intent();
                data.putExtra("VideoPath", url);
                data.putExtra("ImgPath", path);
                // Duration is in milliseconds and is 0 when it cannot be read.
                data.putExtra("Duration", getLocalVideoDuration(url));
                data.putExtra("TAG", 2);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        //左边按钮点击事件
        jCameraView.setLeftClickListener(() -> finish());


        getPermissions();

    }

    /**
     * Reads the duration metadata string, in milliseconds, and parses it, so "3500" gives 3500.
     * Any exception, including a null string that fails to parse, is logged and gives 0.
     */
    private int getLocalVideoDuration(String url) {
        try {
            MediaMetadataRetriever m = new android.media.MediaMetadataRetriever();
            m.setDataSource(url);
            String duration = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长(毫秒)
            int time = Integer.parseInt(duration);
            return time;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after a permission request, granted is still false; the camera is
        // then started from onRequestPermissionsResult instead.
        if (granted) {
            jCameraView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    /**
     * Request code checked in onRequestPermissionsResult to recognise this activity's own
     * permission request.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码

    private void getPermissions() {
        // Android 6.0 申请权限
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 on, if any one of the three permissions is missing, all three are
            // requested together.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.RECORD_AUDIO
                                , Manifest.permission.CAMERA},
                        GET_PERMISSION_REQUEST);
                granted = false;
            } else {
                granted = true;//有权限
            }
        } else {
            // Below API 23, permissions are granted at install time, so the camera may start right
            // away.
            granted = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_PERMISSION_REQUEST) {
            // Results follow the order of the requested array: storage, then audio, then camera.
            if (grantResults.length >= 1) {
                int writeResult = grantResults[0];
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                int recordPermissionResult = grantResults[1];
                boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;//录取音频权限
                int cameraPermissionResult = grantResults[2];
                boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;//照相权限
                // All three must be granted. The camera is resumed here because onResume has
                // already run while granted was false.
                if (recordPermissionGranted && writeGranted && cameraPermissionGranted) {
                    granted = true;//有权限
                    jCameraView.onResume();
                } else {
                    // Any refusal shows a toast pointing to the settings and closes the activity
                    // with no result.
                    T.showAnimToast(this, "请到设置-权限管理中开启");
                    finish();
                }
            }
        }
    }
}
