/*
 * Hosts the three tabs, copies the history table into Utils.dataFileRF and keeps one interstitial
 * request going. onCreate must build the FileViewModel before reading FileViewModel.getAllWords,
 * because its constructor fills those static members. Each tab tap swaps in a new fragment. Each
 * interstitial dismissal opens ListFileAdapter.sFileObject, if set, and then requests the next ad.
 */
package com.sysafen.docx.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sysafen.docx.R;
import com.sysafen.docx.ads.AdsControl;
import com.sysafen.docx.ads.AdsListener;
import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.save.FileViewModel;
import com.sysafen.docx.ui.adapter.ListFileAdapter;
import com.sysafen.docx.ui.favorite.FavoriteFragment;
import com.sysafen.docx.ui.home.HomeFragment;
import com.sysafen.docx.ui.recent.RecentFragment;
import com.sysafen.docx.ui.viewer.AppTextView;

/**
 * Main screen: Home, Recent and Favorite tabs over one fragment container. It creates the shared
 * history store and keeps an interstitial loaded; when that ad is dismissed, the file the user
 * tapped (ListFileAdapter.sFileObject) opens and the next ad loads.
 */
public class MainActivity extends BaseAppCompatActivity {

    /**
     * True while an interstitial is loaded; ListFileAdapter then shows it before opening a file.
     */
    public static boolean isLoaded = false;

    private AppTextView tvMainHome, tvMainRecent, tvMainFavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Until this constructor runs, FileViewModel.getAllWords returns null, so the observe call
        // below has to follow it.
        Utils.fileViewModel = new ViewModelProvider(this).get(FileViewModel.class);
        // Each emission replaces the whole shared list, so screens reading Utils.dataFileRF see
        // the table as it is now. The observer stops with this activity's lifecycle.
        FileViewModel.getAllWords().observe(this, words -> {
            Utils.dataFileRF.clear();
            Utils.dataFileRF.addAll(words);
        });

        tvMainHome = findViewById(R.id.tv_main__home);
        tvMainRecent = findViewById(R.id.tv_main__recent);
        tvMainFavorite = findViewById(R.id.tv_main__favorite);
        tvMainHome.setOnClickListener(v -> showTab(tvMainHome, new HomeFragment()));
        tvMainRecent.setOnClickListener(v -> showTab(tvMainRecent, new RecentFragment()));
        tvMainFavorite.setOnClickListener(v -> showTab(tvMainFavorite, new FavoriteFragment()));
        // On recreation the fragment manager has already restored the fragment that was shown, so
        // a fresh Home tab is added only on first creation.
        if (savedInstanceState == null) {
            showTab(tvMainHome, new HomeFragment());
        }
        loadAds();
    }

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

    private void showTab(AppTextView tab, Fragment fragment) {
        for (AppTextView tv : new AppTextView[]{tvMainHome, tvMainRecent, tvMainFavorite}) {
            // The selected tab turns blue and the other two turn gray.
            tv.setTextColor(tv == tab ? Color.parseColor("#1565C0") : Color.GRAY);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frl_main__container, fragment).commit();
    }

    private void loadAds() {
        // Cleared before each request, so a file tap during loading does not try to show an ad
        // that isn't ready.
        isLoaded = false;
        AdsControl.getInstance().loadAds(this, new AdsListener() {
            @Override
            public void onLoaded(String type) {
                isLoaded = true;
            }

            @Override
            public void onDisplay(String type) {
            }

            @Override
            public void onError(String type, String error) {
                isLoaded = false;
            }

            @Override
            public void onDismiss(String type) {
                // A null sFileObject skips the open; the reload below runs either way.
                if (ListFileAdapter.sFileObject != null) {
                    ListFileAdapter.openDocument(ListFileAdapter.sFileObject, MainActivity.this);
                }
                loadAds();
            }
        });
    }
}
