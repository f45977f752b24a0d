/*
 * Shows the store sign-setting screen. It reads four identifiers from the launching Intent and
 * passes them to a new StoreSignSetFragment placed in the frame container. The title comes from a
 * string resource, and the return icon finishes the activity.
 */
package com.jh.signincom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.jh.fragment.JHFragmentActivity;
import com.jh.signincom.R;
import com.jh.signincom.fragment.StoreSignSetFragment;
import com.jh.signininterface.interfaces.IStoreSignSetFragment;

public class StoreSignActivity extends JHFragmentActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inte_store_sign);
        ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.integral_store_sign));
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StoreSignActivity.this.finish();
            }
        });
        String mStoreAppId = getIntent().getStringExtra("storeAppId");
        String mStoreId = getIntent().getStringExtra("storeId");
        String mShopAppId = getIntent().getStringExtra("shopAppId");
        // The org id travels under the key "orgId", unlike the "storeOrgId" key that
        // StoreCheckSetActivity reads, so extras built for one screen do not fill the other.
        String orgId = getIntent().getStringExtra("orgId");
        IStoreSignSetFragment signSetFragment = new StoreSignSetFragment();
        // The order here is storeId, storeAppId, shopAppId, orgId, which is the same order as
        // startActivity's parameters in this class.
        signSetFragment.setParameter(mStoreId, mStoreAppId, mShopAppId, orgId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frame_storesignset, signSetFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * The first parameter is storeId, not storeAppId as in StoreCheckSetActivity.startActivity, so
     * swapped arguments compile but store the ids under the wrong keys.
     */
    public static void startActivity(Context context, String storeId, String storeAppId, String shopAppId, String orgId) {
        Intent intent = new Intent(context, StoreSignActivity.class);
        intent.putExtra("storeAppId", storeAppId);
        intent.putExtra("storeId", storeId);
        intent.putExtra("shopAppId", shopAppId);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }
}
