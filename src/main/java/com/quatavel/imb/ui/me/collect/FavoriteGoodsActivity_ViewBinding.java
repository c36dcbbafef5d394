/*
 * Finds the same two views as the collect screen, an indicator and a favoriteGoodsVp pager, and
 * binds them into a FavoriteGoodsActivity. The lookup happens once, in the constructor; after that
 * the activity reads its fields directly until unbind sets them back to null.
 */
package com.quatavel.imb.ui.me.collect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;

public class FavoriteGoodsActivity_ViewBinding extends AppActivity_ViewBinding {

    private FavoriteGoodsActivity target;

    public FavoriteGoodsActivity_ViewBinding(FavoriteGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FavoriteGoodsActivity_ViewBinding(FavoriteGoodsActivity target, View View) {
        super(target, View);
        this.target = target;
        target.magicIndicator = Utils.findRequiredViewAsType(View, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.favoriteGoodsVp = Utils.findRequiredViewAsType(View, R.id.favoriteGoodsVp, "field 'favoriteGoodsVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled; the
        // nulled field is what makes a repeated unbind throw.
        FavoriteGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.magicIndicator = null;
        target.favoriteGoodsVp = null;
        super.unbind();
    }
}
