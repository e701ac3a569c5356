/*
 * Hosts a native game engine, reached through Ideal, inside a full-screen GL surface view.
 * onCreate prepares the window, the GL view, the sound manager and the sensor listener. It then
 * reads package and locale data, initialises the native side, registers sounds and sets up two ad
 * SDKs. The lifecycle and focus callbacks forward start, stop, pause and resume to Ideal, the GL
 * view and the sound manager. bPaused stops a second pause when focus loss and onPause both
 * arrive. Accelerometer readings are remapped for the display rotation before native code receives
 * them.
 */
package com.valbetro.WildMoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.Admob.AdmobLister;
import com.Chartboost.chartBoostDelegateInstance;
import com.CyreTro.EditTextViewFactory;
import com.chartboost.sdk.Chartboost;
import com.example.client.R;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.ideal.Ideal;
import com.ideal.IdealGLSurfaceView;
import com.melsaDex.CallNative;
import com.valbetro.userclient.IUserClient;
import com.sound.CSoundManager;
import com.tendcloud.tenddata.TCAgent;

import java.util.Locale;

public class MoTo extends Activity {
	static String HAS_SUBSCRIPTION = "hasSubscription";
	static final String HAS_ENTITLED = "hasBlueButton";
    
	/**
	 * Both native libraries load once per class load, before any instance exists.
	 * UnsatisfiedLinkError is an Error, not an Exception, so it is named in the catch explicitly;
	 * a failed load is only logged and class loading continues.
	 */
	static
	{

		try 
		{
			System.loadLibrary("IdealWrap");
			System.loadLibrary("protobuf");
			Log.i("ideal", "IdealWrap OK");
		}catch( Exception | UnsatisfiedLinkError e)
		
		{

			Log.e("ideal", e.getMessage());

		}
		
	}
	/**
	 * AD_UNIT_ID is final, so it gets its one assignment here; onCreate passes it to the AdView.
	 */
	public MoTo() {
		AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
	}
	public IdealGLSurfaceView getGlView() {
		return mGLView;
	}
	/**
	 * Set in onCreate so that the static finishGame can reach the most recently created instance.
	 */
	private static Activity mActivity;
	private IdealGLSurfaceView mGLView;
	private AnimationSet animationSet;
	private RelativeLayout mRootLayout;

	
	// 获取当前应用的版本号和客户端ID
	public static String versionName, versionCode;
	public static String channelID;
	public static String m_Language;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/******************************************/
		mActivity = this;
		String title = getResources().getString(R.string.hello_world);
		String message = getResources().getString(com.ids.WildMotodeluxe.R.string.message);
		String ok = getResources().getString(com.ids.WildMotodeluxe.R.string.ok);
		String cancel = getResources().getString(com.ids.WildMotodeluxe.R.string.cancel);
		
		// Builds the quit confirmation: OK calls finishGame and Cancel only dismisses. The
		// create() result is discarded; the builder itself is handed to the GL view below.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message).setTitle(title)
				.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finishGame();
					}
				})
				.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		builder.create();
		/******************************************/
		
		
		
		
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
			
		// Both window settings come before setContentView; requesting a window feature after
		// content has been set throws.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(com.ids.WildMotodeluxe.R.layout.main);
	
		RelativeLayout mRootLayout = findViewById(com.ids.WildMotodeluxe.R.id.MainLayout);
		// The GL view is added first, so the banner added at the end of onCreate sits above it at
		// the bottom of MainLayout.
		mGLView=new IdealGLSurfaceView(this);
		
		mRootLayout.addView(mGLView);
		
		mGLView.mAlertbuilder = builder;
	    
	    animationSet = GenerateAnimation();
	    
	    m_EditTextViewFactory = new EditTextViewFactory(this,mRootLayout);
	    
	    
	    //声音管理创建
	    IdealGLSurfaceView.soundManager = new CSoundManager();
	    IdealGLSurfaceView.soundManager.Init(this);
	    
	    
	    //陀螺仪 加速度 无限重力等感应 注册监听
	    sensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
		// Accelerometer events go through nativeGSensor, which remaps the axes; orientation events
		// go through nativeTiltSensor. Both pass values 0 to 2 as x, y and z.
		sensorListener = new SensorEventListener(){
	
			public void onAccuracyChanged(Sensor sensor, int acc) {
			}
	
			public void onSensorChanged(SensorEvent evt) {
				if (evt.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
					float x = evt.values[0];
					float y = evt.values[1];
					float z = evt.values[2];
					nativeGSensor(x, y, z);
				}
				if (evt.sensor.getType() == Sensor.TYPE_ORIENTATION) {
					float x = evt.values[0];
					float y = evt.values[1];
					float z = evt.values[2];
					nativeTiltSensor(x, y, z);
				}
			}
		};
		// The listener is registered in onResume, which follows onCreate, and unregistered in
		// onPause.
		
		

		/* 获取当前应用的版本号和客户端ID */
		PackageManager pm = getPackageManager();
		ApplicationInfo ai = null;
		String pkName = this.getPackageName();// 工程的包名
		try {
			PackageInfo pi;

			pi = pm.getPackageInfo(pkName, 0);
			versionName = pi.versionName;
			versionCode = String.valueOf(pi.versionCode);
			ai = pm.getApplicationInfo(pkName, 0);
			ApplicationInfo appInfo = pm.getApplicationInfo(pkName,
					PackageManager.GET_META_DATA);
			Bundle metaData = appInfo.metaData;
			// The channel ID comes from the manifest meta-data key TD_CHANNEL_ID and is cast to
			// String.
			Object value = metaData.get("TD_CHANNEL_ID");
			channelID = (String) value;
			Log.i("idealx", "qudao is  " + value);
							
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		/******************************************/
		String apkPath = ai.sourceDir;// apk文件路径
		Log.i("idealx", "apkPath is " + apkPath);
		// The library directory is derived from the package name alone, e.g. package a.b gives
		// /data/data/a.b/lib.
		String libpath = "/data/data/" + pkName + "/lib";// 解压路径
		Log.i("idealx",  "libpath is " + libpath);
		Locale locale = getResources().getConfiguration().locale;
		String localeCountry = locale.getCountry();
		String localeLanguage = locale.getLanguage();
		Log.i("idealx", "localeCountry is " + localeCountry + " localeLanguage is " + localeLanguage);
		// Only the language is checked, and localeCountry is reused to hold the result: zh_TW
		// gives ZHO, and ja_JP or en_US gives ENG.
		if(localeLanguage.equals("zh"))
		{
			localeCountry = "ZHO";
		}
		else
		{
			localeCountry = "ENG";
		}
		Log.i("idealx", "convert locale is " + localeCountry);
		m_Language = localeCountry;
		        
		// mResPath can be set by other code before onCreate; otherwise the APK path is used, so
		// native receives e.g. "/x/base.apk|/x/base.apk".
		if(mResPath==null) {
		        	 mResPath =  apkPath; 
		         } 
		// A non-zero result is only logged and onCreate continues. SetSoundManager runs only on
		// success, and it uses the opposite convention: it returns 0 on failure.
		int resultCreate = Ideal.onCreate(libpath, apkPath + "|"
				+ mResPath, localeCountry);
		if (resultCreate !=0) {
			Log.e("idealx", "app initialize failed."); 
		} 
		else
		{ 
			if (Ideal.SetSoundManager(IdealGLSurfaceView.soundManager) == 0)
				Log.e("idealx", "sound man init failed.");
		}
		
		// Sounds are registered after Ideal.onCreate, because each registration also calls into
		// the native side.
		LoadSoundFromRaw();
		
		//声音管理
		ProcessSilenceMode();
		
		//取得显示设备的方向 如横屏 竖屏
		Display display = getWindowManager().getDefaultDisplay(); 
		// getOrientation returns the same Surface.ROTATION_* value as getRotation; nativeGSensor
		// switches on it.
		m_disOrien = display.getOrientation();    
		Log.w("idealx", "display.getRotation() = " + m_disOrien);
		
		m_EditTextViewFactory.Init();
		
		CallNative.Init(this);

		IUserClient.Connect(this);  
		
		TCAgent.init(this);
			
		// The delegate receives the context and instance before cb.onCreate, and an interstitial
		// is cached up front so that ShowChartBoostAD has one to show.
		cb = Chartboost.sharedChartboost();
		chartBoostDelegate.SetContextAndChartboost(this,cb);
		String appId = "YOUR_CHARTBOOST_APP_ID";
		String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		cb.onCreate(this, appId, appSignature, chartBoostDelegate);		
		
		cb.cacheInterstitial();
		
		/* Create the adView */
		adView = new AdView(this, AdSize.SMART_BANNER, AD_UNIT_ID);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		adView.setLayoutParams(params);
		
	    AdmobLister listener = new AdmobLister();
	    listener.setContext(this);
	    adView.setAdListener(listener);
	    
		mRootLayout.addView(adView);

		adView.loadAd(new AdRequest());
		
		adView.setVisibility(View.GONE);
	}
	
	private void LoadSoundFromRaw()
	{
		// Each raw resource ID is passed as both arguments of RegisterSoundPath and is also the ID
		// given to the native side under the string name.
		RegisterMusic("main", com.ids.WildMotodeluxe.R.raw.mu_zcd);
		RegisterMusic("shop", com.ids.WildMotodeluxe.R.raw.mu_sd);
		RegisterMusic("game", com.ids.WildMotodeluxe.R.raw.mu_yx);

		RegisterSfx("click", com.ids.WildMotodeluxe.R.raw.yx_dj);
		RegisterSfx("normal", com.ids.WildMotodeluxe.R.raw.yx_pt);
		RegisterSfx("speed_up", com.ids.WildMotodeluxe.R.raw.yx_js);
		RegisterSfx("police", com.ids.WildMotodeluxe.R.raw.yx_jc);
		RegisterSfx("get_coin", com.ids.WildMotodeluxe.R.raw.yx_sq);
		RegisterSfx("use_power", com.ids.WildMotodeluxe.R.raw.yx_sf);
		RegisterSfx("hit", com.ids.WildMotodeluxe.R.raw.yx_zj);
		RegisterSfx("achieve", com.ids.WildMotodeluxe.R.raw.yx_pjl);
		RegisterSfx("dead", com.ids.WildMotodeluxe.R.raw.yx_pzs);
  
		RegisterSfx("get_prop", com.ids.WildMotodeluxe.R.raw.yx_sdj);
		RegisterSfx("destroy_moto", com.ids.WildMotodeluxe.R.raw.yx_zss);
		RegisterSfx("get_citi", com.ids.WildMotodeluxe.R.raw.yx_xt);
		RegisterSfx("high_speed_1", com.ids.WildMotodeluxe.R.raw.yx_gs);
		RegisterSfx("scale_prop", com.ids.WildMotodeluxe.R.raw.yx_sx);
		RegisterSfx("sai_mo_satrt", com.ids.WildMotodeluxe.R.raw.yx_fds);
		RegisterSfx("car_one", com.ids.WildMotodeluxe.R.raw.yx_qcs1);
		RegisterSfx("car_two", com.ids.WildMotodeluxe.R.raw.yx_qcs2);
		RegisterSfx("destroy_moto_1", com.ids.WildMotodeluxe.R.raw.yx_zjhh);
		RegisterSfx("moto_brake", com.ids.WildMotodeluxe.R.raw.yx_sc);
		RegisterSfx("strike_road", com.ids.WildMotodeluxe.R.raw.yx_zq);
	}
	
	/**
	 * Any ringer mode other than normal counts as silent, including vibrate. Volume changes only
	 * on a transition. Since m_IsSilence starts false, a first call in normal mode leaves the
	 * scale untouched.
	 */
	private void ProcessSilenceMode()
	{
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		boolean bIsSilenceMode = (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL);
		
		if (m_IsSilence != bIsSilenceMode)
		{
			m_IsSilence = bIsSilenceMode;
			
			if (m_IsSilence)
			{
				IdealGLSurfaceView.soundManager.setTotalVolueScale(0.0f);
			}
			else
			{
				IdealGLSurfaceView.soundManager.setTotalVolueScale(1.0f);
			}
		}
	}
	
   /**
    * Effects are preloaded with loadSfx; RegisterMusic below only registers the path and does not
    * preload it.
    */
   private void RegisterSfx(String id, int pathId)
   {
    IdealGLSurfaceView.soundManager.RegisterSoundPath(pathId, pathId, null);
	IdealGLSurfaceView.soundManager.loadSfx(pathId);
	Ideal.RegisterSfx(id, pathId);
   } 
   
   private void RegisterMusic(String id, int pathId)
   {
	IdealGLSurfaceView.soundManager.RegisterSoundPath(pathId,pathId,null);
	Ideal.RegisterMusic(id, pathId);
   }
   
	/**
	 * The switch keeps the axes as they arrive at ROTATION_90 and rotates them for the other three
	 * rotations. For example, raw (1, 2, 9.8) at ROTATION_0 is sent as (2, -1, 9.8). Any other
	 * rotation value sends nothing.
	 */
	protected void nativeGSensor(float x, float y, float z) {
		if (m_bNavigationHidden) {
			switch (m_disOrien) {
			case Surface.ROTATION_0:
				Ideal.nativeGSensor(y, -x, z);
				break;
			case Surface.ROTATION_90:
				Ideal.nativeGSensor(x, y, z);
				break;
			case Surface.ROTATION_180:
				Ideal.nativeGSensor(-y, x, z);
				break;
			case Surface.ROTATION_270:
				Ideal.nativeGSensor(-x, -y, z);
				break;
			}
		}
	}

	/**
	 * Orientation values are passed through unchanged, whatever the display rotation.
	 */
	protected void nativeTiltSensor(float x, float y, float z) {
		if (m_bNavigationHidden) {
			Ideal.nativeTiltSensor(x, y, z);

		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		
		//chartboost
		cb.onStart(this);
		
		// Chartboost starts in every case, but the native start and the error check run only in
		// game view. A non-zero code shows the err_sign message for -999 and err_init for any
		// other value. Both Quit and cancelling the dialog finish the activity.
		if(IdealGLSurfaceView.m_IsGameView){
    	Ideal.onStart();
		bPaused = false;
		if (Ideal.GetCode() != 0)
		{
			final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			
			alertDialogBuilder.setTitle(getResources().getString(R.string.action_settings));
			
			if (Ideal.GetCode() == -999)
				alertDialogBuilder.setMessage(getResources().getString(com.ids.WildMotodeluxe.R.string.err_sign));
			else
				alertDialogBuilder.setMessage(getResources().getString(com.ids.WildMotodeluxe.R.string.err_init));
			alertDialogBuilder.setPositiveButton(
					getResources().getString(com.ids.WildMotodeluxe.R.string.quit),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						MoTo.this.finish();
					}
			});
			alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					MoTo.this.finish();
				}
			});
			alertDialogBuilder.create().show();
		}
		}
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Unlike onStart, this call is not gated on m_IsGameView.
		Ideal.onRestart();
		bPaused = false;
	}
	@Override
	protected void onStop() {
		// The native side stops before the framework and Chartboost are told to stop.
		Ideal.onStop();
		super.onStop();
		
		//chartboost
		cb.onStop(this);
	}
	@Override
	protected void onDestroy() {
		// Native teardown comes first, then the ad view, sound, edit-text factory and user client,
		// then super and Chartboost. Killing the process last means no static state, such as
		// mResPath or the loaded libraries, carries over to the next launch.
		Ideal.OnSurfaceDestroyed();
		Ideal.onDestroy();
		adView.destroy();
		IdealGLSurfaceView.soundManager.UnInit();
		m_EditTextViewFactory.UnInit();
		IUserClient.DisConnect();
		super.onDestroy();
		cb.onDestroy(this);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	@Override
	protected void onPause() {
		// Sensors are unregistered on every pause. The engine pause runs only when focus loss has
		// not already paused it.
		super.onPause();
		
		TCAgent.onPause(this);
		sensorMgr.unregisterListener(sensorListener);
		if (!bPaused){
	    Ideal.onPause();
		mGLView.onPause();
		IdealGLSurfaceView.soundManager.pauseAll();
		bPaused = true;
		releaseWakeLock();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this); 
		registerSensors();
		// While the keyguard restricts input, nothing is resumed here; onWindowFocusChanged(true)
		// resumes the game once focus returns. The ringer mode is re-checked because it may have
		// changed while the app was away.
		if(IdealGLSurfaceView.m_IsGameView){
	    KeyguardManager keyguardManager =		
	    	                      (KeyguardManager) getSystemService(KEYGUARD_SERVICE);  
	    if (!keyguardManager.inKeyguardRestrictedInputMode()) {  
		IdealGLSurfaceView.soundManager.resumeAll();
	    ProcessSilenceMode();
		mGLView.onResume();
	    Ideal.onResume();
	    // Passes the key ResumeApp with an empty value to the native side after it has resumed.
	    Ideal.AddJniObject("ResumeApp", ""); 
		bPaused = false;
	    }
	}
	}
	
	private void registerSensors()
	{
		// A single listener is registered for both sensors at game rate; a failed registration is
		// only logged.
		Sensor sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (!sensorMgr.registerListener(sensorListener, sensor,
				SensorManager.SENSOR_DELAY_GAME))
			Log.e("idealx", "Regist Accelerometer faild");

		Sensor orientationSensor = sensorMgr
				.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		if (!sensorMgr.registerListener(sensorListener, orientationSensor,
				SensorManager.SENSOR_DELAY_GAME))
			Log.e("idealx", "Regist Orientation faild");
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Gaining focus resumes everything and holds a screen-bright wake lock. Losing focus
		// pauses the game, unless onPause already did, and releases the lock, so the lock is held
		// only while the game view has focus.
		if(IdealGLSurfaceView.m_IsGameView){
		if (hasFocus)
		{
			IdealGLSurfaceView.soundManager.resumeAll();
			ProcessSilenceMode();
			mGLView.onResume();
		    Ideal.onResume();
			bPaused = false;
			acquireWakeLock();
			
		}
		else
		{
				 if (!bPaused){
				Ideal.onPause();
				mGLView.onPause();
				IdealGLSurfaceView.soundManager.pauseAll();
				bPaused = true;
				releaseWakeLock();
			}
		}
	}
	}
	
	@Override
	public void onBackPressed() {
		if(!cb.onBackPressed()) // 如果插屏没显示，传递给父类作响应。
		{
		    super.onBackPressed();
		}		
	}
	
	private int m_disOrien = 0;

	
	
	/**
	 * The banner slides up from one of its own heights below its position to that position while
	 * fading in from 0 to 1; both parts last 1000 ms. With AnimationSet(false), each part keeps
	 * its own interpolator.
	 */
	private AnimationSet GenerateAnimation() {
		Animation AniTran = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF,
				0,
				Animation.RELATIVE_TO_SELF,
				0,
				Animation.RELATIVE_TO_SELF,
				1,
				Animation.RELATIVE_TO_SELF,
				0);
		AniTran.setDuration(1000);
		
		Animation AniAlpha = new AlphaAnimation(0, 1);
		AniAlpha.setDuration(1000);
		
		AnimationSet mAni = new AnimationSet(false);
		mAni.addAnimation(AniTran);
		mAni.addAnimation(AniAlpha);
		
		return mAni;
	}
	
	private void acquireWakeLock() {
		// The null check stops a second acquire; releaseWakeLock sets the field back to null, so
		// the next acquire creates a fresh lock.
		if (wakeLock == null) {
			Log.w("idealx", "Acquiring wake lock.");
			PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getCanonicalName());
			wakeLock.acquire();
		}
	}
	
	private void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			Log.w("idealx", "Releasing wake lock.");
			wakeLock.release();
			wakeLock = null;
		}
	}
	
	/**
	 * Finishes whichever instance last ran onCreate, through the static mActivity.
	 */
	public static void finishGame()
	{
		mActivity.finish();
	}
	
	private SensorManager sensorMgr;
	private SensorEventListener sensorListener;
	/**
	 * Read in onCreate; when it is still null, the APK path stands in as the resource path.
	 */
	public static String mResPath = null;
	
	private boolean m_IsSilence = false;
	/**
	 * Created in each onCreate with the root layout, initialised after the native side and
	 * released in onDestroy.
	 */
	private static EditTextViewFactory m_EditTextViewFactory = null;
	/**
	 * Gates both sensor forwards; it starts true and is not changed in this class.
	 */
	private static boolean m_bNavigationHidden = true;
	
	
	private  PowerManager.WakeLock wakeLock = null; // 防止系统锁屏需要的WakeLock锁。
	
	private Chartboost cb; // 瞬屏接口实例
	private chartBoostDelegateInstance chartBoostDelegate = new chartBoostDelegateInstance();
	// The Ad unit ID.
	private final String AD_UNIT_ID;
	/**
	 * Starts true, so an onPause that arrives before any resume or focus gain skips the engine
	 * pause and the wake-lock release.
	 */
	private boolean bPaused = true; // 程序暂停标志
	
	private AdView adView;
	public void ShowChartBoostAD()
	{
		cb.showInterstitial();
	}
	/**
	 * Callers may be on any thread. Views are only changed on the UI thread.
	 */
	public void ShowAdmobAD(boolean bRet)
	{
	   this.runOnUiThread(new Runnable(){    
		         @Override
		         public void run() { 
				 // GONE also removes the banner from layout; showing it replays the slide-and-fade
				 // set from GenerateAnimation.
				 if(bRet){
					 adView.setVisibility(View.VISIBLE);
					 adView.startAnimation(animationSet);
				   }else{
					  adView.setVisibility(View.GONE);
				    }
		       }
	        });
	}
}
