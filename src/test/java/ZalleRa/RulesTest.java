/*
 * Calls OkeyGame's private rules directly by reflection on hands built with Phone.tiles: hand
 * scoring, the rack shift, round charging and an opponent's discard.
 */
package ZalleRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Vector;

import org.junit.Test;

public class RulesTest {

	final Phone p;

	public RulesTest() throws Exception {
		p = new Phone();
	}

	/**
	 * scoreHand gives 0 for no finish, 1 for seven pairs, 2 for runs and sets, and 3 for one
	 * colour from 1 to 13 plus another 1.
	 */
	int score(int[] colorsAndRanks) throws Exception {
		return ((Integer) p.call("scoreHand", new Class[] { Vector.class }, new Object[] { Phone.tiles(colorsAndRanks) })).intValue();
	}

	@Test
	public void scoreHandFindsEachFinish() throws Exception {
		// seven pairs, then six pairs, a single and a false okey
		assertEquals(1, score(new int[] { 0, 0, 0, 0, 0, 5, 0, 5, 1, 2, 1, 2, 1, 9, 1, 9, 2, 4, 2, 4, 3, 7, 3, 7, 3, 12, 3, 12 }));
		// Here the single 3:12 and the false okey 4:0 still make a pairs finish.
		assertEquals(1, score(new int[] { 0, 0, 0, 0, 0, 5, 0, 5, 1, 2, 1, 2, 1, 9, 1, 9, 2, 4, 2, 4, 3, 7, 3, 7, 3, 12, 4, 0 }));
		// runs 1-4, 5-7 and 10-13 with a set of nines
		assertEquals(2, score(new int[] { 0, 0, 0, 1, 0, 2, 0, 3, 1, 4, 1, 5, 1, 6, 0, 8, 1, 8, 2, 8, 3, 9, 3, 10, 3, 11, 3, 12 }));
		// 12-13-1 is a run, 13-1-2 is not
		assertEquals(2, score(new int[] { 2, 11, 2, 12, 2, 0, 0, 1, 0, 2, 0, 3, 1, 4, 1, 5, 1, 6, 1, 7, 0, 8, 1, 8, 2, 8, 3, 8 }));
		// Ranks are one below the face, so 12, 0, 1 in colour 2 is 13-1-2.
		assertEquals(0, score(new int[] { 2, 12, 2, 0, 2, 1, 0, 1, 0, 2, 0, 3, 1, 4, 1, 5, 1, 6, 1, 7, 0, 8, 1, 8, 2, 8, 3, 8 }));
		// one colour, 1 to 13 and another 1
		assertEquals(3, score(new int[] { 1, 0, 1, 1, 1, 2, 1, 3, 1, 4, 1, 5, 1, 6, 1, 7, 1, 8, 1, 9, 1, 10, 1, 11, 1, 12, 1, 0 }));
		// Differs from the first runs hand only in 2:9 for 2:8, which leaves just two nines and so
		// no finish.
		assertEquals(0, score(new int[] { 0, 0, 0, 1, 0, 2, 0, 3, 1, 4, 1, 5, 1, 6, 0, 8, 1, 8, 2, 9, 3, 9, 3, 10, 3, 11, 3, 12 }));
	}

	/**
	 * Fills the given top-row columns with tiles whose rank is their column, shifts toward the
	 * target column, and lists where each tile went (bottom-row columns from 100).
	 */
	String shift(int[] cols, int target) throws Exception {
		Vector rack = p.v("rack0");
		rack.removeAllElements();
		// In usedSlots, true marks an empty slot and false a held one, which is how the asserts
		// below read it.
		boolean[][] slots = (boolean[][]) p.get("usedSlots");
		for (int n = 0; n < 14; n++) {
			slots[0][n] = true;
			slots[1][n] = true;
		}
		for (int n = 0; n < cols.length; n++) {
			// Columns are 8 px apart from x = 8, and the top row sits at y = 75.
			rack.addElement(new Tile(8 + cols[n] * 8, 75, 0, cols[n]));
			slots[0][cols[n]] = false;
		}
		p.set("targetArea", 2);
		p.set("targetCol", target);
		p.call("shiftRowTiles", new Class[0], new Object[0]);
		assertEquals(true, slots[0][target]);
		String places = "";
		for (int n = 0; n < rack.size(); n++) {
			Tile tile = (Tile) rack.elementAt(n);
			places += " " + ((tile.x - 8) / 8 + (tile.y == 75 ? 0 : 100));
			assertEquals(false, slots[tile.y == 75 ? 0 : 1][(tile.x - 8) / 8]);
		}
		return places.trim();
	}

	@Test
	public void shiftRowTilesMovesTowardTheNearestGap() throws Exception {
		// With 0 to 5 held, the tiles at 3 to 5 move right into 4 to 6; with 1 to 13 held, the
		// only gap is 0, so the tiles at 1 to 3 move left; with all 14 held, the row moves right
		// from 5 and the tile at 13 drops to bottom-row column 0, listed as 100.
		assertEquals("0 1 2 4 5 6", shift(new int[] { 0, 1, 2, 3, 4, 5 }, 3));
		assertEquals("0 1 2 4 5 6 7 8 9 10 11 12 13", shift(new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 }, 3));
		assertEquals("0 1 2 3 4 6 7 8 9 10 11 12 13 100", shift(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 }, 5));
	}

	@Test
	public void applyRoundResultChargesTheWinner() throws Exception {
		// With penaltyPoints 2, a second argument of 1 costs the winner 4 (20 to 16) and 2 costs 2
		// (20 to 18); 3 leaves score2 at 0.
		p.set("penaltyPoints", 2);
		p.set("nextTurn", 2);
		for (int n = 0; n < 4; n++) {
			p.set("score" + n, 20);
		}
		p.set("heldTile", new Tile(0, 0, 1, 1));
		Class[] types = { int.class, int.class };
		// The call also hands on the turn: nextTurn 2 becomes currentTurn, and nextTurn moves to
		// 3.
		p.call("applyRoundResult", types, new Object[] { 0, 1 });
		assertEquals(16, p.i("score0"));
		assertEquals(2, OkeyGame.currentTurn);
		assertEquals(3, p.i("nextTurn"));
		p.call("applyRoundResult", types, new Object[] { 1, 2 });
		p.call("applyRoundResult", types, new Object[] { 2, 3 });
		p.call("applyRoundResult", types, new Object[] { 3, 1 });
		assertEquals(18, p.i("score1"));
		assertEquals(0, p.i("score2"));
		assertEquals(16, p.i("score3"));
		// after a false okey discard the player's loss doubles
		p.set("heldTile", new Tile(0, 0, 4, 0));
		// Doubled: 16 to 8 for 1, then 8 to 4 for 2.
		p.call("applyRoundResult", types, new Object[] { 0, 1 });
		assertEquals(8, p.i("score0"));
		p.call("applyRoundResult", types, new Object[] { 0, 2 });
		assertEquals(4, p.i("score0"));
		// An unknown winner and finish leave score0 at 4 and currentTurn at 3.
		p.call("applyRoundResult", types, new Object[] { 99, 99 });
		assertEquals(4, p.i("score0"));
		assertEquals(3, OkeyGame.currentTurn);
	}

	/**
	 * A colour-0 run from 1 to 5, pairs of 1:7, 2:9 and 3:11, and the singles 2:2, 3:5, 1:11 and
	 * 2:12.
	 */
	static final int[] RUN_AND_THREE_PAIRS = { 0, 0, 0, 1, 0, 2, 0, 3, 0, 4, 1, 7, 1, 7, 2, 9, 2, 9, 3, 11, 3, 11, 2, 2, 3, 5, 1, 11, 2, 12 };

	/**
	 * An opponent with the given 15 tiles plays its turn: what it discards.
	 */
	String discardOf(int difficulty, int[] tiles) throws Exception {
		p.set("difficulty", difficulty);
		Vector hand = Phone.tiles(tiles);
		Vector discard = new Vector();
		// One turn takes the 15-tile hand to 14, and the dropped tile ends last in discard.
		p.call("computerPlay", new Class[] { Vector.class, Vector.class, Vector.class, int.class }, new Object[] { hand, discard, new Vector(), 100 });
		assertEquals(14, hand.size());
		Tile tile = (Tile) discard.lastElement();
		return tile.color + ":" + tile.rank;
	}

	@Test
	public void threePairsMeanThePairsPlanOnlyBelowHard() throws Exception {
		assertEquals("0:0", discardOf(OkeyGame.DIFF_EASY, RUN_AND_THREE_PAIRS));
		assertEquals("0:0", discardOf(OkeyGame.DIFF_MEDIUM, RUN_AND_THREE_PAIRS));
		assertFalse("0:0".equals(discardOf(OkeyGame.DIFF_HARD, RUN_AND_THREE_PAIRS)));
	}

	@Test
	public void theSetsPlanKeepsStrayTilesInsideTheGroupTable() throws Exception {
		// Only checks that computerPlay returns without throwing for this hand and leaves 14
		// tiles.
		discardOf(OkeyGame.DIFF_EASY, new int[] { 2, 6, 2, 3, 2, 5, 0, 9, 0, 8, 3, 10, 2, 0, 1, 4, 2, 12, 3, 9, 0, 10, 1, 7, 1, 11, 0, 2, 1, 9 });
	}
}
