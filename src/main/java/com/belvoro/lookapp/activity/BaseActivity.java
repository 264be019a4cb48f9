package com.belvoro.lookapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.CustomDialog;

/**
 * Base of the older screens. Each subclass sets its own layout and binds its views; this gives
 * them toasts, navigation, the progress dialog, the network check and the version name.
 */
public class BaseActivity extends AppCompatActivity {

    private CustomDialog customDialog;

    public void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    public void goActivity(Class aClass) {
        startActivity(new Intent(this, aClass));
    }

    /**
     * The older home, which sends a user whose session is gone back to the login screen.
     */
    public void goMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void showProgressDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog(this, R.style.CustomDialog);
        }
        customDialog.show();
    }

    public void dismissDialog() {
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
    }

    public boolean isNetAviliable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
