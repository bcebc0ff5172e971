/*
 * Drives the start menu through Phone (the splash, the cursor's clamped range, the help pages and
 * the exit row), reading OkeyGame's private fields by name.
 */
package ZalleRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import javax.microedition.midlet.MIDlet;

import org.junit.Test;

public class MenuTest {

	@Test
	public void theSplashHoldsThenTheMenuMovesAndClamps() throws Exception {
		Phone p = new Phone();
		p.set("introActive", Boolean.TRUE);
		p.set("introTicks", 0);
		// The DOWN pressed here stays stored in GameBase until the menu first reads it, so the
		// cursor moves only once the splash is over, between 21 and 23 frames in.
		p.frame();
		p.game.keyPressed(Phone.DOWN);
		p.frames(20);
		assertEquals(0, p.i("mainMenuIndex"));
		p.frames(2);
		assertEquals(1, p.i("mainMenuIndex"));
		p.press(Phone.UP);
		// UP takes row 1 to row 0, and LEFT there keeps 0; five RIGHTs then stop at row 3, the
		// last row.
		p.press(Phone.LEFT);
		assertEquals(0, p.i("mainMenuIndex"));
		for (int n = 0; n < 5; n++) {
			p.press(Phone.RIGHT);
		}
		assertEquals(3, p.i("mainMenuIndex"));
	}

	@Test
	public void helpPagesTurnAndLeadBackToTheMenu() throws Exception {
		Phone p = new Phone();
		p.frames(22);
		p.press(Phone.DOWN);
		p.press(Phone.DOWN);
		p.press(Phone.FIRE);
		assertEquals(3, OkeyGame.gameState);
		p.frame();
		p.press(Phone.DOWN);
		p.press(Phone.FIRE);
		assertEquals(2, p.i("helpMode"));
		p.press(Phone.DOWN);
		p.press(Phone.RIGHT);
		assertEquals(2, p.i("helpPageIndex"));
		p.press(Phone.UP);
		assertEquals(1, p.i("helpPageIndex"));
		// CLEAR (-8) closes the help, but the page index returns to 0 only on the next frame.
		p.press(Phone.CLEAR);
		assertEquals(0, p.i("helpMode"));
		p.frame();
		assertEquals(0, p.i("helpPageIndex"));
		p.press(Phone.DOWN);
		p.press(Phone.DOWN);
		p.press(Phone.FIRE);
		assertEquals(0, OkeyGame.gameState);
	}

	@Test
	public void exitEndsTheMIDlet() throws Exception {
		Phone p = new Phone();
		p.frames(22);
		for (int n = 0; n < 3; n++) {
			p.press(Phone.DOWN);
		}
		p.press(Phone.FIRE);
		java.lang.reflect.Field destroyed = MIDlet.class.getDeclaredField("destroyed");
		destroyed.setAccessible(true);
		assertTrue(destroyed.getBoolean(p.midlet));
		assertEquals(Boolean.FALSE, Phone.get(GameBase.class, "running"));
	}
}
