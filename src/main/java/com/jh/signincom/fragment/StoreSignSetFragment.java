/*
 * Screen for turning a store's sign-in on or off and setting the points each sign-in gives.
 * setParameter must supply the store ids before the view is created. onCreateView builds the views
 * and presenter, then onViewCreated loads the current settings and wires the switch, input and
 * save listeners. The presenter answers through the four callbacks, which fill the form or close
 * the activity. The fields isSign, currInter and isSigned are shared by the listeners and
 * callbacks; they decide what is submitted and whether the save button is enabled.
 */
package com.jh.signincom.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.signincom.R;
import com.jh.signincom.entity.resp.StoreSignRes;
import com.jh.signincom.entity.resp.SubmitStoreSignRes;
import com.jh.signincom.iv.IStoreSignCallback;
import com.jh.signincom.presenter.StoreSignPresenter;
import com.jh.signininterface.interfaces.IStoreSignSetFragment;

public class StoreSignSetFragment extends IStoreSignSetFragment implements IStoreSignCallback {
    private EditText store_send_much;
    private TextView store_send_time;
    private TextView store_sign_save;
    private TextView store_set_txt;
    private Switch inte_check_switch;
    private ProgressDialog mProgressDialog;


    /**
     * "1" while the switch is on and "0" while it is off; handed to the presenter on save, so it
     * starts as off.
     */
    private String isSign = "0";
    /**
     * Point balance from the last load. Each input change divides it by the entered amount to
     * count the sign-ins it allows.
     */
    private int currInter;
    private StoreSignPresenter mPresenter;
    private TextView store_tipTxt;
    private View view_place;
    private String storeAppId;
    private String storeId;
    private String shopAppId;
    private String orgId;
    /**
     * Whether the server reported sign-in as already on. While true, the save button stays enabled
     * even when the computed sign-in count is zero.
     */
    private boolean isSigned;

    public StoreSignSetFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout params from container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_inte_storesignset, null);
        // Must run before initData, which uses the presenter, dialog and views created here.
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {

        // These come from setParameter; if it was not called they are passed on as null.
        mPresenter.setStoreAppId(storeAppId);
        mPresenter.setStoreId(storeId);
        mPresenter.setShopAppId(shopAppId);
        mPresenter.setOrgId(orgId);
        // The loading dialog stays up until getStoreSignSuccess or getStoreSignFail dismisses it.
        mProgressDialog.show();
        mPresenter.getStoreSign();
        inte_check_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning on enables the amount field and the save button whatever amount is
                // entered.
                if (isChecked) {
                    isSign = "1";
                    store_send_much.setEnabled(true);
                    store_set_txt.setTextColor(getResources().getColor(R.color.integral_direct_black_txt));
                    store_sign_save.setEnabled(true);
                    store_sign_save.setBackgroundColor(getResources().getColor(R.color.integral_direct_commit));
                } else {
                    // Turning off disables the amount field and clears it.
                    isSign = "0";
                    store_send_much.setEnabled(false);
                    store_send_much.setText("");
                    store_set_txt.setTextColor(getResources().getColor(R.color.integral_sign_no));
                    String str = store_send_much.getText().toString().trim();
                    try {
                        if (!TextUtils.isEmpty(str)) {
                            if (Integer.valueOf(str) == 0 && !isSigned) {
                                store_sign_save.setEnabled(false);
                                store_sign_save.setBackgroundColor(getResources().getColor(R.color.integral_direct_edit_hint));
                            }
                        }
                    } catch (NumberFormatException e) {

                    }
                }
            }
        });

        store_sign_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inte_much = store_send_much.getText().toString().trim();
                // An empty field is submitted as "0" so the presenter always receives a number
                // string.
                if (TextUtils.isEmpty(inte_much))
                    inte_much = "0";


                // The presenter must hold these values before submitStoreSign is called.
                mPresenter.setIsSign(isSign);
                mPresenter.setIntegral(inte_much);
                // The shared dialog keeps this submitting message for any later show.
                mProgressDialog.setMessage("数据提交中...");
                mProgressDialog.show();
                mPresenter.submitStoreSign();

            }
        });
        store_send_much.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                // An empty field counts as zero, which gives zero sign-ins.
                if (TextUtils.isEmpty(temp))
                    temp = "0";
                // Keep whole numbers at no more than five digits
                int posDot = temp.indexOf(".");
                // posDot is -1 with no dot and 0 with a leading dot. Example: typing "123456"
                // gives delete(5,6), leaving "12345". Editing s here runs afterTextChanged again
                // on the shortened text.
                if (posDot <= 0) {
                    if (temp.length() > 5) {
                        s.delete(5, 6);
                        temp = s.toString().trim();
                    }
                }
                int num = 0;
                try {
                    // Integer division, e.g. currInter 100 and input 30 give 3 sign-ins. Text such
                    // as "1.5" fails to parse and counts as 0.
                    num = Integer.valueOf(temp);
                    if (num != 0) {
                        num = currInter / num;
                    } else
                        num = 0;
                } catch (NumberFormatException e) {
                    num = 0;
                }
                // Example: balance 20 and amount 30 give 0 sign-ins, so save is disabled unless
                // sign-in was already on.
                if (num == 0 && !isSigned) {
                    store_sign_save.setEnabled(false);
                    store_sign_save.setBackgroundColor(getResources().getColor(R.color.integral_direct_edit_hint));
                } else {
                    store_sign_save.setEnabled(true);
                    store_sign_save.setBackgroundColor(getResources().getColor(R.color.integral_direct_commit));
                }
                store_send_time.setText("您有" + currInter + "积分，可供" + num + "次签到");

            }
        });
    }

    private void initView(View v) {
        // The fragment passes itself as the callback, so the presenter reports results to the four
        // methods below.
        mPresenter = new StoreSignPresenter(this);
        mProgressDialog = new ProgressDialog(getActivity(), getString(R.string.progress_is_loading), true);
        store_set_txt = v.findViewById(R.id.store_set_txt);
        store_send_much = v.findViewById(R.id.store_send_much);
        store_send_time = v.findViewById(R.id.store_can_send);
        store_sign_save = v.findViewById(R.id.store_sign_save);
        inte_check_switch = v.findViewById(R.id.inte_check_switch);
        store_tipTxt = v.findViewById(R.id.store_tipTxt);
        view_place = v.findViewById(R.id.view_place);
        // view_place is made visible only when the balance is zero or less. Tapping it shows a
        // toast that there are too few points to enable sign-in.
        view_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BaseToastV.getInstance(getContext()).showToastShort("积分不足，无法启用签到功能");
            }
        });
    }

    @Override
    public void getStoreSignSuccess(StoreSignRes dto) {
        // Skips all UI work when the activity is gone or finishing.
        if (!checkThisIsDestory()) {

            mProgressDialog.dismiss();
            if (dto != null) {
                mPresenter.setSignId(dto.getSignId());
                store_tipTxt.setText(dto.getTipTxt());
                // currInter is set before the amount text, because setText runs afterTextChanged,
                // which divides by currInter.
                currInter = dto.getCurrInter();
                if (dto.getIntegral() > 0)
                    store_send_much.setText(dto.getIntegral() + "");

                // isSign 0 means sign-in is off. The amount filled in just above is then cleared
                // and disabled.
                if (dto.getIsSign() == 0) {
                    isSigned = false;
                    inte_check_switch.setChecked(false);
                    store_send_much.setEnabled(false);
                    store_send_much.setText("");
                    store_set_txt.setTextColor(getResources().getColor(R.color.integral_sign_no));
                } else {
                    isSigned = true;
                    inte_check_switch.setChecked(true);
                    store_send_much.setEnabled(true);
                    store_set_txt.setTextColor(getResources().getColor(R.color.integral_direct_black_txt));

                }
                // With points available, the count shown is balance over per-sign-in amount, e.g.
                // 100 / 30 = 3.
                if (currInter > 0) {
                    store_sign_save.setEnabled(true);
                    if (dto.getIntegral() > 0) {
                        int day = currInter / dto.getIntegral();
                        store_send_time.setText("您有" + currInter + "积分，可供" + day + "签到");
                    } else {
                        store_send_time.setText("您有" + currInter + "积分");
                    }
                    inte_check_switch.setEnabled(true);
                    view_place.setVisibility(View.GONE);
                    store_sign_save.setBackgroundColor(getResources().getColor(R.color.integral_direct_commit));
                } else {
                    store_sign_save.setEnabled(false);
                    store_send_time.setText("您有" + currInter + "积分");
                    inte_check_switch.setEnabled(false);
                    view_place.setVisibility(View.VISIBLE);
                    inte_check_switch.setChecked(false);
                    store_sign_save.setBackgroundColor(getResources().getColor(R.color.integral_direct_edit_hint));
                }
                // Applied last, so when nothing is configured and sign-in is off the save button
                // is disabled even with a positive balance.
                if (dto.getIntegral() == 0 && dto.getIsSign() == 0) {
                    store_sign_save.setEnabled(false);
                    store_sign_save.setBackgroundColor(getResources().getColor(R.color.integral_direct_edit_hint));
                }
            }
        }

    }

    @Override
    public void getStoreSignFail(String msg, boolean isNoNetWork) {
        if (!checkThisIsDestory()) {
            mProgressDialog.dismiss();
            BaseToastV.getInstance(getActivity()).showToastShort(msg);
        }

    }

    @Override
    public void submitStoreSignSuccess(SubmitStoreSignRes dto) {
        if (!checkThisIsDestory()) {
            mProgressDialog.dismiss();
            // Closes the screen on a successful save. The guard above means getActivity is not
            // null here.
            getActivity().finish();
        }

    }

    @Override
    public void submitStoreSignFail(String msg, boolean isNoNetWork) {
        if (!checkThisIsDestory()) {
            mProgressDialog.dismiss();
            BaseToastV.getInstance(getActivity()).showToastShort(msg);
        }

    }

    @SuppressLint("NewApi")
    private boolean checkThisIsDestory() {
        boolean isFinish = false;
        if (getActivity() == null || getActivity().isFinishing()) {
            isFinish = true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isFinish || getActivity().isDestroyed()) {
                isFinish = true;
            }
        }
        return isFinish;
    }

    @Override
    public void setParameter(String storeId, String storeAppId, String shopAppId, String storeOrgId) {
        this.storeId = storeId;
        this.shopAppId = shopAppId;
        this.storeAppId = storeAppId;
        this.orgId = storeOrgId;

    }
}
