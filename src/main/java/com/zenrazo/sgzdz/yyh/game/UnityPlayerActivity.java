/*
 * Hosts the Unity player as the single activity and bridges it to the YYHSDK account and payment
 * service. Lifecycle, focus, memory and input events go to both the SDK and the UnityPlayer. SDK
 * outcomes reach the listener built in onCreate, which turns them into JSON-like strings and sends
 * them to the Unity object SDKSystemMessage through SendMessageToUnity. Public methods such as
 * login, pay and extendInfoSubmitWithYYH are the entry points Unity calls to start SDK actions. A
 * separate group builds camera, gallery and crop intents for a head icon and reports failures to
 * UI_TakePhotoOrPick.
 */
package com.zenrazo.sgzdz.yyh.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.UnityPlayer;
import com.telmevia.sdk.YYHSDK;
import com.telmevia.sdk.interf.SDKEventListener;
import com.telmevia.sdk.services.bean.CreatOrderInfo;
import com.telmevia.sdk.services.bean.LoginErrorMsg;
import com.telmevia.sdk.services.bean.LogincallBack;
import com.telmevia.sdk.services.bean.PayFaildInfo;
import com.telmevia.sdk.services.bean.PaySuccessInfo;
import com.telmevia.sdk.services.bean.YYHOrderInfo;
import com.telmevia.sdk.services.bean.YYHRoleInfo;

import java.io.File;

public class UnityPlayerActivity extends Activity
{
	/**
	 * Read by takePhoto and startCrop to find the app's external files directory.
	 */
	Context mContext = null;
	protected UnityPlayer mUnityPlayer;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		{
			// Window features must be requested before setContentView, which runs a few lines
			// later.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			// The SDK receives the activity before super.onCreate runs, and before the UnityPlayer
			// exists.
			YYHSDK.getInstance().onCreate(this);
			super.onCreate(savedInstanceState);
			mContext = this;

			// The "unity" extra is passed through the overridable hook and written back, so the
			// player constructed next reads the adjusted arguments.
			String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
			getIntent().putExtra("unity", cmdLine);

			// The player view fills the whole window and takes focus, so key and touch input reach
			// it first.
			mUnityPlayer = new UnityPlayer(this);
			setContentView(mUnityPlayer);
			mUnityPlayer.requestFocus();

			//region  yyh listener

			SDKEventListener yyhListener =  new SDKEventListener()
			{
				@Override
				public void onLoginSuccess(LogincallBack info)
				{
					// Booleans are written with %b and so appear unquoted as true or false, while
					// every other field is wrapped in quotes.
					String msg = String.format("{\"result\":\"%s\",\"birthday\":\"%s\",\"userId\":\"%s\",\"userName\":\"%s\",\"token\":\"%s\",\"isAuthenticated\":%b,\"isAdult\":%b}",
							"success", escapeJson(info.birthday), escapeJson(info.userId), escapeJson(info.userName), escapeJson(info.token), info.isAuthenticated, info.isAdult);
					log("SanGuo", "LoginSuccess msg:" + msg);

					// The floating SDK view is shown only after a successful login, not after a
					// failed one.
					YYHSDK.getInstance().showFloatView(UnityPlayerActivity.this);

					// Success and failure both use the "_login" method, so the Unity receiver
					// tells them apart by the "result" field.
					SendMessageToUnity("_login", msg);
				}

				@Override
				public void onLoginFailed(LoginErrorMsg info)
				{
					String msg = String.format("{\"result\":\"%s\",\"code\":\"%s\",\"errorMsg\":\"%s\"}",
							"failed", escapeJson(info.getCode()),escapeJson(info.getErrorMsg()));
					log("SanGuo", "LoginFailed msg:" + msg);
					SendMessageToUnity("_login", msg);
				}

				@Override
				public void onInitSuccess(String message,boolean isAutoLogin)
				{
					// The SDK's message string goes into the "errorMsg" field even on success,
					// next to the auto-login flag.
					String msg = String.format("{\"result\":\"%s\",\"errorMsg\":\"%s\",\"isAutoLogin\":%b}",
							"success",escapeJson(message), isAutoLogin);
					log("SanGuo", "InitSuccess msg:" + msg);
					SendMessageToUnity("_initSDK", msg);
				}

				@Override
				public void onInitFaild(String message)
				{
					String msg = String.format("{\"result\":\"%s\",\"desc\":\"%s\"}",
							"failed",escapeJson(message));
					log("SanGuo", "InitFaild mag:" + msg);
					SendMessageToUnity("_initSDK", msg);
				}

				@Override
				public void onPaySuccessCallback(PaySuccessInfo pay)
				{
					// Like "_login", both pay outcomes share "_pay" and are told apart by
					// "result".
					String msg = String.format("{\"result\":\"%s\",\"orderId\":\"%s\",\"gameRole\":\"%s\",\"gameArea\":\"%s\",\"productName\":\"%s\",\"productDesc\":\"%s\",\"remark\":%s}",
							"success", escapeJson(pay.orderId), escapeJson(pay.gameRole), escapeJson(pay.gameArea), escapeJson(pay.productName), escapeJson(pay.productDesc),pay.remark);
					log("SanGuo", "PaySuccess mag:" + msg);
					SendMessageToUnity("_pay", msg);
				}

				@Override
				public void onPayFaildCallback(PayFaildInfo pay)
				{
					String msg = String.format("{\"result\":\"%s\",\"code\":\"%s\",\"msg\":\"%s\"}",
							"failed", escapeJson(pay.getCode()),escapeJson(pay.getMsg()));
					log("SanGuo", "PayFaild mag:" + msg);
					SendMessageToUnity("_pay", msg);
				}

				@Override
				public void onExit(String msg)
				{
					log("SanGuo", "onExit:" + msg);
					SendMessageToUnity("_gameExit", msg);
					// The message is sent before finish(), so Unity receives "_gameExit" while the
					// activity is still alive.
					UnityPlayerActivity.this.finish();
				}

				@Override
				public void onCancleExit(String msg)
				{
					log("SanGuo", "onCancleExit:" + msg);
					// Sent when the player dismisses the exit dialog that the back key opens in
					// dispatchKeyEvent.
					SendMessageToUnity("_cancleExit",msg);
				}

				@Override
				public void onCreatedOrder(CreatOrderInfo info)
				{
					String msg = String.format("{\"orderId\":\"%s\",\"gameRole\":\"%s\",\"gameArea\":\"%s\",\"productName\":\"%s\",\"productDesc\":\"%s\",\"remark\":\"%s\"}",
							escapeJson(info.orderId), escapeJson(info.gameRole), escapeJson(info.gameArea), escapeJson(info.productName), escapeJson(info.productDesc),escapeJson(info.remark));
					log("SanGuo", "CreatedOrder mag:" + msg);
					SendMessageToUnity("_createdOrder",msg);
				}

				@Override
				public void onLogoutLogin()
				{
					log("SanGuo", "onLogoutLogin");
					// No payload; SendMessageToUnity passes an empty string.
					SendMessageToUnity("_logout","");
				}

				@Override
				public void onSwitchAccountSuccess(LogincallBack info)
				{
					String msg = String.format("{\"birthday\":\"%s\",\"userId\":\"%s\",\"userName\":\"%s\",\"token\":\"%s\",\"isAuthenticated\":%b,\"isAdult\":%b}",
							escapeJson(info.birthday), escapeJson(info.userId), escapeJson(info.userName), escapeJson(info.token),info.isAuthenticated, info.isAdult);
					log("SanGuo", "SwitchAccount msg:" + msg);
					SendMessageToUnity("_switchAccountSuccess", msg);
				}

				@Override
				public void onGameSwitchAccount()
				{
					log("SanGuo", "onGameSwitchAccount");

					// This method name has no leading underscore, unlike the other callbacks, so
					// the Unity receiver must use exactly "gameSwitchAccount".
					SendMessageToUnity("gameSwitchAccount","");
				}

				@Override
				public void onSplashEnd()
				{
					// Splash end is only logged and is not forwarded to Unity.
					log("SanGuo", "onSplashEnd");
				}

			};

			//endregion

			YYHSDK.getInstance().init(this, yyhListener);
		}
	}

	// Keep the latest intent available to clients that read it later
	@Override protected void onNewIntent(Intent intent)
	{
		// Replaces the stored intent, so later getIntent() calls see the newest one instead of the
		// launch intent.
		setIntent(intent);
		YYHSDK.getInstance().onNewIntent(this, intent);
	}

	/**
	 * The Unity player is destroyed before the SDK hook and before super.onDestroy.
	 */
	@Override protected void onDestroy() { mUnityPlayer.destroy(); YYHSDK.getInstance().onDestroy(this);    super.onDestroy(); }

	/**
	 * Stop and pause both pause the player, and start and resume both resume it, so a repeated
	 * call in either direction can occur.
	 */
	@Override protected void onStop() { super.onStop(); YYHSDK.getInstance().onStop(this);   mUnityPlayer.pause(); }

	@Override protected void onStart() {super.onStart();YYHSDK.getInstance().onStart(this); mUnityPlayer.resume();}

	@Override protected void onPause() { super.onPause();YYHSDK.getInstance().onPause(this);  mUnityPlayer.pause(); }

	// Resume Unity
	@Override protected void onResume() {super.onResume();YYHSDK.getInstance().onResume(this); mUnityPlayer.resume(); 	}

	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	// Treat a critical memory trim like onLowMemory()
	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Lighter trim levels are ignored; only TRIM_MEMORY_RUNNING_CRITICAL asks Unity to free
		// memory.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL )
			mUnityPlayer.lowMemory();
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		YYHSDK.getInstance().onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	// Multiple-key events go straight to UnityPlayer; the back key opens the SDK exit dialog
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events carry a batch of repeats or characters that never arrive through
		// onKeyDown or onKeyUp, so they are injected directly.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return     mUnityPlayer.injectEvent(event);
        else if(event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0)
        {
        	// Only the first down event of a back press opens the SDK exit flow; its outcome comes
        	// back through onExit or onCancleExit. Returning true stops the system from finishing
        	// the activity.
        	YYHSDK.getInstance().exitLogin(this);
        	return true;
        }
        else
			return super.dispatchKeyEvent(event);
	}

	/**
	 * Key events reaching here go only to Unity, so the default Activity key handling never runs.
	 */
	@Override public boolean onKeyUp(int keyCode,    KeyEvent event)   {return mUnityPlayer.injectEvent(event);}

	@Override public boolean onKeyDown(int keyCode,  KeyEvent event)    {return    mUnityPlayer.injectEvent(event);}

	@Override public boolean onTouchEvent(MotionEvent event)            {return mUnityPlayer.injectEvent(event); }

	@Override public boolean onGenericMotionEvent(MotionEvent event)   {   return mUnityPlayer.injectEvent(event); }

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Every activity result is handed to the SDK, including those for the photo request codes
		// below; then an OK photo from the camera or the gallery goes on to be cropped.
		YYHSDK.getInstance().onActivityResult(this,requestCode,resultCode,data);
		if (resultCode == RESULT_OK && requestCode == RC_CustomHeadIcon_TakePhoto)
			startCrop(Uri.fromFile(new File(mContext.getExternalFilesDir(null), PhotoName_Raw)));
		else if (resultCode == RESULT_OK && requestCode == RC_CustomHeadIcon_PickPhoto)
			startCrop(data.getData());
	}

	@Override public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		YYHSDK.getInstance().onRequestPermissionsResult(this,requestCode,permissions,grantResults);
	}

	@Override public void onRestart() {
        super.onRestart();
		YYHSDK.getInstance().onRestart(this);
    }

	/**
	 * Returns the arguments unchanged; subclasses can override it to alter Unity's command line
	 * before the player is created.
	 */
	protected String updateUnityCommandLineArguments(String cmdLine) {   return cmdLine;   }


	/**SDK消息发送前，打印日志
	 * @param detail
	 */
	private static void log( String method , String detail )
	{
			// The first argument is used as the logcat tag.
			Log.i( method , detail);
	}

	//region SDK消息

	/**
	 * Escapes backslashes and quotes, so a value stays one string inside a message's JSON.
	 */
	private static String escapeJson(String value)
	{
		return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	private static void SendMessageToUnity(String method, String parameters)
	{
		log( "setSDKListener:","method:" + method + "  parameters:" + parameters );

		// A null payload becomes an empty string before it reaches Unity.
		UnityPlayer.UnitySendMessage("SDKSystemMessage", method, parameters == null ? "" : parameters );
	}
	//endregion


	//region head icon photo

	private final static int RC_CustomHeadIcon_TakePhoto = 30001;
	/**
	 * Request codes in the 30001 to 30003 range identify which photo step started an activity.
	 */
	private final static int RC_CustomHeadIcon_CropPhoto = 30002;
	private final static int RC_CustomHeadIcon_PickPhoto = 30003;
	private final String    PhotoName_Raw = "photo_raw.jpg";
	private final String    PhotoName_Croped = "photo_croped.png";

	public void takePhoto()
	{
		Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File raw = new File(mContext.getExternalFilesDir(null), PhotoName_Raw);
		// The camera writes the photo to photo_raw.jpg, which onActivityResult then hands to startCrop.
		takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(raw));
		// resolveActivity returns null when no installed app handles the intent; in that case
		// Unity gets an error code instead of a launch.
		if (takePhotoIntent.resolveActivity(getPackageManager()) != null)
			startActivityForResult(takePhotoIntent, RC_CustomHeadIcon_TakePhoto);
		else
		{
			Log.i("Army_for_Korea","TakePhoto_AppNotFound_Camera");
			informUnity("TakePhoto_AppNotFound_Camera");
		}
	}

	public void pickPhoto()
	{
		// ACTION_PICK over the external image collection lets the user choose an existing picture.
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
		if (intent.resolveActivity(getPackageManager()) != null)
			startActivityForResult(intent, RC_CustomHeadIcon_PickPhoto);
		else
		{
			// The log text matches the camera case, while the string sent to Unity ends in _Pick.
			Log.i("Army_for_Korea","TakePhoto_AppNotFound_Camera");
			informUnity("TakePhoto_AppNotFound_Pick");
		}
	}

	private void startCrop(Uri uri)
	{
		// Asks a crop activity for a 1:1 square scaled to 128 by 128, written to photo_croped.png
		// in the external files directory rather than returned inside the result intent.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");

		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 128);
		intent.putExtra("outputY", 128);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mContext.getExternalFilesDir(null), PhotoName_Croped)));
		if (intent.resolveActivity(getPackageManager()) != null)
			startActivityForResult(intent, RC_CustomHeadIcon_CropPhoto);
		else
			informUnity("TakePhoto_AppNotFound_Crop");
	}

	private void informUnity(String err)
	{
		// The single-argument form always uses the method "takePhoto_failed" and sends err as the
		// payload.
		UnityPlayer.UnitySendMessage("UI_TakePhotoOrPick","takePhoto_failed",err);
	}

	private void informUnity(String method , String err)
	{
		// Lets the caller choose the Unity method on the same UI_TakePhotoOrPick object.
		UnityPlayer.UnitySendMessage("UI_TakePhotoOrPick",method,err);
	}
	//endregion

	public String getSdkChannel(){return "";}
	/**
	 * Channel getters and the members below are placeholders that return empty values or do
	 * nothing.
	 */
	public String getSubChannel(){return "";}

	public void IsInstallPak(String pkName){}
	public void createWebView(int x,int y,int width,int height,String startWithUrl){}
	public void destroyWebView(){}
	public void FBShare(int shareType, String title, String desc){};
	public void FBInvite(String title, String desc){};
	public void getTextFromClipboard(){};
	public void copyTextToClipboard(String content){};
	public String getDirveInfo(){return "";}

	public void getAnnouncementInfo(){}
	//region unity lua interface

	public void login()
	{
		// The login outcome comes back through onLoginSuccess or onLoginFailed and then to Unity
		// as "_login".
		YYHSDK.getInstance().doLogin(this);
	}

	/**
	 * Has no body; exiting goes through the back key and the SDK exit dialog.
	 */
	public void gameExit()
	{

	}

	public void extendInfoSubmitWithYYH(String roleId,String roleName, String roleLevel
			,String roleCreateTime,String serverId,String serverName,String type
			,String partyId, String partyIdSecond,String experience,String vipLevel,String power)
	{
		YYHRoleInfo info = new YYHRoleInfo();
		info.setServerName(serverName);
		info.setServerId(serverId);
		info.setRoleName(roleName);
		info.setRoleId(roleId);
		info.setPartyId(partyId);
		info.setPartyIdSecond(partyIdSecond);
		info.setGameRoleLevel(roleLevel);
		info.setAttach("");
        info.setType(type);
		info.setExperience(experience);
		// The time, VIP level and power strings must be numeric; parseLong and parseInt throw
		// NumberFormatException otherwise, before syncInfo is reached.
		info.setRoleCreateTime(Long.parseLong(roleCreateTime));
		info.setVipLevel(Integer.parseInt(vipLevel));
		info.setGameRolePower(Integer.parseInt(power));
		Log.i("SanGuo","syncInfo :" + info.toString());
		YYHSDK.getInstance().syncInfo(info);
	}

	public void extendInfoSubmit(String roleId,String roleName, String roleLevel
			,String roleCreateTime,String serverId,String serverName,String type){}

	public void logout()
	{
		YYHSDK.getInstance().logoutLogin(this);
	}


	public void pay(String gameRole,String playerName, String playerLevel
			,String playerVip,String gameArea,String areaName,String cpOrderId
			,long  currencyAmount,String productId,String productName,String productDesc,int productCount
			,String gamePayNotifyUrl,String ext)
	{
						YYHOrderInfo orderInfo = new YYHOrderInfo();
						orderInfo.setLevel(playerLevel);
						orderInfo.setCpOrderId(cpOrderId);
						orderInfo.setRoleName(playerName);
						orderInfo.setRoleId(gameRole);
						orderInfo.setServerName(areaName);
						orderInfo.setServerId(gameArea);
						// Integer division drops the remainder, so a currencyAmount of 650 is sent
						// as the price "6".
						orderInfo.setPrice(String.valueOf(currencyAmount / 100));
						orderInfo.setGoodsName(productName);
						orderInfo.setGoodsDes(productDesc);
						orderInfo.setGoodsId(productId);
						orderInfo.setRemark(ext);
						// The pay result comes back through onPaySuccessCallback or
						// onPayFaildCallback, and onCreatedOrder reports the created order.
						YYHSDK.getInstance().showPay(UnityPlayerActivity.this, orderInfo);
	}


	public void bindUser(){

	}

	public void checkUnfinishOrders(){

	}

	public void finishOrders(String orderId){

	}

	public void showFloatView()
	{
	}

	public void closeFloatView()
	{
	}

	//endregion
}
