/*
 * Binds the view pager and page indicator of a ProcessBargainActivity into its fields and releases
 * them in unbind. Both views are required: a missing id or a view of another type fails the
 * constructor with an exception that names the field.
 */
package com.quatavel.imb.ui.me.bargain;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;

public class ProcessBargainActivity_ViewBinding extends AppActivity_ViewBinding {

    private ProcessBargainActivity target;

    public ProcessBargainActivity_ViewBinding(ProcessBargainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProcessBargainActivity_ViewBinding(ProcessBargainActivity target, View View) {
        super(target, View);
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(View, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(View, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        ProcessBargainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields makes any later unbind call hit the null check
        // and throw.
        this.target = null;
        target.viewPager = null;
        target.magicIndicator = null;
        super.unbind();
    }
}
