/*
 * Plays whole rounds: a forced seven-pairs win charges the winner and starts the next deal, and a
 * score driven to 0 sends the game back to the start menu.
 */
package ZalleRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class RoundTest {

	@Test
	public void aFinishedHandEndsTheRoundAndZeroEndsTheGame() throws Exception {
		Phone p = new Phone();
		p.newGame(0, 0);
		p.set("score0", 30);
		winWithPairs(p);
		assertEquals(0, p.i("roundWinner"));
		// The win costs 4 here (30 to 26) and 4 again below (4 to 0), which ends the game on the
		// next FIRE.
		assertEquals(26, p.i("score0"));
		p.press(Phone.FIRE);
		assertEquals(-1, p.i("roundWinner"));
		p.frames(32);
		assertTrue(p.flag("dealDone"));

		p.set("score0", 4);
		winWithPairs(p);
		assertEquals(0, p.i("score0"));
		p.press(Phone.FIRE);
		assertEquals(0, OkeyGame.gameState);
	}

	/**
	 * Gives the player seven pairs and one more tile, then discards that tile with 2.
	 */
	static void winWithPairs(Phone p) throws Exception {
		p.untilPlayerTurn();
		Vector rack = p.v("rack0");
		rack.removeAllElements();
		Vector hand = Phone.tiles(new int[] { 0, 0, 0, 0, 0, 5, 0, 5, 1, 2, 1, 2, 1, 9, 1, 9, 2, 4, 2, 4, 3, 7, 3, 7, 3, 12, 3, 12, 2, 11 });
		for (int n = 0; n < hand.size(); n++) {
			rack.addElement(hand.elementAt(n));
		}
		// Every slot is set true, which marks it free as RulesTest.shift reads usedSlots, before
		// layoutRow places the new rack.
		boolean[][] slots = (boolean[][]) p.get("usedSlots");
		for (int n = 0; n < 14; n++) {
			slots[0][n] = true;
			slots[1][n] = true;
		}
		p.call("layoutRow", new Class[] { Vector.class }, new Object[] { rack });
		p.press(Phone.DOWN);
		p.press(Phone.FIRE);
		p.press('2');
		p.settle();
		p.frame();
	}
}
