package ZalleRa;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts: it shows the game and starts its frame loop.
 */
public class OkeyMIDlet
		extends MIDlet
{

	private OkeyGame game;

	protected void startApp() {
		if (game == null) {
			game = new OkeyGame();
			Display.getDisplay(this).setCurrent(game);
			game.start(this);
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
