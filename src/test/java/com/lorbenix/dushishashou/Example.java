/*
 * Runs one scripted session against the real activity and stubs, printing results instead of
 * asserting them. Each script call is followed by draining the main looper, so work it queued runs
 * before the next call. The session ends by confirming the exit dialog and reporting whether the
 * activity is finishing.
 */
package com.lorbenix.dushishashou;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.callato.message.MUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// The start: launches the game as Android does, then plays the game scripts' part through MUtils.
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void play() {
		// Sends Log output to the console so the stubs' log lines show up with the printed
		// results.
		ShadowLog.stream = System.out;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		MUtils utils = MUtils.getInstance();
		System.out.println("getMusicState() = " + utils.getMusicState());
		System.out.println("showMoreGame() = " + utils.showMoreGame());
		utils.pay("Shop", "OnPay", "2");
		shadowOf(Looper.getMainLooper()).idle();
		// A second pay code, to show how a different code reaches the billing stub.
		utils.pay("Shop", "OnPay", "7");
		shadowOf(Looper.getMainLooper()).idle();
		utils.moreGame();
		shadowOf(Looper.getMainLooper()).idle();
		utils.exitGame();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("finishing after exit confirmed: " + activity.isFinishing());
	}
}
