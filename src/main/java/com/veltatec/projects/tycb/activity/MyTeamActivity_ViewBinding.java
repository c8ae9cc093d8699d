/*
 * Shows a MyTeamActivity's views by binding them from the activity's window, or from a given root
 * view, into the activity's fields. It also sends taps on eight clickable views to the activity's
 * single onViewClicked handler. The constructor looks up each view by resource id and casts the
 * eleven display fields to ImageView or TextView. It keeps its own references to the clickable
 * views so that unbind can later remove their listeners. unbind must run once, after construction:
 * it clears the activity's fields and the listeners, and a second call throws.
 */
package com.veltatec.projects.tycb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; unbind uses that null to detect a repeated
   * call.
   */
  private MyTeamActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity gets no field for it, and
   * the same holds for the seven fields below.
   */
  private View viewIvYaoqingtFriends;

  private View viewRlTeamList;

  private View viewIvTixianFace;

  private View viewRlTodayAdds;

  private View viewRlMothOrder;

  private View viewRlBenMothDd;

  private View viewRlMothYongjhs;

  private View viewRlBackSkd;

  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's content. The lookups are required lookups, so a missing id ends binding with an
    // exception.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each value is copied into its own field before the
    // listener is attached.
    View view;
    // The quoted text names the field in the error raised when the id is absent or the view has a
    // different type.
    target.user_iv_ll = Utils.findRequiredViewAsType(source, R.id.user_iv_ll, "field 'user_iv_ll'", ImageView.class);
    target.tv_name_asjdhdf = Utils.findRequiredViewAsType(source, R.id.tv_name_asjdhdf, "field 'tv_name_asjdhdf'", TextView.class);
    target.iv_user_levenl = Utils.findRequiredViewAsType(source, R.id.iv_user_levenl, "field 'iv_user_levenl'", ImageView.class);
    target.tv_yu_e_numdf = Utils.findRequiredViewAsType(source, R.id.tv_yu_e_numdf, "field 'tv_yu_e_numdf'", TextView.class);
    target.tv_yi_ti_xian_money = Utils.findRequiredViewAsType(source, R.id.tv_yi_ti_xian_money, "field 'tv_yi_ti_xian_money'", TextView.class);
    target.tv_team_num_aaa = Utils.findRequiredViewAsType(source, R.id.tv_team_num_aaa, "field 'tv_team_num_aaa'", TextView.class);
    target.tv_today_add = Utils.findRequiredViewAsType(source, R.id.tv_today_add, "field 'tv_today_add'", TextView.class);
    target.tv_mothe_order_num = Utils.findRequiredViewAsType(source, R.id.tv_mothe_order_num, "field 'tv_mothe_order_num'", TextView.class);
    target.tv_moth_yeji = Utils.findRequiredViewAsType(source, R.id.tv_moth_yeji, "field 'tv_moth_yeji'", TextView.class);
    target.tv_moth_yong_jin = Utils.findRequiredViewAsType(source, R.id.tv_moth_yong_jin, "field 'tv_moth_yong_jin'", TextView.class);
    target.tv_invencode_sd = Utils.findRequiredViewAsType(source, R.id.tv_invencode_sd, "field 'tv_invencode_sd'", TextView.class);
    // All eight listeners call the same onViewClicked with the tapped view, so the activity must
    // tell the taps apart by the view's id.
    view = Utils.findRequiredView(source, R.id.iv_yaoqingt_friends, "method 'onViewClicked'");
    viewIvYaoqingtFriends = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_team_list, "method 'onViewClicked'");
    viewRlTeamList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tixian_face, "method 'onViewClicked'");
    viewIvTixianFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_today_adds, "method 'onViewClicked'");
    viewRlTodayAdds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_moth_order, "method 'onViewClicked'");
    viewRlMothOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ben_moth_dd, "method 'onViewClicked'");
    viewRlBenMothDd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_moth_yongjhs, "method 'onViewClicked'");
    viewRlMothYongjhs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_skd, "method 'onViewClicked'");
    viewRlBackSkd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared through it after this.target
    // is set to null.
    MyTeamActivity target = this.target;
    // Makes unbind single-use: the first call leaves target null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, and any code in the activity that
    // still reads them sees null.
    target.user_iv_ll = null;
    target.tv_name_asjdhdf = null;
    target.iv_user_levenl = null;
    target.tv_yu_e_numdf = null;
    target.tv_yi_ti_xian_money = null;
    target.tv_team_num_aaa = null;
    target.tv_today_add = null;
    target.tv_mothe_order_num = null;
    target.tv_moth_yeji = null;
    target.tv_moth_yong_jin = null;
    target.tv_invencode_sd = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // capture target, no longer keep the activity reachable through these views.
    viewIvYaoqingtFriends.setOnClickListener(null);
    viewIvYaoqingtFriends = null;
    viewRlTeamList.setOnClickListener(null);
    viewRlTeamList = null;
    viewIvTixianFace.setOnClickListener(null);
    viewIvTixianFace = null;
    viewRlTodayAdds.setOnClickListener(null);
    viewRlTodayAdds = null;
    viewRlMothOrder.setOnClickListener(null);
    viewRlMothOrder = null;
    viewRlBenMothDd.setOnClickListener(null);
    viewRlBenMothDd = null;
    viewRlMothYongjhs.setOnClickListener(null);
    viewRlMothYongjhs = null;
    viewRlBackSkd.setOnClickListener(null);
    viewRlBackSkd = null;
  }
}
