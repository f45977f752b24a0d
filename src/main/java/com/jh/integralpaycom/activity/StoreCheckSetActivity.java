/*
 * Hosts a store check-setting screen. onCreate reads four store identifiers from the launching
 * Intent, passes them to a new StoreCheckSetFragment through setParameter, and adds that fragment
 * to the frame container. The static startActivity helper packs the same four extras under the
 * keys onCreate reads. A result with request code 0 and RESULT_OK makes the fragment reload
 * through initData, and the return icon finishes the screen.
 */
package com.jh.integralpaycom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.jh.fragment.JHFragmentActivity;
import com.jh.integralpaycom.R;
import com.jh.integralpaycom.fragment.StoreCheckSetFragment;
import com.jh.integralpayinterface.interfaces.IStoreCheckSetFragment;
import com.jinher.umeng.UmengConstant;
import com.jinher.umeng.UmengUtils;

public class StoreCheckSetActivity extends JHFragmentActivity implements View.OnClickListener {
    /**
     * Kept as a field so that onActivityResult can reach the same fragment instance that onCreate
     * added.
     */
    private IStoreCheckSetFragment checkSetFragment;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inte_checkset);
        ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.integral_checkset_title));
        findViewById(R.id.iv_return).setOnClickListener(this);
        String storeAppId = getIntent().getStringExtra("storeAppId");
        String shopAppId = getIntent().getStringExtra("shopAppId");
        String storeId = getIntent().getStringExtra("storeId");
        String storeOrgId = getIntent().getStringExtra("storeOrgId");
        this.checkSetFragment = new StoreCheckSetFragment();
        // setParameter takes storeId first, which is not the order that startActivity takes its
        // arguments, so the ids are matched by name here and not by position.
        this.checkSetFragment.setParameter(storeId, storeAppId, shopAppId, storeOrgId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frame_storecheckset, this.checkSetFragment);
        // commitAllowingStateLoss commits even if the activity state is already saved, at the risk
        // of losing this add on restore instead of throwing.
        ft.commitAllowingStateLoss();
        UmengUtils.onEvent(this, UmengConstant.hdygcy_task, UmengConstant.hdygcy_pay_bill_set);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK reloads the fragment's data. checkSetFragment is
        // assigned in onCreate, before any result can arrive.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            this.checkSetFragment.initData();
        }
    }

    /**
     * The arguments run storeAppId, shopAppId, storeId, storeOrgId, while
     * StoreSignActivity.startActivity starts with storeId, so callers must check which helper they
     * call.
     */
    public static void startActivity(Context context, String storeAppId, String shopAppId, String storeId, String storeOrgId) {
        Intent intent = new Intent(context, StoreCheckSetActivity.class);
        intent.putExtra("storeAppId", storeAppId);
        intent.putExtra("shopAppId", shopAppId);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeOrgId", storeOrgId);
        context.startActivity(intent);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_return) {
            finish();
        }
    }
}
