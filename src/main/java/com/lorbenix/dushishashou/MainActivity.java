/*
 * Hosts the Unity player, keeps the screen on, initializes the billing library, and turns requests
 * from game code into billing, exit and more-games actions. Callers post a message to a static
 * Handler, with what 2 for pay, 3 for quit and 4 for more games. For pay, the handler first copies
 * the target object, method and index into the activity; purchase() then starts billing, and its
 * callback reports "Success" or "Failed" back to that Unity object and method. All routing goes
 * through the static mActivity set in onCreate.
 */
package com.lorbenix.dushishashou;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import com.unity3d.player.UnityPlayer;

public class MainActivity extends UnityPlayerActivity {
	private String appId = "YOUR_APP_ID";
	private static MainActivity mActivity = null;
	private static Context m_context = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The handler and the exit callback read this static field; it is null until onCreate
		// runs, so any message handled before then would throw.
		mActivity = this;
		m_context = this;
		GameInterface.initializeApp(mActivity);
	}
	
	public static MainActivity getActivity()
	{
		return mActivity;
	}
	
	private String m_gameObj = "jfsjf";
	private String m_funName = "name";
	/**
	 * Kept as a string because it arrives from game code through the Bundle, and is parsed only in
	 * purchase().
	 */
	private String m_payIndex = "0";
	private boolean m_isPay = false;
	
	public void purchase()
	{		
		// m_payIndex is only replaced by the handler before purchase() runs; a null bundle value
		// makes valueOf throw.
		int payIndex = Integer.valueOf(m_payIndex);
		String [] payCode = {
				"001",
				"002",
				"003",
				"004",
				"005",
		};
		// Indices outside 1..5 fall back to 1; for example "7" selects payCode[0] ("001"), while
		// "3" selects payCode[2] ("003").
		if(payIndex<1 || payIndex>5)
		{
			payIndex = 1;
		}
		
		String pC = payCode[payIndex-1];
		
		GameInterface.doBilling(mActivity, true, true, pC, null,
				new GameInterface.IPayCallback() {
					@Override
					public void onResult(int resultCode, String billingIndex,
							Object obj) {
						// 1 = success, 2 = failure, anything else is treated as failure
						switch (resultCode) {
						case 1:
							paySucceeded();
							break;
						case 2:
							payFailed();
							break;
						default:
							payFailed();
							break;
						}
					}
				});
	}

	// Posts a pay request to the UI handler
	public static void Pay(String gameObj,String funName,String payIndex)
	{
		Message msg = new Message();
		msg.what = 2;
		Bundle bun = new Bundle();
		bun.putString("gameObj", gameObj);
		bun.putString("funName", funName);
		bun.putString("payIndex", payIndex);

		msg.setData(bun);
		Log.d("wumingtao", "gameObj = "+gameObj);
		Log.d("wumingtao", "funName = "+funName);
		// m_handler is created with the class, so this check never skips the send.
		if (m_handler != null) 
		{
			m_handler.sendMessage(msg);
		} 	
	}
	void payFailed()
	{
		UnityPlayer.UnitySendMessage(m_gameObj,m_funName, "Failed");
	}
	
	void paySucceeded()
	{
		UnityPlayer.UnitySendMessage(m_gameObj,m_funName, "Success");
	}
	
	public void quitGame()
	{
		// Only a confirmed exit finishes the activity; a cancelled exit leaves it running.
		GameInterface.exit(m_context, new GameInterface.GameExitCallback() {
			
			@Override
			public void onConfirmExit() {
				mActivity.finish();
			}
			
			@Override
			public void onCancelExit() {
			}
		});
	}
	/**
	 * Message codes other than 2, 3 and 4 are ignored.
	 */
	private static Handler m_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			 switch(msg.what){    
			 case 2:
				 	Bundle item = msg.getData(); 
				 	// Result callbacks read these fields, so they must be set before purchase()
				 	// starts billing.
				 	mActivity.m_gameObj =  item.getString("gameObj");
				 	mActivity.m_funName =  item.getString("funName");							
				 	mActivity.m_payIndex = item.getString("payIndex");
				 	mActivity.purchase();
				   break; 
			 case 3:
				   mActivity.quitGame();
				   break; 	
			 case 4:
				   mActivity.showMoreGame();
				   break; 
			 }
		}
	};	
	
	public void quitMsg()
	{
		Message msg = new Message();
		msg.what = 3;
		if (m_handler != null) 
		{
			m_handler.sendMessage(msg);
		} 
	}

	
	public void moreGameMsg()
	{
		Message msg = new Message();
		msg.what = 4;
		if (m_handler != null) 
		{
			m_handler.sendMessage(msg);
		} 
	}
	
	public void showMoreGame()
	{		

		// Reached only through moreGameMsg and the handler's case 4.
		GameInterface.viewMoreGames(this);
		
	}
}
