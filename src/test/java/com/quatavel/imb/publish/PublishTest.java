/*
 * Exercises the goods-posting screens under Robolectric. Each test registers canned replies, fills
 * a form by tapping and typing, hands pictures to the picker or camera through their offer calls,
 * submits, and reads the form body the screen sent. setUp registers the attribute reply the forms
 * load and signs in with token tok. find and tap locate widgets by visible text, and pickBrand
 * works inside the brand sheet's own dialog window. sent, assertFields and values wait for and
 * decode the recorded requests, while pictures are real PNG files in a TemporaryFolder.
 */
package com.quatavel.imb.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cjt2325.cameralibrary.JCameraView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.quatavel.imb.R;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.newim.TakePictureActivity;
import com.quatavel.imb.request.entity.GoodsDetailsEntity;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.ui.IssueIdleActivity;
import com.quatavel.imb.ui.home.add.PreviewEffectActivity;
import com.quatavel.imb.ui.home.add.WatchLeaseActivity;
import com.quatavel.imb.utils.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** Publishing goods: idle items, custom requests, recycling, lease, import, camera and picture picking. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * Brand id 1 with series 11, and spec groups whose ids come back in specs[]: choosing 九成新
     * sends 1054 and 男表 sends 2001.
     */
    private static final String ATTRS = "{\"brands\":[{\"id\":\"1\",\"name\":\"劳力士\",\"name_en\":\"Rolex\","
            + "\"series\":[{\"id\":\"11\",\"name\":\"Daytona\"}]}],\"specs\":{"
            + "\"quality\":[{\"id\":\"1053\",\"name\":\"全新\"},{\"id\":\"1054\",\"name\":\"九成新\"}],"
            + "\"sex\":[{\"id\":\"2001\",\"name\":\"男表\"}],\"machine_core\":[{\"id\":\"3001\",\"name\":\"自动机械\"}],"
            + "\"annexs\":[{\"id\":\"1040\",\"name\":\"保卡\"}],\"dial_shape\":[{\"id\":\"4001\",\"name\":\"圆形\"}],"
            + "\"case_material\":[{\"id\":\"5001\",\"name\":\"精钢\"}]}}";
    /**
     * Deletes the picture and video files after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public final BackendStandIn backend = new BackendStandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registered before every test because the brand and spec choices the tests tap come from
        // this reply.
        backend.ok("/Index/getAttrs", ATTRS);
        Host.signIn("7", "tok", "Ann", 2);
    }

    /** A small image file as the gallery or camera would hand it over. */
    private String picture(String name) throws Exception {
        // An 8 by 8 PNG is enough to decode and upload; the file name is what the multipart body
        // later shows as filename.
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Taps the view showing text inside root (the nearest clickable view around it). */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // The matching text is often a label inside a clickable row, so the climb stops at the
        // first ancestor with a listener; it relies on one existing below the window root.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets work posted by the click run before the next step.
        Host.idle(100);
    }

    private static View find(View root, String text) {
        // Depth-first: the first shown TextView with exactly this text wins, so hidden copies are
        // skipped and child order decides among visible ones.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static SettingView row(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Picks brand then series in the brand sheet the row opens. */
    private static void pickBrand(Activity activity, int rowId, String brand, String series) {
        Host.click(activity, rowId);
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("add_idle_bottom");
        // The sheet lives in its own dialog window, so the activity's decor view would not contain
        // its rows.
        View view = sheet.getDialog().getWindow().getDecorView();
        tap(view, brand);
        tap(view, series);
    }

    private RecordedRequest sent(String path) {
        // Waits for at least one request to path and returns the first, so any later request to
        // the same path is ignored.
        assertTrue(path, Host.idleUntil(() -> !backend.requests(path).isEmpty()));
        return backend.requests(path).get(0);
    }

    /** Asserts each "field=value" pair against the form the request sent. */
    private static void assertFields(RecordedRequest request, String... pairs) {
        Map<String, String> form = BackendStandIn.form(request);
        for (String pair : pairs) {
            // Splitting at the first '=' keeps values that contain '=' intact; the field name is
            // the failure message, and a missing field reads as null.
            String[] kv = pair.split("=", 2);
            assertEquals(kv[0], kv[1], form.get(kv[0]));
        }
    }

    /** All values of a repeated form field such as "banner[]". */
    private static List<String> values(RecordedRequest request, String name) throws Exception {
        List<String> list = new ArrayList<>();
        // The body is cloned so reading it leaves the recorded buffer unread; pairs keep their
        // sent order, and a key without '=' gives an empty value.
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            if (URLDecoder.decode(kv[0], "UTF-8").equals(name)) {
                list.add(URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
            }
        }
        return list;
    }

    private static void upload(BackendStandIn backend, String... urls) {
        StringBuilder data = new StringBuilder();
        for (String url : urls) {
            // Worked: urls m.jpg and b1.jpg give two fileurl objects joined by one comma, with a
            // comma before every element but the first.
            data.append(data.length() == 0 ? "" : ",").append("{\"fileurl\":\"").append(url).append("\"}");
        }
        // A full envelope with status 1; its data urls are what the screen later sends as
        // banner[].
        backend.register("/Upload/", "{\"status\":1,\"msg\":\"ok\",\"data\":[" + data + "]}");
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // x is a parameter here so a specific grid cell can be hit.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void postIdleItemWithBrandAttributesPicturesAndPrice() throws Exception {
        backend.register("/Personal/goodsEdit", "{\"status\":1,\"msg\":\"发布成功\",\"result\":\"\"}");
        // Type 1 opens the idle form whose title the next line checks; the tests using 2 and 3 hit
        // different required-price checks.
        Activity add = Host.open(() -> ARouter.goAddIdle(app, 1));
        assertNotNull(find(screen(add), "发布闲置"));
        // The brand label joins name and name_en from ATTRS; picking the series also fills the
        // series row.
        pickBrand(add, R.id.addIdleWatch00, "劳力士/Rolex", "Daytona");
        assertEquals("劳力士/Rolex", row(add, R.id.addIdleWatch00).getContentText());
        assertEquals("Daytona", row(add, R.id.addIdleWatch01).getContentText());
        Host.click(add, R.id.addIdleWatch03);
        tap(screen(add), "九成新");
        assertEquals("九成新", row(add, R.id.addIdleWatch03).getContentText());
        // model and price come back in the submitted form below.
        Host.type(add, R.id.addIdleWatch02, "116500");
        Host.type(add, R.id.priceEt, "88000");
        Host.type(add, R.id.gf_priceEt, "100000");

        upload(backend, "main.jpg");
        // offer queues the file the picker will return, so it must come before the click that
        // opens the picker.
        PictureSelector.offer(picture("main.png"));
        Host.click(add, R.id.addIdleWatchMainLayout);
        // One upload request for the main picture; the idle lets its reply be applied before the
        // next reply is registered.
        assertTrue(Host.idleUntil(() -> backend.requests("/Upload/").size() == 1));
        Host.idle(100);
        upload(backend, "side.jpg");
        PictureSelector.offer(picture("a.png"), picture("b.png"));
        RecyclerView grid = add.findViewById(R.id.addIdleWatchRv);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Two more pictures bring the grid adapter to four cells.
        assertTrue(Host.idleUntil(() -> grid.getAdapter().getItemCount() == 4));
        // A third picture is removed again with its close button; the grid and the sent list agree.
        upload(backend, "c.jpg");
        PictureSelector.offer(picture("c.png"));
        List<?> cells = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        // The cell whose data is the string "0" is the add tile, so clicking it opens the picker
        // with c.png queued.
        grid.findViewHolderForAdapterPosition(cells.indexOf("0")).itemView.performClick();
        assertTrue(Host.idleUntil(() -> cells.size() == 5));
        Host.idle(100);
        // Cells hold uploaded urls, so c.jpg finds the third picture's cell; its close button
        // takes the count from five back to four.
        Host.click(grid.findViewHolderForAdapterPosition(cells.indexOf("c.jpg")).itemView.findViewById(R.id.itemCloseImg));
        assertEquals(4, cells.size());

        Host.click(add, R.id.commitNowTv);
        RecordedRequest request = sent("/Personal/goodsEdit");
        assertFields(request, "token=tok", "brand_id=1", "serie_id=11", "model=116500", "price=88000");
        // Worked: main.jpg comes from the main picture, then side.jpg once for each of a.png and
        // b.png because both uploads got that reply; c.jpg is absent because it was removed.
        assertEquals(List.of("main.jpg", "side.jpg", "side.jpg"), values(request, "banner[]"));
        // Only the quality choice was made, so specs[] holds just its id.
        assertEquals(List.of("1054"), values(request, "specs[]"));
        assertTrue(Host.idleUntil(() -> find(screen(add), "发布成功") != null));
        // The success view offers posting another idle item.
        assertNotNull(find(screen(add), "继续发布闲置"));
    }

    @Test
    public void shopGoodsWithoutPeerPriceIsRefused() {
        // A shop user of level 2 is set before type 2 opens; the form then shows the free-posting
        // quota and requires a peer price.
        ASignManager.getInstance().setUserData(new Gson().fromJson("{\"shop_data\":{\"shop_lv\":\"2\"}}", UserMessageEntity.class));
        Activity add = Host.open(() -> ARouter.goAddIdle(app, 2));
        assertNotNull(find(screen(add), "可免费发布3条"));
        Host.click(add, R.id.commitNowTv);
        // Validation stops the submit before any request is sent.
        assertEquals("请输入同行放货价格", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/Personal/goodsEdit").isEmpty());
    }

    @Test
    public void importFillsTheFormFromAnEarlierEntry() {
        // The search reply has one earlier entry, id 77; importGoods then answers with ids that
        // the form maps back to labels through ATTRS.
        backend.ok("/index/importSearch", "{\"data\":[{\"id\":\"77\",\"xinghao\":\"116500LN\",\"brand\":\"劳力士\",\"xilie\":\"Daytona\",\"pic\":\"\"}]}");
        backend.ok("/index/importGoods", "{\"one\":{\"brand_id\":\"1\",\"serie_id\":\"11\",\"model\":\"116500LN\","
                + "\"counter_price\":\"100000\"},\"info\":{\"specs\":[\"1054\",\"2001\"]}}");
        Activity add = Host.open(() -> ARouter.goAddIdle(app, 1));
        Host.type(add, R.id.addIdleWatchSearchEt, "Daytona");
        Host.click(add, R.id.searchImportImg);
        // The search wants a result from a separate screen; Robolectric does not start it, so the
        // test starts it from the captured intent.
        Intent asked = Host.nextStarted(add);
        Activity imports = Host.start(asked);
        assertFields(sent("/index/importSearch"), "keyword=Daytona");
        tap(screen(imports), "116500LN");
        assertTrue(imports.isFinishing());
        // The result is delivered by hand, using the code and intent the import screen set when it
        // finished.
        shadowOf(add).receiveResult(asked, shadowOf(imports).getResultCode(), shadowOf(imports).getResultIntent());
        assertFields(sent("/index/importGoods"), "id=77");
        // Worked: brand_id 1 becomes the joined brand label, spec 1054 the quality 九成新, spec 2001
        // the sex 男表, and counter_price fills the counter price field.
        assertTrue(Host.idleUntil(() -> "116500LN".equals(row(add, R.id.addIdleWatch02).getContentText())));
        assertEquals("劳力士/Rolex", row(add, R.id.addIdleWatch00).getContentText());
        assertEquals("九成新", row(add, R.id.addIdleWatch03).getContentText());
        assertEquals("男表", row(add, R.id.addIdleWatch04).getContentText());
        assertEquals("100000", ((EditText) add.findViewById(R.id.gf_priceEt)).getText().toString());
    }

    @Test
    public void previewShowsThePostedGoods() {
        GoodsDetailsEntity goods = new Gson().fromJson("{\"one\":{\"name\":\"劳力士 Daytona\",\"price\":\"88000\",\"model\":\"116500\"}}",
                GoodsDetailsEntity.class);
        // Posted sticky before start so the preview finds it when it subscribes; the finally block
        // removes it so later tests never see it.
        EventBus.getDefault().postSticky(goods);
        try {
            Activity preview = Host.start(PreviewEffectActivity.class);
            assertNotNull(find(screen(preview), "预览效果"));
            assertNotNull(find(screen(preview), "劳力士 Daytona"));
            assertNotNull(find(screen(preview), "88000"));
        } finally {
            EventBus.getDefault().removeStickyEvent(goods);
        }
    }

    @Test
    public void customRequestIsSubmitted() throws Exception {
        backend.register("/personal/demandSubmit", "{\"status\":1,\"msg\":\"ok\"}");
        Activity custom = Host.open(() -> ARouter.goReleaseCustomization(app));
        // This form's brand label puts the English name first.
        pickBrand(custom, R.id.addIdleWatch00, "Rolex/劳力士", "Daytona");
        Host.click(custom, R.id.addIdleWatch03);
        tap(screen(custom), "男表");
        Host.click(custom, R.id.addIdleWatch04);
        tap(screen(custom), "1000 - 3000");
        Host.type(custom, R.id.addIdleWatch02, "116500");
        Host.type(custom, R.id.addIdleWatch08, "王先生");
        Host.type(custom, R.id.addIdleWatch09, "13800000000");
        Host.click(custom, R.id.saveTv);
        RecordedRequest request = sent("/personal/demandSubmit");
        // The price range is sent as its display text.
        assertFields(request, "brand_id=1", "serie_id=11", "model=116500", "call_name=王先生", "call_phone=13800000000",
                "price=1000 - 3000");
        // Three spec slots are sent in order; only the sex choice was made, so the other two go
        // out empty.
        assertEquals(List.of("2001", "", ""), values(request, "specs[]"));
        // proceedBtn appears after the submit reply, so its existence and visibility are polled.
        assertTrue(Host.idleUntil(() -> custom.findViewById(R.id.proceedBtn) != null && custom.findViewById(R.id.proceedBtn).isShown()));
    }

    @Test
    public void demandListShowsRequestsAndLeadsToPosting() {
        backend.ok("/mall/demand", "{\"goods\":[{\"name\":\"求购 Daytona\",\"username\":\"Bob\",\"c_time\":\"1571616000\",\"pic\":\"\",\"uid\":\"9\"}]}");
        Activity list = Host.open(() -> ARouter.goDemandCustom(app));
        // The first page is requested with a page size of 20.
        assertFields(sent("/mall/demand"), "page=1", "limit=20");
        assertTrue(Host.idleUntil(() -> find(screen(list), "求购 Daytona") != null));
        assertNotNull(find(screen(list), "Bob"));
        Host.click(list, R.id.issueTv);
        // The issue button starts the custom-request form; nextStarted only reads the intent, it
        // does not open the screen.
        assertEquals("com.quatavel.imb.ui.home.add.ReleaseCustomActivity", Host.nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void recyclingWatchIsSubmittedWithReorderedPictures() throws Exception {
        backend.register("/personal/recoverSubmit", "{\"status\":1,\"msg\":\"ok\"}");
        // One reply with four urls answers the commit's single multipart upload, which carries
        // every picture.
        upload(backend, "m.jpg", "b1.jpg", "b2.jpg", "b3.jpg");
        Activity form = Host.open(() -> ARouter.goRecyclingWatch(app));
        pickBrand(form, R.id.addIdleWatch00, "Rolex/劳力士", "Daytona");
        Host.click(form, R.id.addIdleWatch03);
        tap(screen(form), "九成新");
        Host.click(form, R.id.addIdleWatch04);
        tap(screen(form), "2019");
        Host.click(form, R.id.addIdleWatch07);
        // Accepting the dialog's preset choice supplies the province sent below.
        tap(Host.latestDialog().getWindow().getDecorView(), "确定");
        Host.type(form, R.id.addIdleWatch02, "116500");
        Host.type(form, R.id.addIdleWatch05, "90000");
        Host.type(form, R.id.addIdleWatch08, "王先生");
        Host.type(form, R.id.addIdleWatch09, "13800000000");
        Host.type(form, R.id.addIdleWatch10, "成色很好");
        String main = picture("main.png");
        PictureSelector.offer(main);
        Host.click(form, R.id.addIdleWatchMainImg);
        String a = picture("a.png"), b = picture("b.png"), c = picture("c.png");
        PictureSelector.offer(a, b, c);
        RecyclerView grid = form.findViewById(R.id.addIdleWatchRv);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.idle(200);
        // Three added pictures make five grid cells.
        assertEquals(5, grid.getAdapter().getItemCount());

        // drag the first picture onto the second
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        // Press on the first cell, long-press to start the drag, move to the second cell's centre,
        // nudge 5 px further, then release; this swaps a.png and b.png.
        touch(grid, MotionEvent.ACTION_DOWN, first.getLeft() + 10, first.getTop() + 10);
        first.performLongClick();
        touch(grid, MotionEvent.ACTION_MOVE, second.getLeft() + second.getWidth() / 2f, second.getTop() + 10);
        touch(grid, MotionEvent.ACTION_MOVE, second.getLeft() + second.getWidth() / 2f + 5, second.getTop() + 10);
        touch(grid, MotionEvent.ACTION_UP, second.getLeft() + second.getWidth() / 2f, second.getTop() + 10);
        Host.idle(100);

        Host.click(form, R.id.commitTv);
        RecordedRequest files = sent("/Upload/");
        String body = files.getBody().clone().readUtf8();
        // Filenames in the multipart body show upload order: the main picture first, then the grid
        // in its dragged order b, a, c.
        assertTrue(body.indexOf("filename=\"main.png\"") < body.indexOf("filename=\"b.png\""));
        assertTrue(body.indexOf("filename=\"b.png\"") < body.indexOf("filename=\"a.png\""));
        assertTrue(body.indexOf("filename=\"a.png\"") < body.indexOf("filename=\"c.png\""));
        RecordedRequest request = sent("/personal/recoverSubmit");
        assertFields(request, "brand_id=1", "serie_id=11", "buy_year=2019", "province=北京市", "price=90000", "remark=成色很好");
        // banner[] follows the url order of the upload reply, not the file names.
        assertEquals(List.of("m.jpg", "b1.jpg", "b2.jpg", "b3.jpg"), values(request, "banner[]"));
        // The first spec slot holds the quality id of 九成新.
        assertEquals("1054", values(request, "specs[]").get(0));
    }

    @Test
    public void emptyRecyclingFormIsRefused() {
        Activity form = Host.open(() -> ARouter.goRecyclingWatch(app));
        Host.click(form, R.id.commitTv);
        // Brand is the first field checked, so an empty form stops there without uploading
        // anything.
        assertEquals("请选择您的腕表品牌", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/Upload/").isEmpty());
    }

    @Test
    public void recyclingListPagesOnAndLeadsToPosting() {
        backend.ok("/mall/recover", "{\"goods\":[{\"name\":\"回收 Daytona\",\"username\":\"Bob\",\"price\":\"90000\",\"c_time\":\"1571616000\",\"pic\":\"\"}]}");
        Activity list = Host.open(() -> ARouter.goWatchRecycling(app));
        assertTrue(Host.idleUntil(() -> find(screen(list), "回收 Daytona") != null));
        View refresh = list.findViewById(R.id.smartRefreshLayout);
        // Dragging 400 px up from near the bottom asks for the second page.
        touch(refresh, MotionEvent.ACTION_DOWN, 100, refresh.getHeight() - 20);
        touch(refresh, MotionEvent.ACTION_MOVE, 100, refresh.getHeight() - 420);
        touch(refresh, MotionEvent.ACTION_UP, 100, refresh.getHeight() - 420);
        assertTrue(Host.idleUntil(() -> backend.requests("/mall/recover").size() == 2));
        assertEquals("2", BackendStandIn.form(backend.requests("/mall/recover").get(1)).get("page"));
        // The second page's row is appended to the first, giving two.
        assertTrue(Host.idleUntil(() -> ((RecyclerView) list.findViewById(R.id.issueListView)).getAdapter().getItemCount() == 2));
        Host.click(list, R.id.issueTv);
        assertEquals("com.quatavel.imb.ui.home.add.RecyclingWatchActivity", Host.nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void leaseAndIssueIdleScreensOpen() {
        Activity lease = Host.start(WatchLeaseActivity.class);
        // These two screens need no reply; the checks only confirm they stayed open and show their
        // top bar.
        assertFalse(lease.isFinishing());
        assertTrue(lease.findViewById(R.id.common_top_bar).isShown());
        Activity issue = Host.start(IssueIdleActivity.class);
        assertFalse(issue.isFinishing());
        assertTrue(issue.findViewById(R.id.common_top_bar).isShown());
    }

    @Test
    public void cameraHandsBackAPhotoAndAVideo() throws Exception {
        // Granted before start so the camera screen can proceed without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        Activity camera = Host.start(TakePictureActivity.class);
        // offer queues the photo path the camera view reports on the next click.
        JCameraView.offer(picture("photo.png"));
        Host.click(camera, R.id.jCameraView);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent photo = shadowOf(camera).getResultIntent();
        // TAG 1 marks a photo result; the video result below carries 2.
        assertEquals(1, photo.getIntExtra("TAG", 0));
        assertTrue(new File(photo.getStringExtra("ImgPath")).isFile());

        String video = tmp.newFile("clip.mp4").getPath();
        // A frame at time 0 and a 3000 ms duration are registered for this path, so the retriever
        // can produce a still image and the length checked below.
        ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // A second instance is started because the first has already finished.
        Activity recorder = Host.start(TakePictureActivity.class);
        JCameraView.offer(video);
        Host.click(recorder, R.id.jCameraView);
        Intent clip = shadowOf(recorder).getResultIntent();
        assertEquals(2, clip.getIntExtra("TAG", 0));
        assertEquals(video, clip.getStringExtra("VideoPath"));
        assertEquals(3000, clip.getIntExtra("Duration", 0));
        assertTrue(new File(clip.getStringExtra("ImgPath")).isFile());
    }

    @Test
    public void storeGoodsWithoutACounterPriceAreRefused() {
        // Type 3 requires a counter price, so submitting the empty form stops at that check.
        Activity add = Host.open(() -> ARouter.goAddIdle(app, 3));
        Host.click(add, R.id.commitNowTv);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/Personal/goodsEdit").isEmpty());
    }
}
