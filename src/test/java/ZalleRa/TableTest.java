/*
 * Plays the table by key presses: the dice and the deal, the player's draws, moves and discards,
 * the opponents' turns, the score screen and the pause menu. Rack places are read back with
 * tileAt.
 */
package ZalleRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class TableTest {

	@Test
	public void newGameRollsTheDiceThenDeals() throws Exception {
		Phone p = new Phone();
		p.frames(22);
		p.press(Phone.FIRE);
		p.frame();
		p.press(Phone.DOWN);
		p.press(Phone.FIRE);
		// Difficulty row 1 draws the three opponents from these five names; comparing each name
		// with the next one mod 3 covers all three pairs.
		String[] names = { (String) p.get("opponent1Name"), (String) p.get("opponent2Name"), (String) p.get("opponent3Name") };
		String medium = " Emre Cem Müge Ekin Elif ";
		for (int n = 0; n < 3; n++) {
			assertTrue(names[n], medium.indexOf(" " + names[n] + " ") >= 0);
			assertFalse(names[n].equals(names[(n + 1) % 3]));
		}
		p.frame();
		p.press(Phone.DOWN);
		p.press(Phone.DOWN);
		p.press(Phone.FIRE);
		// Score row 2 leads to state 5, which gives the table after 15 frames; the deal completes
		// on the 33rd frame after that.
		assertEquals(5, OkeyGame.gameState);
		p.frames(15);
		assertEquals(1, OkeyGame.gameState);
		p.frames(32);
		assertFalse(p.flag("dealDone"));
		assertTrue(OkeyGame.rollSum1 >= 1 && OkeyGame.rollSum1 <= 6 && OkeyGame.rollSum2 >= 1 && OkeyGame.rollSum2 <= 6);
		p.frame();
		assertTrue(p.flag("dealDone"));

		// The starting side holds 15 tiles, and the side in discardFlashSide has one point fewer.
		// With 4 pending and 45 in deck, the count is 15 + 14 * 3 + 4 + 45 = 106, and deck's fifth
		// tile is the indicator.
		int starter = OkeyGame.currentTurn;
		int holder = p.i("discardFlashSide");
		for (int n = 0; n < 4; n++) {
			assertEquals(n == starter ? 15 : 14, p.v("rack" + n).size());
			assertEquals(n == holder ? 9 : 10, p.i("score" + n));
		}
		assertEquals(4, p.v("pendingTiles").size());
		assertEquals(45, p.v("deck").size());
		Tile indicator = (Tile) p.v("deck").elementAt(4);
		assertEquals(OkeyGame.indicatorColor, indicator.color);
		assertEquals(OkeyGame.indicatorRank, indicator.rank);
	}

	@Test
	public void thePlayerDrawsMovesAndDiscards() throws Exception {
		Phone p = new Phone();
		p.newGame(0, 0);
		p.untilPlayerTurn();
		Vector rack = p.v("rack0");
		// A player who started with 15 discards first, so the draws below start from 14.
		if (rack.size() == 15) {
			p.press(Phone.FIRE);
			p.press('2');
			p.settle();
			p.untilPlayerTurn();
		}

		// 1 draws from the stack into the first empty slot.
		Tile top = (Tile) p.v("pendingTiles").lastElement();
		p.press('1');
		assertEquals(15, rack.size());
		assertSame(top, rack.lastElement());
		p.settle();

		// A tile moved onto an occupied slot lands there and the row shifts toward the gap.
		if (p.i("cursorArea") == 3) {
			p.press(Phone.UP);
		}
		Tile moved = tileAt(rack, 0, 0);
		Tile second = tileAt(rack, 0, 1);
		Tile occupant = tileAt(rack, 0, 3);
		p.press(Phone.FIRE);
		p.press(Phone.RIGHT);
		p.press(Phone.RIGHT);
		p.press(Phone.RIGHT);
		p.press(Phone.FIRE);
		p.settle();
		// The gap left at column 0 is the nearer one, so columns 1 to 3 move one left: second goes
		// to 0 and occupant to 2.
		assertSame(moved, tileAt(rack, 0, 3));
		assertSame(occupant, tileAt(rack, 0, 2));
		assertSame(second, tileAt(rack, 0, 0));

		// Fire on the own discard slot discards the picked tile and passes the turn.
		p.press(Phone.FIRE);
		p.press(Phone.UP);
		p.press(Phone.FIRE);
		p.settle();
		assertSame(moved, p.v("discardPile0").lastElement());
		assertEquals(14, rack.size());
		assertEquals(1, OkeyGame.currentTurn);

		// The neighbour's discard, taken by cursor onto an occupied slot, then 2 discards.
		p.untilPlayerTurn();
		// LEFT and FIRE pick from discardPile3; RIGHT and FIRE then put the tile on column 0.
		Tile taken = (Tile) p.v("discardPile3").lastElement();
		p.press(Phone.LEFT);
		p.press(Phone.FIRE);
		p.press(Phone.RIGHT);
		p.press(Phone.FIRE);
		p.settle();
		assertSame(taken, tileAt(rack, 0, 0));
		assertEquals(15, rack.size());
		p.press(Phone.FIRE);
		p.press('2');
		p.settle();
		assertSame(taken, p.v("discardPile0").lastElement());
		assertEquals(1, OkeyGame.currentTurn);

		// The stack by cursor, and 3 for the neighbour's discard.
		p.untilPlayerTurn();
		top = (Tile) p.v("pendingTiles").lastElement();
		p.press(Phone.LEFT);
		p.press(Phone.LEFT);
		p.press(Phone.FIRE);
		p.press(Phone.RIGHT);
		p.press(Phone.RIGHT);
		p.press(Phone.FIRE);
		p.settle();
		assertSame(top, tileAt(rack, 0, 0));
		p.press(Phone.FIRE);
		p.press('2');
		p.settle();
		p.untilPlayerTurn();
		taken = (Tile) p.v("discardPile3").lastElement();
		// 3 appends the tile at the rack's end, as 1 does for the stack.
		p.press('3');
		assertSame(taken, rack.lastElement());
		assertEquals(15, rack.size());
	}

	@Test
	public void eachOpponentDrawsAndDiscards() throws Exception {
		Phone p = new Phone();
		// Difficulty row 2; the player is brought to 15 tiles and discards, so side 1 plays next.
		p.newGame(2, 0);
		p.untilPlayerTurn();
		if (p.v("rack0").size() == 14) {
			p.press('1');
			p.settle();
		}
		p.press(Phone.FIRE);
		p.press('2');
		p.settle();
		for (int n = 1; n < 4; n++) {
			assertEquals(n, OkeyGame.currentTurn);
			int discards = p.v("discardPile" + n).size();
			// Twelve frames let one opponent draw and discard: its rack is back at 14 and its pile
			// is one longer.
			p.frames(12);
			assertEquals(14, p.v("rack" + n).size());
			assertEquals(discards + 1, p.v("discardPile" + n).size());
		}
		assertEquals(0, OkeyGame.currentTurn);
	}

	@Test
	public void theScoreScreenOpensAndCloses() throws Exception {
		Phone p = new Phone();
		p.newGame(0, 0);
		// SOFT_RIGHT opens the scores, and any key, here 7, closes them.
		p.press(Phone.SOFT_RIGHT);
		assertTrue(p.flag("showingScores"));
		p.press('7');
		assertFalse(p.flag("showingScores"));
	}

	@Test
	public void pauseResumesRestartsAndAsksBeforeQuitting() throws Exception {
		Phone p = new Phone();
		p.newGame(0, 0);
		Vector rack = p.v("rack0");
		Tile first = (Tile) rack.firstElement();
		p.press(Phone.SOFT_LEFT);
		assertEquals(4, OkeyGame.gameState);
		p.frame();
		// FIRE on the pause menu's first row resumes the same hand, with the first tile unchanged.
		p.press(Phone.FIRE);
		p.frame();
		assertEquals(1, OkeyGame.gameState);
		assertTrue(p.flag("dealDone"));
		assertSame(first, rack.firstElement());

		// CLEAR, DOWN and FIRE restart the round with a fresh deal that no longer holds the old
		// first tile.
		p.press(Phone.CLEAR);
		p.frame();
		p.press(Phone.DOWN);
		p.press(Phone.FIRE);
		p.frame();
		assertFalse(p.flag("dealDone"));
		p.frames(32);
		assertTrue(p.flag("dealDone"));
		assertFalse(rack.contains(first));

		p.press(Phone.SOFT_LEFT);
		p.frame();
		for (int n = 0; n < 3; n++) {
			p.press(Phone.DOWN);
		}
		// The fourth pause row asks first: DOWN and FIRE on the question return to the pause list,
		// and later DOWN, FIRE, FIRE reach the start menu.
		p.press(Phone.FIRE);
		assertFalse(p.flag("inPauseMain"));
		p.press(Phone.DOWN);
		p.press(Phone.FIRE);
		assertTrue(p.flag("inPauseMain"));
		assertEquals(4, OkeyGame.gameState);
		p.press(Phone.DOWN);
		p.press(Phone.FIRE);
		p.press(Phone.FIRE);
		assertEquals(0, OkeyGame.gameState);
	}

	/**
	 * Finds the tile in a rack slot, with columns 8 px apart from x = 8 and rows 17 px apart from
	 * y = 75; returns null for an empty slot.
	 */
	static Tile tileAt(Vector rack, int row, int col) {
		for (int n = 0; n < rack.size(); n++) {
			Tile tile = (Tile) rack.elementAt(n);
			if (tile.x == 8 + col * 8 && tile.y == 75 + row * 17) {
				return tile;
			}
		}
		return null;
	}
}
