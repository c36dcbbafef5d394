/*
 * Connects the views of an inflated layout to a MePagerFragment: it finds each view by resource
 * id, stores it in a fragment field, and attaches click listeners that forward taps to fragment
 * methods. The constructor does all lookups at once, and any view absent from the layout or of the
 * wrong type stops the binding with an exception. Besides single fields, it fills five lists
 * (functions, myIdles, brms, bmcs, bmcbs) with views in a fixed id order so the fragment can
 * address them by index. unbind must run once, after the views are no longer used; it clears the
 * fragment's fields, detaches every listener, then hands off to the base class.
 */
package com.quatavel.imb.ui.me;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;
import com.quatavel.imb.tools.SettingView;
import com.quatavel.imb.utils.badge.BadgeView;
import com.quatavel.imb.utils.expandablelayout.ExpandableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Extends the base fragment binding so that views declared there are bound by the superclass and
 * only this fragment's own views are handled here; constructor and unbind both delegate to the
 * parent.
 */
public class MePagerFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  /**
   * The fragment being bound; non-null from construction until unbind, and set to null there so
   * that a second unbind call can be detected and rejected.
   */
  private MePagerFragment target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can detach the
   * listener even from views the fragment has no field for (the orderKey, showMore, function and
   * similar views).
   */
  private View imageView4View;
  private View textView8View;
  private View lvImgView;
  private View myIdleManagerViewView;
  private View constraintTvView;
  private View nameCertificationTvView;
  private View viewHomePageTvView;
  private View shopLevelImgView;
  private View shopQuestImgView;
  private View orderKey0View;
  private View orderKey1View;
  private View orderKey2View;
  private View orderKey3View;
  private View orderKey4View;
  private View orderKey5View;
  private View orderKey6View;
  private View orderKey7View;
  private View orderKeyb1View;
  private View orderKeymb2View;
  private View orderKeyb3View;
  private View orderKeyb4View;
  private View orderKeym0View;
  private View orderKeym1View;
  private View orderKeym2View;
  private View orderKeym3View;
  private View orderKeym4View;
  private View orderKeym5View;
  private View orderKeym6View;
  private View orderKeym7View;
  private View showMoreBtnView;
  private View sendGoodsBtnView;
  private View myIdleManager1ViewView;
  private View myIdleManager2ViewView;
  private View myIdleManager3ViewView;
  private View imageView2View;
  private View collectionViewView;
  private View myAccountViewView;
  private View browseRecordViewView;
  private View function0View;
  private View function3View;
  private View function1View;
  private View function2View;
  private View function4View;
  private View function5View;
  private View function6View;
  private View function7View;
  private View function8View;
  private View function10View;
  private View function11View;
  private View function12View;
  private View function13View;
  private View function14View;

  /**
   * Binds all views in one pass; any required view missing from source or of the wrong class
   * throws IllegalStateException here, so a layout change that removes or retypes one of these ids
   * fails at bind time rather than at first use.
   */
  public MePagerFragment_ViewBinding(final MePagerFragment target, View source) {
    // Runs first so the base class's views are bound before this class's listeners can call into
    // the fragment.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a listener: it is looked up once, cast into
    // the field, remembered in a private field, and then given its listener.
    View view;
    // The text argument is used only in the exception message when the id is absent from source,
    // naming both the field and the handler tied to this view.
    view = Utils.findRequiredView(source, R.id.imageView4, "field 'imageView4' and method 'userPhoto'");
    // castView checks the found view against ImageView and throws IllegalStateException with the
    // given text if it is some other class, so the field's declared type is guaranteed after this
    // line.
    target.imageView4 = Utils.castView(view, R.id.imageView4, "field 'imageView4'", ImageView.class);
    imageView4View = view;
    // DebouncingOnClickListener only forwards a click to doClick while its shared enabled flag is
    // set; one click clears the flag for every such listener until a task posted to the main
    // thread restores it, so two quick taps, even on different views bound here, reach the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // userPhoto takes no argument, so the fragment cannot tell which view triggered it; only
        // imageView4 is wired to it here.
        target.userPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView8, "field 'textView8' and method 'userName'");
    target.textView8 = Utils.castView(view, R.id.textView8, "field 'textView8'", TextView.class);
    textView8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userName();
      }
    });
    // lvImg shares topClick with several other views below, so topClick receives the clicked view
    // p0 and must tell them apart, for example by its id.
    view = Utils.findRequiredView(source, R.id.lvImg, "field 'lvImg' and method 'topClick'");
    target.lvImg = Utils.castView(view, R.id.lvImg, "field 'lvImg'", ImageView.class);
    lvImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast in one call; it is used for views
    // that only need a field and no click handling.
    target.llll = Utils.findRequiredViewAsType(source, R.id.llll, "field 'llll'", TextView.class);
    // myIdleManagerView is cast to SettingView; idle is also the handler for myIdleManager1View, 2
    // and 3 further down, so idle gets the clicked view to distinguish them.
    view = Utils.findRequiredView(source, R.id.myIdleManagerView, "field 'myIdleManagerView' and method 'idle'");
    target.myIdleManagerView = Utils.castView(view, R.id.myIdleManagerView, "field 'myIdleManagerView'", SettingView.class);
    myIdleManagerViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idle(p0);
      }
    });
    // These two views are stored as plain View without a cast, so any View subclass in the layout
    // satisfies the binding.
    target.mairuview = Utils.findRequiredView(source, R.id.mai_ru_view, "field 'mairuview'");
    target.maichuview = Utils.findRequiredView(source, R.id.mai_chu_view, "field 'maichuview'");
    target.dai_fu_kuan_Tv = Utils.findRequiredViewAsType(source, R.id.dai_fu_kuan_Tv, "field 'dai_fu_kuan_Tv'", TextView.class);
    target.mai00Tv = Utils.findRequiredViewAsType(source, R.id.mai00Tv, "field 'mai00Tv'", TextView.class);
    target.mai01Tv = Utils.findRequiredViewAsType(source, R.id.mai01Tv, "field 'mai01Tv'", TextView.class);
    target.fukuan00Tv = Utils.findRequiredViewAsType(source, R.id.fukuan00Tv, "field 'fukuan00Tv'", TextView.class);
    target.daifukuan02 = Utils.findRequiredViewAsType(source, R.id.daifukuan02, "field 'daifukuan02'", TextView.class);
    target.showMoreIcon = Utils.findRequiredViewAsType(source, R.id.showMoreIcon, "field 'showMoreIcon'", ImageView.class);
    // The refresh container is only stored here; any refresh listener must be attached by the
    // fragment itself.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // constraintTv, nameCertificationTv, shopLevelImg, shopQuestImg, imageView2, collectionView,
    // myAccountView and browseRecordView all route to topClick alongside lvImg, so adding a view
    // to that handler also means adding a branch for it in topClick.
    view = Utils.findRequiredView(source, R.id.constraintTv, "field 'constraintTv' and method 'topClick'");
    target.constraintTv = Utils.castView(view, R.id.constraintTv, "field 'constraintTv'", TextView.class);
    constraintTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameCertificationTv, "field 'nameCertificationTv' and method 'topClick'");
    target.nameCertificationTv = Utils.castView(view, R.id.nameCertificationTv, "field 'nameCertificationTv'", TextView.class);
    nameCertificationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    // viewHomePageTv is cast to RTextView, so a plain TextView with this id in the layout would
    // fail the cast; viewHomePage receives no view argument.
    view = Utils.findRequiredView(source, R.id.viewHomePageTv, "field 'viewHomePageTv' and method 'viewHomePage'");
    target.viewHomePageTv = Utils.castView(view, R.id.viewHomePageTv, "field 'viewHomePageTv'", RTextView.class);
    viewHomePageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewHomePage();
      }
    });
    target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // The grid is stored on its own, while the function views bound later are gathered into the
    // separate functions list.
    target.functionGridLayout = Utils.findRequiredViewAsType(source, R.id.functionGridLayout, "field 'functionGridLayout'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.shopLevelImg, "field 'shopLevelImg' and method 'topClick'");
    target.shopLevelImg = Utils.castView(view, R.id.shopLevelImg, "field 'shopLevelImg'", ImageView.class);
    shopLevelImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopQuestImg, "field 'shopQuestImg' and method 'topClick'");
    // Unlike the neighbouring views, shopQuestImg is assigned as found with no castView, so the
    // fragment field accepts any view type.
    target.shopQuestImg = view;
    shopQuestImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    // These text views, the expandable layout and the myIdleManagerTv fields are display-only
    // bindings; nothing in this class attaches listeners to them.
    target.peerNumTv = Utils.findRequiredViewAsType(source, R.id.peerNumTv, "field 'peerNumTv'", TextView.class);
    target.ptNumTv = Utils.findRequiredViewAsType(source, R.id.ptNumTv, "field 'ptNumTv'", TextView.class);
    target.repairTv = Utils.findRequiredViewAsType(source, R.id.repairTv, "field 'repairTv'", TextView.class);
    target.maichuview2 = Utils.findRequiredView(source, R.id.mai_chu_view2, "field 'maichuview2'");
    // showMoreExView must be an ExpandableLayout; its paired showMoreBtn gets only a click
    // listener further down, not a field.
    target.showMoreExView = Utils.findRequiredViewAsType(source, R.id.showMoreExView, "field 'showMoreExView'", ExpandableLayout.class);
    target.showMoreTv = Utils.findRequiredViewAsType(source, R.id.showMoreTv, "field 'showMoreTv'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.myIdleManagerTv0 = Utils.findRequiredViewAsType(source, R.id.myIdleManagerTv0, "field 'myIdleManagerTv0'", TextView.class);
    target.myIdleManagerTv1 = Utils.findRequiredViewAsType(source, R.id.myIdleManagerTv1, "field 'myIdleManagerTv1'", TextView.class);
    target.myIdleManagerTv2 = Utils.findRequiredViewAsType(source, R.id.myIdleManagerTv2, "field 'myIdleManagerTv2'", TextView.class);
    // The orderKey views carry no fragment field; the description therefore names only the method,
    // and the view survives only in the private field here and as the argument passed to
    // goOrderListPage.
    view = Utils.findRequiredView(source, R.id.orderKey0, "method 'goOrderListPage'");
    orderKey0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every orderKey0 to orderKey7 click passes its own view, so the fragment can map the
        // tapped key to a list; tapping orderKey3 passes the orderKey3 view.
        target.goOrderListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKey1, "method 'goOrderListPage'");
    orderKey1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKey2, "method 'goOrderListPage'");
    orderKey2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKey3, "method 'goOrderListPage'");
    orderKey3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKey4, "method 'goOrderListPage'");
    orderKey4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKey5, "method 'goOrderListPage'");
    orderKey5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKey6, "method 'goOrderListPage'");
    orderKey6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKey7, "method 'goOrderListPage'");
    orderKey7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderListPage(p0);
      }
    });
    // The orderKeyb1, orderKeymb2, orderKeyb3 and orderKeyb4 views also call goOrderListPage,
    // giving that handler twelve possible source views in all.
    view = Utils.findRequiredView(source, R.id.orderKeyb1, "method 'goOrderListPage'");
    orderKeyb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKeymb2, "method 'goOrderListPage'");
    orderKeymb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKeyb3, "method 'goOrderListPage'");
    orderKeyb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKeyb4, "method 'goOrderListPage'");
    orderKeyb4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderListPage(p0);
      }
    });
    // The orderKeym0 to orderKeym7 views go to goSellListPage instead, a separate handler with
    // eight source views.
    view = Utils.findRequiredView(source, R.id.orderKeym0, "method 'goSellListPage'");
    orderKeym0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSellListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKeym1, "method 'goSellListPage'");
    orderKeym1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSellListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKeym2, "method 'goSellListPage'");
    orderKeym2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSellListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKeym3, "method 'goSellListPage'");
    orderKeym3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSellListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKeym4, "method 'goSellListPage'");
    orderKeym4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSellListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKeym5, "method 'goSellListPage'");
    orderKeym5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSellListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKeym6, "method 'goSellListPage'");
    orderKeym6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSellListPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderKeym7, "method 'goSellListPage'");
    orderKeym7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSellListPage(p0);
      }
    });
    // showMoreBtn and sendGoodsBtn share clickOther, which receives the clicked view to choose
    // between them.
    view = Utils.findRequiredView(source, R.id.showMoreBtn, "method 'clickOther'");
    showMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOther(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendGoodsBtn, "method 'clickOther'");
    sendGoodsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOther(p0);
      }
    });
    // These three views are also stored in myIdles below, but only here do they get the idle
    // handler.
    view = Utils.findRequiredView(source, R.id.myIdleManager1View, "method 'idle'");
    myIdleManager1ViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myIdleManager2View, "method 'idle'");
    myIdleManager2ViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myIdleManager3View, "method 'idle'");
    myIdleManager3ViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView2, "method 'topClick'");
    imageView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectionView, "method 'topClick'");
    collectionViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAccountView, "method 'topClick'");
    myAccountViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.browseRecordView, "method 'topClick'");
    browseRecordViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    // The function views get their listeners in the order 0, 3, 1, 2, 4 and so on; each listener
    // is independent, so that order has no effect, while the functions list below is built in
    // ascending id order.
    view = Utils.findRequiredView(source, R.id.function0, "method 'onFunction'");
    function0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function3, "method 'onFunction'");
    function3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function1, "method 'onFunction'");
    function1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function2, "method 'onFunction'");
    function2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function4, "method 'onFunction'");
    function4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function5, "method 'onFunction'");
    function5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function6, "method 'onFunction'");
    function6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function7, "method 'onFunction'");
    function7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function8, "method 'onFunction'");
    function8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function10, "method 'onFunction'");
    function10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function11, "method 'onFunction'");
    function11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function12, "method 'onFunction'");
    function12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function13, "method 'onFunction'");
    function13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function14, "method 'onFunction'");
    function14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction(p0);
      }
    });
    // Each function view is looked up a second time, returning the same objects that received
    // listeners above; the list has fourteen entries, index 0 through 8 holding function0 through
    // function8 and index 9 through 13 holding function10 through function14, so from index 9 on
    // the index is one less than the id suffix.
    target.functions = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.function0, "field 'functions'"), Utils.findRequiredView(source, R.id.function1, "field 'functions'"), Utils.findRequiredView(source, R.id.function2, "field 'functions'"), Utils.findRequiredView(source, R.id.function3, "field 'functions'"), Utils.findRequiredView(source, R.id.function4, "field 'functions'"), Utils.findRequiredView(source, R.id.function5, "field 'functions'"), Utils.findRequiredView(source, R.id.function6, "field 'functions'"), Utils.findRequiredView(source, R.id.function7, "field 'functions'"), Utils.findRequiredView(source, R.id.function8, "field 'functions'"), Utils.findRequiredView(source, R.id.function10, "field 'functions'"), Utils.findRequiredView(source, R.id.function11, "field 'functions'"), Utils.findRequiredView(source, R.id.function12, "field 'functions'"), Utils.findRequiredView(source, R.id.function13, "field 'functions'"), Utils.findRequiredView(source, R.id.function14, "field 'functions'"));
    // myIdles holds five views in order, index 0 being myIdleManager1View and index 4
    // myIdleManager5View; listFilteringNull drops null entries, but findRequiredView never returns
    // null, so all five are always present, and the last two are bound only into this list.
    target.myIdles = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.myIdleManager1View, "field 'myIdles'"), Utils.findRequiredView(source, R.id.myIdleManager2View, "field 'myIdles'"), Utils.findRequiredView(source, R.id.myIdleManager3View, "field 'myIdles'"), Utils.findRequiredView(source, R.id.myIdleManager4View, "field 'myIdles'"), Utils.findRequiredView(source, R.id.myIdleManager5View, "field 'myIdles'"));
    // brms holds seven BadgeViews from bmr0 to bmr6 at indexes 0 to 6; each lookup casts to
    // BadgeView, so any other view type at one of these ids throws.
    target.brms = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.bmr0, "field 'brms'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmr1, "field 'brms'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmr2, "field 'brms'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmr3, "field 'brms'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmr4, "field 'brms'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmr5, "field 'brms'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmr6, "field 'brms'", BadgeView.class));
    // bmcs holds seven BadgeViews from bmc0 to bmc6, in the same index order as brms, which lets
    // the fragment walk both lists with one index.
    target.bmcs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.bmc0, "field 'bmcs'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmc1, "field 'bmcs'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmc2, "field 'bmcs'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmc3, "field 'bmcs'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmc4, "field 'bmcs'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmc5, "field 'bmcs'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmc6, "field 'bmcs'", BadgeView.class));
    // bmcbs holds only four BadgeViews, bmcb0 to bmcb3, so an index beyond 3 that is valid for
    // brms or bmcs would be out of range here.
    target.bmcbs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.bmcb0, "field 'bmcbs'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmcb1, "field 'bmcbs'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmcb2, "field 'bmcbs'", BadgeView.class), Utils.findRequiredViewAsType(source, R.id.bmcb3, "field 'bmcbs'", BadgeView.class));
  }

  /**
   * Releases everything the constructor bound; it is meant to be called once, when the fragment's
   * views go away, and a second call throws.
   */
  @Override
  public void unbind() {
    // A local copy is taken because the field is cleared on the next step but the fragment's
    // fields still have to be reset through it.
    MePagerFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of touching
    // views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work makes any later unbind call fail the check
    // above, even if something below throws.
    this.target = null;

    // Nulling every fragment field drops its references to the detached views, so code in the
    // fragment that uses one of them after unbind hits a NullPointerException rather than acting
    // on a view that is no longer shown.
    target.imageView4 = null;
    target.textView8 = null;
    target.lvImg = null;
    target.llll = null;
    target.myIdleManagerView = null;
    target.mairuview = null;
    target.maichuview = null;
    target.dai_fu_kuan_Tv = null;
    target.mai00Tv = null;
    target.mai01Tv = null;
    target.fukuan00Tv = null;
    target.daifukuan02 = null;
    target.showMoreIcon = null;
    target.smartRefreshLayout = null;
    target.constraintTv = null;
    target.nameCertificationTv = null;
    target.viewHomePageTv = null;
    target.titleBar = null;
    target.functionGridLayout = null;
    target.shopLevelImg = null;
    target.shopQuestImg = null;
    target.peerNumTv = null;
    target.ptNumTv = null;
    target.repairTv = null;
    target.maichuview2 = null;
    target.showMoreExView = null;
    target.showMoreTv = null;
    target.textView3 = null;
    target.textView2 = null;
    target.textView1 = null;
    target.myIdleManagerTv0 = null;
    target.myIdleManagerTv1 = null;
    target.myIdleManagerTv2 = null;
    // The lists are dropped whole; the views inside them are not touched here, and function and
    // myIdle views lose their listeners through the private fields below.
    target.functions = null;
    target.myIdles = null;
    target.brms = null;
    target.bmcs = null;
    target.bmcbs = null;

    // Each anonymous listener captured the constructor's final target parameter, not this.target,
    // so it would still call the fragment after this.target is null; removing the listener from
    // every view is what stops clicks from reaching it.
    imageView4View.setOnClickListener(null);
    imageView4View = null;
    textView8View.setOnClickListener(null);
    textView8View = null;
    lvImgView.setOnClickListener(null);
    lvImgView = null;
    myIdleManagerViewView.setOnClickListener(null);
    myIdleManagerViewView = null;
    constraintTvView.setOnClickListener(null);
    constraintTvView = null;
    nameCertificationTvView.setOnClickListener(null);
    nameCertificationTvView = null;
    viewHomePageTvView.setOnClickListener(null);
    viewHomePageTvView = null;
    shopLevelImgView.setOnClickListener(null);
    shopLevelImgView = null;
    shopQuestImgView.setOnClickListener(null);
    shopQuestImgView = null;
    orderKey0View.setOnClickListener(null);
    orderKey0View = null;
    orderKey1View.setOnClickListener(null);
    orderKey1View = null;
    orderKey2View.setOnClickListener(null);
    orderKey2View = null;
    orderKey3View.setOnClickListener(null);
    orderKey3View = null;
    orderKey4View.setOnClickListener(null);
    orderKey4View = null;
    orderKey5View.setOnClickListener(null);
    orderKey5View = null;
    orderKey6View.setOnClickListener(null);
    orderKey6View = null;
    orderKey7View.setOnClickListener(null);
    orderKey7View = null;
    orderKeyb1View.setOnClickListener(null);
    orderKeyb1View = null;
    orderKeymb2View.setOnClickListener(null);
    orderKeymb2View = null;
    orderKeyb3View.setOnClickListener(null);
    orderKeyb3View = null;
    orderKeyb4View.setOnClickListener(null);
    orderKeyb4View = null;
    orderKeym0View.setOnClickListener(null);
    orderKeym0View = null;
    orderKeym1View.setOnClickListener(null);
    orderKeym1View = null;
    orderKeym2View.setOnClickListener(null);
    orderKeym2View = null;
    orderKeym3View.setOnClickListener(null);
    orderKeym3View = null;
    orderKeym4View.setOnClickListener(null);
    orderKeym4View = null;
    orderKeym5View.setOnClickListener(null);
    orderKeym5View = null;
    orderKeym6View.setOnClickListener(null);
    orderKeym6View = null;
    orderKeym7View.setOnClickListener(null);
    orderKeym7View = null;
    showMoreBtnView.setOnClickListener(null);
    showMoreBtnView = null;
    sendGoodsBtnView.setOnClickListener(null);
    sendGoodsBtnView = null;
    myIdleManager1ViewView.setOnClickListener(null);
    myIdleManager1ViewView = null;
    myIdleManager2ViewView.setOnClickListener(null);
    myIdleManager2ViewView = null;
    myIdleManager3ViewView.setOnClickListener(null);
    myIdleManager3ViewView = null;
    imageView2View.setOnClickListener(null);
    imageView2View = null;
    collectionViewView.setOnClickListener(null);
    collectionViewView = null;
    myAccountViewView.setOnClickListener(null);
    myAccountViewView = null;
    browseRecordViewView.setOnClickListener(null);
    browseRecordViewView = null;
    function0View.setOnClickListener(null);
    function0View = null;
    function3View.setOnClickListener(null);
    function3View = null;
    function1View.setOnClickListener(null);
    function1View = null;
    function2View.setOnClickListener(null);
    function2View = null;
    function4View.setOnClickListener(null);
    function4View = null;
    function5View.setOnClickListener(null);
    function5View = null;
    function6View.setOnClickListener(null);
    function6View = null;
    function7View.setOnClickListener(null);
    function7View = null;
    function8View.setOnClickListener(null);
    function8View = null;
    function10View.setOnClickListener(null);
    function10View = null;
    function11View.setOnClickListener(null);
    function11View = null;
    function12View.setOnClickListener(null);
    function12View = null;
    function13View.setOnClickListener(null);
    function13View = null;
    function14View.setOnClickListener(null);
    function14View = null;

    // Runs last, after this class's fields are cleared, so the base class releases its own views
    // and runs its own repeat-call check.
    super.unbind();
  }
}
