/*
 * Screen for writing or viewing a review of an order, made of a star rating, text and up to three
 * photos. initData reads the order id, type, header image and comment flag from router params, and
 * initUI connects a three-column grid to GoEvaluationAdapter and records the star value. Photos
 * picked under request code 101 come back in onActivityResult and are uploaded one by one, and
 * each returned URL is inserted into the adapter, whose list normally ends with an empty
 * placeholder for the add tile. Submitting posts the rating, the trimmed text and the adapter's
 * comma-joined URLs, while commentInfo fills the screen read-only from an existing review.
 */
package com.quatavel.imb.ui.me.repair;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FImageUtils;
import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.APIUpFile;
import com.quatavel.imb.request.entity.SingleComEntity;
import com.quatavel.imb.request.entity.UpLoadEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.SelectImageHelper;
import com.quatavel.imb.tools.StarView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.vmloft.develop.library.tools.router.VMParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GoEvaluationActivity extends AppActivity {

    @BindView(R.id.starView)
    StarView starView;
    @BindView(R.id.evaluationIv)
    ImageView evaluationIv;
    @BindView(R.id.evaluationEdt)
    EditText evaluationEdt;
    @BindView(R.id.evaluationRv)
    RecyclerView evaluationRv;
    @BindView(R.id.userFeelTv)
    TextView userFeelTv;
    @BindView(R.id.replyLl)
    View replyLl;
    @BindView(R.id.replyEdt)
    EditText replyEdt;
    @BindView(R.id.goTv)
    RTextView goTv;
    /**
     * Stays null until StarView reports a change, and is sent as it is when submitting.
     */
    private Float pointAverage;
    private GoEvaluationAdapter adapter;
    /**
     * Order id from the router params, sent by commentInfo, orderComment and commentReply.
     */
    private String id;
    private int type;
    private String shop_id;
    private int isComment;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("发表评价");

        // Three columns, matching the adapter's cap of three visible cells.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        adapter = new GoEvaluationAdapter(getContext());
        evaluationRv.setLayoutManager(manager);
        evaluationRv.setAdapter(adapter);
        starView.setStarChangeLister(new StarView.OnStarChangeListener() {
            @Override
            public void onStarChange(Float point) {
                pointAverage = point;
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // The cast assumes the launching screen passed a VMParams, where str0 is the order id,
        // what is the type, str1 is the header image URL and arg0 is the comment flag.
        VMParams params = (VMParams) ARouter.getParams(this);
        id = params.str0;
        type = params.what;//type
        FImageUtils.loadImage(getContext(), params.str1, evaluationIv);
        isComment = params.arg0;
    }

    /**
     * 查看评论
     */
    private void commentInfo() {
        APIService apiService = APIRequest.getInstance().createApi(APIService.class);
        // Type mapping: 5 becomes 3, 7 becomes 4 and anything else becomes 0; orderComment uses
        // the same mapping.
        apiService.commentInfo(App.getToken(), id, type == 5 ? 3 : type == 7 ? 4 : 0)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        SingleComEntity data = bean.getResult();
                        // Float.parseFloat throws if point_average is not numeric, and the
                        // error handler below reports it.
                        starView.setMark(Float.parseFloat(data.getPoint_average()));
                        starView.setClickable(false);
                        //addImg
                        List<String> picList = new ArrayList<>();
                        // Each comma-separated URL is inserted before the placeholder, so two URLs
                        // a and b turn the list into [a, b, ""].
                        String[] split = data.getPic().split(",");
                        for (String s : split) {
                            picList.add(s);
                            adapter.addData(s);
                        }
                        // After n inserts the placeholder sits at index n, so this call removes
                        // it.
                        adapter.removeData(picList.size());
                        setTopTitle("查看评价");
                        evaluationEdt.setText(data.getRemark());
                        evaluationEdt.setEnabled(false);
                        Log.e("user_id = ",App.getUser_2().getId());
                        // Only the shop that received the review gets the reply area, and for
                        // anyone else the submit button is hidden.
                        if (data.getShop_id().equals(App.getUser_2().getId())) {
                            replyLl.setVisibility(View.VISIBLE);
                        } else {
                            goTv.setVisibility(View.INVISIBLE);
                        }
                    }

                }, throwable -> {
                    T.showAnimToast(getContext(), throwable.getMessage());
                });
    }

    @OnClick(R.id.goTv)
    void onClick() {
        orderComment();
    }

    void orderComment() {
        APIService apiService = APIRequest.getInstance().createApi(APIService.class);
        // Sends the rating, which may be null, together with the trimmed text and the comma-joined
        // photo URLs; the server message is shown either way, and the screen closes only on status
        // 1.
        apiService.orderComment(App.getToken(),
                id, pointAverage,
                evaluationEdt.getText().toString().trim(),
                adapter.getPicStr(), type == 5 ? 3 : type == 7 ? 4 : 0)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    T.showAnimToast(getContext(), bean.getMsg());
                    if (bean.getStatus() == 1) {
                        finish();
                    }
                }, throwable -> {
                    T.showAnimToast(getContext(), throwable.getMessage());
                });
    }

    /**
     * 商家评论回复
     */
    private void commentReply() {
        APIService apiService = APIRequest.getInstance().createApi(APIService.class);
        // Posts the shop's trimmed reply for the same id and closes the screen on status 1.
        apiService.commentReply(App.getToken()
                , id, replyEdt.getText().toString().trim())
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    T.showAnimToast(getContext(), bean.getMsg());
                    if (bean.getStatus() == 1) {
                        finish();
                    }
                }, throwable -> {
                    T.showAnimToast(getContext(), throwable.getMessage());
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code that the add tile passes to SelectImageHelper.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    // The compressed copy of each pick is uploaded by its own request.
                    upLoadImg(selectList.get(i).getCompressPath());
                }
            }
        }
    }

    private void upLoadImg(String picPath) {
        File file = new File(picPath);
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("application/json"));
        // Sent as multipart form field "0" under the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("0", file.getName(), requestFile);
        APIUpFile.getInstance().createApi(APIService.class).upData(body).compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        // Every returned URL is inserted before the placeholder.
                        for (UpLoadEntity.DataBean data : bean.getData()) {
                            adapter.addData(data.getFileurl());
                        }
                    }
                }, throwable -> {
                    T.showAnimToast(getContext(), throwable.getMessage());
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_go_evaluation;
    }

    /**
     * Holds photo URLs followed by an empty-string placeholder that becomes the add tile, with at
     * most three cells shown. For example, [a, ""] shows photo a plus the add tile, while [a, b,
     * c, ""] shows only the three photos.
     */
    static class GoEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final static int ADD_PIC = 1;
        private LayoutInflater inflater;
        private List<String> data = new ArrayList<>();
        private Context context;

        public GoEvaluationAdapter(Context context) {
            // Seed placeholder; addData relies on it being last, so that size() - 1 is the insert
            // point.
            data.add("");
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public void addData(String url) {
            // Inserts just before the last element, which keeps the placeholder at the end.
            data.add(data.size() - 1, url);
            notifyDataSetChanged();
        }

        /**
         * Every URL is followed by a comma and the final character is then cut off. So [a, b, ""]
         * gives "a,b", and a list holding only the placeholder gives "".
         */
        public String getPicStr() {
            StringBuffer picsb = new StringBuffer();
            // Drops the trailing placeholder from a copy, so the list itself still ends with "".
            List<String> pics = new ArrayList<>(data);
            pics.remove(pics.size() - 1);
            for (int i = 0; i < pics.size(); i++) {
                picsb.append(pics.get(i) + (i == pics.size() + 1 ? "" : ","));
            }
            return picsb.length() > 0 ? picsb.substring(0, picsb.length() - 1) : "";
        }

        public void removeData(int position) {
            data.remove(position);
            notifyDataSetChanged();
        }

        /**
         * The loop overwrites the flag on each pass, so the result only reflects whether the last
         * entry is the placeholder; an empty list yields true.
         */
        private boolean isAddBtn() {
            boolean addBtn = true;
            for (String s : data) {
                addBtn = s.equals("");
            }
            return addBtn;
        }

        @Override
        public int getItemViewType(int position) {
            // The last entry becomes the add tile only while the whole list fits in three cells.
            // Once three photos are present, the placeholder falls beyond getItemCount and is
            // never shown.
            if (data.size() <= 3 && (position + 1) == data.size()) {
                return ADD_PIC;
            }
            return super.getItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ADD_PIC) {
                return new AddViewHolder(inflater.inflate(R.layout.foot_add_idle, parent, false));
            } else {
                return new PicViewHolder(inflater.inflate(R.layout.item_add_idle_img, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof AddViewHolder) {
                holder.itemView.setOnClickListener(v -> {
                    // Asks for the remaining slots: with [a, ""] this requests 3 - 1 = 2 more
                    // images.
                    SelectImageHelper.selectMaxImage((GoEvaluationActivity) context,
                            101, (3 - (isAddBtn() ? (data.size() - 1) : data.size())));
                });
            }
            if (holder instanceof PicViewHolder) {
                PicViewHolder viewHolder = (PicViewHolder) holder;
                viewHolder.itemCloseImg.setOnClickListener(v -> {
                    // position is captured at bind time. addData and removeData call
                    // notifyDataSetChanged, which rebinds every cell and so refreshes the captured
                    // index.
                    removeData(position);
                });
                FImageUtils.loadImage(context, data.get(position), viewHolder.itemImage);
            }
        }

        @Override
        public int getItemCount() {
            // Caps the grid at three cells even when the list is longer.
            return data.size() <= 3 ? data.size() : 3;
        }


        static class AddViewHolder extends RecyclerView.ViewHolder {
            public AddViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        static class PicViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.itemImage)
            ImageView itemImage;
            @BindView(R.id.itemCloseImg)
            ImageView itemCloseImg;

            public PicViewHolder(View itemView) {
                super(itemView);
                // Fills itemImage and itemCloseImg through the generated PicViewHolder binding.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
