/*
 * Looks up the views of an AddIdleActivity layout by resource id, stores them into the activity's
 * fields and view lists, and attaches debounced click listeners that forward taps to the
 * activity's selectMainImg, deleteMainImg, click, commitClick and goImport methods. Construction
 * does all the binding in one pass, after the base binding has run, and keeps a private reference
 * to every view that received a listener. unbind reverses this: it nulls the activity's fields,
 * detaches each stored listener, then lets the base binding clean up its own part. A binding
 * instance is meant to be bound once and unbound at most once.
 */
package com.quatavel.imb.ui.home.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.utils.expandablelayout.ExpandableLayout;

/**
 * Extends the base activity binding, so views that the base class handles are bound by the super
 * constructor and released by super.unbind, while this class covers only the fields declared on
 * AddIdleActivity itself.
 */
public class AddIdleActivity_ViewBinding extends AppActivity_ViewBinding {

    /**
     * The activity whose fields are filled in; it is set to null by unbind, and that null is what
     * makes a second unbind call fail.
     */
    private AddIdleActivity target;
    /**
     * Each of the following fields holds one view that received a click listener in the
     * constructor, kept only so unbind can remove that listener and drop the reference; none of
     * them is read anywhere else.
     */
    private View view7f08008a;
    private View view7f080088;
    private View view7f08005d;
    private View view7f08005e;
    private View view7f080051;
    private View view7f080052;
    private View view7f080053;
    private View view7f080054;
    private View view7f080056;
    private View view7f080057;
    private View view7f080058;
    private View view7f080059;
    private View view7f08005a;
    private View view7f08005b;
    private View view7f080064;
    private View view7f080068;
    private View view7f080069;
    private View view7f08006a;
    private View view7f08006b;
    private View view7f08006c;
    private View view7f08006d;
    private View view7f08006e;
    private View view7f080070;
    private View view7f080071;
    private View view7f080072;
    private View view7f080073;
    private View view7f080079;
    private View view7f08007a;
    private View view7f08007b;
    private View view7f08007c;
    private View view7f08007e;
    private View view7f08007f;
    private View view7f080080;
    private View view7f080081;
    private View view7f080082;
    private View view7f080083;
    private View view7f080084;
    private View view7f080085;
    private View view7f080086;
    private View view7f080087;
    private View view7f0801a3;
    private View view7f0805ae;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window's view tree; the activity's content view must already be set, or the required lookups
     * below find nothing and throw.
     */
    public AddIdleActivity_ViewBinding(AddIdleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root under which every id is searched; each findRequiredView call
     * throws an IllegalStateException naming the field or method when an id is missing, so a
     * layout lacking any of these ids fails at bind time.
     */
    public AddIdleActivity_ViewBinding(final AddIdleActivity target, View source) {
        // The base binding runs first, so its own fields are already set before this class binds
        // the remaining ones.
        super(target, source);

        this.target = target;

        target.addIdleWatchRv = Utils.findRequiredViewAsType(source, R.id.addIdleWatchRv, "field 'addIdleWatchRv'", RecyclerView.class);
        target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", ScrollView.class);
        // Reused as a scratch holder for each view that needs both a field assignment and a
        // listener, or a listener alone.
        View view;
        // Bound as a plain View, so the layout may use any view type for this id; it is both
        // stored in a field and made clickable.
        view = Utils.findRequiredView(source, R.id.addIdleWatchMainLayout, "field 'addIdleWatchMainLayout' and method 'selectMainImg'");
        target.addIdleWatchMainLayout = view;
        view7f08008a = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending its reset on the main thread, so a quick double tap calls selectMainImg
        // once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectMainImg();
            }
        });
        target.addIdleWatchMainImg = Utils.findRequiredViewAsType(source, R.id.addIdleWatchMainImg, "field 'addIdleWatchMainImg'", ImageView.class);
        // Found first as a plain View and then cast to ImageView in a separate step; castView
        // throws if the view with this id is not an ImageView, with the field name in the message.
        view = Utils.findRequiredView(source, R.id.addIdleWatchMainCloseImg, "field 'addIdleWatchMainCloseImg' and method 'deleteMainImg'");
        target.addIdleWatchMainCloseImg = Utils.castView(view, R.id.addIdleWatchMainCloseImg, "field 'addIdleWatchMainCloseImg'", ImageView.class);
        view7f080088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteMainImg();
            }
        });
        // These two are stored as plain Views with no listener and no type check, unlike the
        // switch and expandable layout bound just after them.
        target.peerTitleView = Utils.findRequiredView(source, R.id.peerTitleView, "field 'peerTitleView'");
        target.peerPriceView = Utils.findRequiredView(source, R.id.peerPriceView, "field 'peerPriceView'");
        target.peerPriceSwitch = Utils.findRequiredViewAsType(source, R.id.peerPriceSwitch, "field 'peerPriceSwitch'", Switch.class);
        target.peerExpandableLayout = Utils.findRequiredViewAsType(source, R.id.peerExpandableLayout, "field 'peerExpandableLayout'", ExpandableLayout.class);
        target.deliveryIv = Utils.findRequiredViewAsType(source, R.id.deliveryIv, "field 'deliveryIv'", ImageView.class);
        target.deliveryEt = Utils.findRequiredViewAsType(source, R.id.deliveryEt, "field 'deliveryEt'", EditText.class);
        // This view and the next one are both stored in fields and routed to the shared
        // click(View) handler, which receives the tapped view as its argument.
        view = Utils.findRequiredView(source, R.id.addIdleWatch091, "field 'addIdleWatch091' and method 'click'");
        target.addIdleWatch091 = view;
        view7f08005d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view through, so click has to tell callers apart by the view
                // itself, for example by its id, since every listener in this group calls the same
                // method.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch092, "field 'addIdleWatch092' and method 'click'");
        target.addIdleWatch092 = view;
        view7f08005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The following views are only stored in fields; none gets a click listener here, so any
        // interaction with them must be wired by the activity.
        target.addIdleWatch093 = Utils.findRequiredView(source, R.id.addIdleWatch093, "field 'addIdleWatch093'");
        target.addIdleWatch094 = Utils.findRequiredView(source, R.id.addIdleWatch094, "field 'addIdleWatch094'");
        target.addIdleWatch097 = Utils.findRequiredView(source, R.id.addIdleWatch097, "field 'addIdleWatch097'");
        target.addIdleWatch100 = Utils.findRequiredView(source, R.id.addIdleWatch100, "field 'addIdleWatch100'");
        target.cashOutIv = Utils.findRequiredViewAsType(source, R.id.cashOutIv, "field 'cashOutIv'", ImageView.class);
        target.cashOutEt = Utils.findRequiredViewAsType(source, R.id.cashOutEt, "field 'cashOutEt'", EditText.class);
        target.freeNumTv = Utils.findRequiredViewAsType(source, R.id.freeNumTv, "field 'freeNumTv'", TextView.class);
        target.addIdleWatch095 = Utils.findRequiredView(source, R.id.addIdleWatch095, "field 'addIdleWatch095'");
        target.stockEt = Utils.findRequiredViewAsType(source, R.id.stockEt, "field 'stockEt'", EditText.class);
        target.flaw_remarkEt = Utils.findRequiredViewAsType(source, R.id.flaw_remarkEt, "field 'flaw_remarkEt'", EditText.class);
        target.core_powerEt = Utils.findRequiredViewAsType(source, R.id.core_powerEt, "field 'core_powerEt'", EditText.class);
        target.core_rateEt = Utils.findRequiredViewAsType(source, R.id.core_rateEt, "field 'core_rateEt'", EditText.class);
        target.case_thickEt = Utils.findRequiredViewAsType(source, R.id.case_thickEt, "field 'case_thickEt'", EditText.class);
        target.watch_weightEt = Utils.findRequiredViewAsType(source, R.id.watch_weightEt, "field 'watch_weightEt'", EditText.class);
        // Bound with a SettingView type check; this id gets no listener and does not appear in any
        // of the view lists built at the end.
        target.addIdleWatch24 = Utils.findRequiredViewAsType(source, R.id.addIdleWatch24, "field 'addIdleWatch24'", SettingView.class);
        target.priceEt = Utils.findRequiredViewAsType(source, R.id.priceEt, "field 'priceEt'", EditText.class);
        target.gf_priceEt = Utils.findRequiredViewAsType(source, R.id.gf_priceEt, "field 'gf_priceEt'", EditText.class);
        target.peerPriceEt = Utils.findRequiredViewAsType(source, R.id.peerPriceEt, "field 'peerPriceEt'", EditText.class);
        target.bd_priceEt = Utils.findRequiredViewAsType(source, R.id.bd_priceEt, "field 'bd_priceEt'", EditText.class);
        target.bd_discountEt = Utils.findRequiredViewAsType(source, R.id.bd_discountEt, "field 'bd_discountEt'", EditText.class);
        target.editUsePriceTv = Utils.findRequiredViewAsType(source, R.id.editUsePriceTv, "field 'editUsePriceTv'", TextView.class);
        target.addIdleWatchSearchEt = Utils.findRequiredViewAsType(source, R.id.addIdleWatchSearchEt, "field 'addIdleWatchSearchEt'", EditText.class);
        // From here on the views are not stored in their own fields; they are only made clickable,
        // forwarding to click(View). Many of these ids are looked up again at the end to fill the
        // SettingView lists.
        view = Utils.findRequiredView(source, R.id.addIdleWatch00, "method 'click'");
        view7f080051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch01, "method 'click'");
        view7f080052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch02, "method 'click'");
        view7f080053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch03, "method 'click'");
        view7f080054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch04, "method 'click'");
        view7f080056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch05, "method 'click'");
        view7f080057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch06, "method 'click'");
        view7f080058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch07, "method 'click'");
        view7f080059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch08, "method 'click'");
        view7f08005a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch09, "method 'click'");
        view7f08005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch10, "method 'click'");
        view7f080064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch11, "method 'click'");
        view7f080068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch12, "method 'click'");
        view7f080069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch13, "method 'click'");
        view7f08006a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch14, "method 'click'");
        view7f08006b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch15, "method 'click'");
        view7f08006c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch16, "method 'click'");
        view7f08006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch17, "method 'click'");
        view7f08006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Ids in the 20s are split across the lists at the end: this one goes to otherTvs, the
        // next to editSets, and the two after it to otherTvs again.
        view = Utils.findRequiredView(source, R.id.addIdleWatch20, "method 'click'");
        view7f080070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch21, "method 'click'");
        view7f080071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch22, "method 'click'");
        view7f080072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch23, "method 'click'");
        view7f080073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The ids from here through the 46 block all end up in otherSets, in the same order as
        // they are made clickable here.
        view = Utils.findRequiredView(source, R.id.addIdleWatch31, "method 'click'");
        view7f080079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch32, "method 'click'");
        view7f08007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch33, "method 'click'");
        view7f08007b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch34, "method 'click'");
        view7f08007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch37, "method 'click'");
        view7f08007e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch38, "method 'click'");
        view7f08007f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch39, "method 'click'");
        view7f080080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch40, "method 'click'");
        view7f080081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch41, "method 'click'");
        view7f080082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch42, "method 'click'");
        view7f080083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch43, "method 'click'");
        view7f080084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch44, "method 'click'");
        view7f080085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch45, "method 'click'");
        view7f080086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addIdleWatch46, "method 'click'");
        view7f080087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Routes to commitClick with no argument, so the handler does not learn which view was
        // tapped.
        view = Utils.findRequiredView(source, R.id.commitNowTv, "method 'commitClick'");
        view7f0801a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commitClick();
            }
        });
        // Routes to goImport; like commitClick, it takes no view argument.
        view = Utils.findRequiredView(source, R.id.searchImportImg, "method 'goImport'");
        view7f0805ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goImport();
            }
        });
        // listFilteringNull builds a list in argument order and skips nulls; since each required
        // lookup either returns a view or throws, this list always holds exactly 18 SettingViews,
        // ids 00 through 17, and an index into it maps to one fixed id. Each lookup also checks
        // that the view is a SettingView, so a clickable view of another type with one of these
        // ids fails here.
        target.settingViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.addIdleWatch00, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch01, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch02, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch03, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch04, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch05, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch06, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch07, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch08, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch09, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch10, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch11, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch12, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch13, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch14, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch15, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch16, "field 'settingViews'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch17, "field 'settingViews'", SettingView.class));
        // A one-element list, holding only the view for id 21.
        target.editSets = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.addIdleWatch21, "field 'editSets'", SettingView.class));
        // Four views in order 20, 22, 23, 27; the one for id 27 gets no click listener anywhere in
        // this binding, unlike the other three.
        target.otherTvs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.addIdleWatch20, "field 'otherTvs'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch22, "field 'otherTvs'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch23, "field 'otherTvs'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch27, "field 'otherTvs'", SettingView.class));
        // Fourteen views in order 31 to 34, then 37 to 46; ids 35 and 36 are not part of this
        // list, so list index 4 refers to id 37.
        target.otherSets = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.addIdleWatch31, "field 'otherSets'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch32, "field 'otherSets'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch33, "field 'otherSets'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch34, "field 'otherSets'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch37, "field 'otherSets'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch38, "field 'otherSets'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch39, "field 'otherSets'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch40, "field 'otherSets'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch41, "field 'otherSets'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch42, "field 'otherSets'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch43, "field 'otherSets'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch44, "field 'otherSets'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch45, "field 'otherSets'", SettingView.class),Utils.findRequiredViewAsType(source, R.id.addIdleWatch46, "field 'otherSets'", SettingView.class));
        // Six expandable layouts in order 11 to 16; the code that reads this list depends on that
        // order when it picks a layout by position.
        target.expandableLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.addIdleExLayout11, "field 'expandableLayouts'", ExpandableLayout.class),Utils.findRequiredViewAsType(source, R.id.addIdleExLayout12, "field 'expandableLayouts'", ExpandableLayout.class),Utils.findRequiredViewAsType(source, R.id.addIdleExLayout13, "field 'expandableLayouts'", ExpandableLayout.class),Utils.findRequiredViewAsType(source, R.id.addIdleExLayout14, "field 'expandableLayouts'", ExpandableLayout.class),Utils.findRequiredViewAsType(source, R.id.addIdleExLayout15, "field 'expandableLayouts'", ExpandableLayout.class),Utils.findRequiredViewAsType(source, R.id.addIdleExLayout16, "field 'expandableLayouts'", ExpandableLayout.class));
    }

    @Override
    public void unbind() {
        AddIdleActivity target = this.target;
        // A second unbind on the same instance throws here, because the first call has already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step throws, a retry reports the
        // bindings as already cleared.
        this.target = null;

        // Nulls every field that the constructor assigned on the activity, so the activity stops
        // holding view references once unbound; accessing any of them afterwards yields null.
        target.addIdleWatchRv = null;
        target.mainScrollView = null;
        target.addIdleWatchMainLayout = null;
        target.addIdleWatchMainImg = null;
        target.addIdleWatchMainCloseImg = null;
        target.peerTitleView = null;
        target.peerPriceView = null;
        target.peerPriceSwitch = null;
        target.peerExpandableLayout = null;
        target.deliveryIv = null;
        target.deliveryEt = null;
        target.addIdleWatch091 = null;
        target.addIdleWatch092 = null;
        target.addIdleWatch093 = null;
        target.addIdleWatch094 = null;
        target.addIdleWatch097 = null;
        target.addIdleWatch100 = null;
        target.cashOutIv = null;
        target.cashOutEt = null;
        target.freeNumTv = null;
        target.addIdleWatch095 = null;
        target.stockEt = null;
        target.flaw_remarkEt = null;
        target.core_powerEt = null;
        target.core_rateEt = null;
        target.case_thickEt = null;
        target.watch_weightEt = null;
        target.addIdleWatch24 = null;
        target.priceEt = null;
        target.gf_priceEt = null;
        target.peerPriceEt = null;
        target.bd_priceEt = null;
        target.bd_discountEt = null;
        target.editUsePriceTv = null;
        target.addIdleWatchSearchEt = null;
        // The list fields are dropped as whole lists; the SettingViews inside them keep their
        // listeners until the loop of calls below detaches them.
        target.settingViews = null;
        target.editSets = null;
        target.otherTvs = null;
        target.otherSets = null;
        target.expandableLayouts = null;

        // Each stored view gets a null listener so the anonymous listener, which captures the
        // activity, no longer keeps it reachable from the view; the field is then cleared too.
        view7f08008a.setOnClickListener(null);
        view7f08008a = null;
        view7f080088.setOnClickListener(null);
        view7f080088 = null;
        view7f08005d.setOnClickListener(null);
        view7f08005d = null;
        view7f08005e.setOnClickListener(null);
        view7f08005e = null;
        view7f080051.setOnClickListener(null);
        view7f080051 = null;
        view7f080052.setOnClickListener(null);
        view7f080052 = null;
        view7f080053.setOnClickListener(null);
        view7f080053 = null;
        view7f080054.setOnClickListener(null);
        view7f080054 = null;
        view7f080056.setOnClickListener(null);
        view7f080056 = null;
        view7f080057.setOnClickListener(null);
        view7f080057 = null;
        view7f080058.setOnClickListener(null);
        view7f080058 = null;
        view7f080059.setOnClickListener(null);
        view7f080059 = null;
        view7f08005a.setOnClickListener(null);
        view7f08005a = null;
        view7f08005b.setOnClickListener(null);
        view7f08005b = null;
        view7f080064.setOnClickListener(null);
        view7f080064 = null;
        view7f080068.setOnClickListener(null);
        view7f080068 = null;
        view7f080069.setOnClickListener(null);
        view7f080069 = null;
        view7f08006a.setOnClickListener(null);
        view7f08006a = null;
        view7f08006b.setOnClickListener(null);
        view7f08006b = null;
        view7f08006c.setOnClickListener(null);
        view7f08006c = null;
        view7f08006d.setOnClickListener(null);
        view7f08006d = null;
        view7f08006e.setOnClickListener(null);
        view7f08006e = null;
        view7f080070.setOnClickListener(null);
        view7f080070 = null;
        view7f080071.setOnClickListener(null);
        view7f080071 = null;
        view7f080072.setOnClickListener(null);
        view7f080072 = null;
        view7f080073.setOnClickListener(null);
        view7f080073 = null;
        view7f080079.setOnClickListener(null);
        view7f080079 = null;
        view7f08007a.setOnClickListener(null);
        view7f08007a = null;
        view7f08007b.setOnClickListener(null);
        view7f08007b = null;
        view7f08007c.setOnClickListener(null);
        view7f08007c = null;
        view7f08007e.setOnClickListener(null);
        view7f08007e = null;
        view7f08007f.setOnClickListener(null);
        view7f08007f = null;
        view7f080080.setOnClickListener(null);
        view7f080080 = null;
        view7f080081.setOnClickListener(null);
        view7f080081 = null;
        view7f080082.setOnClickListener(null);
        view7f080082 = null;
        view7f080083.setOnClickListener(null);
        view7f080083 = null;
        view7f080084.setOnClickListener(null);
        view7f080084 = null;
        view7f080085.setOnClickListener(null);
        view7f080085 = null;
        view7f080086.setOnClickListener(null);
        view7f080086 = null;
        view7f080087.setOnClickListener(null);
        view7f080087 = null;
        view7f0801a3.setOnClickListener(null);
        view7f0801a3 = null;
        view7f0805ae.setOnClickListener(null);
        view7f0805ae = null;

        // Called last, after this class's own fields and listeners are released, so the base
        // binding cleans up the part it bound in the super constructor.
        super.unbind();
    }
}
