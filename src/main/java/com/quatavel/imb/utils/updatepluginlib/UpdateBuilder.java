/*
 * check fetches and parses on an IO thread, then runs checked on the main thread. checked either
 * shows the check notifier's dialog, whose buttons call back download or cancel, or downloads at
 * once. download streams the package to the cache, verifies its MD5 and then calls install or
 * shows the install notifier's dialog. Both callbacks must be set before check, since every
 * outcome is reported through them.
 */
package com.quatavel.imb.utils.updatepluginlib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.content.pm.PackageInfoCompat;

import com.quatavel.imb.app.App;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.utils.toast.T;
import com.quatavel.imb.utils.updatepluginlib.base.CheckCallback;
import com.quatavel.imb.utils.updatepluginlib.base.DownloadCallback;
import com.quatavel.imb.utils.updatepluginlib.model.Update;
import com.quatavel.imb.utils.updatepluginlib.util.SafeDialogHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Runs one update check over the app's own Retrofit (APIRequest): fetch, parse, compare with the
 * installed version code, offer, download with MD5 check, then install, which this host cannot do.
 */
public class UpdateBuilder {
    /**
     * Preference file and key that hold the version code the user last put off.
     */
    private static final String PREFS = "update_plugin", IGNORED = "ignored_version";
    private final UpdateConfig config;
    private CheckCallback checkCallback;
    private DownloadCallback downloadCallback;

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
    }

    public static UpdateBuilder create(UpdateConfig config) {
        return new UpdateBuilder(config);
    }

    public UpdateBuilder setCheckCallback(CheckCallback callback) {
        checkCallback = callback;
        return this;
    }

    public UpdateBuilder setDownloadCallback(DownloadCallback callback) {
        downloadCallback = callback;
        return this;
    }

    public void check() {
        // The whole answer is read as a string before parsing. HTTP failures and parser exceptions
        // both end in onCheckError.
        Observable.fromCallable(() -> config.getUpdateParser().parse(fetch(config.getUrl()).string()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::checked, checkCallback::onCheckError);
    }

    private void checked(Update update) throws Exception {
        Context context = App.getContext();
        // The long form keeps version codes that do not fit in an int.
        long installed = PackageInfoCompat.getLongVersionCode(
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        // && binds before ||, so there is no update when the offered code is not newer, or when it
        // is ignorable and equals the stored code. The default -1 means nothing was put off.
        // Example: installed 10, offered 12 with 12 stored gives noUpdate; offered 13 is shown.
        if (update.getVersionCode() <= installed
                || update.isIgnore() && prefs().getInt(IGNORED, -1) == update.getVersionCode()) {
            checkCallback.noUpdate();
            return;
        }
        checkCallback.hasUpdate(update);
        if (config.getUpdateStrategy().isShowUpdateDialog(update)) {
            // The dialog is built on the top activity and answers through download or cancel on
            // this builder.
            SafeDialogHandle.safeShowDialog(config.getCheckNotifier().create(App.getTopActivity(), update, this));
        } else {
            download(update);
        }
    }

    /** The user put the update off; an ignorable one is then not offered again. */
    public void cancel(Update update) {
        if (update.isIgnore()) {
            // Only that exact version code is skipped; a newer one is offered again.
            prefs().edit().putInt(IGNORED, update.getVersionCode()).apply();
        }
        checkCallback.onUserCancel();
    }

    /** Downloads the package into the cache, reporting progress to the callback and the download notifier. */
    public void download(Update update) {
        Activity activity = App.getTopActivity();
        List<DownloadCallback> targets = new ArrayList<>();
        // The builder's own callback is always first; the notifier's callback is added only when
        // the strategy asks for a download dialog.
        targets.add(downloadCallback);
        if (config.getUpdateStrategy().isShowDownloadDialog()) {
            targets.add(config.getDownloadNotifier().create(activity, update));
        }
        // The name depends only on the version code, so a repeat download overwrites the earlier
        // file.
        File file = new File(activity.getCacheDir(), "update_" + update.getVersionCode() + ".apk");
        for (DownloadCallback target : targets) {
            target.onDownloadStart();
        }
        // Each emitted pair is bytes written so far and the body's content length, which OkHttp
        // gives as -1 when unknown.
        Observable.<long[]>create(emitter -> {
            ResponseBody body = fetch(update.getUpdateUrl());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    md5.update(buffer, 0, n);
                    done += n;
                    // One progress report goes out per buffer read, so at most every 8 KB.
                    emitter.onNext(new long[]{done, body.contentLength()});
                }
            }
            // BigInteger(1, …) reads the digest as positive, and %032x restores leading zeros so
            // the hex is always 32 digits.
            String sum = String.format("%032x", new BigInteger(1, md5.digest()));
            // Null or empty md5 skips the check; the comparison ignores case.
            if (!TextUtils.isEmpty(update.getMd5()) && !sum.equalsIgnoreCase(update.getMd5())) {
                // Throwing inside create sends the error to every target's onDownloadError, and
                // onComplete never runs.
                throw new IOException("更新包校验失败");
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(progress -> {
            for (DownloadCallback target : targets) {
                target.onDownloadProgress(progress[0], progress[1]);
            }
        }, error -> {
            for (DownloadCallback target : targets) {
                target.onDownloadError(error);
            }
        }, () -> {
            for (DownloadCallback target : targets) {
                target.onDownloadComplete(file);
            }
            if (config.getUpdateStrategy().isAutoInstall()) {
                install(file);
            } else {
                SafeDialogHandle.safeShowDialog(config.getInstallNotifier().create(activity, update, file, this));
            }
        });
    }

    /** There is no package installer on this host, so installing stops with a message. */
    public void install(File file) {
        T.showAnimErrorToast(App.getContext(), "无法在此设备上安装更新：" + file.getName());
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * execute blocks, so callers must be off the main thread; both callers run it on
     * Schedulers.io.
     */
    private static ResponseBody fetch(String url) throws IOException {
        Response<ResponseBody> response = APIRequest.getInstance().createApi(UpdateApi.class).get(url).execute();
        if (!response.isSuccessful()) {
            // Any non-2xx status becomes an HttpException carrying the response.
            throw new HttpException(response);
        }
        return response.body();
    }

    /** Plain GET of an address, relative to the app's base URL unless absolute. */
    interface UpdateApi {
        /**
         * Streaming leaves the body unbuffered, so download writes the package to disk as it
         * arrives.
         */
        @Streaming
        @GET
        Call<ResponseBody> get(@Url String url);
    }
}
