/*
 * Binds FunImbActivity's image field from a root view and nulls it on unbind.
 */
package com.quatavel.imb.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class FunImbActivity_ViewBinding extends AppActivity_ViewBinding {
    private FunImbActivity target;

    /**
     * Without an explicit root, the activity window's decor view is searched.
     */
    public FunImbActivity_ViewBinding(FunImbActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FunImbActivity_ViewBinding(FunImbActivity target, View source) {
        super(target, source);

        this.target = target;

        target.funImg = Utils.findRequiredViewAsType(source, R.id.funImg, "field 'funImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        FunImbActivity target = this.target;
        // target doubles as the bound flag, so a repeated unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.funImg = null;

        super.unbind();
    }
}
