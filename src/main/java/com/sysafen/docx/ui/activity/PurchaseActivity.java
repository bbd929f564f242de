/*
 * Sells the "remove_ads" product through BillingProcessor, which is created and initialized in
 * onCreate with this activity as its handler. Tapping the text starts the purchase. Google Play
 * returns its result through onActivityResult, and handleActivityResult passes it to the
 * callbacks. A confirmed purchase sets the SharePre flag and restarts the app from SplashActivity.
 * A billing error closes the screen.
 */
package com.sysafen.docx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.sysafen.docx.R;
import com.sysafen.docx.data.save.SharePre;
import com.sysafen.docx.ui.viewer.AppTextView;

public class PurchaseActivity extends Activity implements BillingProcessor.IBillingHandler {
    private AppTextView tvActivityPurchaseRemoveAds;
    private BillingProcessor billingProcessor;
    private ImageView imgCloseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);
        initView();
        String LICENSE_KEY = "YOUR_LICENSE_KEY";
        billingProcessor = new BillingProcessor(this, LICENSE_KEY, this);
        billingProcessor.initialize();
    }

    private void initView() {
        tvActivityPurchaseRemoveAds = findViewById(R.id.tv_activity_purchase__remove_ads);
        imgCloseDialog = findViewById(R.id.img_close_dialog);
        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvActivityPurchaseRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billingProcessor.purchase(PurchaseActivity.this, "remove_ads");
            }
        });
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Checks ownership again before the flag is set, so the flag is only set when the
        // processor reports the product as owned.
        boolean isPurchased = billingProcessor.isPurchased("remove_ads");
        if (isPurchased) {
            SharePre.getInstance(PurchaseActivity.this).setPurchase(true);
            // finishAffinity closes every activity in this task, so the app restarts from
            // SplashActivity and every screen reads the new purchase flag, for example the
            // remove-ads row in OfficeViewActivity.
            startActivity(new Intent(PurchaseActivity.this, SplashActivity.class));
            finishAffinity();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        finish();

    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the purchase result first; only results it does not handle go
        // on to the default handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }
}
