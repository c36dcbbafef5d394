/*
 * Edits the signed-in user's name. The current name arrives as str0 of the VMParams from ARouter
 * and fills the text box. The save button sends the new name with the token through editUser. On
 * status 1, the name is written into the account from App.getUser_2 and into the user data held by
 * ASignManager, then returned to the caller as result 200 under "name".
 */
package com.quatavel.imb.ui.me.edit;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改用户名
 */
public class EditUserNameActivity extends AppActivity {
    
    @BindView(R.id.userNameEt)
    EditText userNameEt;
    
    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("修改用户名");
        // The cast expects the route to have passed a VMParams, whose str0 holds the name shown
        // for editing.
        VMParams param= (VMParams) ARouter.getParams(this);
        userNameEt.setText(param.str0);
    }
    
    @Override
    protected void initData() {
        super.initData();
    }
    
    @Override
    protected int layoutId() {
        return R.layout.activity_edit_user_name;
    }
    
    @OnClick(R.id.saveTv)
    void save(){
        String name=userNameEt.getText().toString();
        // An empty field is stopped here with a toast, and no request is made.
        // FStringUtils.isEmpty decides what counts as empty.
        if (FStringUtils.isEmpty(name)){
            T.showAnimToast(this, "用户名不可为空");
            return;
        }
        // This calls the private String overload, not itself, because Java picks the method by its
        // argument list.
        save(name);
    }
    
    private void save(String userName){
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("username", userName);
        APIRequest.getInstance().createApi(APIService.class).editUser(map).compose(ARXUtils.threadScheduler()).subscribe(new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {}
            
            @Override
            public void onNext(BaseBean<String> bean) {
                // The server's message is shown on every reply. Only status 1 updates the stored
                // copies and closes the screen.
                T.showAnimToast(getContext(), bean.getMsg());
                if (bean.getStatus() == 1) {
                    // The account object and ASignManager's user data each get the new name and
                    // are saved back through their ASignManager setters. Both copies then hold the
                    // same name.
                    AAccount user = App.getUser_2();
                    user.setUsername(userName);
                    ASignManager.getInstance().setCurrentAccount(user);
                    UserMessageEntity data = ASignManager.getInstance().gettUserData();
                    data.getUser().setUsername(userName);
                    ASignManager.getInstance().setUserData(data);
                    setResult(200,new Intent().putExtra("name",userName));
                    finish();
                }
            }
            
            @Override
            public void onError(Throwable e) {
                // On failure only the error text is shown. No stored copy is changed and the
                // screen stays open.
                T.showAnimToast(getContext(), e.getMessage());
            }
            
            @Override
            public void onComplete() {
            
            }
        });
    }
}
