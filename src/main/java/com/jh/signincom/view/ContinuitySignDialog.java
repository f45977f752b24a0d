/*
 * Full-screen prompt for the continuous sign reward. showBootstrop fetches the next reminder and
 * builds and shows the view only when the reply is successful, enabled and not yet signed. The
 * sign button submits the sign; on success it may show an integral dialog with a value parsed from
 * the server message. The no-remind button stores a flag that suppresses the fetch in dialogs
 * built later with the one-argument constructor. The ids saved by showBootstrop are reused by the
 * submit request.
 */
package com.jh.signincom.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.signincom.R;
import com.jh.signincom.entity.callbalck.ICallBack;
import com.jh.signincom.entity.req.ReqContinueSign;
import com.jh.signincom.entity.resp.ResContinueSign;
import com.jh.signincom.util.HttpUtil;
import com.jh.signincom.util.HttpUtils;

public class ContinuitySignDialog extends Dialog {

	private String userId;
	private String appId;
	private String account;
	private TextView text_already_one;
	private TextView text_already_two;
	private TextView text_already_three;
	private TextView text_surplus_one;
	private OnDialogSignClick onDialogViewClick;
	private Button exitBtn;
	private TextView noSpeakBtn;
	private Context context;
	private DisplayMetrics display;
	private Button btnSign;
	private SharedPreferences.Editor edit;
	/**
	 * Gates both the fetch in showBootstrop and the integral dialog after signing. It is true
	 * unless the one-argument constructor loads false from preferences.
	 */
	private boolean isCanDialog = true;

	public ContinuitySignDialog(Context context, int theme) {
		super(context, theme);
		this.context=context;
	}

	public ContinuitySignDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context=context;
	}

	/**
	 * Only this constructor loads the stored no-remind flag. It also creates the editor that the
	 * no-remind button writes through; with the other constructors the button creates it.
	 */
	public ContinuitySignDialog(Context context) {
		this(context, R.style.Dialog_Fullscreen);
		SharedPreferences shared=context.getSharedPreferences("ContinuitySignDialog", Context.MODE_PRIVATE);
		edit = shared.edit();
		isCanDialog = shared.getBoolean("isCanDialog", true);
	}


	/**
	 * Does nothing when isCanDialog is false. Otherwise it saves the ids for goToSign and requests
	 * the reminder asynchronously. A failed request is ignored, so the dialog stays hidden.
	 */
	public void showBootstrop(String appId, String userId){
		if (isCanDialog){
			this.userId=userId;
			this.appId=appId;
			account= ILoginService.getIntance().getAccount();
			ReqContinueSign req= new ReqContinueSign(new ReqContinueSign.RequestDto(appId, userId, account));
			HttpUtil.getHttpData(req, HttpUtils.getContinueSignUrl(), new ICallBack<ResContinueSign>() {
				@Override
				public void success(ResContinueSign obj) {
					// isEnable and isSign are compared ignoring case. For example, isSign "1"
					// keeps the dialog unshown.
					if (obj.getIsSuccess() && obj.getIsEnable().equalsIgnoreCase("1") && obj.getIsSign().equalsIgnoreCase("0")){
						initView(obj);
					}
				}

				@Override
				public void fail(String errMsg, boolean isNoNetWork) {

				}
			}, ResContinueSign.class);
		}
	}
	
	private void initView(ResContinueSign obj) {
		LayoutInflater inflater=LayoutInflater.from(context);
		View dialogView=inflater.inflate(R.layout.dialog_continuitysign_layout, null);
		setContentView(dialogView);
		// Copies the current window attributes and stretches them to the screen's pixel size, e.g.
		// 1080 by 2340.
		WindowManager.LayoutParams layoutParams=new WindowManager.LayoutParams();
		Window window=getWindow();
		layoutParams.copyFrom(window.getAttributes());
		display = context.getResources().getDisplayMetrics();
		layoutParams.width=display.widthPixels;
		layoutParams.height=display.heightPixels;
		show();
		window.setAttributes(layoutParams);
		// Back and outside touches no longer close the dialog; only the exit, no-remind and sign
		// flows dismiss it.
		setCancelable(false);
		initDialogView(dialogView,obj);
		initDialogListener(obj);
	}

	private void initDialogView(View view, ResContinueSign obj) {
		exitBtn = view.findViewById(R.id.btn_exit);
		noSpeakBtn = view.findViewById(R.id.btn_nospeak);
		rectRoundBitmap(view.findViewById(R.id.top_view),R.drawable.bg_livestore_sign_bottom);
		rectRoundBitmap(view.findViewById(R.id.relativelayout), R.drawable.bg_livestore_sign_bg);
		btnSign = view.findViewById(R.id.btn_sign);
		text_already_one = view.findViewById(R.id.text_already_one);
		text_already_two = view.findViewById(R.id.text_already_two);
		text_already_three = view.findViewById(R.id.text_already_three);
		text_surplus_one = view.findViewById(R.id.text_surplus_one);

		// signTip is expected as three space-separated words, and the middle one is padded with
		// spaces. For example, "Signed 5 days" gives "Signed", " 5 " and "days". Any other word
		// count leaves the layout's own texts.
		String oneSt =obj.getSignTip();
		String twoSt = obj.getSignRemind();
		String[] oneStrings = null;
		if (oneSt != null){
			oneStrings = oneSt.split(" ");
		}
		if (oneStrings != null && oneStrings.length == 3){
			text_already_one.setText(oneStrings[0]);
			text_already_two.setText(" " +oneStrings[1]+" ");
			text_already_three.setText(oneStrings[2]);
		}

		if (twoSt != null){
			text_surplus_one.setText(twoSt);
		}
	}

	private void rectRoundBitmap(View v, int id){
		Bitmap image = BitmapFactory.decodeResource(context.getResources(), id);
		RoundedBitmapDrawable roundImg = RoundedBitmapDrawableFactory.create(context.getResources(), image);
		roundImg.setAntiAlias(true);
		// The radius is 36.5 dp in pixels, e.g. 109.5 px at density 3.
		roundImg.setCornerRadius(36.5f * context.getResources().getDisplayMetrics().density);
		v.setBackgroundDrawable(roundImg);
	}

	private void initDialogListener(ResContinueSign obj) {
		exitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (onDialogViewClick != null){
					onDialogViewClick.onExit(ContinuitySignDialog.this, exitBtn);
				}
			}
		});
		btnSign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// obj is the reply captured when the view was built. The listener is told before
				// the submit request is sent.
				if (obj.getIsSign().equalsIgnoreCase("0")){
					if (onDialogViewClick != null){
						onDialogViewClick.onSign(ContinuitySignDialog.this, btnSign);
					}
					goToSign();
				}
			}
		});
		noSpeakBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Created here when the dialog came from a constructor that does not open the
				// preferences.
				if (edit == null) {
					edit = context.getSharedPreferences("ContinuitySignDialog", Context.MODE_PRIVATE).edit();
				}
				// Later dialogs built with the one-argument constructor read this flag and skip
				// the fetch. This instance's isCanDialog keeps its value.
				edit.putBoolean("isCanDialog", false);
				// commit writes synchronously, so the flag is stored before the dialog closes.
				edit.commit();
				dismiss();
				if (onDialogViewClick != null){
					onDialogViewClick.onNoSpeak(ContinuitySignDialog.this, noSpeakBtn);
				}
			}
		});
	}

	private void goToSign() {
		// Built from the appId, userId and account saved by showBootstrop.
		ReqContinueSign req= new ReqContinueSign(new ReqContinueSign.RequestDto(appId, userId, account));
		HttpUtil.getHttpData(req, HttpUtils.goToContinueSignUrl(), new ICallBack<ResContinueSign>() {
			@Override
			public void success(ResContinueSign obj) {
				// The dialog is dismissed whether the submit succeeds or fails.
				dismiss();
				if (obj.getIsSuccess() && isCanDialog){
					IIntegralInterface inter = (IIntegralInterface) ImplerControl.getInstance().getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
					if (inter != null && !TextUtils.isEmpty(obj.getMessage())) {
						// The second space-separated token is the value shown, e.g. "Reward 10
						// points" gives "10". With fewer than two tokens, nothing is shown.
						String[] sp = obj.getMessage().split(" ");
						if (sp.length >= 2){
							inter.showIntegraltDialog(context).showIntegralView(sp[1], null);
						}
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				dismiss();
			}
		}, ResContinueSign.class);
	}

	/**
	 * Holds a single listener and replaces any earlier one.
	 */
	public void addOnDialogViewClick(OnDialogSignClick onDialogViewClick) {
		this.onDialogViewClick = onDialogViewClick;
	}

	public void dismissDialog(){
		dismiss();
	}

	/**
	 * onExit and onNoSpeak run after the dialog is dismissed, and onSign runs before the submit
	 * request is sent.
	 */
	public interface OnDialogSignClick {
		void onExit(Dialog dialog, View button);
		void onNoSpeak(Dialog dialog, View button);
		void onSign(Dialog dialog, View button);
	}

}
