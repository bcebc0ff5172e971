/*
 * Saves a dealt table through the pause menu, then checks that the start menu's second row loads
 * it back tile for tile, with scores, turn, opponent names and okey.
 */
package ZalleRa;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

public class SaveTest {

	static final String[] LISTS = { "deck", "pendingTiles", "rack0", "rack1", "rack2", "rack3", "discardPile0", "discardPile1", "discardPile2", "discardPile3" };

	@Test
	public void devamBringsBackTheSavedTable() throws Exception {
		Phone p = new Phone();
		p.newGame(1, 1);
		p.untilPlayerTurn();
		if (p.v("rack0").size() == 14) {
			p.press('1');
			p.settle();
		}
		String saved = table(p);
		p.saveAndQuit();

		p = new Phone();
		// The state is reset and score0 and the static currentTurn are changed first, so a
		// matching table can only come from the save; the record store is the one set up once for
		// every Phone.
		p.call("resetGameState", new Class[0], new Object[0]);
		p.set("score0", 0);
		OkeyGame.currentTurn = 2;
		p.frames(2);
		p.press(Phone.DOWN);
		p.press(Phone.FIRE);
		p.frames(16);
		assertEquals(1, OkeyGame.gameState);
		assertEquals(saved, table(p));
	}

	static String table(Phone p) throws Exception {
		StringBuffer text = new StringBuffer();
		for (int n = 0; n < LISTS.length; n++) {
			// Each tile prints as colour:rank@x,y, so its place on the rack counts too.
			Vector tiles = p.v(LISTS[n]);
			text.append('\n').append(LISTS[n]);
			for (int k = 0; k < tiles.size(); k++) {
				Tile tile = (Tile) tiles.elementAt(k);
				text.append(' ').append(tile.color).append(':').append(tile.rank).append('@').append(tile.x).append(',').append(tile.y);
			}
		}
		for (int n = 0; n < 4; n++) {
			text.append(" score").append(n).append('=').append(p.i("score" + n));
		}
		return text + " turn=" + OkeyGame.currentTurn + " " + p.get("opponent1Name") + p.get("opponent2Name") + p.get("opponent3Name") + " okey=" + OkeyGame.okeyColor + ":" + OkeyGame.okeyRank;
	}
}
