/*
 * Checks the activity's launch setup and each call the game scripts make through MUtils, each test
 * against a freshly built activity. Outcomes are read from the lines the stubs log and from the
 * dialog the exit stub opens. Queued main-thread work only runs when a test calls idle().
 */
package com.lorbenix.dushishashou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import com.callato.message.MUtils;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private MUtils utils = MUtils.getInstance();

	@Before
	public void launch() {
		// Resets the stub's static flags so that a setPaid or setMusicEnabled call in one test
		// cannot carry into the next.
		GameInterface.setMusicEnabled(true);
		GameInterface.setPaid(false);
		// setup() takes the activity through create, start and resume, as a real launch would.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Message texts for one tag, in the order they were logged.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static String lastLog(String tag) {
		List<String> messages = logs(tag);
		// With nothing logged for the tag this is get(-1), which throws IndexOutOfBoundsException
		// and fails the test.
		return messages.get(messages.size() - 1);
	}

	@Test
	public void launchShowsPlayerKeepsScreenOnAndIsTheLauncher() {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		// A nonzero AND means the keep-screen-on window flag is set.
		assertNotEquals(0, activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertSame(activity, MainActivity.getActivity());
		assertEquals(MainActivity.class.getName(), activity.getPackageManager()
				.getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
	}

	@Test
	public void payAnswersTheGameObjectWithThePayCodesResult() {
		utils.pay("Shop", "OnPay", "3");
		idle();
		// The pay code is not passed through as given: "3" must arrive as "003".
		assertEquals("doBilling pay code 003", lastLog("GameInterface"));
		// Unpaid, the stub answers result code 2, which must reach the game object as "Failed".
		assertEquals("UnitySendMessage Shop.OnPay(Failed)", lastLog("UnityPlayer"));

		GameInterface.setPaid(true);
		utils.pay("Bank", "OnBuy", "9");
		idle();
		// "9" must arrive as "001", not "009".
		assertEquals("doBilling pay code 001", lastLog("GameInterface"));
		// Paid, the stub answers result code 1, which becomes "Success", sent to whichever object
		// and method the call named.
		assertEquals("UnitySendMessage Bank.OnBuy(Success)", lastLog("UnityPlayer"));
	}

	@Test
	public void musicStateFollowsTheBillingSdk() {
		// The state is the string "1" or "0", not a boolean.
		assertEquals("1", utils.getMusicState());
		GameInterface.setMusicEnabled(false);
		assertEquals("0", utils.getMusicState());
	}

	@Test
	public void moreGameReachesViewMoreGames() {
		assertEquals(1, utils.showMoreGame());
		utils.moreGame();
		idle();
		assertTrue(logs("GameInterface").contains("viewMoreGames"));
	}

	@Test
	public void exitFinishesOnlyWhenConfirmed() {
		utils.exitGame();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());

		utils.exitGame();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}
}
