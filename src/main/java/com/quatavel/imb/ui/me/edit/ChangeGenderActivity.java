/*
 * Lets the user pick a gender from two setting rows and saves the choice to the server. A click
 * swaps the choice and default icons between the rows. It then calls save with "1" for nanTv or
 * "2" for nvTv. save sends the token and that code through editUser on the scheduler from
 * ARXUtils. When the reply's status is 1, it returns the code to the caller as result 200 and
 * closes the screen.
 */
package com.quatavel.imb.ui.me.edit;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ChangeGenderActivity extends AppActivity {
    
    @BindView(R.id.nanTv)
    SettingView nanTv;
    @BindView(R.id.nvTv)
    SettingView nvTv;
    
    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("性别");
        
    }
    @OnClick({R.id.nanTv,R.id.nvTv})
    void click(View view) {
        switch (view.getId()){
            case R.id.nanTv:
                // The icons are switched at once, before the request is sent. The server's reply
                // does not change them.
                nanTv.setMoreImg(R.mipmap.bystages_icon_choice);
                nvTv.setMoreImg(R.mipmap.bystages_icon_default);
                save("1");
                break;
            case R.id.nvTv:
                nanTv.setMoreImg(R.mipmap.bystages_icon_default);
                nvTv.setMoreImg(R.mipmap.bystages_icon_choice);
                save("2");
                break;
        }
    }
    
    private void save(String gender){
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("sex", gender);
        APIRequest.getInstance().createApi(APIService.class).editUser(map).compose(ARXUtils.threadScheduler()).subscribe(new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {}
            
            @Override
            public void onNext(BaseBean<String> bean) {
                // The server's message is shown whatever the status. Only status 1 closes the
                // screen, so a rejected save leaves the user here to pick again.
                T.showAnimToast(getContext(), bean.getMsg());
                if (bean.getStatus() == 1) {
                    // The caller reads the chosen code, "1" or "2", from the "gender" extra under
                    // result code 200.
                    setResult(200,new Intent().putExtra("gender",gender));
                    finish();
                }
            }
            
            @Override
            public void onError(Throwable e) {
                // A network or parse failure only shows the exception message. No result is set
                // and the screen stays open.
                T.showAnimToast(getContext(), e.getMessage());
            }
            
            @Override
            public void onComplete() {
            
            }
        });
    }
    @Override
    protected int layoutId() {
        return R.layout.activity_change_gender;
    }
}
