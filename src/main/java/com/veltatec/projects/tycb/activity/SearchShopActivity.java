/*
 * Runs a search screen where the user types a term or taps an earlier one; the term is saved
 * through SPSerchUtils and SearchResultActivity is started with it under the "serchtext" extra.
 * onCreate binds the views with ButterKnife, then wires the keyboard search action, the
 * clear-button watcher and the history chips. initHistory reads the saved history back and redraws
 * the flow layout after each search, after history is cleared and on onRestart. The clear button
 * rl_close_sa is visible only while the input holds text.
 */
package com.veltatec.projects.tycb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.updataversion.TActivityManager;
import com.veltatec.projects.tycb.utils.KeyBoardUtils;
import com.veltatec.projects.tycb.utils.RegularUtils;
import com.veltatec.projects.tycb.utils.SPSerchUtils;
import com.veltatec.projects.tycb.utils.StatusBarUtil;
import com.veltatec.projects.tycb.widget.T;
import com.veltatec.projects.tycb.widget.ZFlowLayout;

public class SearchShopActivity extends AppCompatActivity {

    @BindView(R.id.history_fl)
    ZFlowLayout historyFl;
    @BindView(R.id.et_serch_shap)
    EditText et_serch_shap;
    @BindView(R.id.rl_close_sa)
    RelativeLayout rl_close_sa;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.hideBottomUIMenu(this);
        setContentView(R.layout.activity_search_shop);
        TActivityManager.getInstance().addActivity(this);
        // This must run before initView, because initView reads historyFl and et_serch_shap, which
        // stay null until binding fills them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        initHistory();
        keyLiseline();
        et_serch_shap.addTextChangedListener(new EditChangedListener());
    }

    private void initData() {
    }
    /**
     * Handles three views: rl_close_sa empties the input, which also hides that button through
     * EditChangedListener; rl_canner_as closes the screen; and clean_histry_datra wipes the saved
     * history.
     */
    @OnClick({R.id.rl_close_sa,R.id.rl_canner_as,R.id.clean_histry_datra})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.rl_close_sa:
                this.et_serch_shap.getText().clear();
                break;
            case R.id.rl_canner_as:
                this.finish();
                break;
            case R.id.clean_histry_datra:
                SPSerchUtils.getInstance(SearchShopActivity.this).cleanHistory();
                // Redrawing after the wipe removes the chips already on screen as well.
                initHistory();
                break;
        }
    }

    private void keyLiseline() {
        et_serch_shap.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // A search starts when the action carries no KeyEvent or on its key-down, so
                    // one key press searches only once.
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (KeyBoardUtils.isSoftShowing(SearchShopActivity.this)) {
                            KeyBoardUtils.hintKeyboard(SearchShopActivity.this);
                        }
                        // A term of only spaces, such as " ", passes this check, since
                        // isNullorEmpty tests only for null and zero length.
                        String etString = et_serch_shap.getText().toString();
                        if(isNullorEmpty(etString)){
                            T.showShort(SearchShopActivity.this,"搜索为空!");
                            return false;
                        }
                        if (RegularUtils.hasEmoji(et_serch_shap.getText().toString())) {
                            T.showShort(SearchShopActivity.this,"内容含有非法字符串!");
                            return false;
                        }
                        String searchText= et_serch_shap.getText().toString();
                        if(!isNullorEmpty(searchText)){
                            // The term is saved before initHistory runs, so the redraw below
                            // already includes it among the chips.
                            SPSerchUtils.getInstance(SearchShopActivity.this).save(et_serch_shap.getText().toString());
                        }
                        initHistory();
                        Intent intent=new Intent(SearchShopActivity.this,SearchResultActivity.class);
                        intent.putExtra("serchtext",searchText);
                        startActivity(intent);
                    }
                }
                // Every path returns false, so the editor's default handling of the action still
                // runs.
                return false;
            }
        });
    }

    /**
     * Keeps the clear button in step with the input: afterTextChanged runs on each edit, including
     * setText from a history chip and the clear in onViewClicked.
     */
    class EditChangedListener implements TextWatcher{
        private CharSequence temp;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.temp=s;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if(!TextUtils.isEmpty(s)){
                rl_close_sa.setVisibility(View.VISIBLE);
            }else {
                rl_close_sa.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        T.hind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T.hind();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        T.hind();
    }

    /**
     * @return 如果str是 null 或者是空字符串则返回 true
     */
    private boolean isNullorEmpty(String str) {
        return null == str || "".equals(str);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Redraws the history when the user returns to this screen, so terms saved while it was
        // stopped appear.
        initHistory();
    }
    /**
     * Rebuilds the history chips from getHistoryList. Each stored term becomes one inflated
     * adapter_search_keyword view with a 10-pixel margin on every side. Tapping a chip runs the
     * same save-and-open steps as a keyboard search, without the emoji check.
     */
    private void initHistory() {
        final String[] data = SPSerchUtils.getInstance(SearchShopActivity.this).getHistoryList();
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        // Clearing first keeps repeated calls from stacking duplicate chips.
        historyFl.removeAllViews();
        for (int i = 0; i < data.length; i++) {
            // The loop stops at the first null or empty entry, so with {"a", "", "b"} only "a" is
            // shown.
            if(isNullorEmpty(data[i])){
                return;
            }
            View view = getLayoutInflater().inflate(R.layout.adapter_search_keyword,null);
            final TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvContent.setText(data[i]);
            historyFl.addView(view,layoutParams);
            // The index is copied to a final local so each listener reads its own entry of data.
            final int j=i;
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (KeyBoardUtils.isSoftShowing(SearchShopActivity.this)) {
                        KeyBoardUtils.hintKeyboard(SearchShopActivity.this);
                    }
                    et_serch_shap.setText(data[j]);
                    et_serch_shap.setSelection(data[j].length());//将光标移至文字末尾
                    if(!isNullorEmpty(data[j])){
                        SPSerchUtils.getInstance(SearchShopActivity.this).save(et_serch_shap.getText().toString());
                    }
                    Intent intent=new Intent(SearchShopActivity.this,SearchResultActivity.class);
                    intent.putExtra("serchtext",data[j]);
                    startActivity(intent);
                }
            });
        }
    }

}
