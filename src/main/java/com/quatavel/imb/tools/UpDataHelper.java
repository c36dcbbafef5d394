/*
 * Sets up app version checks through the update plugin. check builds a new UpdateBuilder each time
 * from a fresh config, and one ToastCallback, made in the constructor, serves as both its check
 * and download callback. The fresh config uses the default notifiers, the relative version
 * endpoint, a strategy that always auto-installs and shows both dialogs, and a parser that reads
 * the "result" object of the JSON response. The static init instead sets only the URL and an
 * almost identical parser on the shared config from getConfig.
 */
package com.quatavel.imb.tools;

import android.content.Context;

import com.quatavel.imb.utils.updatepluginlib.UpdateBuilder;
import com.quatavel.imb.utils.updatepluginlib.UpdateConfig;
import com.quatavel.imb.utils.updatepluginlib.base.UpdateParser;
import com.quatavel.imb.utils.updatepluginlib.base.UpdateStrategy;
import com.quatavel.imb.utils.updatepluginlib.impl.DefaultDownloadNotifier;
import com.quatavel.imb.utils.updatepluginlib.impl.DefaultInstallNotifier;
import com.quatavel.imb.utils.updatepluginlib.impl.DefaultUpdateNotifier;
import com.quatavel.imb.utils.updatepluginlib.model.Update;

import org.json.JSONObject;

//版本更新配置
public class UpDataHelper {

    private ToastCallback callback;

    public UpDataHelper(Context context){
        callback = new ToastCallback(context);
    }

    public void check() {
        // The builder is handed the config from createNewConfig, not the shared one that init
        // modifies.
        createBuilder().check();
    }

    private UpdateBuilder createBuilder() {
        // Both callbacks reuse the same ToastCallback, so check and download events go to one
        // object.
        UpdateBuilder builder = UpdateBuilder.create(createNewConfig());
        builder.setDownloadCallback(callback);
        builder.setCheckCallback(callback);
        return builder;
    }

    private UpdateConfig createNewConfig(){
        return UpdateConfig.createConfig()
                .setCheckNotifier(new DefaultUpdateNotifier())
                .setInstallNotifier(new DefaultInstallNotifier())
                .setDownloadNotifier(new DefaultDownloadNotifier())
                .setUrl("index/getVersion?type=android")
                .setUpdateStrategy(new UpdateStrategy() {
                    @Override
                    public boolean isAutoInstall() {
                        return true;
                    }

                    @Override
                    public boolean isShowUpdateDialog(Update update) {
                        return true;
                    }

                    @Override
                    public boolean isShowDownloadDialog() {
                        return true;
                    }
                })
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String httpResponse) throws Exception {
                        //httpResponse为api接口请求到的内容
                        //处理返回的内容如下
                        JSONObject jsonObject = new JSONObject(httpResponse);
                        // getJSONObject throws if "result" is missing or is not an object, and
                        // parse passes that exception to its caller. The optString and optInt
                        // calls below fall back to "" and 0 instead.
                        jsonObject = jsonObject.getJSONObject("result");
                        Update update = new Update();
                        update.setUpdateUrl(jsonObject.optString("update_url"));
                        update.setVersionCode(jsonObject.optInt("update_ver_code"));
                        update.setVersionName(jsonObject.optString("update_ver_name"));
                        update.setUpdateContent(jsonObject.optString("update_content"));
                        // Forced is set to true whatever the response holds.
                        update.setForced(true);
                        // A missing ignore_able flag counts as true here.
                        update.setIgnore(jsonObject.optBoolean("ignore_able",true));
                        update.setMd5(jsonObject.optString("md5"));
                        return update;
                    }
                });
    }

    /**
     * Changes the shared config returned by getConfig; the notifiers and strategy on that config
     * are left as they were.
     */
    public static void init(){
        UpdateConfig.getConfig()
                .setUrl("index/getVersion?type=android")
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String httpResponse) throws Exception {
                        //httpResponse为api接口请求到的内容
                        //处理返回的内容如下
                        JSONObject jsonObject = new JSONObject(httpResponse);
                        jsonObject = jsonObject.getJSONObject("result");
                        Update update = new Update();
                        update.setUpdateUrl(jsonObject.optString("update_url"));
                        update.setVersionCode(jsonObject.optInt("update_ver_code"));
                        update.setVersionName(jsonObject.optString("update_ver_name"));
                        update.setUpdateContent(jsonObject.optString("update_content"));
                        update.setForced(true);
                        // Unlike the parser in createNewConfig, a missing ignore_able flag counts
                        // as false here.
                        update.setIgnore(jsonObject.optBoolean("ignore_able",false));
                        update.setMd5(jsonObject.optString("md5"));
                        return update;
                    }
                });
    }
}
