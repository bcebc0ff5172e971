package ZalleRa;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Vector;

import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

/**
 * Runs the real game on MicroEmulator's default device with in-memory record stores, set up as
 * org.microemu.app.Headless does, and steps its frames from the test thread.
 */
class Phone {

	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7, CLEAR = -8;

	static boolean deviceReady;

	final OkeyMIDlet midlet;

	final OkeyGame game;

	Phone() throws Exception {
		if (!deviceReady) {
			Field emulator = Headless.class.getDeclaredField("emulator");
			emulator.setAccessible(true);
			Common common = (Common) emulator.get(new Headless());
			common.initParams(new Vector(Arrays.asList("--rms", "memory")), new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
			deviceReady = true;
		}
		midlet = new OkeyMIDlet();
		game = new OkeyGame();
		set(GameBase.class, "midlet", midlet);
		game.initGame();
	}

	void frame() {
		GameBase.graphics.setClip(0, 0, GameBase.screenWidth, GameBase.screenHeight);
		game.updateCurrentState();
	}

	void frames(int count) {
		for (int n = 0; n < count; n++) {
			frame();
		}
	}

	/**
	 * Presses a key and runs frames until the game has read it.
	 */
	void press(int key) {
		game.keyPressed(key);
		for (int n = 0; n < 40 && GameBase.isDismissPressed(); n++) {
			frame();
		}
	}

	/**
	 * Runs frames until the tile animation has ended.
	 */
	void settle() throws Exception {
		for (int n = 0; n < 20 && !flag("animFlag"); n++) {
			frame();
		}
	}

	/**
	 * From the start menu to the dealt table, choosing the given rows of the difficulty and the
	 * starting-score menus.
	 */
	void newGame(int difficultyRow, int scoreRow) throws Exception {
		frames(22);
		press(FIRE);
		frame();
		for (int n = 0; n < difficultyRow; n++) {
			press(DOWN);
		}
		press(FIRE);
		frame();
		for (int n = 0; n < scoreRow; n++) {
			press(DOWN);
		}
		press(FIRE);
		for (int n = 0; n < 60 && !(OkeyGame.gameState == 1 && OkeyGame.loadedFlags[1] && flag("dealDone")); n++) {
			frame();
		}
	}

	/**
	 * Runs frames until the player may move.
	 */
	void untilPlayerTurn() throws Exception {
		for (int n = 0; n < 200 && (OkeyGame.currentTurn != 0 || i("discardFlashSide") > 0 || !flag("animFlag")); n++) {
			frame();
		}
	}

	/**
	 * From the table through the pause menu's "Kaydet ve Çık" and "Evet" to the start menu.
	 */
	void saveAndQuit() {
		press(SOFT_LEFT);
		frame();
		press(DOWN);
		press(DOWN);
		press(FIRE);
		press(FIRE);
		frames(16);
	}

	/**
	 * Tiles at 0, 0 from colour and rank pairs.
	 */
	static Vector tiles(int[] colorsAndRanks) {
		Vector tiles = new Vector();
		for (int n = 0; n < colorsAndRanks.length; n += 2) {
			tiles.addElement(new Tile(0, 0, colorsAndRanks[n], colorsAndRanks[n + 1]));
		}
		return tiles;
	}

	static Object get(Class owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	Object get(String name) throws Exception {
		Field field = OkeyGame.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(game);
	}

	boolean flag(String name) throws Exception {
		return ((Boolean) get(name)).booleanValue();
	}

	int i(String name) throws Exception {
		return ((Integer) get(name)).intValue();
	}

	Vector v(String name) throws Exception {
		return (Vector) get(name);
	}

	static void set(Class owner, String name, Object value) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	void set(String name, Object value) throws Exception {
		Field field = OkeyGame.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(game, value);
	}

	Object call(String name, Class[] types, Object[] args) throws Exception {
		Method method = OkeyGame.class.getDeclaredMethod(name, types);
		method.setAccessible(true);
		return method.invoke(game, args);
	}
}
