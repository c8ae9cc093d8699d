/*
 * Connects AccountFragment to its inflated layout. The constructor looks up seven views by id and
 * stores them in the fragment's fields, then gives fourteen more views a DebouncingOnClickListener
 * that forwards the tapped view to target.onViewClicked. Each of those fourteen is also kept in a
 * field of its own so unbind can later remove its listener. unbind can succeed only once: it
 * clears the fragment's fields, detaches every listener and drops all references, and a second
 * call throws IllegalStateException.
 */
package com.veltatec.projects.tycb.frament;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.projects.tycb.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker unbind checks for an earlier
   * clear.
   */
  private AccountFragment target;

  /**
   * Held only so unbind can remove each listener; onViewClicked tells the taps apart by getId(),
   * not by these fields.
   */
  private View rlYaoqingFriendsasView;
  private View ivInvitefriendsView;
  private View rlFeedbackView;
  private View ivJifenchouJView;
  private View rlMyBargaintView;
  private View rlMyPgView;
  private View rlSettingPView;
  private View rlAddressMangerView;
  private View llMyZichanView;
  private View daiFukuanView;
  private View daiFahuoView;
  private View daiShouhuioView;
  private View yiFinishView;
  private View rlMyTeameCView;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's Utils throws when an id is missing from source or the view has another type,
    // and the quoted text names the field in that error, so a layout change fails here at bind
    // time instead of later.
    target.sp_layout = Utils.findRequiredViewAsType(source, R.id.sp_layout, "field 'sp_layout'", SwipeRefreshLayout.class);
    target.iv_title_image = Utils.findRequiredViewAsType(source, R.id.iv_title_image, "field 'iv_title_image'", ImageView.class);
    target.tv_nike_name = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tv_nike_name'", TextView.class);
    target.iv_huiyuan_pic = Utils.findRequiredViewAsType(source, R.id.iv_huiyuan_pic, "field 'iv_huiyuan_pic'", ImageView.class);
    target.tv_blance_num = Utils.findRequiredViewAsType(source, R.id.tv_blance_num, "field 'tv_blance_num'", TextView.class);
    target.tv_tea_nbums = Utils.findRequiredViewAsType(source, R.id.tv_tea_nbums, "field 'tv_tea_nbums'", TextView.class);
    target.tv_jifen_nums = Utils.findRequiredViewAsType(source, R.id.tv_jifen_nums, "field 'tv_jifen_nums'", TextView.class);
    // view is reused for every clickable lookup; each result is copied into its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rl_yaoqing_friendsas, "method 'onViewClicked'");
    rlYaoqingFriendsasView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so two quick taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Second view routed to the invite screen; onViewClicked applies the same own_code check as
    // for rl_yaoqing_friendsas.
    view = Utils.findRequiredView(source, R.id.iv_invitefriends, "method 'onViewClicked'");
    ivInvitefriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jifenchou_j, "method 'onViewClicked'");
    ivJifenchouJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_bargaint, "method 'onViewClicked'");
    rlMyBargaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_pg, "method 'onViewClicked'");
    rlMyPgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_p, "method 'onViewClicked'");
    rlSettingPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_manger, "method 'onViewClicked'");
    rlAddressMangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_zichan, "method 'onViewClicked'");
    llMyZichanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This and the next three views open the order list with type "1" to "4" in onViewClicked.
    view = Utils.findRequiredView(source, R.id.dai_fukuan, "method 'onViewClicked'");
    daiFukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dai_fahuo, "method 'onViewClicked'");
    daiFahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dai_shouhuio, "method 'onViewClicked'");
    daiShouhuioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yi_finish, "method 'onViewClicked'");
    yiFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last clickable view; its id opens MyTeamActivity with no extras.
    view = Utils.findRequiredView(source, R.id.rl_my_teame_c, "method 'onViewClicked'");
    rlMyTeameCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, and nulling first makes
    // any repeat call fail at the check before touching a view.
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, AccountFragment.onResume sees no sp_layout and skips loading.
    target.sp_layout = null;
    target.iv_title_image = null;
    target.tv_nike_name = null;
    target.iv_huiyuan_pic = null;
    target.tv_blance_num = null;
    target.tv_tea_nbums = null;
    target.tv_jifen_nums = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer holds a listener that refers to target.
    rlYaoqingFriendsasView.setOnClickListener(null);
    rlYaoqingFriendsasView = null;
    ivInvitefriendsView.setOnClickListener(null);
    ivInvitefriendsView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    ivJifenchouJView.setOnClickListener(null);
    ivJifenchouJView = null;
    rlMyBargaintView.setOnClickListener(null);
    rlMyBargaintView = null;
    rlMyPgView.setOnClickListener(null);
    rlMyPgView = null;
    rlSettingPView.setOnClickListener(null);
    rlSettingPView = null;
    rlAddressMangerView.setOnClickListener(null);
    rlAddressMangerView = null;
    llMyZichanView.setOnClickListener(null);
    llMyZichanView = null;
    daiFukuanView.setOnClickListener(null);
    daiFukuanView = null;
    daiFahuoView.setOnClickListener(null);
    daiFahuoView = null;
    daiShouhuioView.setOnClickListener(null);
    daiShouhuioView = null;
    yiFinishView.setOnClickListener(null);
    yiFinishView = null;
    rlMyTeameCView.setOnClickListener(null);
    rlMyTeameCView = null;
  }
}
