/*
 * Static bridge the game calls, mostly through FuncCall's integer id, to reach Android features:
 * share intents, purchase and prompt dialogs, toasts, store links, analytics events and screen
 * metrics. Init must run before anything else, because every other method works through the MoTo
 * activity it stores in mContext, and it also caches the metrics string that FuncCall(4) returns.
 * UI work is posted with runOnUiThread. Dialog choices come back later through Ideal.AddJniObject
 * under a key such as BuyGlod or BuyRevive, not as return values. ChartBoostBool is state shared
 * between FuncCall case 17 and the delayed Handler runnable near the end of the class.
 */
package com.melsaDex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.ideal.Ideal;
import com.valbetro.WildMoto.MoTo;
import com.ids.WildMotodeluxe.R;
import com.tendcloud.tenddata.TCAgent;

public class CallNative {
	/**
	 * Cached "width,height,xdpi,ydpi,density" string written by Init; it stays null until Init
	 * runs, so FuncCall(4) before Init returns null.
	 */
	private static String m_DisplayMetrics;
	private static boolean RadingBool = false;
	/**
	 * Raw item key stored by FuncCall case 10 and rewritten in place by DaoJu; it is null until
	 * case 10 has run.
	 */
	private static String itemName = null;
	
	private static boolean MailBool = false;

	/**
	 * Kept as the text "False" or "True" rather than a boolean because FuncCall case 17 returns it
	 * directly as its string result; only the delayed runnable sets it to "True".
	 */
	public static String ChartBoostBool = "False";
	public static String PlayerList = "";
	
	/**
	 * Activity shared by every method for resources, package lookups, startActivity and
	 * runOnUiThread; set only by Init.
	 */
	static MoTo mContext = null;

	/**
	 * Must be called before any other method here, since they all dereference mContext.
	 */
	public static void Init(MoTo mContext)
	{
		CallNative.mContext = mContext;
		m_DisplayMetrics = getDisplayMetrics(mContext);
	}
	
	public static void UnInit(MoTo context)
	{
		
	}
	public static void Pause(MoTo context)
	{

	}

	public static void Resume(MoTo context)
	{
		
	}
	
	public static void OpenDashboard(){
	}
	
	public static void SubmitScore(int leadID,int newScore){
	}

	public static void UnlockAchievement(int stageNum,int achiveNum){
	}
	
	
	/**
	 * Returns -1 for every stage and props pair.
	 */
	public static int ReadLockFile(int stage,int props){
		return -1;
	}
	
	
	public static void requestUnlock(int stage,int props){
	}
	public static void SearchFullVersion() {
	}


	/**
	 * Checks whether the social app's package is installed. If it is, a plain-text ACTION_SEND
	 * intent is targeted at that app; otherwise the user's browser opens a web share page carrying
	 * the store address.
	 */
	public static void facebook() {
		String mAppDescrip = "I've got a funny game #Anger B.C. TD !Hope we can play together! Download here: https://play.google.com/store/apps/details?id=com.valbetro.angerBC";
		String mAppName = "Anger B.C. TD";
		String mAppAddr = "https://play.google.com/store/apps/details?id=com.valbetro.angerBC";
		PackageInfo packageInfo = null;
		// getPackageInfo throws NameNotFoundException when the package is absent; the catch leaves
		// packageInfo null, which selects the browser branch below.
		try {
			packageInfo = mContext.getPackageManager().getPackageInfo("com.facebook.katana", 0);
		} catch (PackageManager.NameNotFoundException e1) {			
			e1.printStackTrace();
		}				
		
		Intent intent = null;
		if(packageInfo == null) {
			intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.facebook.com/sharer.php?u="+mAppAddr));
		}
		else {
			// setPackage restricts delivery to that one app, so no chooser appears.
			intent = new Intent(Intent.ACTION_SEND); 		
        	intent.setPackage("com.facebook.katana");
			intent.setType("text/plain"); 
		
			intent.putExtra(Intent.EXTRA_SUBJECT, mAppName);	
			intent.putExtra(Intent.EXTRA_TEXT, mAppDescrip);	
		}
		// startActivity throws ActivityNotFoundException when nothing can handle the intent;
		// catching it keeps the game running and only logs the trace.
		try {
			mContext.startActivity(intent);		
		} catch (Exception e) {
			e.printStackTrace();
		}			
	}
	
	/**
	 * Same detect-then-share flow as facebook(). In the web fallback only the store address goes
	 * into the status parameter, while the installed-app path sends the full description text.
	 */
	public static void twitter() {
		String mAppDescrip = "I've got a funny game #Anger B.C. TD !Hope we can play together! Download here: https://play.google.com/store/apps/details?id=com.valbetro.angerBC(@GameStudio).";
		String mAppName = "Anger B.C. TD";
		PackageInfo packageInfo = null;
		try {
			packageInfo = mContext.getPackageManager().getPackageInfo("com.twitter.android", 0);
		} catch (PackageManager.NameNotFoundException e1) {			
			e1.printStackTrace();
		}				
		
		Intent intent = null;
		if(packageInfo == null) {
			String mAppAddr = "https://play.google.com/store/apps/details?id=com.valbetro.angerBC";
			intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://twitter.com/home?status="+mAppAddr));
		}
		else {
			intent = new Intent(Intent.ACTION_SEND); 		
        	intent.setPackage("com.twitter.android");
			intent.setType("text/plain"); 
		
			intent.putExtra(Intent.EXTRA_SUBJECT, mAppName);	
			intent.putExtra(Intent.EXTRA_TEXT, mAppDescrip);	
		}
		try {
			mContext.startActivity(intent);		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void sina(){
		String mAppDescrip;
		// Picks one of two near-identical messages. For example, random 0.37 gives (int)(3.7) = 3,
		// and 3 % 2 = 1, so the else text is used; even digits 0–9 give the first text.
		double random = Math.random();
		int index = (int)(random*10) % 2;
		if(index == 0){
			mAppDescrip = "亲，我正在玩3D塔防游戏《怒火》一起来玩吧！网址：https://play.google.com/store/apps/details?id=com.valbetro.angerBC（分享自@GameStudio）。";
		}else{
			mAppDescrip = "亲，我正在玩3D塔防游戏《怒火》一起来玩吧！！网址：https://play.google.com/store/apps/details?id=com.valbetro.angerBC（分享自@GameStudio）。";
		}		
		String mAppName = "怒火";
		String mPicAddr = "http://bit.ly/LuutyH";
		PackageInfo packageInfo = null;
		try {
			packageInfo = mContext.getPackageManager().getPackageInfo("com.sina.weibo", 0);
		} catch (PackageManager.NameNotFoundException e1) {			
			e1.printStackTrace();
		}				
		
		Intent intent = null;
		if(packageInfo == null) {
			
			// The url parameter is left empty; the description and picture link are appended as
			// title and pic query values.
			intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://v.t.sina.com.cn/share/share.php?url=&title="+mAppDescrip+"&pic="+mPicAddr));
		}
		else {
			intent = new Intent(Intent.ACTION_SEND); 		
        	intent.setPackage("com.sina.weibo");
			intent.setType("text/plain"); 
		
			intent.putExtra(Intent.EXTRA_SUBJECT, mAppName);	
			intent.putExtra(Intent.EXTRA_TEXT, mAppDescrip);	
		}
		try {
			mContext.startActivity(intent);		
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	/**
	 * Same detect-then-share flow as sina() against a different package; both message branches
	 * assign the same text.
	 */
	public static void tencent(){
		String mAppDescrip;
		double random = Math.random();
		int index = (int)random*10 % 2;
		if(index == 0){
			mAppDescrip = "亲，我正在玩3D塔防游戏《怒火》一起来玩吧！网址：https://play.google.com/store/apps/details?id=com.valbetro.angerBC（分享自@GameStudio）。";	}else{
			mAppDescrip = "亲，我正在玩3D塔防游戏《怒火》一起来玩吧！网址：https://play.google.com/store/apps/details?id=com.valbetro.angerBC（分享自@GameStudio）。";		
				}
				
		String mAppName = "怒火";
		String mPicAddr = "http://bit.ly/LuutyH";
		PackageInfo packageInfo = null;
		try {
			packageInfo = mContext.getPackageManager().getPackageInfo("com.tencent.WBlog", 0);
		} catch (PackageManager.NameNotFoundException e1) {			
			e1.printStackTrace();
		}				
		
		Intent intent = null;
		if(packageInfo == null) {
			
			intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://v.t.qq.com/share/share.php?title=&title="+mAppDescrip+"&pic="+mPicAddr));
		}
		else {
			intent = new Intent(Intent.ACTION_SEND); 		
        	intent.setPackage("com.tencent.WBlog");
			intent.setType("text/plain"); 
		
			intent.putExtra(Intent.EXTRA_SUBJECT, mAppName);	
			intent.putExtra(Intent.EXTRA_TEXT, mAppDescrip);	
		}
		try {
			mContext.startActivity(intent);		
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Builds a plain-text ACTION_SEND with the store address appended to the description. When
	 * MoTo.m_Language equals "ZHO", the name and description switch to the Chinese texts before
	 * sending.
	 */
	public static void mail() {
		 String mAppDescrip = "I've got a funny game #Anger B.C. TD !Hope we can play together!Check out here:";
		 String mAppName = "Anger B.C. TD";
		 
		 if(MoTo.m_Language.equals("ZHO")){
			 mAppName = "怒火 TD";
			 mAppDescrip = "亲，我正在玩3D塔防游戏《怒火》一起来玩吧！网址：";
		 }
		 String mAppAddr = "https://play.google.com/store/apps/details?id=com.valbetro.angerBC";
		 
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.removeExtra(mAppName);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, mAppName);
		intent.putExtra(Intent.EXTRA_TEXT, mAppDescrip+mAppAddr);
		
		try {
			// createChooser lets the user pick any app that handles ACTION_SEND, with the game
			// name as the chooser title.
			mContext.startActivity(Intent.createChooser(intent, mAppName));	
		} catch (Exception e) {
			e.printStackTrace();
		}			
	}
	
	/**
	 * Reads the five localized strings on the calling thread, then hands them to the evaluate
	 * runnable on the UI thread; the time argument is not read.
	 */
	public static void evaluate(int time){
		
		String Rating = mContext.getResources().getString(R.string.Rating);
		String Radinglater = mContext.getResources().getString(R.string.Radinglater);
		String YES =  mContext.getResources().getString(R.string.ok);
		String got =  mContext.getResources().getString(R.string.got);
		String Rating1 =mContext.getResources().getString(R.string.Rating1);
		
		mContext.runOnUiThread(new evaluate(Rating1, Rating, Radinglater, YES, got,mContext));
		
		Log.i("ideal","evaluate evaluate evaluate ");
	}
	
	static final String[] LeadboardID = {
		"585614",
		"706566",
		"706576",
		"706586",
		"706596",
		"706616",
		"706666",
	};
	
	static final String[] AchievementID = {
		"917212",
		"917222",
		"917232",
		"917242",
		"917252",
		"917262",
		"917272",
		"917282",
		"917292",
		"917302",
		"917312",
		"917322",
		"917332",
		"917342",
		"917352",
		"917362",
		"917372",
		"917382",
		"917392",
		"917402",
		"917412",
		"917422",
		"917432",
		"917442",
		"917452",
		"917462",
		"917472",
		"917482",
		"917492",
		"917502",
		"917512",
		"917522",
		"917532",
		"917542",
		"917552",
		"917562",
		"917572",
		"917582",
		"917592",
		"917602",
		"917612",
		"917622",
	};
    
	public static boolean m_isGameMenu = false;
	/**
	 * Expects data as "price|coins". For example, "2|4000" shows "Only 2 USD can get 4000 coins to
	 * buy Motos?"; OK reports "True|4000" under BuyGlod, and Cancel or back reports "Flase|0".
	 */
	public static void buyGold(String data){
		// split takes a regex, so the pipe is escaped; an unescaped "|" would split between every
		// character.
		final String[] tmp = data.split("\\|");
		// Input with fewer than two fields returns without showing a dialog or reporting anything
		// back.
		if(tmp.length<2){
			return;
		}
			mContext.runOnUiThread(new Runnable() {
		     public void run() {
		    	 try{
		    		 

		    		 AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		    		 // tmp[0] must parse as an Integer; text such as "0.99" throws
		    		 // NumberFormatException, which the catch below logs, and then no dialog is
		    		 // shown.
		    		 Integer t = Integer.valueOf(tmp[0]);
		    		 String msg = "Only "+tmp[0]+" USD can get "+tmp[1]+" coins to buy Motos?";
		    		 builder.setMessage(msg).setTitle(R.string.buy_title)
		    		 .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
		    			 public void onClick(DialogInterface dialog, int id) {
		    				 TCAgent.onEvent(mContext, "购买"+tmp[1]+"金币");
		    				 Ideal.AddJniObject("BuyGlod", "True|"+tmp[1]);
		    				 dialog.dismiss();

		    			 }
		    		 })
		    		 .setOnCancelListener(new DialogInterface.OnCancelListener() {
		    			 public void onCancel(DialogInterface dialog) {
		    				 Ideal.AddJniObject("BuyGlod", "Flase|0");
		    					 
		    			 }
		    		 })
		    		 .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
		    			 public void onClick(DialogInterface dialog, int which) {
		    				 Ideal.AddJniObject("BuyGlod", "Flase|0");
		    			 }
		    		 });
		    		 builder.create().show();		    		 
		    		
		    	 }catch(Exception e){
		    		 e.printStackTrace();
		    	 }
		    	 
		    	
		     }
		  });
			
	}
	
	/**
	 * Needs at least three pipe-separated fields, though only the first two are read. Confirming
	 * logs a TCAgent purchase event; none of the buttons posts a result through Ideal.
	 */
	public static void buyGoldGoogle(String data){
		final String [] tmp = data.split("\\|");
		if(tmp.length<3){
			return;
		}
			mContext.runOnUiThread(new Runnable() {
		     public void run() {
		    	 try{
		    		 

		    		 AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		    		
		    		 String msg = "Only "+tmp[0]+" USD can get "+tmp[1]+" coins to buy Motos?";
		    		 builder.setMessage(msg).setTitle(R.string.buy_title)
		    		 .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
		    			 public void onClick(DialogInterface dialog, int id) {
		    				 TCAgent.onEvent(mContext, "购买"+tmp[1]+"金币");
		    				 dialog.dismiss();

		    			 }
		    		 })
		    		 .setOnCancelListener(new DialogInterface.OnCancelListener() {
		    			 public void onCancel(DialogInterface dialog) {
		    					 
		    			 }
		    		 })
		    		 .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
		    			 public void onClick(DialogInterface dialog, int which) {
		    			 }
		    		 });
		    		 builder.create().show();		    		 
		    		
		    	 }catch(Exception e){
		    		 e.printStackTrace();
		    	 }
		    	 
		    	
		     }
		  });
			
	}
	
	
	/**
	 * Maps five "_5" item keys to display names and returns any other key unchanged. itemName is
	 * set only by FuncCall case 10, so that call has to come first. Because the field itself is
	 * overwritten, a second call finds the display name and returns it as is.
	 */
	public static String DaoJu() {
		
		if(itemName.equals("magicIncrease_5"))
		{
			itemName = "Magic Potions";
		}
		else if(itemName.equals("skillReset_5"))
		{
			itemName = "Reset Potions";
		}
		else if(itemName.equals("skillCoolDown_5"))
		{
			itemName = "Power Potions";
		}
		else if(itemName.equals("TowerSpeed_5"))
		{
			itemName = "Speed Up Potions";
		}
		else if(itemName.equals("NpcSpeed_5"))
		{
			itemName = "Snowstrms";
		}
		
		return itemName;
	}
	
	/**
	 * Logs only whether the event is timed; the text argument is not used.
	 */
	public static void flurryEvent(String text,boolean timed)
	{
		if(timed){
			Log.i("flurry", "flurryEvent time true");
		}else{
			Log.i("flurry", "flurryEvent time false");
		}
	}

	public static void endflurryEvent(String text)
	{
	
	}
	
	public static void freeCoin()
	{
		
		mContext.runOnUiThread(new Runnable() {
		     public void run() {
		     }
		});
	}
	
	/**
	 * Dispatcher keyed by id. Query ids return a string, and action ids post UI work or analytics
	 * and fall through to null. Unknown ids, and known ids whose str does not match, also return
	 * null.
	 */
	public static String FuncCall(int id, String str)
	{
		switch(id) {
		// Returns an XML list of UI element names with visibility flags for the game to apply; any
		// other str breaks to null.
		case 1:
			if (str.equals("free_coin")) {
				return "<root><item name=\"ShangDian.goumaiJinBi.free_coin\" visible=\"true\"/></root>";
			} else if (str.equals("main_state")) {
				return "<root> \t<item name=\"ZhuJieMian.share.wnd.facebook\" visible=\"true\"/> \t<item name=\"ZhuJieMian.share.wnd.twitter\" visible=\"true\"/> \t<item name=\"ZhuJieMian.Button2\" visible=\"false\"/> \t<item name=\"ZhuJieMian.Button3\" visible=\"false\"/> \t<item name=\"ZhuJieMian.Button4\" visible=\"true\"/> </root>";
			}
			break;
		case 2:
			if (str.equals("channel")) {
				return MoTo.channelID;	
			}
			break;
		case 3:

			
			mContext.runOnUiThread(new Runnable() {
			     public void run() {	
			     }
			  });
			// Answers "False" at once, without waiting for the posted runnable.
			return "False";
		
		case 4:			
			// Returns the metrics string cached by Init, for example "1080,1920,480.0,480.0,3.0".
			return m_DisplayMetrics;
			
		case 5:
			// "code" returns MoTo.versionCode; every other str, including an empty one, returns
			// versionName.
			if (str.equals("code")) {
				return MoTo.versionCode;
			} else {
				return MoTo.versionName;
			}
			
		case 7:	
			return "support@studio.example";
		case 9:
			// Logs the analytics event on the calling thread, then opens the more-games page from
			// the UI thread; a failing startActivity is only logged.
			TCAgent.onEvent(mContext, "更多游戏");
			mContext.runOnUiThread(new Runnable() {
			     public void run() {	
			    	 try{
			    		 Uri sUri = Uri.parse("http://list.mobappbox.com/android?language=en&tag=mobappbox");
				    	 Intent sIntent = new Intent(Intent.ACTION_VIEW, sUri);
				    	 mContext.startActivity(sIntent);
				     }catch(Exception e){
			    		 e.printStackTrace();
			    	 }
				    	 
				}});
			
			break;
		case 10:
			// Only stores the key for a later DaoJu call and answers "False".
			itemName = str;	
			return "False";
			
		case 16:
			mContext.runOnUiThread(new Runnable() {
			     public void run() {	
			    	 
			    	 try{
			    		mContext.ShowChartBoostAD();
			    	 }catch(Exception e){
			    		 e.printStackTrace();
			    	 }
			    	 
			    	
			     }
			  });		
			break;
			
		case 17:
			
			// Polling protocol. While the flag is "False", each call queues the runnable to run
			// 12000 ms later and returns "False". The first queued run sets "True" and drops the
			// other pending copies, and later calls return "True" and remove any leftover
			// callbacks.
			if(ChartBoostBool .equals("False")){
				handler.postDelayed(runnable,12000);
			}else if(ChartBoostBool.equals("True")){
				handler.removeCallbacks(runnable);
			}
			return ChartBoostBool;
		
		case 20:
			// Revive prompt: OK reports "True" under BuyRevive, and Cancel or back reports
			// "Flase".
			mContext.runOnUiThread(new Runnable() {
			     public void run() {
			    	 try{
			    		 mContext.getResources().getString(R.string.buy_revive);
				    	 AlertDialog.Builder b = new AlertDialog.Builder(mContext);
							b.setMessage(R.string.buy_revive).setTitle(R.string.buy_title)
							.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Ideal.AddJniObject("BuyRevive", "True");							
									dialog.dismiss();
								}}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Ideal.AddJniObject("BuyRevive", "Flase");
							    	
									}
								}).setOnCancelListener(new DialogInterface.OnCancelListener() {
									@Override
									public void onCancel(DialogInterface dialog) {
										Ideal.AddJniObject("BuyRevive", "Flase");
										
									}
								});
							b.create().show();
			    	 }catch(Exception e){
			    		 e.printStackTrace();
			    	 }			    	
			     }
			});
			
			break;
			
		case 21:
			// Forwards str unchanged; buyGold does its own parsing and length check.
			buyGold(str);
			break;
			
			//购买游戏
		case 22:
			// Game-purchase prompt. Only Cancel and back post a BuyGame result; OK just dismisses
			// the dialog. The two looked-up strings are not used by the dialog.
			mContext.runOnUiThread(new Runnable() {public void run() {
			
				try{
					
					final String message = mContext.getResources().getString(R.string.buy_game);
					final String buy_success = mContext.getResources().getString(R.string.buy_game_success);
		    	 
					AlertDialog.Builder b = new AlertDialog.Builder(mContext);
					
					b.setMessage(R.string.buy_game).setTitle(R.string.buy_title)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int id) {
							dialog.dismiss();
							
							
						}
					}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Ideal.AddJniObject("BuyGame", "Flase");
						}
					}).setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							Ideal.AddJniObject("BuyGame", "Flase");
						}
					});
					b.create().show();
		    	 }catch(Exception e){
		    		 e.printStackTrace();
		    	 }
		    	 
		    	
		     }
		  });
			
			break;
		//购买摩托
		case 23:
			// Moto-purchase prompt, with the same shape as case 22 but reporting under BuyMoto.
			mContext.runOnUiThread(new Runnable() {
				 public void run() {	
					
		    	 try{
		    		 
		    		 String message = mContext.getResources().getString(R.string.buy_moto);
		    		 String buy_success =  mContext.getResources().getString(R.string.buy_moto_success);


					AlertDialog.Builder b = new AlertDialog.Builder(mContext);
		    		 b.setMessage(R.string.buy_moto).setTitle(R.string.buy_title).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int id) {
							dialog.dismiss();
							
						}
					}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Ideal.AddJniObject("BuyMoto", "Flase");
						}
					}).setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							Ideal.AddJniObject("BuyMoto", "Flase");
						}
					});
					  b.create().show();
		    		 }catch(Exception e){
		    			 e.printStackTrace();
		    		 }
		    	 
		    	
		     }
		  });
			
			break;
		case 24:
			// Gold-shortage prompt: OK reports "True" under ShowGlodShortage, and Cancel or back
			// reports "Flase".
			mContext.runOnUiThread(new Runnable() {
			     public void run() {	
			    	 
			    	 try{
			    		 AlertDialog.Builder b = new AlertDialog.Builder(mContext);
							b.setMessage(R.string.show_glod_shortage).setTitle(R.string.buy_title)
							.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									Ideal.AddJniObject("ShowGlodShortage", "True");
									dialog.dismiss();
									
								}
							}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Ideal.AddJniObject("ShowGlodShortage", "Flase");
								}
							}).setOnCancelListener(new DialogInterface.OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dialog) {
									Ideal.AddJniObject("ShowGlodShortage", "Flase");
								}
							});
							b.create().show();
			    	 }catch(Exception e){
			    		 e.printStackTrace();
			    	 }
			    	 
			    	
			     }
			  });	
			break;
		case 25:
			// Single-button notice: OK reports "False" under the same ShowGlodShortage key that
			// case 24 uses.
			mContext.runOnUiThread(new Runnable() {
			     public void run() {	
			    	 try{
			    		 AlertDialog.Builder b = new AlertDialog.Builder(mContext);
							b.setMessage(R.string.show_gold_shortage_1).setTitle(R.string.buy_title)
							.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									Ideal.AddJniObject("ShowGlodShortage", "False");
									dialog.dismiss();
									
								}
							});
							b.create().show();
			    	 }catch(Exception e){
			    		 e.printStackTrace();
			    	 }
			    	
			     }
			  });
			break;
         case 26:
				buyGoldGoogle(str);
		       break;
         
         case 27:
        	 // Passes str straight to the native side under GameInit, with no parsing.
        	 Ideal.AddJniObject("GameInit", str);
        	 break;
		
         
		case 50:			
			// Shows str as a short toast; see showMessage.
			showMessage(str);			 
			 break;
			 
		case 51:
			 TCAgent.onEvent(mContext, "跳转到snake");
			 mContext.runOnUiThread(new Runnable() {
			     public void run() {	
			    	 
			    	 try{
			    		 // Appends the package id to whichever store prefix getGoogleUrl picks, so
			    		 // the link opens in the store app when one is installed.
			    		 String tmpUrl = CallNative.getGoogleUrl()+"com.melsaDex.Snake";
				    	 Uri mUri = Uri.parse(tmpUrl);				    			
					    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
					    mContext.startActivity(mIntent);
			    	 }catch(Exception e){
			    		 e.printStackTrace();
			    	 }
			    	 
			    	
			     }
			  });
			 
			 
			break;
			
		case 52:
			
			// Unlike most ids, calls ShowAdmobAD directly on the calling thread instead of posting
			// to the UI thread.
			mContext.ShowAdmobAD(true);
			break;
		case 53:
			mContext.ShowAdmobAD(false);
			break;
			
		case 70:
			// Ids 70–77 only record a fixed TCAgent event each and return null.
			TCAgent.onEvent(mContext, "复活");
			break;
		case 71:
			TCAgent.onEvent(mContext, "启动游戏");
			break;
		case 72:
			TCAgent.onEvent(mContext, "成功购买4000金币");
			break;
		case 73:
			TCAgent.onEvent(mContext, "成功购买8000金币");
			break;
		case 74:
			TCAgent.onEvent(mContext, "成功购买12000金币");
			break;
		case 75:
			TCAgent.onEvent(mContext, "成功购买18000金币");
			break;
		case 76:
			TCAgent.onEvent(mContext, "显示snake");
			break;
		case 77:
			TCAgent.onEvent(mContext, "关闭snake");
			break;
			
		default:
			break;
		}
		return null;
	}
	
	/**
	 * Returns the market-scheme prefix when the store package is installed, and the web store
	 * prefix otherwise. The caller appends a package id to complete the link.
	 */
	public static String getGoogleUrl(){
		PackageInfo packageInfo = null;
		try {
			packageInfo = mContext.getPackageManager().getPackageInfo("com.android.vending", 0);
		} catch (PackageManager.NameNotFoundException e1) {	
		}				
		String tmpUrl;
		if(packageInfo == null) {
			Log.i("ideal", "google play not installed");
			tmpUrl = "https://play.google.com/store/apps/details?id=";
		}else{
			tmpUrl ="market://details?id=";
		}
		
		return tmpUrl;
	}
	
	/**
	 * Created when the class loads, so it is bound to the Looper of the thread that first touches
	 * CallNative; that thread must have a Looper, or construction throws.
	 */
	static Handler handler = new Handler();
	/**
	 * Runs at most once per flag change: it sets ChartBoostBool to "True" and removes any copies
	 * still queued by repeated case 17 polls.
	 */
	static Runnable runnable = new Runnable() {
		@Override
		public void run() {
			ChartBoostBool = "True";
			handler.removeCallbacks(runnable);
		}
		
	};
	
	/**
	 * Posts the toast to the UI thread, because Toast must be shown from a thread with a Looper;
	 * callers can use it from any thread.
	 */
	static void showMessage(final String str) {
		mContext.runOnUiThread(new Runnable() {
		     public void run() {
		    	 try{
			    	 Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
		    	 }catch(Exception e){
		    		 e.printStackTrace();
		    	 }		    	 
		     }
		  });
	}
	
	/**
	 * Joins the metrics into a comma-separated string. The dpi and density values are floats, so
	 * they print with a decimal point, for example "720,1280,320.0,320.0,2.0".
	 */
	public static String getDisplayMetrics(Context cx) {

		// Reads from the application context, so the values match the application's resources
		// rather than the resources of any single window.
		DisplayMetrics dm = cx.getApplicationContext().getResources().getDisplayMetrics();
		return String.valueOf(dm.widthPixels) + "," + String.valueOf(dm.heightPixels) + "," + String.valueOf(dm.xdpi) + "," + String.valueOf(dm.ydpi) + "," + String.valueOf(dm.density);
	}
	
}
