/*
 * Binds the three views that GiveGiftsActivity marks with @BindView. The constructor looks each id
 * up under the given root view and assigns it to the matching activity field, and unbind clears
 * them.
 */
package com.veltatec.projects.tycb.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;

public class GiveGiftsActivity_ViewBinding implements Unbinder {
  private GiveGiftsActivity target;

  @UiThread
  public GiveGiftsActivity_ViewBinding(GiveGiftsActivity target) {
    // The single-argument form uses the window's decor view as the root, so it only works after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveGiftsActivity_ViewBinding(GiveGiftsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has another type.
    target.tv_need_text_content = Utils.findRequiredViewAsType(source, R.id.tv_need_text_content, "field 'tv_need_text_content'", TextView.class);
    target.iv_yangp_pic = Utils.findRequiredViewAsType(source, R.id.iv_yangp_pic, "field 'iv_yangp_pic'", ImageView.class);
    target.tv_shop_name_lsads = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_lsads, "field 'tv_shop_name_lsads'", TextView.class);
  }

  @Override
  public void unbind() {
    GiveGiftsActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_need_text_content = null;
    target.iv_yangp_pic = null;
    target.tv_shop_name_lsads = null;
  }
}
