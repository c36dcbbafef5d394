/*
 * Assigns the magic_indicator and favoriteGoodsVp views of a CollectActivity to its indicator and
 * pager fields, and clears them on unbind. The default constructor looks the views up under the
 * window decor view, so the content view must already be in place.
 */
package com.quatavel.imb.ui.me.collect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;

public class CollectActivity_ViewBinding extends AppActivity_ViewBinding {

    private CollectActivity target;

    public CollectActivity_ViewBinding(CollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectActivity_ViewBinding(CollectActivity target, View View) {
        super(target, View);
        this.target = target;
        // The layout id uses an underscore while the field is magicIndicator; the string names the
        // field in the missing-view error.
        target.magicIndicator = Utils.findRequiredViewAsType(View, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.favoriteGoodsVp = Utils.findRequiredViewAsType(View, R.id.favoriteGoodsVp, "field 'favoriteGoodsVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CollectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.magicIndicator = null;
        target.favoriteGoodsVp = null;
        super.unbind();
    }
}
