/*
 * Upgrade screen that sells one product through the billing library. initView creates the billing
 * processor with this activity as its handler, and the buy view starts the purchase. A completed
 * purchase stores the purchased flag and closes the screen, and errors show a no_store toast.
 */
package com.mirevik.superfastcharging.ui.activity;

import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.base.BaseActivity;
import com.mirevik.superfastcharging.databinding.ActivityUpgradeBindingImpl;
import com.mirevik.superfastcharging.util.SharePreferenceUtil;

public class UpgradeActivity extends BaseActivity<ActivityUpgradeBindingImpl> implements BillingProcessor.IBillingHandler {
    private static final String PRODUCT_ID = "com.mirevik.superfastcharging.premium";
    private BillingProcessor bp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    public void initView() {
        bp = new BillingProcessor(this, null, this);
        binding.btBuy.setOnClickListener(v -> {
            // A false return means the purchase flow didn't start, so it takes the same path as a
            // billing error.
            if (!bp.purchase(this, PRODUCT_ID)) {
                onBillingError(0, null);
            }
        });
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        SharePreferenceUtil.setIsPurchased(this, true);
        finish();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Toast.makeText(this, R.string.no_store, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    protected void onDestroy() {
        // bp is set in initView, which BaseActivity.onCreate always runs, so it is non-null here.
        bp.release();
        super.onDestroy();
    }
}
