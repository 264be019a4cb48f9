// Stand-in for Qiyu's Unicorn (a customer-service chat service), written for this app from its callers. It
// reaches no service: it opens ServiceStandInActivity, which says so.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Unicorn {

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceStandInActivity.class)
                .putExtra(ServiceStandInActivity.EXTRA_TITLE, title)
                .putExtra(ServiceStandInActivity.EXTRA_SOURCE_TITLE, source == null ? null : source.title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
