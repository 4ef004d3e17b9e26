/*
 * Singleton facade forwarding game calls to MainActivity: pay goes to its static Pay, quit and
 * more-games go to its message-posting methods, and the music state comes back as "1" or "0".
 */
package com.callato.message;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.lorbenix.dushishashou.MainActivity;

public class MUtils {
	private static MUtils m_utils = null;
	public static MUtils getInstance()
	{
		if(m_utils == null)
		m_utils = new MUtils();
		return m_utils;
	}
	
	public void pay(String gameObj,String callFunName,String index)
	{
		MainActivity.Pay(gameObj, callFunName, index);
	}
	
	public void moreGame()
	{
		Log.d("wumingtao", "msg wumingtao");
		// getActivity is null until MainActivity.onCreate runs, so this call and exitGame depend
		// on that having happened.
		MainActivity.getActivity().moreGameMsg();
	}
	

	
	public String getMusicState()
	{
		String mState = "0";
		if(GameInterface.isMusicEnabled())
		{
			mState = "1";
		}
		return mState;
	}
	
	public void exitGame()
	{
		Log.d("wumingtao", "msg exitGame");
		MainActivity.getActivity().quitMsg();
	}
	
	public int showMoreGame()
	{		
		return 1;
	}
}
