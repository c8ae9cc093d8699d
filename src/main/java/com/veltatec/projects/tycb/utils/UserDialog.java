/*
 * Shows a modal agreement dialog whose text ends in a red tappable link that opens WebViewActivity
 * with a url and title. Agreeing stores "agree" under the key "user" through SPUtils and closes
 * the dialog. Declining closes the app's activities through TActivityManager and ends the process.
 * The activity used for all three actions comes from the constructor, or from the host activity
 * once the view is created.
 */
package com.veltatec.projects.tycb.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.activity.WebViewActivity;
import com.veltatec.projects.tycb.updataversion.BaseDialogFragment;
import com.veltatec.projects.tycb.updataversion.TActivityManager;

public class UserDialog extends BaseDialogFragment {
    Activity context;

    public UserDialog(Activity context) {
        this.context = context;
    }

    /**
     * The no-argument constructor lets the framework recreate the fragment; context is then filled
     * in by onCreateView.
     */
    public UserDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the host activity so the click handlers below have a context to use.
        if (context == null) {
            context = getActivity();
        }
        View view = inflater.inflate(R.layout.layout_user, container, false);
        inintview(view);
        return view;
    }

    private void inintview(View view) {
        TextView textUser = (TextView) view.findViewById(R.id.tv_user);
        TextView textNoAgree = (TextView) view.findViewById(R.id.tv_noagree);
        TextView textAgree = (TextView) view.findViewById(R.id.tv_agree);
        // The link span is counted from the end: for a 50-character string it covers indices 40 to
        // 48. The string must have at least 10 characters or the start index goes negative.
        String text = getResources().getString(R.string.user_dialog);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // The agreement link sits at the end of the text, just before the last character
        spannableStringBuilder.setSpan(new TextClick(), text.length() - 10, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        textUser.setMovementMethod(LinkMovementMethod.getInstance());
        textUser.setText(spannableStringBuilder);
        view.findViewById(R.id.tv_noagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activities are finished first, then the process is killed and the VM exits.
                TActivityManager.getInstance().AppExit(context);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(context, "user", "agree");
                dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams pm = dialog.getWindow().getAttributes();
        pm.width = pm.width;
        pm.gravity = Gravity.CENTER;
        // Outside touches and the back key cannot close the dialog, so only the two buttons
        // dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", "https://h5.agreement-site.example/h5/#/userAgreement");
            intent.putExtra("title", "用户协议");
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.RED);
        }
    }
}
