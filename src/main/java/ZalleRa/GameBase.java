package ZalleRa;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;

/**
 * The game's engine layer: a full-screen Canvas whose frame loop runs on its own thread and draws
 * into an off-screen buffer, with images loaded on first use, sounds and the key tests. Only one
 * game exists at a time, so its state is static.
 */
public abstract class GameBase
		extends Canvas
		implements Runnable
{

	static final int FRAME_TIME = 100;

	public static Graphics graphics;

	public static int screenWidth;

	public static int screenHeight;

	/**
	 * drawPreloader spends one frame on each name.
	 */
	public static String[] imageNames = { "startscr", "helpscr", "gamebg", "button_a_ia", "cursor", "joker", "tas_arka", "taslar", "zarlar", "rakamlar", "gauge", "gaugeEY", "gaugeEK", "arrow" };

	/**
	 * volumes[0] is the sound switch: 1 on, 0 off.
	 */
	public static int[] volumes = { 1 };

	private static GameBase canvas;

	private static MIDlet midlet;

	private static boolean running;

	private static Image buffer;

	private static Hashtable images = new Hashtable();

	private static Hashtable sounds;

	// Son basılan tuşun kodu ve oyun hareketi, 0 iken basılı tuş yok

	private static int pressedKey;

	private static int pressedAction;

	public GameBase() {
		canvas = this;
	}

	protected abstract void initGame();

	protected abstract void updateCurrentState();

	/**
	 * Starts the frame loop on its own thread. exitApp ends owner.
	 */
	public void start(MIDlet owner) {
		midlet = owner;
		running = true;
		new Thread(this).start();
	}

	/**
	 * initGame once, then about ten frames a second. Each frame starts with the clip over the
	 * whole screen and is shown once updateCurrentState returns.
	 */
	public void run() {
		initGame();
		while (running) {
			long frameStart = System.currentTimeMillis();
			graphics.setClip(0, 0, screenWidth, screenHeight);
			updateCurrentState();
			repaint();
			serviceRepaints();
			long wait = FRAME_TIME - (System.currentTimeMillis() - frameStart);
			if (wait > 0) {
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	protected void paint(Graphics g) {
		if (buffer != null) {
			g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
	}

	protected void keyPressed(int keyCode) {
		pressedAction = getGameAction(keyCode);
		pressedKey = keyCode;
	}

	public static void initDisplay() {
		canvas.setFullScreenMode(true);
		screenWidth = canvas.getWidth();
		screenHeight = canvas.getHeight();
		buffer = Image.createImage(screenWidth, screenHeight);
		graphics = buffer.getGraphics();
	}

	public static void exitApp() {
		running = false;
		midlet.notifyDestroyed();
	}

	public static void logMessage(String message) {
		System.out.println(message);
	}

	public static void flushMemory() {
		System.gc();
	}

	// **** Resimler ilk istendiğinde yüklenip saklanıyor ****

	public static Image getImage(String name) {
		Image image = (Image) images.get(name);
		if (image == null) {
			try {
				image = Image.createImage("/" + name + ".png");
				images.put(name, image);
			} catch (IOException e) {
				logMessage("image " + name + " >> " + e.toString());
			}
		}
		return image;
	}

	public static void unloadImage(String name) {
		images.remove(name);
	}

	// **** Sesler ****

	public static void initAudio() {
		sounds = new Hashtable();
	}

	/**
	 * A phone without sound keeps running: the sound is then left out.
	 */
	public static void loadSound(String name, int level) {
		try {
			Player player = Manager.createPlayer(GameBase.class.getResourceAsStream("/" + name + ".wav"), "audio/x-wav");
			player.realize();
			player.prefetch();
			VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
			if (control != null) {
				control.setLevel(level);
			}
			sounds.put(name, player);
		} catch (Exception e) {
			logMessage("sound " + name + " >> " + e.toString());
		}
	}

	public static void playSound(String name, int loops) {
		Player player = (Player) sounds.get(name);
		if (volumes[0] == 0 || player == null) {
			return;
		}
		try {
			player.stop();
			player.setMediaTime(0);
			player.setLoopCount(loops);
			player.start();
		} catch (Exception e) {
			logMessage("sound " + name + " >> " + e.toString());
		}
	}

	public static void setSoundVolume(int channel, int value) {
		volumes[channel] = value;
	}

	// **** Tuşlar: basılan tuş consumeKey çağrılana kadar saklanır ****

	public static void consumeKey() {
		pressedKey = 0;
		pressedAction = 0;
	}

	public static boolean isUpPressed() {
		return pressedAction == UP;
	}

	public static boolean isDownPressed() {
		return pressedAction == DOWN;
	}

	public static boolean isLeftPressed() {
		return pressedAction == LEFT;
	}

	public static boolean isRightPressed() {
		return pressedAction == RIGHT;
	}

	public static boolean isFirePressed() {
		return pressedAction == FIRE;
	}

	/**
	 * On these phones the joystick's centre is the menu key.
	 */
	public static boolean isMenuPressed() {
		return isFirePressed();
	}

	public static boolean isOkPressed() {
		return pressedKey == KEY_NUM5;
	}

	public static boolean isSoftLeftPressed() {
		return pressedKey == -6;
	}

	public static boolean isSoftPressed() {
		return pressedKey == -7;
	}

	public static boolean isCancelPressed() {
		return pressedKey == -8;
	}

	public static boolean isDismissPressed() {
		return pressedKey != 0;
	}

	public static boolean isDrawKeyPressed() {
		return pressedKey == KEY_NUM1;
	}

	public static boolean isDiscardKeyPressed() {
		return pressedKey == KEY_NUM2;
	}

	public static boolean isTakeDiscardKeyPressed() {
		return pressedKey == KEY_NUM3;
	}
}
