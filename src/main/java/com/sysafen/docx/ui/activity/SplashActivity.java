/*
 * Starts the app. It asks for storage permission if needed, loads all files into the static
 * Utils.arrayAllFile list, and loads a splash ad, opening MainActivity once both the file query
 * and the ad have ended. The file query and the ad each set one of two flags on success or
 * failure. startMainActvity checks these flags after every callback, so whichever finishes second
 * triggers the launch. A permission denial either finishes the activity or sends the user to the
 * app's settings screen, whose return is handled in onActivityResult. The messaging token fetch
 * runs alongside and only logs.
 */
package com.sysafen.docx.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sysafen.docx.R;
import com.sysafen.docx.ads.AdsControl;
import com.sysafen.docx.ads.AdsListener;
import com.sysafen.docx.ads.LogUtil;
import com.sysafen.docx.data.object.FileObject;
import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.query.FileQuery;
import com.sysafen.docx.data.query.QueryListener;
import com.sysafen.docx.utils.LogUtils;

import java.util.ArrayList;

public class SplashActivity extends BaseAppCompatActivity {

    /**
     * Matches the permission request to its result in onRequestPermissionsResult.
     */
    private int REQUESTCODE = 123;
    public static final int CODE_SETTING_PERMISSION = 22;
    /**
     * Each pair records how one task ended: the file query loaded or failed, and the splash ad was
     * dismissed or failed.
     */
    private boolean isLoadedFile = false, isErrorFile = false, isLoadedFlurry = false, isErrorFlurry = false;
    /**
     * Set on the first launch, so a later callback cannot start MainActivity a second time.
     */
    private boolean isStartMain = false;

    @Override
    protected void onResume() {
        super.onResume();
        AdsControl.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsControl.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        LogUtils.debug = true;
        initPermission();
        LogUtil.showLog("start loaded ads ___0");
        AdsControl.getInstance().loadSplash(this, new AdsListener() {
            @Override
            public void onLoaded(String nameAds) {
            }

            @Override
            public void onDisplay(String nameAds) {
            }

            @Override
            public void onDismiss(String nameAds) {
                // Only a dismissed ad counts as finished on the ad side; onLoaded and onDisplay
                // change nothing, so the launch waits until the ad is closed.
                isLoadedFlurry = true;
                startMainActvity();
            }

            @Override
            public void onError(String nameAds, String error) {
                // Interstitial Flurry ads error loading callback
                isErrorFlurry = true;
                startMainActvity();

            }
        });

        // Independent of the launch gating; a failure logs a warning and returns without touching
        // any flag.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("TAGGG", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        String token = task.getResult();

                        Log.d("TAGGG", token);
                    }
                });
    }

    private void startMainActvity() {
        if (!isStartMain) {
            // Equivalent to (file loaded or failed) and (ad dismissed or failed). E.g. files load
            // first: isLoadedFile is true but both ad flags are false, so nothing happens until
            // onDismiss or onError calls this again.
            if ((isLoadedFile && isLoadedFlurry) || (isLoadedFile && isErrorFlurry) || (isErrorFile && isLoadedFlurry) || (isErrorFile && isErrorFlurry)) {
                isStartMain = true;
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    private void initPermission() {
        // Only READ is checked, but both READ and WRITE are requested; below API 23 the file query
        // runs at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE);
            } else {
                getAllFile();
            }
        } else {
            getAllFile();
        }
    }

    private void getAllFile() {
        FileQuery allFileQuery = new FileQuery(new QueryListener() {
            @Override
            public void onSucess(ArrayList<FileObject> allFile) {
                // Cleared first, so a repeated query does not append duplicates to the static
                // list.
                Utils.arrayAllFile.clear();
                Utils.arrayAllFile.addAll(allFile);
                isLoadedFile = true;
                startMainActvity();
            }

            @Override
            public void onError(String error) {
                isErrorFile = true;
                LogUtils.log("Query File Error: " + error);
                startMainActvity();
            }
        });
        allFileQuery.execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtils.log("onCreate: Permission");
        if (requestCode == REQUESTCODE) {
            int resultPermissionDenied = 0, resultPermissionAccess = 0;
            for (int i = 0; i < permissions.length; i++) {
                // Only permissions for which no rationale is due are counted. These are granted
                // ones and ones denied without a further prompt; a plain denial is counted in
                // neither total.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    if (ActivityCompat.checkSelfPermission(this, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                        resultPermissionAccess++;
                    } else {
                        resultPermissionDenied++;
                    }
                }
            }
            // Example with two permissions: both granted gives access 2 = length, so files load.
            // One plain denial and one grant give access 1 and denied 0, so the activity finishes.
            // Any permission counted as denied opens the settings screen instead.
            if (resultPermissionDenied == 0) {
                if (resultPermissionAccess == permissions.length) {
                    LogUtils.log("xin quyền: ");
                    getAllFile();
                } else {
                    LogUtils.log("không xin quyền: ");
                    finish();
                }
            } else {
                LogUtils.log("never_again: ");
                Intent goToSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(goToSettings, CODE_SETTING_PERMISSION);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isGrantedPermission;
        // After the return from settings, only READ_EXTERNAL_STORAGE decides: not granted finishes
        // the activity, granted loads the files.
        isGrantedPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (requestCode == CODE_SETTING_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!isGrantedPermission) {
                    finish();
                } else {
                    getAllFile();
                }
            }
        }

    }

}
