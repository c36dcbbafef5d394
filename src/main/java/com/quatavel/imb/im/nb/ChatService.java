/*
 * Background service that watches the chat client's connection and reacts when it drops. onCreate
 * registers a connection listener whose onDisconnected posts a message delayed by three seconds to
 * a shared Handler. The message's arg1 picks the action: log in again when the device still has a
 * network, or show a no-network dialog on the top activity when it has none. The service returns
 * no binder, so it is only started, never bound.
 */
package com.quatavel.imb.im.nb;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.im.IMHelper;
import com.quatavel.imb.im.IMUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.quatavel.imb.utils.dialog.dialogplus.ViewHolder;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.NetUtils;

public class ChatService  extends Service {
    /**
     * Action codes carried in Message.arg1, not in what; a new Message's arg1 is 0, which is
     * LOGIN.
     */
    private static final int LOGIN=0;
    private static final int NONET=1;
    /**
     * Kept in a field once registered with the chat client in onCreate.
     */
    private EMConnectionListener listener;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only when started.
        return null;
    }
    @Override
    public void onCreate() {

        super.onCreate();
        // Set up once per service instance, and registered with the chat client at the end of
        // onCreate.
        listener =new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int errorCode) {
                // The error code is only logged; the action depends only on whether a network is
                // present.
                Log.d("ChatService","errorCode:"+errorCode);
                if(NetUtils.hasNetwork(ChatService.this)){
                    //连接不到聊天服务器
                    new Thread(() -> {
                        Message message = new Message();
                        message.arg1=LOGIN;
                        handler.sendMessageDelayed(message,3000);
                    }).start();

                }
                else{

                     // With no network the message is posted straight from the callback thread.
                     Message message = new Message();
                     message.arg1=NONET;
                     handler.sendMessageDelayed(message,3000);
                    //当前网络不可用，请检查网络设置

                }
            }
        };
        EMClient.getInstance().addConnectionListener(listener);
    }
    // 断线三秒后重新登录或提示无网络
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("ChatService","msg:"+msg.arg1);
            switch (msg.arg1){
                case LOGIN:
                    // Logs back into chat with the current app user's id.
                    IMUtils.ImLogin(App.getUser_2().getId());
                    break;
                case NONET:
                    // With no activity in front there is nowhere to show the dialog, so the
                    // message is dropped.
                    if(App.getTopActivity()==null){
                        return;
                    }
                    // The dialog is built and shown on the top activity's UI thread; tapping
                    // agreeBuyTv only dismisses it.
                    App.getTopActivity().runOnUiThread(()->{
                        ViewHolder holder=new ViewHolder(R.layout.dialog_no_network);
                        final DialogPlus dialogPlus =DialogPlus.newDialog(App.getTopActivity())
                                .setCancelable(true)
                                .setGravity(Gravity.CENTER)
                                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setContentBackgroundResource(R.color.app_transparent)
                                .setContentHolder(holder)
                                .create();
                        dialogPlus.show();
                        holder.getView(R.id.agreeBuyTv).setOnClickListener(v -> {
                            dialogPlus.dismiss();
                        });

                    });
                    break;
            }

        }
    };

}
