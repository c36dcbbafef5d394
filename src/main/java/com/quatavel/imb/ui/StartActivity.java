/*
 * Decides the first screen on launch: a first run shows a three-page guide whose last page leads
 * to sign-in, while later runs show a splash that, once the protocol is accepted, waits a second
 * and then signs in automatically or sends the user to sign-in. The "isNotFirst" preference
 * chooses both the layout and the branch in initData, and the "is_agreen_protocol" flag gates the
 * delayed runnable. The runnable checks the stored sign-in and, when present, refreshes the
 * account from the server before opening the main screen. Storage and device permissions are
 * requested on every launch.
 */
package com.quatavel.imb.ui;

import android.Manifest;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.utils.FPermissionUtils;
import cn.tellevel.fastandrutils.utils.FSharedPrefsUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.ui.helper.CenterDialogHelper;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.banner.StripIndicator;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.utils.VMLog;
import com.vmloft.develop.library.tools.utils.VMSPUtil;

public class StartActivity extends AppActivity {


    @Override
    protected int layoutId() {
        // An unset flag reads as false, so a fresh install gets the guide layout.
        boolean isNotFirst = FSharedPrefsUtils.getBoolean("isNotFirst");

        if (isNotFirst) {
            return R.layout.activity_start;
        } else {
            return R.layout.activity_guide;
        }

    }

    @Override
    protected void initData() {
        super.initData();

        // Marks that the app was entered through this screen.
        VMSPUtil.put("is_from_start", true);

        boolean isNotFirst = FSharedPrefsUtils.getBoolean("isNotFirst");
        if (isNotFirst) {
            boolean is_agreen_protocol = (boolean) VMSPUtil.get("is_agreen_protocol", false);
            if (!is_agreen_protocol) {
                // The delayed start is only scheduled after the user confirms; cancelling leaves
                // the user on this screen with nothing scheduled.
                CenterDialogHelper.showProtocol(getContext(), new CenterDialogHelper.CenterDialogButtonListener() {
                    @Override
                    public void onConfirmButtonListener(Object object) {
                        VMSPUtil.put("is_agreen_protocol", true);
                        handler = new Handler();
                        handler.postDelayed(runnable, times);
                    }

                    @Override
                    public void onCancelButtonListener() {
                    }
                });
            } else {
                handler = new Handler();
                handler.postDelayed(runnable, times);
            }
        } else {
            // Setting the flag means later launches get the splash layout and the delayed sign-in
            // check instead of the guide.
            FSharedPrefsUtils.putBoolean("isNotFirst", true);
            // On the first run leaving the screen goes through the guide's final button, so
            // accepting the protocol here only stores the flag and posts no delayed start.
            initPager();
            boolean is_agreen_protocol = (boolean) VMSPUtil.get("is_agreen_protocol", false);
            if (!is_agreen_protocol) {
                CenterDialogHelper.showProtocol(getContext(), new CenterDialogHelper.CenterDialogButtonListener() {
                    @Override
                    public void onConfirmButtonListener(Object object) {
                        VMSPUtil.put("is_agreen_protocol", true);
                    }

                    @Override
                    public void onCancelButtonListener() {
                    }
                });
            }
        }


        //请求动态权限
        new FPermissionUtils(this).requestPermissions(0, PERMISSIONS_SAVE_FILE, new FPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                T.showAnimToast(getContext(), "权限拒绝");
            }

            @Override
            public void manifestUnPermission(String[] unPermissions) {
                T.showAnimToast(getContext(), "无权限");
            }

        });
    }

    /**
     * One guide page per entry; the pager count and the last-page check both come from this
     * array's length.
     */
    int[] guideImgs = new int[]{R.drawable.imbiao_img_guidepage1, R.drawable.imbiao_img_guidepage2, R.drawable.imbiao_img_guidepage3};

    public void initPager() {
        StripIndicator stripIndicator = findViewById(R.id.guideStripIndicator);
        Button button0 = findViewById(R.id.button0);
        Button button1 = findViewById(R.id.button1);
        Button button2 = findViewById(R.id.button2);
        // Only button2 is ever used, and it appears just on the last guide page.
        button0.setVisibility(View.GONE);
        button1.setVisibility(View.GONE);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return guideImgs.length;
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                FImageUtils.loadImageRes(getContext(), imageView, guideImgs[position]);
                container.addView(imageView);
                // The page object returned is the view itself, which is why isViewFromObject can
                // compare them by identity and destroyItem can remove it directly.
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }


            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        stripIndicator.setUpViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images only position 2 reveals the button that opens sign-in; moving
                // back to an earlier page hides it again.
                if (position == guideImgs.length - 1) {
                    button2.setVisibility(View.VISIBLE);
                    button2.setOnClickListener(view -> {
                        ARouter.goSignIn(getContext(), 1);
                    });
                } else {
                    button2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler exists only if a delayed start was posted, so the null check covers launches
        // where none was; removing the callback stops navigation after the activity is gone.
        if (handler!=null){
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Delay in milliseconds before the splash acts.
     */
    private static final int times = 1000;
    Handler handler;
    Runnable runnable = () -> {
        //启动就默认登录状态  除非退出登录
        if (ASignManager.getInstance().isSingIn()) {
            getUserTypeByRequest();
            VMLog.e("isSingIn___" + ASignManager.getInstance().getCurrentAccount().toString());
        } else {
            ARouter.goSignIn(getContext(), 1);
        }
    };

    /**
     * Fetches the current user by token and, when data comes back, rebuilds the stored account
     * from it before opening the main screen for that account type; an empty reply falls back to
     * the cached account type, and a network error sends the user to sign-in with the cached type.
     */
    private void getUserTypeByRequest() {
        APIRequest.getInstance().createApi(APIService.class)
                .getUser(App.getToken())
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<UserMessageEntity>() {

                    @Override
                    public void doOnNext(UserMessageEntity t) {
                        int type;
                        if (t == null || t.getUser() == null) {
                            type = App.getUser_2().getAccountType();
                        } else {
                            // The server sends the type as a string; Integer.valueOf throws
                            // NumberFormatException if it is not numeric.
                            type = Integer.valueOf(t.getUser().getType());
                            AAccount account = new AAccount();
                            account.setId(t.getUser().getId());
                            account.setServiceId(t.getUser().getService_id());
                            account.setUsername(t.getUser().getUsername());
                            account.setAvatar(t.getUser().getHeadimgurl());
                            account.setAccountType(type);
                            account.setToken(App.getToken());
                            account.setPhone(t.getUser().getMobile());
                            account.setPayPassword(t.getUser().getPay_password());
                            account.setIsRepair(t.getUser().getRepair_shop_verify());
                            ASignManager.getInstance().setCurrentAccount(account);
                            ASignManager.getInstance().setUserData(t);
                        }
                        ARouter.goMain(getContext(), type);
                        // The IM login runs after the account was stored, using the id
                        // App.getUser_2 returns at that point.
                        IMUtils.ImLogin(App.getUser_2().getId());
                    }


                    @Override
                    public void doOnError(Throwable e) {
                        ARouter.goSignIn(getContext(), App.getUser_2().getAccountType());
                    }
                });
    }

    /**
     * Eight permissions requested together under request code 0; denial or a missing manifest
     * entry only shows a toast.
     */
    private static final String[] PERMISSIONS_SAVE_FILE = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE};
}
