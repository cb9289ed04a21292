/*
 * Keeps one static ProgressDialog that any activity can show or hide through static calls.
 * showProgress dismisses the previous dialog before creating a non-cancelable one, and
 * hideProgress clears the reference. Destroying a LoadingActivity hides whichever dialog is
 * current, even one that another activity showed.
 */
package app.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

public class LoadingActivity extends AppCompatActivity {
    public static ProgressDialog progressDialog;

    public static void showProgress(Activity activity, String str) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        try {
            // Any exception while creating or showing is printed and swallowed, and the field then
            // may hold a dialog that is not showing.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(str);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Nulled even if the dialog was not showing, so the next showProgress starts fresh.
        progressDialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
    }
}
