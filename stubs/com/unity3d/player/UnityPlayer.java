// Stand-in for the Unity engine, which is not rebuilt here: the player view shows one plain
// colour (the game's scenes are not written) and UnitySendMessage logs what a script would get.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	public UnityPlayer(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0x20, 0x40, 0x80));
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Only logs; Unity calls the script method.
		Log.i("UnityPlayer", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
	}
}
