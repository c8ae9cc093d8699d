/*
 * Fills a dialog layout with the bean's version name and content and lets the user open the
 * download URL. Whether the update is forced decides both whether the dialog can be closed and
 * whether it closes itself after the update button is tapped.
 */
package com.veltatec.projects.tycb.updataversion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltatec.projects.tycb.R;
import com.veltatec.projects.tycb.bean.VersionUpdateBean;

/**
 * New-version dialog; code 11114 is a forced update (no close, not cancelable).
 */
public class VersionUpdateDlg extends BaseDialogFragment {
    private final VersionUpdateBean bean;

    public VersionUpdateDlg(VersionUpdateBean bean) {
        this.bean = bean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.util_version_update, container, false);
        final VersionUpdateBean.DataBean data = bean.getData();
        final boolean forced = bean.getCode() == 11114;
        ((TextView) view.findViewById(R.id.util_version_name)).setText("发现新版本 " + data.getVersionName());
        ((TextView) view.findViewById(R.id.util_version_content)).setText(data.getContent());
        View close = view.findViewById(R.id.util_version_close);
        if (forced) {
            // setCancelable(false) stops back-press and outside taps from dismissing it. With the
            // close view hidden, nothing in this dialog can dismiss it.
            setCancelable(false);
            close.setVisibility(View.GONE);
        } else {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        view.findViewById(R.id.util_version_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the URL to whatever app handles ACTION_VIEW for it, such as a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDownloadUrl())));
                // A forced dialog stays open after the tap, so the update button can be used
                // again.
                if (!forced) {
                    dismiss();
                }
            }
        });
        return view;
    }
}
