/*
 * Builds a bottom-sheet share menu for a goods item and sends it to WeChat through the WeChat SDK,
 * to Weibo, QQ and QQ Zone through UMeng, to the clipboard, or to in-app forwarding. The one
 * shared instance is set up by chaining setContext, shareContent and initDialog before show,
 * because initList reads hide and context and the tap handler reads shareDataEntity. A tapped cell
 * is dispatched on its label: the first menu shares a web link, while the picture-and-text entry
 * opens a second dialog whose cells share a screenshot of its goods card. Both dialogs overwrite
 * the same data, adapter and hide fields.
 */
package com.quatavel.imb.ui.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.entity.ShareDataEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.dialog.BaseBottomDialog;
import com.quatavel.imb.utils.dialog.BottomDialog;
import com.quatavel.imb.utils.toast.T;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ShareDialogHelper {
    /**
     * Created on the first getInstance call and reused after that, so every caller shares one set
     * of dialogs and fields.
     */
    private static ShareDialogHelper shareDialogHelper;
    private Context context;
    /**
     * Static, so the last FragmentManager passed to setContext is used by both dialogs.
     */
    private static FragmentManager manager;
    /**
     * The first-level menu; the adapter's click handler dismisses it on every tap.
     */
    private BottomDialog shareDialog;
    /**
     * Replaced each time a dialog binds its view, so it points at the grid built last.
     */
    private ShareAdapter adapter;
    /**
     * Created and registered in initList; each of the three WeChat share paths calls
     * isWXAppInstalled on it before building a request.
     */
    private IWXAPI mWxApi;

    /**
     * Menu entries left after the hidden positions are removed; rebuilt by each initList call and
     * passed by reference to the adapter.
     */
    private List<ShareIconText> data;

    /**
     * Item to share; every share path reads it, so shareContent must set it before any cell is
     * tapped.
     */
    public ShareDataEntity shareDataEntity;
    /**
     * Positions in the full eight-entry list to remove, applied one after another in initList.
     */
    private int[] hide;
    /**
     * Reports UMeng share results as toasts for success, failure and cancel; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            T.showAnimToast(context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            T.showAnimToast(context, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            T.showAnimToast(context, "分享取消");
        }
    };
    /**
     * Screenshot of the second dialog's goods card, taken just before a picture share.
     */
    private Bitmap snapBitmap;
    /**
     * Goods card view of the second dialog, set when that dialog binds; snapshots need it to be
     * set first.
     */
    private View screenshotView;

    private BottomDialog secondDialog;

    /**
     * Private, so instances come only from getInstance.
     */
    private ShareDialogHelper() {

    }

    public static ShareDialogHelper getInstance() {
        if (shareDialogHelper == null) {
            shareDialogHelper = new ShareDialogHelper();
        }
        return shareDialogHelper;
    }

    /**
     * Stores the manager, the context and the hide positions, then returns the shared instance for
     * chaining; call it before initDialog.
     */
    public ShareDialogHelper setContext(FragmentManager manager, Context context, int[] hide) {
        this.manager = manager;
        this.context = context;
        this.hide = hide;
        return shareDialogHelper;
    }

    /**
     * Builds the item list and the first dialog without showing it. bindView runs when the dialog
     * inflates its layout and wires both close controls and a four-column grid of entries.
     */
    public ShareDialogHelper initDialog() {
        initList();
        shareDialog = BottomDialog.create(manager)
                .setViewListener(new BaseBottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v, BaseBottomDialog dialog) {

                        v.findViewById(R.id.bottomCloseImg).setOnClickListener(v1 -> {
                            shareDialog.dismiss();
                        });

                        v.findViewById(R.id.closeTv).setOnClickListener(v1 -> {
                            shareDialog.dismiss();
                        });

                        RecyclerView recyclerView = v.findViewById(R.id.rvList);
                        GridLayoutManager manager = new GridLayoutManager(context, 4);
                        manager.setOrientation(GridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(manager);
                        // Type 1 makes the click handler share the web link instead of a
                        // screenshot.
                        adapter = new ShareAdapter(context, 1);
                        adapter.setData(data);
                        recyclerView.setAdapter(adapter);
                    }
                })
                .setLayoutRes(R.layout.dialog_share_view)
                .setDimAmount(0.3f) //Dialog窗口背景蒙层透明度(0-1)
                .setCancelOutside(true) //点击窗口外围是否取消Dialog显示
                .setTag("share_view");  //Dialog tag
        return this;
    }

    /**
     * Rebuilds the eight entries in a fixed order, then removes the hidden positions one at a
     * time. Each removal shifts later entries down, so each index is read against the list as it
     * stands at that moment, and an index past the current end throws IndexOutOfBoundsException.
     */
    private void initList() {
        data = new ArrayList<>();
        data.add(new ShareIconText("图文分享", R.mipmap.share_icon_copy));
        data.add(new ShareIconText("朋友圈", R.mipmap.share_icon_friends));
        data.add(new ShareIconText("微信", R.mipmap.share_icon_weixin));
        data.add(new ShareIconText("微博", R.mipmap.share_icon_weibo));
        data.add(new ShareIconText("QQ", R.mipmap.share_icon_qq));
        data.add(new ShareIconText("空间", R.mipmap.share_icon_space));
        data.add(new ShareIconText("复制链接", R.mipmap.share_icon_link));
        data.add(new ShareIconText("转发", R.mipmap.share_icon_forward));

        // Example: hide {7, 6, 0} removes forward, then copy link, then picture-and-text, leaving
        // Moments, WeChat, Weibo, QQ and Zone.
        for (int i : hide) {
            data.remove(i);
        }

        // The true argument asks the WeChat SDK to check the app signature; registerApp then
        // registers the id with WeChat.
        mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Opens the picture-and-text dialog. It shows a goods card with image, brand, series, model
     * and price above a five-column grid of the remaining entries.
     */
    private void showSecondDialog() {
        // Overwrites the stored hide positions, so a later initList call without setContext also
        // drops these three entries.
        hide = new int[]{7, 6, 0};
        initList();
        secondDialog = BottomDialog.create(manager)
                .setViewListener(new BaseBottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v, BaseBottomDialog dialog) {
                        // Fills the card from shareDataEntity, so shareContent must have run
                        // before this entry is tapped.
                        FImageUtils.loadImage(context, shareDataEntity.getPic(), v.findViewById(R.id.goodsIv));
                        ((TextView) v.findViewById(R.id.brandTv)).setText(shareDataEntity.getBrand());
                        ((TextView) v.findViewById(R.id.serieTv)).setText(shareDataEntity.getSerie());
                        ((TextView) v.findViewById(R.id.modelTv)).setText(shareDataEntity.getModel());
                        ((TextView) v.findViewById(R.id.priceTv)).setText("￥" + shareDataEntity.getPrice());
                        v.findViewById(R.id.closeTv).setOnClickListener(v1 -> {
                            secondDialog.dismiss();
                        });

                        RecyclerView recyclerView = v.findViewById(R.id.rvList);
                        // Five columns hold the five remaining entries in a single row.
                        GridLayoutManager manager = new GridLayoutManager(context, 5);
                        manager.setOrientation(GridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(manager);
                        // Type 2 makes the click handler share a screenshot of the card instead of
                        // a link.
                        adapter = new ShareAdapter(context, 2);
                        adapter.setData(data);
                        recyclerView.setAdapter(adapter);

                        // Kept for later taps to snapshot; until this dialog binds, the field
                        // holds the card from an earlier second dialog, or null.
                        screenshotView = v.findViewById(R.id.picCl);
                    }
                })
                .setLayoutRes(R.layout.dialog_share_second_view)
                .setDimAmount(0.3f) //Dialog窗口背景蒙层透明度(0-1)
                .setCancelOutside(true) //点击窗口外围是否取消Dialog显示
                .setTag("share_second_view");  //Dialog tag
        secondDialog.show();
    }

    public ShareDialogHelper shareContent(ShareDataEntity shareDataEntity) {
        this.shareDataEntity = shareDataEntity;
        return shareDialogHelper;
    }

    /**
     * Shows the first dialog; initDialog must have run first, or shareDialog is null.
     */
    public void show() {
        shareDialog.show();
    }

    /**
     * Shares the item's web page link to WeChat: to Moments when isTimeLineCb is true, otherwise
     * to a chat. Without a picture it sends at once with the app logo as thumbnail; with a picture
     * it waits for Glide, so the request goes out later, or not at all if loading fails.
     */
    private void shareWx(boolean isTimeLineCb) {
        // 判断框架中的api是否安装了微信，现实中则是判断的手机中是否安装的有微信
        if (!mWxApi.isWXAppInstalled()) {
            T.showAnimToast(context, "您还没有安装微信");
            return;
        }
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = shareDataEntity.getWebpageUrl();
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = shareDataEntity.getTitle();
        msg.description = shareDataEntity.getDescription();

        if (shareDataEntity.getPic() == null) {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo, null);
            msg.setThumbImage(bmp);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.scene = isTimeLineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            req.message = msg;
            // The current time in milliseconds serves as the request's transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            mWxApi.sendReq(req);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(shareDataEntity.getPic())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> transition) {
                            // Scales the loaded picture to a fixed 100 by 80 thumbnail without
                            // keeping its aspect ratio.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 80, true);
                            msg.setThumbImage(thumbBmp);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.scene = isTimeLineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                            req.message = msg;
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            // 调用api接口发送数据到微信
                            mWxApi.sendReq(req);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // After a failed load nothing is sent; the user sees only a toast.
                            T.showAnimToast(context, "网络加载失败");
                        }
                    });
        }
    }

    /**
     * Shares the bitmap in snapBitmap as an image, to Moments or to a chat; the caller must take
     * the snapshot just before calling.
     */
    private void shareWxPic(boolean isTimeLineCb) {

        // 判断框架中的api是否安装了微信，现实中则是判断的手机中是否安装的有微信
        if (!mWxApi.isWXAppInstalled()) {
            T.showAnimToast(context, "您还没有安装微信");
            return;
        }

        WXImageObject wxImageObject = new WXImageObject(snapBitmap);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;
        // The 100 by 100 thumbnail is made before recycle, because a recycled bitmap can no longer
        // be read.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(snapBitmap, 100, 100, true);
        snapBitmap.recycle();
        // thumbData is filled with PNG bytes from bmpToByteArray rather than through
        // setThumbImage.
        wxMediaMessage.thumbData = bmpToByteArray(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = isTimeLineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        req.message = wxMediaMessage;
        req.transaction = String.valueOf(System.currentTimeMillis());
        mWxApi.sendReq(req);
    }

    /**
     * Shares a WeChat mini program card that opens the goods details page for this item, always
     * into a chat. Its title joins price, brand, series and model, and the card is sent only after
     * Glide has loaded the item picture.
     */
    private void shareWxMini() {
        // 判断框架中的api是否安装了微信，现实中则是判断的手机中是否安装的有微信
        if (!mWxApi.isWXAppInstalled()) {
            T.showAnimToast(context, "您还没有安装微信");
            return;
        }
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = "https://www.watchshop.example";
        object.userName = "YOUR_MINI_PROGRAM_ID";
        // Example: an id of 42 gives the path pages/goodsDetails/goodsDetails?id=42.
        object.path = "pages/goodsDetails/goodsDetails?id=" + shareDataEntity.getId();
        WXMediaMessage mediaMessage = new WXMediaMessage(object);
        mediaMessage.title = "售价￥" + shareDataEntity.getPrice() + shareDataEntity.getBrand() + shareDataEntity.getSerie() + shareDataEntity.getModel();
        Glide.with(context)
                .asBitmap()
                .load(shareDataEntity.getPic())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bmp, @Nullable Transition<? super Bitmap> transition) {
                        // The thumbnail is scaled to 220 by 180.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 220, 180, true);
                        mediaMessage.setThumbImage(thumbBmp);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "";
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        req.message = mediaMessage;
                        mWxApi.sendReq(req);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        T.showAnimToast(context, "网络加载失败");
                    }
                });
    }

    /**
     * Encodes the bitmap as PNG into memory; PNG is lossless, so the quality value 100 has no
     * effect.
     */
    public byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    /**
     * Shares the item's link through UMeng to the given platform with title, description and a
     * thumbnail, which is the item picture or the app logo when there is none. It runs on the
     * current top activity, and shareListener reports the result as a toast.
     */
    private void shareOther(SHARE_MEDIA type) {
        UMWeb web = new UMWeb(shareDataEntity.getWebpageUrl());
        web.setTitle(shareDataEntity.getTitle());
        if (shareDataEntity.getPic() == null) {
            web.setThumb(new UMImage(context, R.mipmap.logo));
        } else {
            web.setThumb(new UMImage(context, shareDataEntity.getPic()));
        }
        web.setDescription(shareDataEntity.getDescription());
        new ShareAction(App.getTopActivity())
                .setPlatform(type)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Shares the snapBitmap screenshot as an image through UMeng; the caller must take the
     * snapshot first.
     */
    private void shareOtherPic(SHARE_MEDIA type) {
        UMImage image = new UMImage(context, snapBitmap);
        new ShareAction(App.getTopActivity())
                .setPlatform(type)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享按钮类型
     */
    private class ShareIconText {
        /**
         * Label shown under the icon; the click handler also switches on this text, so it must
         * match the case labels exactly.
         */
        private String text;
        /**
         * Drawable resource id of the icon.
         */
        private int icon;

        public ShareIconText(String text, int icon) {
            this.text = text;
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }
    }

    /**
     * 分享dialog适配器
     */
    public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {

        /**
         * Starts empty; setData replaces it with the helper's list, by reference.
         */
        private List<ShareIconText> data = new ArrayList<>();
        private Context context;
        private LayoutInflater inflater;
        /**
         * Picks link sharing (1) or screenshot sharing (2) in the click handler.
         */
        private int type = 1; //1 一级 2 二级

        public ShareAdapter(Context context, int type) {
            this.context = context;
            // The inflater comes from the top activity, while image loading uses the context that
            // was passed in.
            this.inflater = LayoutInflater.from(App.getTopActivity());
            this.type = type;
        }

        /**
         * Keeps the list by reference and redraws every cell.
         */
        public void setData(List<ShareIconText> list) {
            this.data = list;
            notifyDataSetChanged();
        }

        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ShareViewHolder(inflater.inflate(R.layout.item_share_view, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ShareViewHolder holder, int i) {
            FImageUtils.loadImageRes(context, holder.shareIcon, data.get(i).getIcon());
            holder.shareText.setText(data.get(i).getText());
            // The listener captures position i and reads the entry at that position only when
            // tapped. Every tap first dismisses the first dialog, then switches on the label.
            holder.itemView.setOnClickListener(v -> {
                shareDialog.dismiss();
                switch (data.get(i).getText()) {
                    case "图文分享":
                        // Opens the screenshot dialog, which rebuilds data, adapter and hide.
                        showSecondDialog();
                        break;
                    case "朋友圈":
                        if (type == 1) {
                            shareWx(true);
                        } else {
                            secondDialog.dismiss();
                            // Snapshots the card view stored during the second dialog's bind and
                            // passes it to the picture share through snapBitmap.
                            snapBitmap = FScreenUtils.snapShotView(screenshotView);
                            shareWxPic(true);
                        }
                        break;
                    case "微信":
                        // Mini program items skip the type check and always go to a chat as a mini
                        // program card; the return only ends this click callback.
                        if (shareDataEntity.isMini()) {
                            shareWxMini();
                            return;
                        }
                        if (type == 1) {
                            shareWx(false);
                        } else {
                            secondDialog.dismiss();
                            snapBitmap = FScreenUtils.snapShotView(screenshotView);
                            shareWxPic(false);
                        }
                        break;
                    case "微博":
                        if (type == 1) {
                            shareOther(SHARE_MEDIA.SINA);
                        } else {
                            secondDialog.dismiss();
                            snapBitmap = FScreenUtils.snapShotView(screenshotView);
                            shareOtherPic(SHARE_MEDIA.SINA);
                        }
                        break;
                    case "QQ":
                        if (type == 1) {
                            shareOther(SHARE_MEDIA.QQ);
                        } else {
                            secondDialog.dismiss();
                            snapBitmap = FScreenUtils.snapShotView(screenshotView);
                            shareOtherPic(SHARE_MEDIA.QQ);
                        }
                        break;
                    case "空间":
                        if (type == 1) {
                            shareOther(SHARE_MEDIA.QZONE);
                        } else {
                            secondDialog.dismiss();
                            snapBitmap = FScreenUtils.snapShotView(screenshotView);
                            shareOtherPic(SHARE_MEDIA.QZONE);
                        }
                        break;
                    case "复制链接":
                        ClipboardManager myClipboard;
                        // Copies the item's web page URL to the system clipboard as plain text.
                        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData myClip;
                        myClip = ClipData.newPlainText("Label", shareDataEntity.getWebpageUrl());
                        myClipboard.setPrimaryClip(myClip);
                        T.showAnimToast(context, "复制成功");
                        break;
                    case "转发":
                        // Builds a forward goods entity from the item, with the model as its title
                        // and the forward flag set, and hands it to ARouter.goForward.
                        IMUtils.ChatEntity.GoodsEntity goodsEntity = new IMUtils.ChatEntity.GoodsEntity();
                        goodsEntity.setCity(shareDataEntity.getCity());
                        goodsEntity.setProid(shareDataEntity.getId());
                        goodsEntity.setProCover(shareDataEntity.getPic());
                        goodsEntity.setPrice(shareDataEntity.getPrice());
                        goodsEntity.setTypeParam(shareDataEntity.getTypeParam());
                        goodsEntity.setTitle(shareDataEntity.getModel());
                        goodsEntity.setSubtitle(shareDataEntity.getSubtitle());
                        goodsEntity.setForward(true);
                        ARouter.goForward(context, goodsEntity);
                        break;
                }
            });
        }


        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return data != null ? data.size() : 0;
        }

        /**
         * Its two view fields are filled by the generated binding when ButterKnife.bind runs in
         * the constructor.
         */
        class ShareViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.shareIcon)
            ImageView shareIcon;
            @BindView(R.id.shareText)
            TextView shareText;

            public ShareViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
