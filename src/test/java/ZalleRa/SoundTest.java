/*
 * Toggles the sound row of both start menus: row 1 while no save exists, and row 2 once one does,
 * where row 1 resumes the save.
 */
package ZalleRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoundTest {

	@Test
	public void sesSwitchesTheSoundWithAndWithoutASave() throws Exception {
		Phone p = new Phone();
		p.frames(22);
		p.press(Phone.DOWN);
		p.press(Phone.FIRE);
		// The switch sets soundOn, GameBase.volumes[0] and the row's label together, and gameState
		// stays 0.
		assertEquals(0, p.i("soundOn"));
		assertEquals(0, GameBase.volumes[0]);
		assertEquals("Ses Kapali", ((String[]) p.get("startMenuItems"))[1]);
		assertEquals(0, OkeyGame.gameState);
		p.press(Phone.FIRE);
		assertEquals(1, p.i("soundOn"));
		assertEquals("Ses Acik", ((String[]) p.get("startMenuItems"))[1]);

		p.press(Phone.UP);
		p.newGame(0, 0);
		p.saveAndQuit();
		assertEquals(Boolean.TRUE, p.get("canContinue"));
		p.press(Phone.DOWN);
		p.press(Phone.DOWN);
		p.press(Phone.FIRE);
		assertEquals(0, p.i("soundOn"));
		assertEquals("Ses Kapali", ((String[]) p.get("mainMenuItems"))[2]);
		assertEquals(0, OkeyGame.gameState);
		p.press(Phone.UP);
		p.press(Phone.FIRE);
		// Resuming keeps the sound off and goes through state 5 with continueGame set.
		assertEquals(0, p.i("soundOn"));
		assertEquals(5, OkeyGame.gameState);
		assertTrue(((Boolean) p.get("continueGame")).booleanValue());
	}
}
