/*
 * Runs a four-seat Okey game on a small MIDP screen: seat 0 is the human and seats 1 to 3 are
 * computer opponents, and almost all state lives in static fields shared by every method.
 * updateCurrentState is called once per frame and dispatches on gameState; the first frame in a
 * state runs that state's setup and sets its loadedFlags entry, and later frames draw and read
 * keys. A new game goes from the start menu through the difficulty and starting-score menus and
 * the preloader to the table, where a dice animation leads to dealTiles and dealHands. The human's
 * moves go through handleCursorInput, handlePlayerDraw and the tile animation, which ends the turn
 * in endPlayerTurn; a computer's move runs in computerTurn after a short wait and is guided by
 * evaluateGroups scores. packGameState and unpackGameState copy the state to and from saveData,
 * which is stored as one int per record-store record.
 */
package ZalleRa;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

/**
 * GameBase supplies the graphics context, screen size, key tests, image cache, sound calls and
 * logging used throughout this class.
 */
public class OkeyGame
		extends GameBase
{

	static final int TILE_WIDTH = 8;

	static final int TILE_HEIGHT = 16;

	static final int PANEL_TOP = 50;

	static final int PANEL_HEIGHT = 115;

	static final int CURSOR_CENTER_X = 44;

	static final int BOTTOM_ROW_Y = 118;

	static final int BOTTOM_ROW_X = 88;

	static final int TOP_ROW_Y = 25;

	static final int RIGHT_COL_X = 82;

	static final int MID_ROW_Y = 27;

	static final int NAME_ROW_Y = 50;

	static final int SIDE_COL_X = 6;

	static final int CENTER_X = 44;

	static final int GAP_SMALL = 8;

	static final int GAP_LARGE = 12;

	static final int FIRST_ROW_Y = 25;

	static final int PAD_SMALL = 6;

	static final int MID_ROW_Y2 = 27;

	static final int HALF_SIZE = 4;

	static final int HALF_SIZE2 = 4;

	static final int TILE_SIZE = 8;

	static final int NINE_PX = 9;

	static final int EIGHT_PX = 8;

	static final int TILE_ROW_Y = 75;

	static final int STEP_PX = 8;

	static final int TILE_ROW2_Y = 92;

	static final int RIGHT_TILE_X = 108;

	static final int DECK_Y = 43;

	static final int RIGHT_TILE_X2 = 108;

	static final int THREE = 3;

	static final int TWELVE = 12;

	static final int THREE_B = 3;

	static final int TWELVE_B = 12;

	static final int DECK_Y2 = 43;

	static final int CHAR_MAX = 64;

	static final int HELP_HEIGHT_CONST = 30;

	static final int HELP_ROW = 28;

	static final int BAR_X = 56;

	static final int BAR_Y = 54;

	static final int BAR_Y2 = 26;

	static final int BAR_BOTTOM = 118;

	static final int DICE_X = 47;

	static final int TWO = 2;

	static final int DICE_Y = 47;

	static final int ONE = 1;

	static final int TWO_B = 2;

	static final int THREE_C = 3;

	static final int ZERO = 0;

	static final int TWO_C = 2;

	static final int TILE_COUNT = 3;

	// Grup değerlendirmesinde kullanılan kodlar

	private static final int PENALTY_TILE_CODE = -5;

	/**
	 * These codes are stored in row 2 of the evaluateGroups table, and groupValue turns them into
	 * a score.
	 */
	private static final int PAIR_CODE = 21;

	private static final int RUN2_CODE = 22;

	private static final int TRIPLE_CODE = 52;

	private static final int RUN3_CODE = 53;

	private static final int QUAD_CODE = 83;

	private static final int RUN4_CODE = 84;

	private static final int RUN_CODE = 45;

	private static int cursorArea; // Cursor'ün bulunduğu alan(deste,atık,alt sıra,üst sıra)

	private static int cursorCol; // Cursor'ün bulunduğu sıra

	private static int cursorX; // Cursor'ün x koordinatı

	private static int cursorY; // Cursor'ün y koordinati

	private static int selectedArea = -1; // Seçilen tas'in alani

	private static int selectedCol = -1; // Seçilen taşın sırası

	private static int selectedX; // Seçilen taşın x koordinatı

	private static int selectedY; // Seçilen taşının y koordinatı

	private static int targetArea = -1; // Taşı bırakılacak olan alan

	private static int targetCol = -1; // Taşı bırakılacak olan sıra

	private static int targetX; // Taşı bırakılacak olan x koordinatı

	private static int targetY; // Taşı bırakılacak olan y koordinatı

	public static int okeyColor; // Bu oyunun okey taşının rengi

	public static int okeyRank; // Bu oyunun okey taşının numarası

	public static int indicatorColor;

	public static int indicatorRank;

	/**
	 * Seat whose indicator tile is flashed beside its discard spot after the deal; -1 means none.
	 * dealHands sets it for at most one seat, and drawGame shows the flash only for seats above 0,
	 * for 15 frames counted in flashTicks.
	 */
	private static int discardFlashSide = -1;

	private static int flashTicks;

	// Oyuna başlangıç puanı

	private static int startScore;

	public static final int PLAYER_0 = 0;

	public static final int PLAYER_1 = 1;

	public static final int PLAYER_2 = 2;

	public static final int PLAYER_3 = 3;

	/**
	 * Seat whose turn it is: 0 is the human and 1 to 3 are the computers. Seats advance with (turn
	 * + 5) % 4, which equals (turn + 1) % 4, so play goes 0, 1, 2, 3, 0.
	 */
	public static int currentTurn = 0;

	private static int nextTurn; // yeni elde ilk oynayacak oyuncu

	/**
	 * Read together with nameDifficultyTable at the same index. pickOpponentNames only uses
	 * indexes 1 to 5, plus 6 for each difficulty step.
	 */
	private static final String[] nameList = {
			"Ali",
			"Ahu",
			"Efe",
			"Suna",
			"Can",
			"İdil",
			"Esra",
			"Emre",
			"Cem",
			"Müge",
			"Ekin",
			"Elif",
			"Cenk",
			"Mert",
			"Tuna",
			"Alp",
			"Ezgi",
			"İrem" };

	// Rakiplerin taş seçerken kullandığı yüzdeler

	private static final int[] nameDifficultyTable = {
			50,
			55,
			58,
			60,
			62,
			65,
			67,
			70,
			75,
			78,
			80,
			84,
			88,
			90,
			93,
			95,
			99,
			100 };

	/**
	 * Percentage from nameDifficultyTable for each opponent. computerPickBest uses it to scale the
	 * best score so far, and computerDraw uses it to scale the gain needed before taking a
	 * discard.
	 */
	private static int opponent1Limit;

	private static int opponent2Limit;

	private static int opponent3Limit;

	/**
	 * Table indexes of the chosen opponents, with the 6-per-difficulty offset included.
	 * packGameState saves these, and unpackGameState rebuilds the names and limits from them.
	 */
	private static int opponent1Index;

	private static int opponent2Index;

	private static int opponent3Index;

	public static String playerName = "Oyuncu"; // Oyuncunun ismi

	private static String opponent1Name = "Cmp1"; // Rakip1'in ismi

	private static String opponent2Name = "Cmp2"; // Rakip2'in ismi

	private static String opponent3Name = "Cmp3"; // Rakip3'ün ismi

	private static int score0; // Oyuncunun puanı

	private static int score1; // Rakip1'in puanı

	private static int score2; // Rakip2'in puanı

	private static int score3; // Rakip3'ün puanı

	private static Tile heldTile = null; // Oyuncunun son attığı taş

	/**
	 * After the deal this holds the 45 tiles left over from 106, with the face-up indicator at
	 * index 4. drawFromStack refills the draw stack from its end five tiles at a time.
	 */
	private static Vector deck = new Vector(); // Ortadaki taş destesi

	/**
	 * The small face-down stack that players draw from. It is refilled from the end of deck when
	 * it runs empty.
	 */
	private static Vector pendingTiles = new Vector(); // Çekilmek üzere ayrılan taşlar

	/**
	 * Tile x and y here are screen positions on the two rack rows. Code finds rack tiles by those
	 * positions, so no two tiles may share a slot.
	 */
	private static Vector rack0 = new Vector(); // Oyuncunun eli

	private static Vector rack1 = new Vector(); // Rakip1'in eli

	private static Vector rack2 = new Vector(); // Rakip2'in eli

	private static Vector rack3 = new Vector(); // Rakip3'ün eli

	/**
	 * The last element of each pile is its visible top. Seat 1 takes from pile 0, seat 2 from pile
	 * 1, seat 3 from pile 2, and the human takes from pile 3.
	 */
	private static Vector discardPile0 = new Vector(); // Oyuncunun attığı taşların tutulduğu atık

	private static Vector discardPile1 = new Vector(); // Rakip1'in attığı taşların tutulduğu atık

	private static Vector discardPile2 = new Vector(); // Rakip2'nin attığı taşların tutulduğu atık

	private static Vector discardPile3 = new Vector(); // Rakip3'ün attığı taşların tutulduğu atık

	// Oyuncunun ıstakasındaki yerler
	// true =boş, false =dolu

	private static boolean[][] usedSlots = new boolean[2][14];

	// Kazanan elin gösterim için bir kez düzenlenip düzenlenmediği

	private static boolean rackSorted;

	/**
	 * True when no tile animation is running. It is false while stepTileAnimation moves a tile,
	 * and during that time drawGame does not read the human's input.
	 */
	private boolean animFlag;

	private static final int SOUND_COUNT = 5;

	/**
	 * Frame count of the running tile animation. The drawn position is the start plus animStep
	 * times animDx and animDy.
	 */
	private static int animStep;

	private static Tile animTile;

	private static int animStartX;

	private static int animStartY;

	private static int animEndX;

	private static int animEndY;

	private static int animDx;

	private static int animDy;

	/**
	 * What the running animation was started for: 0 is a tile drawn into the rack, 1 is the
	 * human's discard (its arrival ends the turn), and 2 is a move within the rack.
	 */
	private static int animTarget;

	private final static int STATE_A = 0;

	private final static int STATE_B = 1;

	private final static int STATE_C = 2;

	public static int dieValue; // Zar atma işlemleri için kullanılıyor

	public static int rollSum1;

	public static int rollSum2;

	public static int rollCount; // Zar animasyonunun kare sayacı

	Random random = new Random(); // Zar değerlerini üretiyor

	public static int rollResult; // Son zar değeri

	private static boolean dealDone = false; // Taşların dağıtılıp dağıtılmadığı kontrol buradan yapılıyor

	/**
	 * While true, drawGame does not count idle frames toward a computer's move. computerTurn sets
	 * it for the length of its own run.
	 */
	private static boolean skipAnim = false;

	/**
	 * Frames waited on a computer's turn. The move is made when the count reaches 12.
	 */
	private static int idleTicks;

	private static int roundWinner = -1; // Eli kazanan oyuncu, -1 iken el sürüyor, 99 taşlar bitti

	private static int roundWinType = 0; // Elin bitiş şekli (1: çiftler, 2: gruplar, 3: tek renk)

	/**
	 * Base unit that applyRoundResult subtracts from a winner's score. It is set to 2 for each
	 * round.
	 */
	private static int penaltyPoints;

	private static boolean showingScores = false; // Oyunun skor ekranını göstermek için kullanılıyor

	private static boolean noTilesLeft = false; // Ortada taş kalmadı mı

	//  **** Oyunun başlangıcı için başlangıç değerleri atanıyor ****

	private static boolean introActive = true;

	/**
	 * Counts the frames during which the start screen shows without a menu. The count runs up to
	 * 20 while introActive is set.
	 */
	private static int introTicks = 0;

	/**
	 * How far the banner has slid up from its start. drawBanner draws it at y = 128 -
	 * bannerOffset; it starts at -20 and stops sliding once it reaches 13 or more.
	 */
	public static int bannerOffset;

	public static int bannerTimer;

	public static int exitChoice;

	/**
	 * While false, drawBanner counts bannerTimer up once the banner has settled. resetGameState
	 * clears it for each round.
	 */
	private boolean messageDone;

	private int[] saveData = new int[308]; // oyunun kaydedilmesi için

	private static RecordStore recordStore; // Cihaz hafızasına erişmek için

	/**
	 * Chosen at the start menu and read by startNewGame: true restores the save, false deals a
	 * fresh game.
	 */
	private boolean continueGame;

	/**
	 * Set when the record store holds records. It selects the five-item menu that includes
	 * continue.
	 */
	private boolean canContinue;

	private static boolean unusedFlag = false;

	/**
	 * Tells saveRecords to overwrite the existing record ids rather than append new records.
	 * loadMenuAssets sets it from the record count.
	 */
	private static boolean recordsPresent = true;

	public static final int ANCHOR_TOP_LEFT = 20;

	public static final int ANCHOR_TOP_HCENTER = 17;

	public static boolean interfaceLocked = false;

	/**
	 * The cases of updateCurrentState give the meaning: 0 start menu, 1 game table, 2 difficulty
	 * and starting-score menus, 3 help, 4 pause, 5 preloader.
	 */
	public static int gameState = 0;

	public final static int STATE_START = 0;

	public final static int STATE_GAME_START = 1;

	public final static int STATE_HELP = 2;

	public final static int STATE_DIFFICULTY = 3;

	public final static int STATE_PLAY = 4;

	public final static int STATE_HELP_TEXT = 5;

	public final static int STATE_PAUSE = 6;

	private static int preloadCount; // Resimlerin yüklenmesi için kullanılıyor

	/**
	 * Mode of the preloader: 0 loads before play and then opens the table, 1 saves the game and
	 * then returns to the start menu.
	 */
	private static int splashMode;

	public static boolean[] loadedFlags = new boolean[6]; // Her durumun hazırlanıp hazırlanmadığını tutar

	public final static int FONT_ROW_0 = 8;

	public final static int HELP_LINE_X = 70;

	public static final int HELP_TOP_Y = 103;

	public static final int MENU_TEXT_Y = 10;

	public static final int LINE_STEP = 10;

	public static final int BUTTON_COUNT = 2;

	/**
	 * Used as an index into soundItems, so it must be 0 (off) or 1 (on).
	 */
	int soundOn; // Ses açık mı

	protected int mainMenuIndex = 0;

	public static final int MAIN_NEW_GAME = 0;

	public static final int MAIN_CONTINUE = 1;

	public static final int MAIN_SOUND = 2;

	public static final int MAIN_HELP = 3;

	/**
	 * Shown when no save exists, with the sound label at index 1. mainMenuItems is shown when a
	 * save exists, with its sound label at index 2.
	 */
	protected String[] startMenuItems = { "Yeni Oyun", "Ses", "Yardim", "Cikis" };

	protected String[] mainMenuItems = { "Yeni oyun", "Devam", "Ses", "Yardim", "Çıkış" };

	protected String[] soundItems = { "Ses Kapali", "Ses Acik" };

	/**
	 * Cursor of state 2. The same index serves the difficulty step and then the starting-score
	 * step.
	 */
	protected int difficultyIndex = 0;

	//zorluk seviyeleri

	public static final int DIFF_EASY = 0;

	public static final int DIFF_MEDIUM = 1;

	public static final int DIFF_HARD = 2;

	private static int difficulty;

	/**
	 * True for the first pass through state 2, which picks the difficulty. False for the second
	 * pass, which picks the starting score.
	 */
	public boolean difficultyMenuOpen;

	protected String[] difficultyNames = { "Kolay", "Orta", "Zor" };

	// başlangıç puanları

	public static final int TIME_30 = 30;

	public static final int TIME_20 = 20;

	public static final int TIME_10 = 10;

	/**
	 * Index 0, 1 and 2 map to TIME_30, TIME_20 and TIME_10, the score each seat starts with. A
	 * seat reaching 0 or below ends the game in drawRoundOver.
	 */
	protected String[] difficultyTimes = { "30'da biter", "20'de biter", "10'da biter" };

	protected String[] helpTopics = { "Oyunun amaci.", "Nasil oynanir.", "Oyunun kurallari.", "Yardımdan cikis." };

	/**
	 * Each index here matches a column of charWidths. A character not found in this table is
	 * measured as entry 0.
	 */
	private char[] charTable = { 'A', 'B', 'C', 'Ç', 'D', 'E', 'F', 'G', 'Ğ', 'H', 'I', 'İ', 'J', 'K', 'L', 'M', 'N', 'O', 'Ö', 'Q', 'P', 'R', 'S', 'Ş', 'T', 'U', 'Ü', 'V', 'W', 'Y', 'X', 'Z', 'a', 'b', 'c', 'ç', 'd', 'e', 'f', 'g', 'ğ', 'h', 'ı', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'ö', 'q', 'p', 'r', 's', 'ş', 't', 'u', 'ü', 'v', 'w', 'y', 'x', 'z', '1', '2', '3', '4', '5', '6', '7', '8', '9', '0', ',', '.', '?', '(', ')', '/', '\'', '!', ':', ' ', '[',
			']' };

	// Yazı stillerine göre karakter genişlikleri

	private int[][] charWidths = {
			{ 6, 6, 6, 6, 6, 5, 5, 6, 6, 6, 3, 3, 5, 6, 5, 8, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 8, 6, 6, 6, 4, 4, 4, 4, 4, 3, 3, 4, 4, 4, 2, 2, 3, 4, 3, 6, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 6, 4, 4, 4, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 2, 2, 3, 3, 3, 4, 2, 2, 2, 5, 5, 5 },
			{ 7, 7, 7, 7, 7, 6, 6, 7, 7, 7, 4, 4, 6, 7, 6, 9, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 9, 7, 7, 7, 7, 7, 6, 6, 7, 7, 6, 7, 7, 7, 3, 3, 5, 7, 3, 9, 7, 7, 7, 7, 7, 6, 6, 6, 6, 7, 7, 7, 9, 7, 7, 7, 6, 7, 7, 7, 7, 7, 7, 7, 7, 7, 4, 4, 7, 5, 5, 6, 4, 4, 4, 5, 5, 5 },
			{ 9, 9, 9, 9, 9, 8, 8, 9, 9, 9, 6, 6, 8, 9, 8, 11, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 11, 9, 9, 9, 7, 7, 7, 7, 7, 6, 6, 7, 7, 7, 5, 5, 6, 7, 6, 9, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 9, 7, 7, 7, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 5, 5, 6, 6, 6, 7, 5, 5, 5, 5, 5, 5 },
			{ 7, 7, 7, 7, 7, 6, 6, 7, 7, 7, 4, 4, 6, 7, 6, 9, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 9, 7, 7, 7, 7, 7, 6, 6, 7, 7, 6, 7, 7, 7, 3, 3, 5, 7, 3, 9, 7, 7, 7, 7, 7, 6, 6, 6, 6, 7, 7, 7, 9, 7, 7, 7, 6, 7, 7, 7, 7, 7, 7, 7, 7, 7, 4, 4, 7, 5, 5, 6, 4, 4, 4, 5, 5, 5 },
			{ 6, 6, 6, 6, 6, 5, 5, 6, 6, 6, 3, 3, 5, 6, 5, 8, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 8, 6, 6, 6, 4, 4, 4, 4, 4, 3, 3, 4, 4, 4, 2, 2, 3, 4, 3, 6, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 6, 4, 4, 4, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 2, 2, 3, 3, 3, 4, 2, 2, 2, 5, 5, 5 },
			{ 6, 6, 6, 6, 6, 5, 5, 6, 6, 6, 3, 3, 5, 6, 5, 8, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 8, 6, 6, 6, 4, 4, 4, 4, 4, 3, 3, 4, 4, 4, 2, 2, 3, 4, 3, 6, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 6, 4, 4, 4, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 2, 2, 3, 3, 3, 4, 2, 2, 2, 5, 5, 5 },
			{ 9, 9, 9, 9, 9, 8, 8, 9, 9, 9, 6, 6, 8, 9, 8, 11, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 11, 9, 9, 9, 7, 7, 7, 7, 7, 6, 6, 7, 7, 7, 5, 5, 6, 7, 6, 9, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 9, 7, 7, 7, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 5, 5, 6, 6, 6, 7, 5, 5, 5, 5, 5, 5 },
			{ 6, 6, 6, 6, 6, 5, 5, 6, 6, 6, 3, 3, 5, 6, 5, 8, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 8, 6, 6, 6, 4, 4, 4, 4, 4, 3, 3, 4, 4, 4, 2, 2, 3, 4, 3, 6, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 6, 4, 4, 4, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 2, 2, 3, 3, 3, 4, 2, 2, 2, 5, 5, 5 },
			{ 6, 6, 6, 6, 6, 5, 5, 6, 6, 6, 3, 3, 5, 6, 5, 8, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 8, 6, 6, 6, 4, 4, 4, 4, 4, 3, 3, 4, 4, 4, 2, 2, 3, 4, 3, 6, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 6, 4, 4, 4, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 2, 2, 3, 3, 3, 4, 2, 2, 2, 5, 5, 5 },
			{ 6, 6, 6, 6, 6, 5, 5, 6, 6, 6, 3, 3, 5, 6, 5, 8, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 8, 6, 6, 6, 4, 4, 4, 4, 4, 3, 3, 4, 4, 4, 2, 2, 3, 4, 3, 6, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 6, 4, 4, 4, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 2, 2, 3, 3, 3, 4, 2, 2, 2, 5, 5, 5 },
			{ 9, 9, 9, 9, 9, 8, 8, 9, 9, 9, 6, 6, 8, 9, 8, 11, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 11, 9, 9, 9, 7, 7, 7, 7, 7, 6, 6, 7, 7, 7, 5, 5, 6, 7, 6, 9, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 9, 7, 7, 7, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 5, 5, 6, 6, 6, 7, 5, 5, 5, 5, 5, 5 },
			{ 6, 6, 6, 6, 6, 5, 5, 6, 6, 6, 3, 3, 5, 6, 5, 8, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 8, 6, 6, 6, 4, 4, 4, 4, 4, 3, 3, 4, 4, 4, 2, 2, 3, 4, 3, 6, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 6, 4, 4, 4, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 2, 2, 3, 3, 3, 4, 2, 2, 2, 5, 5, 5 } };

	private final static int FONT_ROW_1 = 0;

	private final static int FONT_ROW_2 = 1;

	private final static int FONT_ROW_3 = 2;

	private final static int FONT_ROW_4 = 3;

	private final static int FONT_ROW_5 = 4;

	private final static int FONT_ROW_6 = 5;

	private final static int FONT_ROW_7 = 6;

	private final static int FONT_ROW_8 = 7;

	private final static int FONT_ROW_9 = 8;

	private final static int FONT_ROW_10 = 9;

	private final static int FONT_ROW_11 = 10;

	private final static int FONT_ROW_12 = 11;

	/**
	 * Row of charWidths used to measure the help text.
	 */
	private static int helpFontStyle = 1;

	private static int helpFace = 0;

	private static int helpFontSize = 8;

	/**
	 * Width in pixels that word wrapping fits lines into. Lines start at x 8.
	 */
	private static int helpWidth = 115;

	/**
	 * Lines are drawn while y stays at or below 70 + helpHeight, that is at 70, 80, 90 and 100,
	 * which gives four lines per page.
	 */
	private static int helpHeight = 30;

	/**
	 * Text offset of each help page found so far, stored as a string. Entry 0 is always the start
	 * of the text.
	 */
	private Vector helpPageStarts = new Vector();

	/**
	 * Page of the open help text that is shown.
	 */
	private static int helpPageIndex;

	/**
	 * 0 shows the topic list; 1, 2 and 3 show helpTextRules, controlsText and helpTextPlay.
	 */
	int helpMode = 0;

	protected String helpTextRules = "Okey, dört kişinin birer ıstaka ve toplam 106 taş ile oynadığı bir oyundur. Okeyde amacınız, aynı renkteki taşları numara düzeninde sıralamak veya farklı renkte, aynı numaralı taşları gruplamaktır. Bir grup en az 3 taştan oluşur. Elindeki 14 taşı ilk olarak gruplayan oyuncu oyunu kazanır.";

	protected String controlsText = "Oyunu [joystick] ile oynanır; taşlarınızı düzenlemek ve oynayacağınız taşı seçmek için [5] tuşunu kullanabilirsiniz. Seçtiğiniz taşı bırakmak için yine [5] tuşuna basın. Oynayacağınız taşı seçtikten sonra bu taş ile yapabileceğiniz hareketler rakam olarak ekranınızda belirir. Bu rakamları tuşlayarak taşınızı kolaylıkla hareket ettirebilirsiniz. Taşlarınızı gruplayıp bitmeye karar verdiğinizde fazla taşınızı elinizden çıkarmanız yeterlidir.";

	protected String helpTextPlay = "Okeyde sıra size geldiğinde dilerseniz bir önceki oyuncunun attığı taşı alabilir veya ortadan taş çekebilirsiniz. Yeni aldığınız taşa göre elinizi düzenledikten sonra fazla taşı atarak oyunu devam ettirirsiniz. Taşlar dağıtılırken yere açılan bir taş açılır. Aynı taş eğer bir oyuncunun elindeyse ondan puan düşülür; bu taşın bir üstü okeydir ve joker niteliğindedir.";

	/**
	 * Text that drawBanner slides in at the bottom of the table.
	 */
	protected String banner = "";

	protected boolean helpActive = false;

	/**
	 * Arrow position in the help topic list. It is also reused as the cursor of the pause menu.
	 */
	protected int helpIndex = 0;

	public static final int PAUSE_RESUME = 0;

	public static final int PAUSE_RESTART = 1;

	public static final int PAUSE_SAVE_QUIT = 2;

	public static final int PAUSE_QUIT = 3;

	public static final int PAUSE_CONFIRM = 4;

	protected String[] pauseItems = { "Devam et", "Tekrar basla", "Kaydet ve Çık", "Kaydetmeden Çık" };

	protected String[] confirmItems = { "Emin misiniz?", "Evet", "Hayır" };

	/**
	 * True while the pause menu shows its four items, and false while it shows the confirmation
	 * list.
	 */
	public static boolean inPauseMain = true;

	protected int pauseIndex = 0;

	public static final int BUTTON_NONE = 0;

	protected int[][][] bestScores = new int[2][14][2];

	/**
	 * Loads the four sound effects, takes soundOn from the first volume slot, and starts at state
	 * 0 with every state's setup pending. As a result, the first frame of each state runs its
	 * setup.
	 */
	protected void initGame() {
		// sesler atama
		GameBase.initAudio();
		GameBase.initDisplay();
		GameBase.loadSound("menu", 50);
		GameBase.loadSound("click", 50);
		GameBase.loadSound("dice", 50);
		GameBase.loadSound("hamle", 50);
		soundOn = GameBase.volumes[0];
		for (int state = 0; state < 6; state++) {
			loadedFlags[state] = false;
		}
		gameState = 0;
	}

	// oyun için state kontrolü yapılıyor

	protected void updateCurrentState() {
		// Each case runs its setup on the first frame after the state is entered, while its
		// loadedFlags entry is false, and draws nothing that frame. Later frames call the state's
		// draw-and-input method. setState clears the flag again when the state is left with
		// resetFlags true.
		switch (gameState) {
		case 0:
			if (!loadedFlags[gameState]) {
				loadMenuAssets();
				loadedFlags[gameState] = true;
				break;
			}
			drawStartMenu();
			break;

		case 1:
			if (!loadedFlags[gameState]) {
				startNewGame();
				loadedFlags[gameState] = true;
				break;
			}
			drawGame();
			break;

		case 2:
			if (!loadedFlags[gameState]) {
				resetMenuIndex();
				loadedFlags[gameState] = true;
				break;
			}
			drawDifficultyMenu();
			break;

		case 3:
			if (!loadedFlags[gameState]) {
				resetHelpPages();
				loadedFlags[gameState] = true;
				break;
			}
			// helpMode is nonzero while a help page is open, so this one state shows either the
			// topic list or a text page.
			if (helpMode == 0) {
				drawHelpMenu();
				break;
			}
			drawHelpPages();
			break;

		case 4:
			if (!loadedFlags[gameState]) {
				enterPauseMenu();
				loadedFlags[gameState] = true;
				break;
			}
			drawPauseMenu();
			break;

		case 5:
			if (!loadedFlags[gameState]) {
				resetLoadCounter();
				loadedFlags[gameState] = true;
				break;
			}
			drawPreloader();
			break;

		default:
			break;
		}

	}

	/**
	 * Clears the flag of the state being left, not the one being entered, so that state runs its
	 * setup again when it is next entered. drawGame passes false when opening the pause menu,
	 * which keeps state 1's flag set so resuming does not call startNewGame again. Calling it with
	 * the current state and true, as the menus do, reruns that state's own setup on the next
	 * frame.
	 */
	protected void setState(int nextState, boolean resetFlags) {
		if (resetFlags) {
			loadedFlags[gameState] = false;
		}
		gameState = nextState;
	}

	/**
	 * Slides the banner up 4 pixels a frame from offset -20 until the offset reaches 13 or more,
	 * which takes nine frames and ends at 16. It then counts bannerTimer, and after more than 80
	 * counted frames it refreshes the turn text and starts the slide again from below the screen.
	 * At offset -20 the text is at y 148; at 16 it is at y 112.
	 */
	protected void drawBanner() {
		GameBase.graphics.setClip(0, 0, GameBase.screenWidth, GameBase.screenHeight);
		GameBase.graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
		GameBase.graphics.setColor(0, 0, 0);
		GameBase.graphics.drawString(banner, GameBase.screenWidth / 2, 128 - bannerOffset, 17);

		if (bannerOffset < 13) {
			bannerOffset += 4;
		} else if (!messageDone) {
			bannerTimer++;
		}

		if (bannerTimer > 80) {
			updateTurnMessage();
			bannerOffset = -20;
			bannerTimer = 0;
		}
	}

	// Oyunun resimlerini yükleyen bölüm

	private void resetLoadCounter() {
		preloadCount = 0;
	}

	/**
	 * Draws a loading screen and fills the gauge one step per frame over
	 * GameBase.imageNames.length frames, then moves on. splashMode 0 goes to the game table and
	 * splashMode 1 goes to the start menu. The gauge width is 116 * percent / 100 with an integer
	 * percent: with 20 image names and a count of 5, percent is 25 and the width is 29 pixels.
	 */
	private void drawPreloader() {
		GameBase.graphics.setClip(0, 0, GameBase.screenWidth, GameBase.screenHeight);

		if (splashMode == 0) {
			GameBase.graphics.drawImage(GameBase.getImage("startscr"), 0, 0, 20);
		} else if (splashMode == 1) {
			GameBase.graphics.drawImage(GameBase.getImage("helpscr"), 0, 0, 20);
		}

		if (preloadCount == 0) {
			GameBase.logMessage("Preloading Images");
		}

		preloadCount++;

		// Kaydedip çıkarken oyun durumu yazılıyor
		if (splashMode == 1 && preloadCount == 10) {
			packGameState();
		}

		int gaugeWidth = 116 * (preloadCount * 100 / GameBase.imageNames.length) / 100;

		// The gauge image is drawn through a clip gaugeWidth pixels wide, so only its left part
		// shows. The clip is then widened to draw the end image.
		GameBase.graphics.setClip(5, 110, gaugeWidth, 20);

		GameBase.graphics.drawImage(GameBase.getImage("gauge"), 6, 112, 20);

		GameBase.graphics.setClip(5, 110, GameBase.screenWidth, 20);

		if (splashMode == 0) {
			GameBase.graphics.drawImage(GameBase.getImage("gaugeEY"), 5, 110, 20);
		} else if (splashMode == 1) {
			GameBase.graphics.drawImage(GameBase.getImage("gaugeEK"), 5, 110, 20);
		}

		// The state changes only when the count equals the image count. So when there are at least
		// 10 image names, the packGameState call at count 10 has run before a save-and-quit
		// returns to the menu.
		if (preloadCount == GameBase.imageNames.length) {
			GameBase.logMessage("Preloading Images");
			if (splashMode == 0) {
				setState(1, true);
			} else if (splashMode == 1) {
				setState(0, true);
			}
		}
	}

	// Başlangıç aşamasında çağrılan metot

	protected void loadMenuAssets() {

		// Clearing state 1's flag makes the next entry to the table run startNewGame, whether a
		// new game or a continue is chosen. The sound labels are refreshed so both menus match
		// soundOn.
		mainMenuIndex = 0;
		loadedFlags[1] = false;
		startMenuItems[1] = soundItems[soundOn];
		mainMenuItems[2] = soundItems[soundOn];
		GameBase.unloadImage("helpscr");
		GameBase.unloadImage("button_a_ia");
		GameBase.unloadImage("cursor");
		GameBase.unloadImage("gamebg");
		GameBase.unloadImage("joker");
		GameBase.unloadImage("tas_arka");
		GameBase.unloadImage("taslar");
		GameBase.unloadImage("zarlar");
		GameBase.unloadImage("rakamlar");
		GameBase.unloadImage("gauge");
		GameBase.unloadImage("gaugeEY");
		GameBase.unloadImage("gaugeEK");

		// The store is opened only for this check and closed again below; loadRecords opens it
		// itself when a saved game is continued.
		openRecordStore();

		try {
			recordStore.getNumRecords();
			// Burada kayıtlı bir oyun olup olmadığına bakılıyor
			if (recordStore.getNumRecords() > 0) {
				// canContinue selects the five-item menu. recordsPresent makes saveRecords
				// overwrite the existing records instead of adding more.
				canContinue = true;
				recordsPresent = true;
			} else {
				recordsPresent = false;
				canContinue = false;
			}
		} catch (Exception e) {
		}
		closeRecordStore();
	}

	//  **** Başlangıç menüsü  ****
	protected void drawStartMenu() {
		// For the first 20 frames only the background is drawn. After that, up and left move back,
		// down and right move forward, and the index is clamped to the menu in use: five entries
		// when a save exists, four otherwise.
		GameBase.graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
		GameBase.graphics.setColor(0, 0, 0);
		GameBase.graphics.drawImage(GameBase.getImage("startscr"), 0, 0, 20);

		if (introActive) {
			if (introTicks < 20) {
				introTicks++;
			} else {
				introActive = false;
			}
		} else {
			GameBase.graphics.setColor(222, 191, 161); // Rectangle'ın içi boyanıyor
			GameBase.graphics.fillRect(5, 105, 118, 20);
			GameBase.graphics.setColor(0, 0, 0);
			if (GameBase.isUpPressed() || GameBase.isLeftPressed()) {
				GameBase.consumeKey();
				GameBase.playSound("menu", 1);
				mainMenuIndex--;
			}
			if (GameBase.isDownPressed() || GameBase.isRightPressed()) {
				GameBase.consumeKey();
				GameBase.playSound("menu", 1);
				mainMenuIndex++;
			}
			if (mainMenuIndex < 0) {
				mainMenuIndex = 0;
			}
			if (canContinue) {
				if (mainMenuIndex > mainMenuItems.length - 1) {
					mainMenuIndex = mainMenuItems.length - 1;
				}
				GameBase.graphics.drawString(mainMenuItems[mainMenuIndex], GameBase.screenWidth / 2, 103, 17);
			} else {
				if (mainMenuIndex > startMenuItems.length - 1) {
					mainMenuIndex = startMenuItems.length - 1;
				}
				GameBase.graphics.drawString(startMenuItems[mainMenuIndex], GameBase.screenWidth / 2, 103, 17);
			}
			if (GameBase.isFirePressed() || GameBase.isSoftLeftPressed()) {
				GameBase.consumeKey();
				// The sound entry (index 1 without a save, 2 with one) toggles soundOn between 0
				// and 1 and relabels both menus. The click plays only when sound is switched on.
				if (mainMenuIndex != (canContinue ? 2 : 1)) {
					GameBase.playSound("click", 1);
				} else {
					if (soundOn == 0) {
						soundOn = 1;
						GameBase.setSoundVolume(0, soundOn);
						GameBase.playSound("click", 1);
					} else {
						soundOn = 0;
						GameBase.setSoundVolume(0, soundOn);
					}
					startMenuItems[1] = soundItems[soundOn];
					mainMenuItems[2] = soundItems[soundOn];
				}
				// The same index means different entries in the two menus. With a save: 0 new, 1
				// continue, 2 sound, 3 help, 4 exit. Without one: 0 new, 1 sound, 2 help, 3 exit.
				// Each case checks canContinue to tell them apart.
				switch (mainMenuIndex) {
				case 0:
					difficultyMenuOpen = true;
					continueGame = false;
					setState(2, true);
					break;

				case 1:
					if (canContinue) {
						// Continue goes through the preloader in load mode. startNewGame then sees
						// continueGame and restores the save instead of dealing.
						splashMode = 0;
						setState(5, true);
						continueGame = true;
						break;
					}
					continueGame = false;
					break;

				case 2:
					if (!canContinue) {
						setState(3, true);
					}
					break;

				case 3:
					if (canContinue) {
						setState(3, true);
						break;
					}
					GameBase.exitApp();
					break;

				case 4:
					GameBase.exitApp();
					break;

				default:
					break;
				}
			}
		}

	}

	protected void resetMenuIndex() {
		difficultyIndex = 0;
	}

	/**
	 * Serves two steps in state 2: first the difficulty, then the starting score. Confirming the
	 * difficulty calls setState(2, true) on the current state, which clears its flag, so
	 * resetMenuIndex sets the index back to 0 before the score list appears. Confirming the score
	 * goes to the preloader, and cancel at either step returns to the start menu.
	 */
	protected void drawDifficultyMenu() {
		GameBase.graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE));
		GameBase.graphics.setColor(0, 0, 0);
		GameBase.graphics.drawImage(GameBase.getImage("startscr"), 0, 0, 20);
		GameBase.graphics.setColor(222, 191, 161); // Rectangle'ın içi boyanıyor
		GameBase.graphics.fillRect(5, 105, 118, 20);
		GameBase.graphics.setColor(0, 0, 0);
		if (GameBase.isUpPressed() || GameBase.isLeftPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("menu", 1);
			difficultyIndex--;
		}
		if (GameBase.isDownPressed() || GameBase.isRightPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("menu", 1);
			difficultyIndex++;
		}
		if (difficultyIndex < 0) {
			difficultyIndex = 0;
		}

		if (difficultyIndex > difficultyTimes.length - 1) {
			difficultyIndex = difficultyTimes.length - 1;
		}

		if (difficultyMenuOpen) {
			GameBase.graphics.drawString(difficultyNames[difficultyIndex], GameBase.screenWidth / 2, 103, 17);
		} else {
			GameBase.graphics.drawString(difficultyTimes[difficultyIndex], GameBase.screenWidth / 2, 103, 17);
		}

		if (GameBase.isFirePressed() || GameBase.isSoftLeftPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("click", 1);
			if (difficultyMenuOpen) {
				switch (difficultyIndex) {
				case DIFF_EASY:
					difficulty = DIFF_EASY;
					break;
				case DIFF_MEDIUM:
					difficulty = DIFF_MEDIUM;
					break;
				case DIFF_HARD:
					difficulty = DIFF_HARD;
					break;
				default:
					break;
				}
				// Opponents are chosen as soon as the difficulty is known, because their table
				// indexes depend on it.
				pickOpponentNames();
				difficultyMenuOpen = false;
				setState(2, true);
			} else {
				switch (difficultyIndex) {
				case 0:
					startScore = TIME_30;
					break;
				case 1:
					startScore = TIME_20;
					break;
				case 2:
					startScore = TIME_10;
					break;
				default:
					break;
				}
				splashMode = 0;
				setState(5, true);
			}
		}
		if (GameBase.isCancelPressed()) {
			GameBase.consumeKey();
			setState(0, true);
		}
	}

	// **** Yardım menüsü ****
	protected void drawHelpMenu() {
		// Images of the table and the start screen are released while the help screen is shown.
		GameBase.unloadImage("startscr");
		GameBase.unloadImage("button_a_ia");
		GameBase.unloadImage("cursor");
		GameBase.unloadImage("gamebg");
		GameBase.unloadImage("joker");
		GameBase.unloadImage("tas_arka");
		GameBase.unloadImage("taslar");
		GameBase.unloadImage("zarlar");
		GameBase.unloadImage("rakamlar");
		GameBase.unloadImage("gauge");
		GameBase.unloadImage("gaugeEY");
		GameBase.unloadImage("gaugeEK");

		GameBase.graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
		GameBase.graphics.setColor(0, 0, 0);
		GameBase.graphics.drawImage(GameBase.getImage("helpscr"), 0, 0, 20);
		if (GameBase.isUpPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("menu", 1);
			helpIndex--;
		}
		if (GameBase.isDownPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("menu", 1);
			helpIndex++;
		}
		if (helpIndex < 1) {
			helpIndex = 0;
		}

		if (helpIndex > helpTopics.length - 1) {
			helpIndex = helpTopics.length - 1;
		}
		// Topics are listed 13 pixels apart from y 68. The arrow sits 2 pixels lower, beside the
		// selected topic.
		for (int i = 0; i < helpTopics.length; i++) {
			GameBase.graphics.drawString(helpTopics[i], 18, 68 + i * 13, 20);
		}
		GameBase.graphics.drawImage(GameBase.getImage("arrow"), 8, 68 + helpIndex * 13 + 2, 20);
		if (GameBase.isFirePressed() || GameBase.isSoftLeftPressed()) {
			GameBase.consumeKey();
			if (helpIndex != 4) {
				GameBase.playSound("click", 1);
			} else if (soundOn == 0) {
				soundOn = 1;
				GameBase.setSoundVolume(0, soundOn);
				GameBase.playSound("click", 1);
			}
			// Topics 0 to 2 open a text page by setting helpMode, which makes updateCurrentState
			// call drawHelpPages instead of this list. Topic 3 returns to the start menu.
			switch (helpIndex) {
			case 0:
				helpMode = 1;
				break;
			case 1:
				helpMode = 2;
				break;
			case 2:
				helpMode = 3;
				break;
			case 3:
				setState(0, true);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Starts page discovery over. Only page 0, at text offset 0, is known until drawWrappedText
	 * overflows a page and records where the next page begins.
	 */
	protected void resetHelpPages() {
		// Yardım sayfalarının yerleri sıfırlanıyor
		helpPageIndex = 0;
		helpPageStarts.removeAllElements();
		helpPageStarts.addElement(String.valueOf(helpPageIndex));
	}

	/**
	 * Draws the open help text from the current page start. Up and left step back a page; down and
	 * right step forward. Closing calls setState(3, true) on the current state, so resetHelpPages
	 * runs on the next frame and the next text opens at page 0.
	 */
	protected void drawHelpPages() {
		GameBase.graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
		GameBase.graphics.setColor(0, 0, 0);
		GameBase.graphics.drawImage(GameBase.getImage("helpscr"), 0, 0, 20);
		switch (helpMode) {
		case 1:
			drawWrappedText(helpTextRules);
			break;
		case 2:
			drawWrappedText(controlsText);
			break;
		case 3:
			drawWrappedText(helpTextPlay);
			break;
		default:
			break;
		}
		// input handler
		if (GameBase.isUpPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("menu", 1);
			if (helpPageIndex > 0) {
				helpPageIndex--;
			}
		}
		if (GameBase.isDownPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("menu", 1);
			// Forward steps are limited to pages already found, so page n + 1 becomes reachable
			// only after page n has been drawn once.
			if (helpPageIndex < helpPageStarts.size() - 1) {
				helpPageIndex++;
			}
		}
		if (GameBase.isRightPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("menu", 1);
			if (helpPageIndex < helpPageStarts.size() - 1) {
				helpPageIndex++;
			}
		}
		if (GameBase.isLeftPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("menu", 1);
			if (helpPageIndex > 0) {
				helpPageIndex--;
			}
		}
		if (GameBase.isCancelPressed() || GameBase.isFirePressed() || GameBase.isSoftLeftPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("click", 1);
			setState(3, true);
			helpMode = 0;
		}
	}

	// Metni kelime kelime satırlara bölerek çiziyor, sayfa başlangıçlarını kaydediyor

	private void drawWrappedText(String txt) {
		// The clip confines text to the box. A word is drawn when its measured width fits in the
		// rest of the line, character by character through the following space. Otherwise the line
		// advances 10 pixels, and once y passes 70 + helpHeight the page ends and the offset after
		// the last space is saved as the next page start.
		GameBase.graphics.setClip(8, 70, helpWidth, helpHeight + 20);
		GameBase.graphics.setFont(Font.getFont(Font.FACE_SYSTEM, helpFace, helpFontSize));
		GameBase.graphics.setColor(0, 0, 0);
		char[] ch = new char[txt.length()];
		int lastSpace = -1;
		for (int i = 0; i < txt.length(); i++) {
			ch[i] = txt.charAt(i);
		}
		int x = 8;
		int y = 70;
		// Page offsets are kept as strings, so they are parsed back here and in the page-end check
		// below.
		for (int pointer = Integer.parseInt((String) helpPageStarts.elementAt(helpPageIndex)); pointer < ch.length; pointer++) {
			// bir sonraki kelimenin uzunluğunu ölç
			int nextWordLength = 0;
			// Pixel width of the next word, summed from charWidths up to the next space or the end
			// of the text.
			for (int n = lastSpace + 1; n < ch.length && ch[n] != ' '; n++) {
				nextWordLength += charWidths[helpFontStyle][charIndex(ch[n])];
			}
			if (x + nextWordLength <= helpWidth) {
				for (; pointer < ch.length; pointer++) {
					GameBase.graphics.drawChar(ch[pointer], x, y, 20);
					x += charWidths[helpFontStyle][charIndex(ch[pointer])];
					if (ch[pointer] == ' ') {
						lastSpace = pointer;
						break;
					}
				}
			} else {
				// Going back to the last space makes the loop's increment restart at the first
				// letter of the word that did not fit.
				pointer = lastSpace;
				lastSpace = 0;
				y += 10;
				x = 8;
				if (y > 70 + helpHeight) {
					// A start is added only when it lies past the last known one, so redrawing the
					// same page every frame does not add it again.
					if (pointer > Integer.parseInt((String) helpPageStarts.lastElement())) {
						helpPageStarts.addElement(String.valueOf(pointer + 1));
					}
					break;
				}
			}
		}
		// The arrows show which way more pages lie: forward only on page 0, back only on the last
		// page, both in between.
		if (helpPageIndex == 0) {
			GameBase.graphics.drawString(">", 8, 70 + helpHeight + 10, 20);
		} else if (helpPageIndex == helpPageStarts.size() - 1) {
			GameBase.graphics.drawString("<", 8, 70 + helpHeight + 10, 20);
		} else {
			GameBase.graphics.drawString("<>", 8, 70 + helpHeight + 10, 20);
		}
	}

	// character table deki karakterin gerçek indexi

	private int charIndex(char ch) {
		int c = 0;

		for (int i = 0; i < charTable.length; i++) {
			if (ch == charTable[i]) {
				c = i;
				break;
			}
		}
		return c;
	}

	/**
	 * Sets up the pause menu each time state 4 is entered: the arrow starts at the top row and the
	 * four main items are shown.
	 */
	protected void enterPauseMenu() {
		GameBase.unloadImage("gamebg");
		helpIndex = 0;
		inPauseMain = true;
	}

	/**
	 * Shows the four pause items or, after an exit choice, the confirmation list. Row 0 of that
	 * list is a question, so the index is held between 1 and 2 there and the arrow can only point
	 * at yes or no.
	 */
	protected void drawPauseMenu() {
		GameBase.graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
		GameBase.graphics.setColor(0, 0, 0);
		GameBase.graphics.drawImage(GameBase.getImage("helpscr"), 0, 0, 20);
		if (GameBase.isUpPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("menu", 1);
			helpIndex--;
		}
		if (GameBase.isDownPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("menu", 1);
			helpIndex++;
		}
		if (inPauseMain) {
			if (helpIndex < 0) {
				helpIndex = 0;
			}
			if (helpIndex > pauseItems.length - 1) {
				helpIndex = pauseItems.length - 1;
			}
			for (int i = 0; i < pauseItems.length; i++) {
				GameBase.graphics.drawString(pauseItems[i], 18, 68 + i * 13, 20);
			}
		}
		if (!inPauseMain) {
			if (helpIndex < 1) {
				helpIndex = 1;
			}
			if (helpIndex > confirmItems.length - 1) {
				helpIndex = confirmItems.length - 1;
			}
			for (int i = 0; i < confirmItems.length; i++) {
				GameBase.graphics.drawString(confirmItems[i], 18, 68 + i * 13, 20);
			}
		}
		GameBase.graphics.drawImage(GameBase.getImage("arrow"), 8, 68 + helpIndex * 13 + 2, 20);
		if (GameBase.isFirePressed() || GameBase.isSoftLeftPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("click", 1);
			if (inPauseMain) {
				switch (helpIndex) {
				case PAUSE_RESUME:
					// Resuming leaves state 1's flag set, so drawGame continues the same round.
					// Clearing interfaceLocked stops drawGame from sending play straight back to
					// this menu.
					interfaceLocked = false;
					setState(1, true);
					break;
				case PAUSE_RESTART:
					interfaceLocked = false;
					// Clearing state 1's flag makes the table run startNewGame again on entry.
					loadedFlags[1] = false;
					setState(1, true);
					break;
				case PAUSE_SAVE_QUIT:
					inPauseMain = false;
					// exitChoice remembers which exit was chosen: 2 is save and quit,
					// 1 is quit without saving.
					exitChoice = 2;
					helpIndex = 1;
					break;
				case PAUSE_QUIT:
					inPauseMain = false;
					exitChoice = 1;
					helpIndex = 1;
					break;
				default:
					break;
				}
			} else {
				switch (helpIndex) {
				case 1:
					// On confirmation, exitChoice 1 drops the game images and goes to the start
					// menu without saving. exitChoice 2 goes to the preloader in save mode, which
					// writes the game at its tenth frame and then opens the start menu.
					interfaceLocked = false;
					if (exitChoice == 1) {
						GameBase.unloadImage("button_a_ia");
						GameBase.unloadImage("cursor");
						GameBase.unloadImage("gamebg");
						GameBase.unloadImage("joker");
						GameBase.unloadImage("tas_arka");
						GameBase.unloadImage("taslar");
						GameBase.unloadImage("zarlar");
						GameBase.unloadImage("rakamlar");
						GameBase.unloadImage("gauge");
						GameBase.unloadImage("gaugeEY");
						GameBase.unloadImage("gaugeEK");
						GameBase.unloadImage("helpscr");
						setState(0, true);
						break;
					}
					if (exitChoice == 2) {
						GameBase.unloadImage("button_a_ia");
						GameBase.unloadImage("cursor");
						GameBase.unloadImage("gamebg");
						GameBase.unloadImage("joker");
						GameBase.unloadImage("tas_arka");
						GameBase.unloadImage("taslar");
						GameBase.unloadImage("zarlar");
						GameBase.unloadImage("rakamlar");
						GameBase.unloadImage("gauge");
						GameBase.unloadImage("gaugeEY");
						GameBase.unloadImage("gaugeEK");
						GameBase.unloadImage("helpscr");
						splashMode = 1;
						setState(5, true);
					}
					break;
				case 2:
					// Going back leaves helpIndex at 2, so the arrow sits on the save-and-quit row
					// of the main list.
					inPauseMain = true;
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Opens the store named savegame, creating it when missing. On failure recordStore keeps its
	 * previous value and the error is only printed.
	 */
	private void openRecordStore() {
		try {
			recordStore = RecordStore.openRecordStore("savegame", true);

		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	/**
	 * Writes saveData as one record per int, each four bytes from writeInt. When recordsPresent is
	 * set, records 1 to 308 are overwritten in place; otherwise each int is appended, and in a
	 * newly created store these get ids 1 to 308 in the order loadRecords reads them. Any
	 * exception ends the loop silently, and the store is closed either way.
	 */
	protected void saveRecords() {
		DataOutputStream dos = null;
		ByteArrayOutputStream bos = null;
		try {

			openRecordStore();
			for (int i = 0; i < saveData.length; i++) {
				bos = new ByteArrayOutputStream();
				dos = new DataOutputStream(bos);

				dos.writeInt(saveData[i]);

				byte[] data = bos.toByteArray();

				if (recordsPresent) {
					recordStore.setRecord(i + 1, data, 0, data.length);
				} else {
					recordStore.addRecord(data, 0, data.length);
				}
				dos.close();

				bos.close();
			}
		} catch (Exception e) {
		}
		closeRecordStore();
	}

	/**
	 * Reads records 1..n into saveData[0..n-1]. It opens the store and closes it afterwards. On
	 * failure the remaining entries keep their old values.
	 */
	protected void loadRecords() {
		DataInputStream dis = null;
		ByteArrayInputStream bis = null;
		try {
			openRecordStore();
			int num = recordStore.getNumRecords();
			for (int i = 1; i < num + 1; i++) {
				byte[] data = recordStore.getRecord(i);

				bis = new ByteArrayInputStream(data);
				dis = new DataInputStream(bis);

				saveData[i - 1] = dis.readInt();

				dis.close();
				bis.close();
			}
		} catch (Exception e) {
		}
		closeRecordStore();
	}

	/**
	 * Any exception while closing is ignored.
	 */
	public void closeRecordStore() {
		try {
			recordStore.closeRecordStore();
		} catch (Exception e) {
		}
	}

	// Oyun durumu kayıt dizisine yazılıyor

	protected void packGameState() {
		// Layout: 28 single values first (cursor, selection, target, okey and indicator, starting
		// score, turns, opponent indexes, four scores, penalty, difficulty). Then come ten lists,
		// each a count followed by colour and rank per tile, with rack0 also storing x and y. Last
		// come the 28 usedSlots flags. With all 106 tiles stored and rack0 holding 15, that is 28
		// + 10 + 212 + 30 + 28 = 308 entries, the size of saveData. unpackGameState must read in
		// this same order.
		GameBase.flushMemory();
		int strcount = 0;
		Tile tmpTile;
		saveData[strcount] = cursorArea;
		strcount++;
		saveData[strcount] = cursorCol;
		strcount++;
		saveData[strcount] = cursorX;
		strcount++;
		saveData[strcount] = cursorY;
		strcount++;
		saveData[strcount] = selectedArea;
		strcount++;
		saveData[strcount] = selectedCol;
		strcount++;
		saveData[strcount] = selectedX;
		strcount++;
		saveData[strcount] = selectedY;
		strcount++;
		saveData[strcount] = targetArea;
		strcount++;
		saveData[strcount] = targetCol;
		strcount++;
		saveData[strcount] = targetX;
		strcount++;
		saveData[strcount] = targetY;
		strcount++;
		saveData[strcount] = okeyColor;
		strcount++;
		saveData[strcount] = okeyRank;
		strcount++;
		saveData[strcount] = indicatorColor;
		strcount++;
		saveData[strcount] = indicatorRank;
		strcount++;
		saveData[strcount] = startScore;
		strcount++;
		saveData[strcount] = currentTurn;
		strcount++;
		saveData[strcount] = nextTurn;
		strcount++;
		saveData[strcount] = opponent1Index;
		strcount++;
		saveData[strcount] = opponent2Index;
		strcount++;
		saveData[strcount] = opponent3Index;
		strcount++;
		saveData[strcount] = score0;
		strcount++;
		saveData[strcount] = score1;
		strcount++;
		saveData[strcount] = score2;
		strcount++;
		saveData[strcount] = score3;
		strcount++;
		saveData[strcount] = penaltyPoints;
		strcount++;
		saveData[strcount] = difficulty;

		strcount++;
		// strcount points at the last entry written, so each block increments it before writing.
		saveData[strcount] = deck.size();
		for (int n = 0; n < deck.size(); n++) {
			tmpTile = (Tile) deck.elementAt(n);
			strcount++;
			saveData[strcount] = tmpTile.color;
			strcount++;
			saveData[strcount] = tmpTile.rank;
		}

		strcount++;
		saveData[strcount] = pendingTiles.size();
		for (int n = 0; n < pendingTiles.size(); n++) {
			tmpTile = (Tile) pendingTiles.elementAt(n);
			strcount++;
			saveData[strcount] = tmpTile.color;
			strcount++;
			saveData[strcount] = tmpTile.rank;
		}

		strcount++;
		saveData[strcount] = rack0.size();
		for (int n = 0; n < rack0.size(); n++) {
			tmpTile = (Tile) rack0.elementAt(n);
			strcount++;
			saveData[strcount] = tmpTile.color;
			strcount++;
			saveData[strcount] = tmpTile.rank;
			strcount++;
			saveData[strcount] = tmpTile.x;
			strcount++;
			saveData[strcount] = tmpTile.y;
		}

		strcount++;
		saveData[strcount] = rack1.size();
		for (int n = 0; n < rack1.size(); n++) {
			tmpTile = (Tile) rack1.elementAt(n);
			strcount++;
			saveData[strcount] = tmpTile.color;
			strcount++;
			saveData[strcount] = tmpTile.rank;
		}

		strcount++;
		saveData[strcount] = rack2.size();
		for (int n = 0; n < rack2.size(); n++) {
			tmpTile = (Tile) rack2.elementAt(n);
			strcount++;
			saveData[strcount] = tmpTile.color;
			strcount++;
			saveData[strcount] = tmpTile.rank;
		}

		strcount++;
		saveData[strcount] = rack3.size();
		for (int n = 0; n < rack3.size(); n++) {
			tmpTile = (Tile) rack3.elementAt(n);
			strcount++;
			saveData[strcount] = tmpTile.color;
			strcount++;
			saveData[strcount] = tmpTile.rank;
		}

		strcount++;
		saveData[strcount] = discardPile0.size();
		for (int n = 0; n < discardPile0.size(); n++) {
			tmpTile = (Tile) discardPile0.elementAt(n);
			strcount++;
			saveData[strcount] = tmpTile.color;
			strcount++;
			saveData[strcount] = tmpTile.rank;
		}

		strcount++;
		saveData[strcount] = discardPile1.size();
		for (int n = 0; n < discardPile1.size(); n++) {
			tmpTile = (Tile) discardPile1.elementAt(n);
			strcount++;
			saveData[strcount] = tmpTile.color;
			strcount++;
			saveData[strcount] = tmpTile.rank;
		}

		strcount++;
		saveData[strcount] = discardPile2.size();
		for (int n = 0; n < discardPile2.size(); n++) {
			tmpTile = (Tile) discardPile2.elementAt(n);
			strcount++;
			saveData[strcount] = tmpTile.color;
			strcount++;
			saveData[strcount] = tmpTile.rank;
		}

		strcount++;
		saveData[strcount] = discardPile3.size();
		for (int n = 0; n < discardPile3.size(); n++) {
			tmpTile = (Tile) discardPile3.elementAt(n);
			strcount++;
			saveData[strcount] = tmpTile.color;
			strcount++;
			saveData[strcount] = tmpTile.rank;
		}

		// 1 stands for true, which in usedSlots means an empty slot.
		for (int n = 0; n < 2; n++) {
			for (int k = 0; k < 14; k++) {
				strcount++;
				if (usedSlots[n][k]) {
					saveData[strcount] = 1;
				} else {
					saveData[strcount] = 0;
				}
			}
		}

		GameBase.logMessage("strcount >> " + strcount);
		GameBase.flushMemory();
		saveRecords();
		GameBase.flushMemory();
	}

	// Kayıtlı oyun geri yükleniyor

	protected void unpackGameState() {
		// Reads the records back into saveData and rebuilds the state in packGameState's order.
		// Only rack0 tiles get stored positions; tiles in the other lists are rebuilt at 0, 0.
		GameBase.flushMemory();
		loadRecords();
		int strcount = 0;
		cursorArea = saveData[strcount];
		strcount++;
		cursorCol = saveData[strcount];
		strcount++;
		cursorX = saveData[strcount];
		strcount++;
		cursorY = saveData[strcount];
		strcount++;
		selectedArea = saveData[strcount];
		strcount++;
		selectedCol = saveData[strcount];
		strcount++;
		selectedX = saveData[strcount];
		strcount++;
		selectedY = saveData[strcount];
		strcount++;
		targetArea = saveData[strcount];
		strcount++;
		targetCol = saveData[strcount];
		strcount++;
		targetX = saveData[strcount];
		strcount++;
		targetY = saveData[strcount];
		strcount++;
		okeyColor = saveData[strcount];
		strcount++;
		okeyRank = saveData[strcount];
		strcount++;
		indicatorColor = saveData[strcount];
		strcount++;
		indicatorRank = saveData[strcount];
		strcount++;
		startScore = saveData[strcount];
		strcount++;
		currentTurn = saveData[strcount];
		strcount++;
		nextTurn = saveData[strcount];
		strcount++;
		opponent1Index = saveData[strcount];
		// Names and limits are looked up from the saved index, which already includes the
		// difficulty offset.
		opponent1Name = nameList[opponent1Index];
		opponent1Limit = nameDifficultyTable[opponent1Index];
		strcount++;
		opponent2Index = saveData[strcount];
		opponent2Name = nameList[opponent2Index];
		opponent2Limit = nameDifficultyTable[opponent2Index];
		strcount++;
		opponent3Index = saveData[strcount];
		opponent3Name = nameList[opponent3Index];
		opponent3Limit = nameDifficultyTable[opponent3Index];
		strcount++;
		score0 = saveData[strcount];
		strcount++;
		score1 = saveData[strcount];
		strcount++;
		score2 = saveData[strcount];
		strcount++;
		score3 = saveData[strcount];
		strcount++;
		penaltyPoints = saveData[strcount];
		strcount++;
		difficulty = saveData[strcount];
		int tileColor = 0;
		int tileRank = 0;
		int tileX = 0;
		int tileY = 0;
		deck.removeAllElements();
		strcount++;
		int numtiles = saveData[strcount];
		for (int n = 0; n < numtiles; n++) {
			strcount++;
			tileColor = saveData[strcount];
			strcount++;
			tileRank = saveData[strcount];
			deck.addElement(new Tile(0, 0, tileColor, tileRank));
		}

		pendingTiles.removeAllElements();
		strcount++;
		numtiles = saveData[strcount];
		for (int n = 0; n < numtiles; n++) {
			strcount++;
			tileColor = saveData[strcount];
			strcount++;
			tileRank = saveData[strcount];
			pendingTiles.addElement(new Tile(0, 0, tileColor, tileRank));
		}

		rack0.removeAllElements();
		strcount++;
		numtiles = saveData[strcount];
		for (int n = 0; n < numtiles; n++) {
			strcount++;
			tileColor = saveData[strcount];
			strcount++;
			tileRank = saveData[strcount];
			strcount++;
			tileX = saveData[strcount];
			strcount++;
			tileY = saveData[strcount];
			rack0.addElement(new Tile(tileX, tileY, tileColor, tileRank));
		}

		rack1.removeAllElements();
		strcount++;
		numtiles = saveData[strcount];
		for (int n = 0; n < numtiles; n++) {
			strcount++;
			tileColor = saveData[strcount];
			strcount++;
			tileRank = saveData[strcount];
			rack1.addElement(new Tile(0, 0, tileColor, tileRank));
		}

		rack2.removeAllElements();
		strcount++;
		numtiles = saveData[strcount];
		for (int n = 0; n < numtiles; n++) {
			strcount++;
			tileColor = saveData[strcount];
			strcount++;
			tileRank = saveData[strcount];
			rack2.addElement(new Tile(0, 0, tileColor, tileRank));
		}

		rack3.removeAllElements();
		strcount++;
		numtiles = saveData[strcount];
		for (int n = 0; n < numtiles; n++) {
			strcount++;
			tileColor = saveData[strcount];
			strcount++;
			tileRank = saveData[strcount];
			rack3.addElement(new Tile(0, 0, tileColor, tileRank));
		}

		discardPile0.removeAllElements();
		strcount++;
		numtiles = saveData[strcount];
		for (int n = 0; n < numtiles; n++) {
			strcount++;
			tileColor = saveData[strcount];
			strcount++;
			tileRank = saveData[strcount];
			discardPile0.addElement(new Tile(0, 0, tileColor, tileRank));
		}

		discardPile1.removeAllElements();
		strcount++;
		numtiles = saveData[strcount];
		for (int n = 0; n < numtiles; n++) {
			strcount++;
			tileColor = saveData[strcount];
			strcount++;
			tileRank = saveData[strcount];
			discardPile1.addElement(new Tile(0, 0, tileColor, tileRank));
		}

		discardPile2.removeAllElements();
		strcount++;
		numtiles = saveData[strcount];
		for (int n = 0; n < numtiles; n++) {
			strcount++;
			tileColor = saveData[strcount];
			strcount++;
			tileRank = saveData[strcount];
			discardPile2.addElement(new Tile(0, 0, tileColor, tileRank));
		}

		discardPile3.removeAllElements();
		strcount++;
		numtiles = saveData[strcount];
		for (int n = 0; n < numtiles; n++) {
			strcount++;
			tileColor = saveData[strcount];
			strcount++;
			tileRank = saveData[strcount];
			discardPile3.addElement(new Tile(0, 0, tileColor, tileRank));
		}

		for (int n = 0; n < 2; n++) {
			for (int k = 0; k < 14; k++) {
				strcount++;
				if (saveData[strcount] == 1) {
					usedSlots[n][k] = true;
				} else {
					usedSlots[n][k] = false;
				}
			}
		}

		// Transient state is reset so play resumes mid-round: the dice and the deal are skipped,
		// any flash or score screen is dropped, and no animation is running.
		showingScores = false;
		roundWinner = -1;
		dealDone = true;
		discardFlashSide = -1;
		flashTicks = 0;
		animFlag = true;
		idleTicks = 0;
		// On a computer's turn this lets drawGame start counting toward that computer's move.
		if (currentTurn != 0) {
			skipAnim = false;
		}
		GameBase.flushMemory();
	}

	// Zorluk seviyesine göre birbirinden farklı üç rakip seçiliyor

	private void pickOpponentNames() {
		// 1 + |r| % 5 gives 1 to 5. Re-rolling on a collision keeps the three indexes distinct,
		// and with five values for three picks the loops always end. Medium adds 6 and hard adds
		// 12 when reading the tables, and the stored index includes that offset.
		Random rand = new Random();
		int index1 = 1 + Math.abs(rand.nextInt()) % 5;
		opponent1Index = index1 + 6 * difficulty;
		switch (difficulty) {
		case DIFF_EASY:
			opponent1Name = nameList[index1];
			opponent1Limit = nameDifficultyTable[index1];
			break;
		case DIFF_MEDIUM:
			opponent1Name = nameList[index1 + 6];
			opponent1Limit = nameDifficultyTable[index1 + 6];
			break;
		case DIFF_HARD:
			opponent1Name = nameList[index1 + 12];
			opponent1Limit = nameDifficultyTable[index1 + 12];
			break;
		default:
			break;
		}
		int index2 = 1 + Math.abs(rand.nextInt()) % 5;
		while (index2 == index1) {
			index2 = 1 + Math.abs(rand.nextInt()) % 5;
		}
		opponent2Index = index2 + 6 * difficulty;
		switch (difficulty) {
		case DIFF_EASY:
			opponent2Name = nameList[index2];
			opponent2Limit = nameDifficultyTable[index2];
			break;
		case DIFF_MEDIUM:
			opponent2Name = nameList[index2 + 6];
			opponent2Limit = nameDifficultyTable[index2 + 6];
			break;
		case DIFF_HARD:
			opponent2Name = nameList[index2 + 12];
			opponent2Limit = nameDifficultyTable[index2 + 12];
			break;
		default:
			break;
		}
		int index3 = 1 + Math.abs(rand.nextInt()) % 5;
		while (index3 == index1 || index3 == index2) {
			index3 = 1 + Math.abs(rand.nextInt()) % 5;
		}
		opponent3Index = index3 + 6 * difficulty;
		switch (difficulty) {
		case DIFF_EASY:
			opponent3Name = nameList[index3];
			opponent3Limit = nameDifficultyTable[index3];
			break;
		case DIFF_MEDIUM:
			opponent3Name = nameList[index3 + 6];
			opponent3Limit = nameDifficultyTable[index3 + 6];
			break;
		case DIFF_HARD:
			opponent3Name = nameList[index3 + 12];
			opponent3Limit = nameDifficultyTable[index3 + 12];
			break;
		default:
			break;
		}
	}

	// Devam seçildiyse kayıtlı oyun yükleniyor, yoksa yeni oyun başlıyor

	protected void startNewGame() {
		// Runs on the first frame of state 1. A new game gives every seat startScore, clears the
		// round and rolls for the first seat; the deal itself waits for the dice animation in
		// drawGame.
		if (continueGame) {
			unpackGameState();
		} else {
			nextTurn = 0;
			score0 = startScore;
			score1 = startScore;
			score2 = startScore;
			score3 = startScore;
			resetGameState();
			rollTurnOrder();
		}
	}

	// **** Oyun başlıyor ****

	protected void drawGame() {
		// Called every frame on the table. The branches run in priority order: pause, score
		// screen, round-over screen, dice animation before the deal, then the table with the
		// indicator flash, the human's input or tile animation, or a computer's delayed move.
		GameBase.unloadImage("startscr");
		GameBase.unloadImage("helpscr");
		if (interfaceLocked) {
			// Passing false keeps state 1's setup flag set, so returning from the pause menu
			// resumes this round.
			setState(4, false);
		}
		if (GameBase.isSoftLeftPressed() || GameBase.isCancelPressed()) {
			GameBase.consumeKey();
			interfaceLocked = true;
			setState(4, false);
		}
		if (GameBase.isSoftPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("click", 1);
			showingScores = true;
		}
		if (showingScores) {
			GameBase.unloadImage("button_a_ia");
			GameBase.unloadImage("cursor");
			GameBase.unloadImage("gamebg");
			GameBase.unloadImage("joker");
			GameBase.unloadImage("tas_arka");
			GameBase.unloadImage("taslar");
			GameBase.unloadImage("zarlar");
			GameBase.unloadImage("rakamlar");
			GameBase.unloadImage("gauge");
			GameBase.unloadImage("gaugeEY");
			GameBase.unloadImage("gaugeEK");
			GameBase.unloadImage("helpscr");
			drawScores();
		} else {

			//  **** Masayı oluşturan bölüm ****

			GameBase.graphics.drawImage(GameBase.getImage("gamebg"), 0, 0, 20);
			drawPlayerNames();
			if (roundWinner > -1) {
				drawRoundOver();
			} else if (!dealDone) {
				animateDiceRoll();
			} else {
				drawTable();
				drawRack();
				// A seat above 0 that held the indicator gets 15 frames of flash before any move
				// is handled.
				if (discardFlashSide > 0) {
					if (flashTicks < 15) {
						flashTicks++;
						drawDiscardFlash();
					} else {
						discardFlashSide = -1;
					}
				} else if (currentTurn == 0) {
					// While a tile animation runs, input is not read, so a second move cannot
					// start before the first has landed.
					if (animFlag) {
						handleCursorInput();
						handlePlayerDraw();
					} else {
						stepTileAnimation();
					}
					idleTicks = 0;
				} else if (!skipAnim) {
					idleTicks++;
					// Each computer move comes 12 frames after that computer's turn begins.
					if (idleTicks == 12) {
						computerTurn();
						idleTicks = 0;
					}
				}
			}
		}
	}

	// Yeni el için gerekli değerler sıfırlanıyor

	private void resetGameState() {
		// Clears everything for a new round but keeps the scores, names, difficulty and
		// currentTurn. Setting dealDone to false makes drawGame replay the dice animation, which
		// then deals, and every rack slot is marked empty (true).
		banner = "";
		messageDone = false;
		dealDone = false;
		skipAnim = false;
		discardFlashSide = -1;
		flashTicks = 0;
		// Base unit for the winner's deduction in applyRoundResult.
		penaltyPoints = 2;
		noTilesLeft = false;
		bannerOffset = -20;
		bannerTimer = 0;
		heldTile = null;
		rollCount = 0;
		rollSum1 = 0;
		rollSum2 = 0;
		roundWinner = -1;
		roundWinType = 0;
		animFlag = true;
		idleTicks = 0;
		cursorArea = 0;
		cursorCol = 0;
		cursorX = 0;
		cursorY = 0;
		selectedArea = -1;
		selectedCol = -1;
		selectedX = 0;
		selectedY = 0;
		targetArea = -1;
		targetCol = -1;
		targetX = 0;
		targetY = 0;
		deck.removeAllElements();
		pendingTiles.removeAllElements();
		rack0.removeAllElements();
		rack1.removeAllElements();
		rack2.removeAllElements();
		rack3.removeAllElements();
		discardPile0.removeAllElements();
		discardPile1.removeAllElements();
		discardPile2.removeAllElements();
		discardPile3.removeAllElements();
		rackSorted = false;
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 14; j++) {
				usedSlots[i][j] = true;
			}
		}
	}

	// **** İlk oynayacak oyuncu zarla belirleniyor ****

	private void rollTurnOrder() {
		// Rolls one die per seat. The highest roll wins, and ties go to the lower seat because
		// only a strictly higher roll takes over: rolls 4, 6, 6, 2 give seat 1. nextTurn is set to
		// the same seat, and applyRoundResult rotates it after each won round.
		rollDie();
		int roll1 = dieValue;
		rollDie();
		int roll2 = dieValue;
		rollDie();
		int roll3 = dieValue;
		rollDie();
		int roll4 = dieValue;
		int max = roll1;
		currentTurn = 0;
		if (roll2 > max) {
			max = roll2;
			currentTurn = 1;
		}
		if (roll3 > max) {
			max = roll3;
			currentTurn = 2;
		}
		if (roll4 > max) {
			currentTurn = 3;
		}
		nextTurn = currentTurn;
	}

	// **** Zar atma ****

	protected void rollDie() {
		// Gives 1 to 6. The sound plays on every call, including the per-frame rolls of the dice
		// animation.
		rollResult = 1 + Math.abs(random.nextInt()) % 6;
		dieValue = rollResult;
		GameBase.playSound("dice", 1);
	}

	// **** Zar atma animasyonunu oluşturan bölüm ****

	protected void animateDiceRoll() {
		// Frames 1 to 7 and 16 to 23 roll a new face each frame; frames 8 to 15 and 24 to 31 hold
		// the face; frame 32 ends the animation and deals. These faces are only shown:
		// rollTurnOrder has already chosen the starting seat.
		rollCount++;
		if (rollCount < 8) {
			rollDie();
		} else if (rollCount >= 8 && rollCount < 16) {
			rollSum1 = dieValue;
		} else if (rollCount >= 16 && rollCount < 24) {
			rollDie();
		} else if (rollCount >= 24 && rollCount < 32) {
			rollSum2 = dieValue;
		} else if (rollCount == 32) {
			dealDone = true;
			updateTurnMessage();
			dealTiles();
		}
		int face = dieValue;
		int left = 55;
		int top = 45;
		int imageX = 0;

		// zarlar holds the six faces side by side, 17 pixels each. Shifting the image left by 17
		// for each face above 1, and clipping to one 17-pixel square at 55, 45, shows a single
		// face; face 3 draws the image at x 21.
		for (int pass = 0; pass < 2; pass++) {

			switch (face) {
			case 1:
				imageX = left;
				break;
			case 2:
				imageX = left - 17;
				break;
			case 3:
				imageX = left - 34;
				break;
			case 4:
				imageX = left - 51;
				break;
			case 5:
				imageX = left - 68;
				break;
			case 6:
				imageX = left - 85;
				break;
			default:
				break;
			}

			GameBase.graphics.setClip(left, top, 17, 17);

			GameBase.graphics.drawImage(GameBase.getImage("zarlar"), imageX, top, 20);

		}
		GameBase.graphics.setClip(0, 0, GameBase.screenWidth, GameBase.screenHeight);
	}

	// **** Okey taşını açma ve taşları karıştırma bölümü ****

	private void dealTiles() {
		// Chooses the okey and builds 105 tiles: two colour-4 tiles that stand in for the okey,
		// the indicator once, two okeys, and two of every other colour and rank. A second
		// indicator is inserted later, making 106. Each Shuffler index used below must stay below
		// the current size of the list it indexes.
		Vector newDeck = new Vector();
		Vector rackTiles = new Vector();
		Shuffler shuffler = new Shuffler();
		okeyColor = shuffler.nextInt(4);
		okeyRank = shuffler.nextInt(13);
		if (okeyColor == 3 || okeyColor == 0) {
			penaltyPoints = 2;
		}
		indicatorColor = okeyColor;
		// The indicator is one rank below the okey, wrapping around: okey rank 0 gives indicator
		// rank 12, and okey rank 5 gives 4.
		indicatorRank = (okeyRank + 12) % 13;

		// renk 4: sahte okeyler
		newDeck.addElement(new Tile(0, 0, 4, 0));
		newDeck.addElement(new Tile(0, 0, 4, 0));
		newDeck.addElement(new Tile(0, 0, okeyColor, (okeyRank + 12) % 13));
		newDeck.addElement(new Tile(0, 0, okeyColor, okeyRank));
		newDeck.addElement(new Tile(0, 0, okeyColor, okeyRank));
		for (int n = 0; n < 4; n++) {
			for (int k = 0; k < 13; k++) {
				// Because && binds tighter, this reads n != okeyColor || (k != okeyRank && k !=
				// indicator rank). Each pass skips only the okey and the indicator of the okey
				// colour, adding 50 tiles.
				if (n != okeyColor || k != okeyRank && k != (okeyRank + 12) % 13) {
					newDeck.addElement(new Tile(0, 0, n, k));
				}
			}
		}
		for (int n = 0; n < 4; n++) {
			for (int k = 0; k < 13; k++) {
				if (n != okeyColor || k != okeyRank && k != (okeyRank + 12) % 13) {
					newDeck.addElement(new Tile(0, 0, n, k));
				}
			}
		}
		// Picks a random remaining tile 105 times, emptying newDeck into rackTiles in shuffled
		// order.
		for (int n = 0; n < 105; n++) {
			Tile tempTile = (Tile) newDeck.elementAt(shuffler.nextInt(105 - n));
			rackTiles.addElement(tempTile);
			newDeck.removeElement(tempTile);
		}
		// The last tile is moved to a random position before the indicator is inserted.
		Tile tmpTile = (Tile) rackTiles.lastElement();
		rackTiles.removeElement(tmpTile);
		rackTiles.insertElementAt(tmpTile, shuffler.nextInt(105));
		// gösterge taşı dağıtımdan sonra açıkta kalacak yere konuyor
		rackTiles.insertElementAt(new Tile(0, 0, okeyColor, (okeyRank + 12) % 13), 61);
		// The face-up indicator sits at index 61. After dealHands takes the first 57 tiles it ends
		// up at deck index 4, the one drawTable shows face up. The deck holds 106 tiles at this
		// point.
		deck = rackTiles;
		dealHands();
	}

	// **** Taşlar oyunculara dağıtılıyor ****

	public void dealHands() {
		deck.elements();
		GameBase.logMessage("turn >> " + currentTurn);
		GameBase.logMessage("okey color >> " + okeyColor);
		GameBase.logMessage("okey rank >> " + okeyRank);
		GameBase.logMessage("gösterge color >> " + indicatorColor);
		GameBase.logMessage("gösterge rank >> " + indicatorRank);
		int turn = currentTurn;
		for (int n = 0; n < 3; n++) {
			for (int k = 0; k < 4; k++) {
				switch (turn) {
				case 0:
					if (n == 2 && currentTurn != 0) {
						moveTiles(rack0, deck, 0, 4);
						break;
					}
					moveTiles(rack0, deck, 0, 5);
					break;
				case 1:
					if (n == 2 && currentTurn != 1) {
						moveTiles(rack1, deck, 0, 4);
						break;
					}
					moveTiles(rack1, deck, 0, 5);
					break;
				case 2:
					if (n == 2 && currentTurn != 2) {
						moveTiles(rack2, deck, 0, 4);
						break;
					}
					moveTiles(rack2, deck, 0, 5);
					break;
				case 3:
					if (n == 2 && currentTurn != 3) {
						moveTiles(rack3, deck, 0, 4);
						break;
					}
					moveTiles(rack3, deck, 0, 5);
					break;
				default:
					break;
				}
				turn = (turn + 5) % 4;
			}
		}
		// After 57 tiles are dealt and 4 are moved to the stack, 45 tiles stay in deck.
		moveTiles(pendingTiles, deck, deck.size() - 4, 4);
		layoutRow(rack0);
		cursorArea = 2;
		cursorCol = 0;
		cursorX = 8;
		cursorY = 75;
		// Göstergeyi elinde bulunduran ilk oyuncunun puanı düşülüyor
		if (discardFlashSide == -1 && hasIndicatorTile(rack0) && score0 > 1) {
			discardFlashSide = 0;
			score0--;
		}
		// Seats are checked in order, and a check runs only while no earlier seat was charged, so
		// at most one seat loses a point per deal. A seat at 1 point is not charged.
		if (discardFlashSide == -1 && hasIndicatorTile(rack1) && score1 > 1) {
			discardFlashSide = 1;
			score1--;
		}
		if (discardFlashSide == -1 && hasIndicatorTile(rack2) && score2 > 1) {
			discardFlashSide = 2;
			score2--;
		}
		if (discardFlashSide == -1 && hasIndicatorTile(rack3) && score3 > 1) {
			discardFlashSide = 3;
			score3--;
		}
	}

	/**
	 * Takes length tiles starting at index, in order, by removing at the same index each time,
	 * since later elements shift down. from must hold at least index + length tiles.
	 */
	private void moveTiles(Vector to, Vector from, int index, int length) {
		for (int n = 0; n < length; n++) {
			to.addElement(from.elementAt(index));
			from.removeElementAt(index);
		}
	}

	// Taşlar ıstakaya diziliyor

	private void layoutRow(Vector rack) {
		// Places the first 14 tiles across the top row at x = 8 + 8n, y 75, so tile 3 sits at x
		// 32. Any further tile goes to the first slot of the bottom row. Slots that receive tiles
		// are marked filled (false).
		for (int n = 0; n < rack.size(); n++) {
			Tile tile1 = (Tile) rack.elementAt(n);
			if (n < 14) {
				tile1.x = n * 8 + 8;
				tile1.y = 75;
				usedSlots[0][n] = false;
			} else {
				tile1.x = 8;
				tile1.y = 92;
				usedSlots[1][0] = false;
			}
			rack.setElementAt(tile1, n);
		}
	}

	// **** Oyuncu isimleri ve sıra göstergeleri çiziliyor ****

	private void drawPlayerNames() {
		// The turn marker image is shown through 4-by-4 clips, and drawing it 4 pixels left of a
		// clip shows its second 4-pixel frame. The human's marker uses that frame on the human's
		// turn and the first frame otherwise; opponents' markers appear only on their own turn.
		// The human's name and marker are hidden once a round is over.
		GameBase.graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		GameBase.graphics.setColor(0, 0, 0);
		if (roundWinner < 0) {
			GameBase.graphics.drawString(playerName, 50, 115, 20);
		}
		GameBase.graphics.drawString(opponent1Name, 88, 25, 20);
		GameBase.graphics.drawString(opponent2Name, 50, 6, 20);
		GameBase.graphics.drawString(opponent3Name, 12, 25, 20);

		GameBase.graphics.setClip(44, 118, 4, 4);
		if (roundWinner < 0) {
			if (currentTurn == 0) {
				GameBase.graphics.drawImage(GameBase.getImage("button_a_ia"), 40, 118, 20);
			} else {
				GameBase.graphics.drawImage(GameBase.getImage("button_a_ia"), 44, 118, 20);
			}
		}

		GameBase.graphics.setClip(82, 27, 4, 4);
		if (currentTurn == 1) {
			GameBase.graphics.drawImage(GameBase.getImage("button_a_ia"), 78, 27, 20);
		}

		GameBase.graphics.setClip(44, 8, 4, 4);
		if (currentTurn == 2) {
			GameBase.graphics.drawImage(GameBase.getImage("button_a_ia"), 40, 8, 20);
		}

		GameBase.graphics.setClip(6, 27, 4, 4);
		if (currentTurn == 3) {
			GameBase.graphics.drawImage(GameBase.getImage("button_a_ia"), 2, 27, 20);
		}
	}

	//**** Oyuncunun ıstakasındaki taşlar çiziliyor ****

	private void drawRack() {
		// Tile faces come from the taslar sheet, 8 pixels per rank across and 16 per colour down,
		// shifted so the 8-by-16 clip shows one face: colour 1 rank 4 draws the sheet at x - 32, y
		// - 16. Colour-4 tiles show the okey's face, and the okey itself shows the joker image.
		// The selected tile is raised 5 pixels.
		int cnt = rack0.size();
		// çekilen taş hareket halindeyken ıstakada gösterilmiyor
		if (animTarget == 0 && cnt == 15 && !animFlag) {
			cnt = 14;
		}
		for (int n = 0; n < cnt; n++) {
			Tile tmpTile = (Tile) rack0.elementAt(n);
			int yDiff = 0;
			// While an animation runs, the rack tile at the animated tile's position is skipped,
			// so the moving copy is the only one drawn.
			if (animTile == null || tmpTile.x != animTile.x || tmpTile.y != animTile.y || animFlag) {
				if (tmpTile.y == selectedY && tmpTile.x == selectedX) {
					yDiff = 5;
				}

				GameBase.graphics.setClip(tmpTile.x, tmpTile.y - yDiff, 8, 16);

				if (tmpTile.color == 4) {
					GameBase.graphics.drawImage(GameBase.getImage("taslar"), tmpTile.x - okeyRank * 8, tmpTile.y - yDiff - okeyColor * 16, 20);
				} else if (tmpTile.color == okeyColor && tmpTile.rank == okeyRank) {
					GameBase.graphics.drawImage(GameBase.getImage("joker"), tmpTile.x, tmpTile.y - yDiff, 20);
				} else {
					GameBase.graphics.drawImage(GameBase.getImage("taslar"), tmpTile.x - tmpTile.rank * 8, tmpTile.y - yDiff - tmpTile.color * 16, 20);
				}
			}
		}
	}

	/**
	 * Draws the draw stack, the remaining deck and the top of each discard pile. Stack tiles rise
	 * 2 pixels each from y 30, and the top one is shifted 5 right while selected. Deck tiles form
	 * columns of five from x 28, 8 pixels apart, each tile 2 pixels above the one before, so deck
	 * index 7 is drawn at 36, 52.
	 */
	private void drawTable() {
		int offset = 0;
		for (int n = 0; n < pendingTiles.size(); n++) {
			if (selectedArea == 0 && selectedCol == 0 && n == pendingTiles.size() - 1) {
				GameBase.graphics.setClip(69, 30 + offset, 8, 16);
				GameBase.graphics.drawImage(GameBase.getImage("tas_arka"), 69, 30 + offset, 20);
			} else {
				GameBase.graphics.setClip(64, 30 + offset, 8, 16);
				GameBase.graphics.drawImage(GameBase.getImage("tas_arka"), 64, 30 + offset, 20);
			}
			offset -= 2;
		}

		int dy = 0;
		int dx = 0;
		for (int n = 0; n < deck.size(); n++) {
			GameBase.graphics.setClip(28 + dx, 56 + dy, 8, 16);
			// dağıtımdan sonra 4. sıradaki taş gösterge taşıdır
			if (n == 4) {
				Tile tile1 = (Tile) deck.elementAt(n);
				GameBase.graphics.drawImage(GameBase.getImage("taslar"), 28 + dx - tile1.rank * 8, 56 + dy - tile1.color * 16, 20);
			} else {
				GameBase.graphics.drawImage(GameBase.getImage("tas_arka"), 28 + dx, 56 + dy, 20);
			}
			dy -= 2;
			if (n % 5 == 4) {
				dx += 8;
				dy = 0;
			}
		}
		int num;
		// While the human's discard is moving toward the pile, the tile under it is shown, so the
		// new tile does not appear before it arrives.
		if (!animFlag && animTarget == 1) {
			num = discardPile0.size() - 2;
		} else {
			num = discardPile0.size() - 1;
		}
		if (num >= 0) {
			GameBase.graphics.setClip(108, 43, 8, 16);
			Tile tmpTile = (Tile) discardPile0.elementAt(num);
			if (tmpTile.color == okeyColor && tmpTile.rank == okeyRank) {
				GameBase.graphics.drawImage(GameBase.getImage("joker"), 108, 43, 20);
			} else if (tmpTile.color == 4) {
				GameBase.graphics.drawImage(GameBase.getImage("taslar"), 108 - okeyRank * 8, 43 - okeyColor * 16, 20);
			} else {
				GameBase.graphics.drawImage(GameBase.getImage("taslar"), 108 - tmpTile.rank * 8, 43 - tmpTile.color * 16, 20);
			}
		}
		if (discardPile1.size() > 0) {
			GameBase.graphics.setClip(108, 3, 8, 16);
			Tile tmpTile = (Tile) discardPile1.lastElement();
			if (tmpTile.color == okeyColor && tmpTile.rank == okeyRank) {
				GameBase.graphics.drawImage(GameBase.getImage("joker"), 108, 3, 20);
			} else if (tmpTile.color == 4) {
				GameBase.graphics.drawImage(GameBase.getImage("taslar"), 108 - okeyRank * 8, 3 - okeyColor * 16, 20);
			} else {
				GameBase.graphics.drawImage(GameBase.getImage("taslar"), 108 - tmpTile.rank * 8, 3 - tmpTile.color * 16, 20);
			}
		}
		if (discardPile2.size() > 0) {
			GameBase.graphics.setClip(12, 3, 8, 16);
			Tile tmpTile = (Tile) discardPile2.lastElement();
			if (tmpTile.color == okeyColor && tmpTile.rank == okeyRank) {
				GameBase.graphics.drawImage(GameBase.getImage("joker"), 12, 3, 20);
			} else if (tmpTile.color == 4) {
				GameBase.graphics.drawImage(GameBase.getImage("taslar"), 12 - okeyRank * 8, 3 - okeyColor * 16, 20);
			} else {
				GameBase.graphics.drawImage(GameBase.getImage("taslar"), 12 - tmpTile.rank * 8, 3 - tmpTile.color * 16, 20);
			}
		}
		if (discardPile3.size() > 0) {
			Tile tmpTile = (Tile) discardPile3.lastElement();
			// While the human has selected this pile, the top tile is drawn 5 pixels right with
			// the tile below it showing, matching the cursor nudge.
			if (selectedArea == 1 && selectedCol == 0) {
				if (discardPile3.size() > 1) {
					Tile below = (Tile) discardPile3.elementAt(discardPile3.size() - 2);
					GameBase.graphics.setClip(12, 43, 8, 16);
					if (below.color == okeyColor && below.rank == okeyRank) {
						GameBase.graphics.drawImage(GameBase.getImage("joker"), 12, 43, 20);
					} else if (below.color == 4) {
						GameBase.graphics.drawImage(GameBase.getImage("taslar"), 12 - okeyRank * 8, 43 - okeyColor * 16, 20);
					} else {
						GameBase.graphics.drawImage(GameBase.getImage("taslar"), 12 - below.rank * 8, 43 - below.color * 16, 20);
					}
				}
				if (discardPile3.size() > 0) {
					Tile top = (Tile) discardPile3.lastElement();
					GameBase.graphics.setClip(17, 43, 8, 16);
					if (top.color == okeyColor && top.rank == okeyRank) {
						GameBase.graphics.drawImage(GameBase.getImage("joker"), 17, 43, 20);
					} else if (top.color == 4) {
						GameBase.graphics.drawImage(GameBase.getImage("taslar"), 17 - okeyRank * 8, 43 - okeyColor * 16, 20);
					} else {
						GameBase.graphics.drawImage(GameBase.getImage("taslar"), 17 - top.rank * 8, 43 - top.color * 16, 20);
					}
				}
			} else {
				GameBase.graphics.setClip(12, 43, 8, 16);
				if (tmpTile.color == okeyColor && tmpTile.rank == okeyRank) {
					GameBase.graphics.drawImage(GameBase.getImage("joker"), 12, 43, 20);
				} else if (tmpTile.color == 4) {
					GameBase.graphics.drawImage(GameBase.getImage("taslar"), 12 - okeyRank * 8, 43 - okeyColor * 16, 20);
				} else {
					GameBase.graphics.drawImage(GameBase.getImage("taslar"), 12 - tmpTile.rank * 8, 43 - tmpTile.color * 16, 20);
				}
			}
		}
	}

	// Kısayol tuşlarıyla taş çekme, atıktan alma ve taş atma

	private void handlePlayerDraw() {
		// With 14 tiles the human must take one. Digit hints come from the rakamlar strip, 8
		// pixels per digit, by offsetting the image under a small clip, and the shortcut keys
		// choose the draw stack or seat 3's discard. The first empty slot, top row first, becomes
		// the target before the tile is moved, because drawFromStack and takeDiscardTile place the
		// tile at targetX and targetY; selection and target are cleared afterwards.
		if (rack0.size() == 14) {
			GameBase.graphics.setClip(54, 26, 8, 9);

			GameBase.graphics.drawImage(GameBase.getImage("rakamlar"), 54, 26, 20);

			GameBase.graphics.setClip(2, 47, 8, 9);

			GameBase.graphics.drawImage(GameBase.getImage("rakamlar"), -14, 47, 20);

			if (GameBase.isDrawKeyPressed()) {
				GameBase.consumeKey();
				boolean passed = false;
				for (int n = 0; n < 2; n++) {
					for (int k = 0; k < 14; k++) {
						if (!usedSlots[n][k]) {
							continue;
						}
						targetArea = n + 2;
						targetCol = k;
						if (targetArea == 2) {
							targetY = 75;
						} else {
							targetY = 92;
						}
						targetX = 8 + targetCol * 8;
						cursorArea = targetArea;
						cursorCol = targetCol;
						cursorX = targetX;
						cursorY = targetY;
						usedSlots[n][k] = false;
						passed = true;
						break;
					}
					if (passed) {
						break;
					}
				}
				drawFromStack(rack0);
				selectedArea = -1;
				selectedCol = -1;
				selectedX = 0;
				selectedY = 0;
				targetArea = -1;
				targetCol = -1;
				targetX = 0;
				targetY = 0;
				return;
			}
			if (GameBase.isTakeDiscardKeyPressed()) {
				GameBase.consumeKey();
				boolean passed = false;
				for (int n = 0; n < 2; n++) {
					for (int k = 0; k < 14; k++) {
						if (!usedSlots[n][k]) {
							continue;
						}
						targetArea = n + 2;
						targetCol = k;
						if (targetArea == 2) {
							targetY = 75;
						} else {
							targetY = 92;
						}
						targetX = 8 + targetCol * 8;
						cursorArea = targetArea;
						cursorCol = targetCol;
						cursorX = targetX;
						cursorY = targetY;
						usedSlots[n][k] = false;
						passed = true;
						break;
					}
					if (passed) {
						break;
					}
				}
				takeDiscardTile(rack0, discardPile3);
				selectedArea = -1;
				selectedCol = -1;
				selectedX = 0;
				selectedY = 0;
				targetArea = -1;
				targetCol = -1;
				targetX = 0;
				targetY = 0;
				return;
			}
		} else if (selectedArea == 2 || selectedArea == 3) {
			GameBase.graphics.setClip(118, 47, 8, 9);

			GameBase.graphics.drawImage(GameBase.getImage("rakamlar"), 110, 47, 20);

			if (GameBase.isDiscardKeyPressed()) {
				GameBase.consumeKey();
				targetArea = 1;
				targetCol = 1;
				targetX = 108;
				targetY = 43;
				discardHeldTile();
				selectedArea = -1;
				selectedCol = -1;
				selectedX = 0;
				selectedY = 0;
				targetArea = -1;
				targetCol = -1;
				targetX = 0;
				targetY = 0;
			}
		}

	}

	// Cursor hareketi ve taş seçme/bırakma

	private void handleCursorInput() {
		// Cursor areas: 0 is the draw stack; 1 is the discard spots (column 0 is seat 3's pile at
		// 12, 43, column 1 the human's pile at 108, 43); 2 is the top rack row at y 75 and 3 the
		// bottom row at y 92, with x = 8 + 8 * column. Moves into the stack or seat 3's pile check
		// that the rack has fewer than 15 tiles; moves onto the human's pile need 15 tiles and a
		// selection.
		GameBase.graphics.setClip(cursorX, cursorY, 8, 16);

		GameBase.graphics.drawImage(GameBase.getImage("cursor"), cursorX, cursorY, 20);

		if (GameBase.isRightPressed()) {
			GameBase.consumeKey();

			switch (cursorArea) {
			case 0:
				cursorCol = 0;
				if (discardPile3.size() > 0) {
					cursorArea = 1;
					cursorX = 12;
					cursorY = 43;
					break;
				}
				cursorArea = 2;
				cursorX = 8;
				cursorY = 75;
				break;
			case 1:
				cursorArea++;
				cursorCol = 0;
				cursorX = 8;
				cursorY = 75;
				break;
			case 2:
				if (cursorCol < 13) {
					cursorCol++;
					cursorX = 8 + cursorCol * 8;
					cursorY = 75;
					break;
				}
				cursorArea++;
				cursorCol = 0;
				cursorX = 8 + cursorCol * 8;
				cursorY = 92;
				break;
			case 3:
				if (cursorCol < 13) {
					cursorCol++;
					cursorX = 8 + cursorCol * 8;
					cursorY = 92;
					break;
				}
				if (rack0.size() < 15) {
					cursorArea = 0;
					cursorCol = 0;
					cursorX = 64;
					// The cursor goes to the top tile of the stack: with 4 tiles left it sits at y
					// 24.
					cursorY = 30 - (pendingTiles.size() - 1) * 2;
					break;
				}
				if (selectedArea > -1) {
					cursorArea = 1;
					cursorCol = 1;
					cursorX = 108;
					cursorY = 43;
					break;
				}
				cursorArea = 2;
				cursorCol = 0;
				cursorX = 8;
				cursorY = 75;
				break;
			default:
				break;
			}

			// Landing on the selected cell moves the cursor with the raised or shifted tile, so
			// the two stay aligned.
			if (cursorCol == selectedCol && cursorArea == selectedArea) {
				nudgeCursorForward();
			}
		} else if (GameBase.isLeftPressed()) {
			GameBase.consumeKey();
			switch (cursorArea) {
			case 0:
				cursorArea = 3;
				cursorCol = 13;
				cursorX = 8 + cursorCol * 8;
				cursorY = 92;
				break;
			case 1:
				if (cursorCol == 0) {
					cursorArea--;
					cursorCol = 0;
					cursorX = 64;
					cursorY = 30 - (pendingTiles.size() - 1) * 2;
					break;
				}
				cursorArea = 3;
				cursorCol = 13;
				cursorX = 8 + cursorCol * 8;
				cursorY = 92;
				break;
			case 2:
				if (cursorCol == 0) {
					if (rack0.size() < 15) {
						cursorCol = 0;
						if (discardPile3.size() > 0) {
							cursorArea = 1;
							cursorX = 12;
							cursorY = 43;
							break;
						}
						cursorArea = 0;
						cursorX = 64;
						cursorY = 30 - (pendingTiles.size() - 1) * 2;
						break;
					}
					if (selectedArea > -1) {
						cursorArea = 1;
						cursorCol = 1;
						cursorX = 108;
						cursorY = 43;
						break;
					}
					cursorArea = 3;
					cursorCol = 13;
					cursorX = 8 + cursorCol * 8;
					cursorY = 92;
					break;
				}
				cursorCol--;
				cursorX = 8 + cursorCol * 8;
				cursorY = 75;
				break;
			case 3:
				if (cursorCol == 0) {
					cursorArea = 2;
					cursorCol = 13;
					cursorX = 8 + cursorCol * 8;
					cursorY = 75;
					break;
				}
				cursorCol--;
				cursorX = 8 + cursorCol * 8;
				cursorY = 92;
				break;
			default:
				break;
			}
			if (cursorCol == selectedCol && cursorArea == selectedArea) {
				nudgeCursorForward();
			}
		} else if (GameBase.isUpPressed()) {
			GameBase.consumeKey();
			switch (cursorArea) {
			case 0:
				cursorArea = 3;
				cursorCol = 13;
				cursorX = 8 + cursorCol * 8;
				cursorY = 92;
				break;
			case 1:
				if (cursorCol == 0) {
					cursorArea--;
					cursorCol = 0;
					cursorX = 64;
					cursorY = 30 - (pendingTiles.size() - 1) * 2;
					break;
				}
				cursorArea = 3;
				cursorCol = 13;
				cursorX = 8 + cursorCol * 8;
				cursorY = 92;
				break;
			case 2:
				if (rack0.size() < 15) {
					cursorCol = 0;
					if (discardPile3.size() > 0) {
						cursorArea = 1;
						cursorX = 12;
						cursorY = 43;
						break;
					}
					cursorArea = 0;
					cursorX = 64;
					cursorY = 30 - (pendingTiles.size() - 1) * 2;
					break;
				}
				if (selectedArea > -1) {
					cursorArea = 1;
					cursorCol = 1;
					cursorX = 108;
					cursorY = 43;
					break;
				}
				cursorArea = 3;
				cursorX = 8 + cursorCol * 8;
				cursorY = 92;
				break;
			case 3:
				cursorArea = 2;
				cursorX = 8 + cursorCol * 8;
				cursorY = 75;
				break;
			default:
				break;
			}
			if (cursorCol == selectedCol && cursorArea == selectedArea) {
				nudgeCursorForward();
			}
		} else if (GameBase.isDownPressed()) {
			GameBase.consumeKey();
			switch (cursorArea) {
			case 0:
				cursorCol = 0;
				if (discardPile3.size() > 0) {
					cursorArea = 1;
					cursorX = 12;
					cursorY = 43;
					break;
				}
				cursorArea = 2;
				cursorX = 8;
				cursorY = 75;
				break;
			case 1:
				cursorArea = 2;
				cursorCol = 0;
				cursorX = 8;
				cursorY = 75;
				break;
			case 2:
				cursorArea = 3;
				cursorX = 8 + cursorCol * 8;
				cursorY = 92;
				break;
			case 3:
				if (rack0.size() < 15) {
					cursorArea = 0;
					cursorCol = 0;
					cursorX = 64;
					cursorY = 30 - (pendingTiles.size() - 1) * 2;
					break;
				}
				if (selectedArea > -1) {
					cursorArea = 1;
					cursorCol = 1;
					cursorX = 108;
					cursorY = 43;
					break;
				}
				cursorArea = 2;
				cursorX = 8 + cursorCol * 8;
				cursorY = 75;
				break;
			default:
				break;
			}
			if (cursorCol == selectedCol && cursorArea == selectedArea) {
				nudgeCursorForward();
			}
		} else if (GameBase.isFirePressed() || GameBase.isOkPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("click", 1);
			if (selectedArea == -1 && targetArea == -1) {
				boolean accepting = false;
				switch (cursorArea) {
				case 0:
				case 1:
					accepting = true;
					break;
				case 2:
				case 3:
					if (!usedSlots[cursorArea - 2][cursorCol]) {
						accepting = true;
					}
					break;
				default:
					break;
				}
				if (accepting) {
					selectedArea = cursorArea;
					selectedCol = cursorCol;
					selectedX = cursorX;
					selectedY = cursorY;
					nudgeCursorForward();
				}
			} else if (selectedArea > -1) {
				if (cursorCol == selectedCol && cursorArea == selectedArea) {
					nudgeCursorBack();
					selectedArea = -1;
					selectedCol = -1;
					selectedX = 0;
					selectedY = 0;
					targetArea = -1;
					targetCol = -1;
					targetX = 0;
					targetY = 0;
				} else if (targetArea == -1) {
					targetArea = cursorArea;
					targetCol = cursorCol;
					targetX = cursorX;
					targetY = cursorY;
				}
			}
			if (targetArea > -1) {
				// The move depends on where the tile came from: the stack or pile into a rack
				// cell, a rack tile to the human's pile at area 1 column 1, or a rack tile to
				// another cell. An occupied target cell is emptied first by shiftRowTiles.
				switch (selectedArea) {
				case 0:
					if (targetArea != 2 && targetArea != 3) {
						break;
					}
					if (!usedSlots[targetArea - 2][targetCol]) {
						shiftRowTiles();
					}
					drawFromStack(rack0);
					usedSlots[targetArea - 2][targetCol] = false;
					break;
				case 1:
					if (targetArea != 2 && targetArea != 3) {
						break;
					}
					if (!usedSlots[targetArea - 2][targetCol]) {
						shiftRowTiles();
					}
					takeDiscardTile(rack0, discardPile3);
					usedSlots[targetArea - 2][targetCol] = false;
					break;
				case 2:
				case 3:
					if (targetArea == 1 && targetCol == 1) {
						discardHeldTile();
						break;
					}
					if (targetArea != 2 && targetArea != 3) {
						break;
					}
					// The source cell is marked empty before shifting so shiftRowTiles can use it
					// as the gap. For example, moving a tile from column 5 to column 2 of the same
					// row shifts columns 2 to 4 right by one.
					usedSlots[selectedArea - 2][selectedCol] = true;
					int index = indexOfTileAt(selectedX, selectedY, rack0);
					Tile tile = (Tile) rack0.elementAt(index);
					if (!usedSlots[targetArea - 2][targetCol]) {
						shiftRowTiles();
					}
					tile.x = targetX;
					tile.y = targetY;
					rack0.setElementAt(tile, index);
					GameBase.playSound("hamle", 1);
					// Animation code 2 only moves the picture; the rack already holds the tile's
					// final position.
					startTileAnimation(tile, selectedX, selectedY - 8, tile.x, tile.y, 2);
					usedSlots[targetArea - 2][targetCol] = false;
					break;
				default:
					break;
				}
				selectedArea = -1;
				selectedCol = -1;
				selectedX = 0;
				selectedY = 0;
				targetArea = -1;
				targetCol = -1;
				targetX = 0;
				targetY = 0;
			}
		}
	}

	/**
	 * Follows the offset a selected tile is drawn with: stack and pile tiles move 5 pixels right,
	 * rack tiles rise 5. nudgeCursorBack undoes it when a selection is cancelled.
	 */
	private void nudgeCursorForward() {
		switch (cursorArea) {
		case 0:
		case 1:
			cursorX += 5;
			break;
		case 2:
		case 3:
			cursorY -= 5;
			break;
		default:
			break;
		}
	}

	private void nudgeCursorBack() {
		switch (cursorArea) {
		case 0:
		case 1:
			cursorX -= 5;
			break;
		case 2:
		case 3:
			cursorY += 5;
			break;
		default:
			break;
		}
	}

	// Ortadan taş çekiliyor

	private void drawFromStack(Vector rack) {
		// Does nothing when the rack already has 15 tiles. The top tile, the last element, is
		// placed at the current target, and the human's draw is animated from the stack as a
		// face-down tile. An emptied stack is refilled with the last five deck tiles; when the
		// deck is empty too, noTilesLeft makes the next discard end the round with result 99.
		if (rack.size() < 15) {
			Tile tmpTile = (Tile) pendingTiles.lastElement();
			tmpTile.x = targetX;
			tmpTile.y = targetY;
			rack.addElement(tmpTile);
			pendingTiles.removeElementAt(pendingTiles.size() - 1);
			if (currentTurn == 0) {
				startTileAnimation(null, 64, 30, targetX, cursorY, 0);
			}
			if (pendingTiles.size() == 0) {
				if (deck.size() > 0) {
					moveTiles(pendingTiles, deck, deck.size() - 5, 5);
				} else {
					noTilesLeft = true;
				}
			}
		}
	}

	/**
	 * Works like drawFromStack on the top of a discard pile, with no refill. The human's take is
	 * animated from seat 3's pile at 12, 43. It is skipped when the rack already has 15 tiles.
	 */
	private void takeDiscardTile(Vector rack, Vector pile) {
		if (rack.size() < 15) {
			GameBase.playSound("hamle", 1);
			Tile tmpTile = (Tile) pile.lastElement();
			tmpTile.x = targetX;
			tmpTile.y = targetY;
			rack.addElement(tmpTile);
			pile.removeElementAt(pile.size() - 1);
			if (currentTurn == 0) {
				startTileAnimation(tmpTile, 12, 43, targetX, cursorY, 0);
			}
		}
	}

	/**
	 * Finds the rack tile at the selected position, moves it to the human's pile and remembers it
	 * in heldTile, which applyRoundResult reads if this discard wins. The animation uses code 1,
	 * so endPlayerTurn runs when the tile lands rather than here.
	 */
	private void discardHeldTile() {
		int index = 0;
		while (index < rack0.size()) {
			Tile tmpTile = (Tile) rack0.elementAt(index);
			if (tmpTile.x != selectedX || tmpTile.y != selectedY) {
				index++;
				continue;
			}
			GameBase.playSound("hamle", 1);
			heldTile = tmpTile;
			discardPile0.addElement(tmpTile);
			rack0.removeElementAt(index);
			usedSlots[selectedArea - 2][selectedCol] = true;
			startTileAnimation(tmpTile, tmpTile.x, tmpTile.y - 5, 108, 43, 1);
			break;
		}
	}

	// Bilgisayar elindeki bir taşı atıyor ve el bitti mi bakılıyor

	private void computerDiscardTile(Vector hand, Vector pile, int index) {
		// The hand is scored right after the discard, so a computer wins with the 14 tiles it
		// keeps. Otherwise an empty deck ends the round with result 99.
		GameBase.playSound("hamle", 1);
		pile.addElement(hand.elementAt(index));
		hand.removeElementAt(index);
		int score = scoreHand(hand);
		if (score > 0) {
			applyRoundResult(currentTurn, score);
		} else if (noTilesLeft) {
			applyRoundResult(99, 99);
		}

		GameBase.logMessage("Turn > +" + currentTurn + "oyun sonucu > " + score);
	}

	protected void updateTurnMessage() {
		switch (currentTurn) {

		case 0:
			banner = playerName + " oynuyor";
			break;

		case 1:
			banner = opponent1Name + " oynuyor";
			break;

		case 2:
			banner = opponent2Name + " oynuyor";
			break;

		case 3:
			banner = opponent3Name + " oynuyor";
			break;

		default:
			break;
		}
	}

	// **** Bir elin bitip bitmediğini kontrol eden bölüm ****

	private int scoreHand(Vector hand) {
		// Returns 0 when the hand does not finish, 1 for seven pairs, 3 for a single colour and 2
		// for sets. tiles counts each colour and rank; ungrouped keeps the first copy of each
		// distinct tile, pairs counts second copies and jokers counts colour-4 tiles, so the three
		// add up to the hand size.
		int[][] tiles = new int[4][13];
		Vector ungrouped = new Vector();
		int jokers = 0;
		int pairs = 0;
		for (int n = 0; n < hand.size(); n++) {
			Tile tmpTile = (Tile) hand.elementAt(n);
			if (tmpTile.color == 4) {
				jokers++;
			} else {
				if (tiles[tmpTile.color][tmpTile.rank] == 0) {
					ungrouped.addElement(tmpTile);
				} else {
					pairs++;
				}
				tiles[tmpTile.color][tmpTile.rank]++;
			}
		}

		// Only a 14-tile hand is checked. Seven pairs counts jokers as partners: six pairs, one
		// single and one joker give 6 + 1 = 7.
		if (ungrouped.size() + pairs + jokers == 14) {
			// yedi çift
			if (pairs + jokers == 7) {
				return 1;
			}
			// tek renk
			for (int n = 0; n < 4; n++) {
				// Both copies count at rank index 0 and one tile counts per other rank, so a
				// colour holding all 13 ranks with two tiles at index 0 gives 14.
				int count = 0;
				for (int k = 0; k < 13; k++) {
					if (k == 0) {
						count += tiles[n][k];
					} else if (tiles[n][k] > 0) {
						count++;
					}
				}
				if (count + jokers == 14) {
					return 3;
				}
			}
			// Tries a decomposition that starts with a run for the first tile, then one that
			// starts with a group.
			if (canFormSets(2, tiles, jokers, ungrouped)) {
				return 2;
			}

			if (canFormSets(3, tiles, jokers, ungrouped)) {
				return 2;
			}
		}
		return 0;
	}

	//  **** Kalan taşların seri (2) veya aynı numara grubu (3) olarak bölünüp bölünemediği ****

	private boolean canFormSets(int setType, int[][] tiles, int jokers, Vector ungrouped) {
		// Recursively removes one set containing the first remaining tile and tests the rest,
		// returning true once no tile is left. Each level works on its own copies of the counts
		// and the tile list. setType 2 tries a run in that tile's colour; setType 3 tries a group
		// of its rank in other colours.
		Vector remaining = new Vector();
		Vector downTiles = new Vector();
		int[][] counts = new int[4][13];
		int[][] downCounts = new int[4][13];
		if (ungrouped.size() == 0) {
			return true;
		}
		Tile tmpTile = (Tile) ungrouped.firstElement();
		int color = tmpTile.color;
		int rank = tmpTile.rank;
		int jokersLeft = jokers;
		copyCounts(counts, tiles, 4, 13);
		copyTiles(remaining, ungrouped);
		switch (setType) {

		case 2: {
			// Extends a run upward from the first tile's rank, using a joker for each missing
			// rank. From three tiles on, the rest of the hand is tested, and after each upward
			// step, copies of the counts try extending the run downward below the start.
			int upRank = rank;
			int downRank = upRank;
			int runLength = 0;
			while (upRank != (downRank + 12) % 13) {
				// This reduces to upRank == 1 with a start rank above index 1: a run may reach 13,
				// 1 but may not go on to 2.
				if ((rank == 0 || rank == 1 || upRank == 1) && rank != 0 && rank != 1) {
					return false;
				}
				if (counts[color][upRank] == 0 && jokersLeft == 0) {
					return false;
				}
				if (counts[color][upRank] == 0) {
					jokersLeft--;
				} else {
					counts[color][upRank]--;
					if (counts[color][upRank] == 0) {
						remaining.removeElement(findTileByColorRank(color, upRank, remaining));
					}
				}
				// Once the run has three tiles, the remaining tiles are tried both ways; if both
				// fail, the run grows by one more.
				if (++runLength >= 3) {
					if (canFormSets(2, counts, jokersLeft, remaining)) {
						return true;
					}
					if (canFormSets(3, counts, jokersLeft, remaining)) {
						return true;
					}
				}
				upRank = (upRank + 1) % 13;
				int downLength = runLength;
				int downJokers = jokersLeft;
				copyTiles(downTiles, remaining);
				copyCounts(downCounts, counts, 4, 13);
				// seri taşın altına doğru uzatılıyor
				for (downRank = (rank + 12) % 13; (rank != 0 && downRank != 12 || rank == 0 && upRank == 1)
						&& (downCounts[color][downRank] != 0 || downJokers != 0); downRank = (downRank + 12) % 13) {
					// Downward steps stop before wrapping to index 12, unless the run started at
					// index 0 and only that tile has been taken, which lets index 0 sit above 12,
					// 11 and so on.
					if (downCounts[color][downRank] == 0) {
						downJokers--;
					} else {
						downCounts[color][downRank]--;
						if (downCounts[color][downRank] == 0) {
							downTiles.removeElement(findTileByColorRank(color, downRank, downTiles));
						}
					}
					if (++downLength >= 3) {
						if (canFormSets(2, downCounts, downJokers, downTiles)) {
							return true;
						}
						if (canFormSets(3, downCounts, downJokers, downTiles)) {
							return true;
						}
					}
				}
			}
			return true;
		}
		// Removes the first tile, collects one tile of its rank from each other colour present,
		// and treats jokers as null entries after them. Every choice of two or three entries forms
		// a group of three or four with the first tile; the rest is tested each time, and counts
		// are restored before the next choice. With partners in colours 1 and 2 and one joker, the
		// tries are 1-2, 1-2-joker, 1-joker and 2-joker.
		case 3: {
			int partnerCount = 0;
			int groupJokers = jokers;
			// Room for up to 3 same-rank tiles in other colours plus 2 jokers. Entries past
			// partnerCount stay null and stand for jokers.
			Tile[] partners = new Tile[5];
			counts[color][rank]--;
			if (counts[color][rank] == 0) {
				remaining.removeElement(findTileByColorRank(tmpTile.color, tmpTile.rank, remaining));
			}
			for (int n = 0; n < 4; n++) {
				if (counts[n][rank] > 0 && color != n) {
					partners[partnerCount++] = findTileByColorRank(n, rank, remaining);
				}
			}
			// Fewer than two partners and jokers together cannot make a group of three, so the
			// first tile fails as a group.
			if (partnerCount + jokers >= 2) {
				for (int i = 0; i < partnerCount + jokers - 1; i++) {
					Tile first = partners[i];
					if (first != null) {
						counts[first.color][first.rank]--;
						if (counts[first.color][first.rank] == 0) {
							remaining.removeElement(first);
						}
					} else {
						groupJokers--;
					}

					for (int j = i + 1; j < partnerCount + jokers; j++) {
						Tile second = partners[j];
						if (second != null) {
							counts[second.color][second.rank]--;
							if (counts[second.color][second.rank] == 0) {
								remaining.removeElement(second);
							}
						} else {
							groupJokers--;
						}
						if (canFormSets(2, counts, groupJokers, remaining)) {
							return true;
						}
						if (canFormSets(3, counts, groupJokers, remaining)) {
							return true;
						}
						for (int u = j + 1; u < partnerCount + jokers; u++) {
							Tile third = partners[u];
							if (third != null) {
								counts[third.color][third.rank]--;
								if (counts[third.color][third.rank] == 0) {
									remaining.removeElement(third);
								}
							} else {
								groupJokers--;
							}
							if (canFormSets(2, counts, groupJokers, remaining)) {
								return true;
							}
							if (canFormSets(3, counts, groupJokers, remaining)) {
								return true;
							}
							if (third != null) {
								if (counts[third.color][third.rank] == 0) {
									remaining.addElement(third);
								}
								counts[third.color][third.rank]++;
							} else {
								groupJokers++;
							}
						}
						if (second != null) {
							if (counts[second.color][second.rank] == 0) {
								remaining.addElement(second);
							}
							counts[second.color][second.rank]++;
						} else {
							groupJokers++;
						}
					}
					if (first != null) {
						if (counts[first.color][first.rank] == 0) {
							remaining.addElement(first);
						}
						counts[first.color][first.rank]++;
					} else {
						groupJokers++;
					}
				}
			}
			break;
		}
		default:
			break;
		}
		return false;
	}

	//  **** Dizileri kopyalayan bölüm ****

	private void copyTiles(Vector to, Vector from) {
		// Fills to with new Tile objects holding the same values, so a recursion level can remove
		// tiles from its own list without touching the caller's.
		Enumeration elements = from.elements();
		to.removeAllElements();
		while (elements.hasMoreElements()) {
			Tile tmpTile = (Tile) elements.nextElement();
			to.addElement(new Tile(tmpTile.x, tmpTile.y, tmpTile.color, tmpTile.rank));
		}
	}

	// Taş sayılarını kopyalıyor

	private void copyCounts(int[][] to, int[][] from, int rows, int columns) {
		for (int n = 0; n < rows; n++) {
			for (int k = 0; k < columns; k++) {
				to[n][k] = from[n][k];
			}
		}
	}

	// Verilen renk ve numaradaki taşı buluyor

	private Tile findTileByColorRank(int color, int rank, Vector tiles) {
		// Returns the first match in the list, or null when there is none. The result is the
		// list's own element, so it can be passed to removeElement on that list.
		Enumeration elements = tiles.elements();
		while (elements.hasMoreElements()) {
			Tile tmpTile = (Tile) elements.nextElement();
			if (tmpTile.color == color && tmpTile.rank == rank) {
				return tmpTile;
			}
		}
		return null;
	}

	// Verilen konumdaki taşın indexini buluyor

	private int indexOfTileAt(int x, int y, Vector tiles) {
		// Rack tiles are identified by screen position. Returns -1 when no tile sits at x, y.
		Enumeration elements = tiles.elements();
		int index = 0;
		while (elements.hasMoreElements()) {
			Tile tmpTile = (Tile) elements.nextElement();
			if (tmpTile.x == x && tmpTile.y == y) {
				return index;
			}
			index++;
		}
		return -1;
	}

	/**
	 * Runs when the human's discard animation lands. The 14 remaining tiles are scored; a win or
	 * an empty deck ends the round, and the turn passes on either way.
	 */
	private void endPlayerTurn() {
		int score = scoreHand(rack0);
		if (score > 0) {
			applyRoundResult(currentTurn, score);
		} else if (noTilesLeft) {
			applyRoundResult(99, 99);
		}

		GameBase.logMessage("Turn > +" + currentTurn + "oyun sonucu > " + score);
		advanceTurn();
	}

	// Sıra bir sonraki oyuncuya geçiyor

	private void advanceTurn() {
		// Moves to the next seat and puts the cursor back on the first top-row cell.
		currentTurn = (currentTurn + 5) % 4;
		cursorArea = 2;
		cursorCol = 0;
		cursorX = 8;
		cursorY = 75;
		updateTurnMessage();
	}

	// El sonunda kazanan oyuncunun puanı düşülüyor

	private void applyRoundResult(int winner, int winType) {
		// Scores count down, and the winner pays. A single-colour finish drops the score to 0,
		// seven pairs subtracts 2 * penaltyPoints and sets subtract penaltyPoints; for the human
		// these double when the last discard was a colour-4 tile. With penaltyPoints 2 that is 4
		// and 2, or 8 and 4. Result 99 leaves scores alone. heldTile must be set when the human
		// wins with pairs or sets.
		roundWinner = winner;
		roundWinType = winType;
		switch (roundWinner) {
		case 0:
			if (roundWinType == 3) {
				score0 = 0;
				break;
			}
			if (roundWinType == 1) {
				if (heldTile.color == 4) {
					score0 -= 4 * penaltyPoints;
					break;
				}
				score0 -= 2 * penaltyPoints;
				break;
			}
			if (roundWinType == 2) {
				if (heldTile.color == 4) {
					score0 -= 2 * penaltyPoints;
					break;
				}
				score0 -= penaltyPoints;
			}
			break;
		case 1:
			if (roundWinType == 3) {
				score1 = 0;
				break;
			}
			if (roundWinType == 1) {
				score1 -= 2 * penaltyPoints;
				break;
			}
			if (roundWinType == 2) {
				score1 -= penaltyPoints;
			}
			break;
		case 2:
			if (roundWinType == 3) {
				score2 = 0;
				break;
			}
			if (roundWinType == 1) {
				score2 -= 2 * penaltyPoints;
				break;
			}
			if (roundWinType == 2) {
				score2 -= penaltyPoints;
			}
			break;
		case 3:
			if (roundWinType == 3) {
				score3 = 0;
				break;
			}
			if (roundWinType == 1) {
				score3 -= 2 * penaltyPoints;
				break;
			}
			if (roundWinType == 2) {
				score3 -= penaltyPoints;
			}
			break;
		default:
			break;
		}

		// Only a real winner rotates the starter. Because the caller then runs advanceTurn, the
		// next round starts one seat later each time: with nextTurn 2, currentTurn becomes 2 and
		// nextTurn 3, then advanceTurn makes currentTurn 3.
		if (roundWinner > -1 && roundWinner < 4) {
			currentTurn = nextTurn;
			nextTurn = (nextTurn + 5) % 4;
		}
	}

	// El bitiş ekranı

	private void drawRoundOver() {
		// When any seat has reached 0 the game is over, and the background is drawn again over the
		// names drawn before this call.
		if (score0 <= 0 || score1 <= 0 || score2 <= 0 || score3 <= 0) {
			GameBase.graphics.setClip(0, 0, GameBase.screenWidth, GameBase.screenHeight);
			GameBase.graphics.drawImage(GameBase.getImage("gamebg"), 0, 0, 20);
		}

		// Shows the winner's tiles: the human's own rack, or the computer's hand arranged once per
		// round.
		switch (roundWinner) {
		case 0:
			banner = playerName + " kazandı.";
			drawRack();
			break;
		case 1:
			banner = opponent1Name + " kazandı.";
			arrangeRackForDisplay(rack1);
			break;
		case 2:
			banner = opponent2Name + " kazandı.";
			arrangeRackForDisplay(rack2);
			break;
		case 3:
			banner = opponent3Name + " kazandı.";
			arrangeRackForDisplay(rack3);
			break;
		case 99:
			GameBase.graphics.setClip(0, 46, GameBase.screenWidth, 40);
			GameBase.graphics.setColor(0, 0, 0);
			GameBase.graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			GameBase.graphics.drawString(" Taşlar bitti! ", 28, 56, 20);
			break;
		default:
			break;
		}

		// While every seat is above 0, fire starts the next round through resetGameState.
		// Otherwise only the menu key leaves, back to the start menu.
		if (score0 > 0 && score1 > 0 && score2 > 0 && score3 > 0) {
			if (GameBase.isFirePressed()) {
				GameBase.consumeKey();
				GameBase.playSound("click", 1);
				resetGameState();
			}
		} else if (GameBase.isMenuPressed()) {
			GameBase.consumeKey();
			GameBase.playSound("click", 1);
			setState(0, true);
		}
		drawBanner();
	}

	// **** Kazanan rakibin eli düzenlenip ekranda gösteriliyor ****

	private void arrangeRackForDisplay(Vector rack) {
		// Rearranges the hand once per round, since resetGameState clears rackSorted, and draws it
		// every frame. count holds, per colour and rank, the number of copies and the indexes of
		// the first and second copy; jokers are the colour-4 tiles.
		if (!rackSorted) {
			int[][][] count = new int[4][13][3];
			Vector ranksUsed = new Vector();
			int jokers = 0;
			int jokerIndex1 = -1;
			int jokerIndex2 = -1;
			Tile joker1 = null;
			Tile joker2 = null;
			int pairs = 0;
			for (int n = 0; n < rack.size(); n++) {
				Tile tmpTile = (Tile) rack.elementAt(n);
				if (tmpTile.color == 4) {
					if (jokerIndex1 == -1) {
						jokerIndex1 = n;
					} else {
						jokerIndex2 = n;
					}
					jokers++;
				} else {
					if (count[tmpTile.color][tmpTile.rank][0] == 0) {
						count[tmpTile.color][tmpTile.rank][1] = n;
					} else {
						pairs++;
						count[tmpTile.color][tmpTile.rank][2] = n;
					}
					count[tmpTile.color][tmpTile.rank][0]++;
				}
			}
			// For seven pairs, each tile's twin is moved next to it and jokers and unpaired tiles
			// are taken out. Each joker is then appended followed by one single, so every joker
			// stands beside the tile it pairs with.
			if (pairs + jokers == 7) {
				// çiftler yan yana diziliyor
				int index = 0;
				Tile single1 = null;
				Tile single2 = null;
				while (index < rack.size()) {
					Tile tmpTile = (Tile) rack.elementAt(index);
					if (tmpTile.color == 4) {
						if (joker1 == null) {
							joker1 = tmpTile;
						} else {
							joker2 = tmpTile;
						}
						rack.removeElementAt(index);
						continue;
					}
					// A twin found later is moved to index + 1, and index jumps past both tiles. A
					// tile with no twin is removed, so index then already points at the next tile.
					int i2 = index + 1;
					boolean add = false;
					while (i2 < rack.size()) {
						Tile tile2 = (Tile) rack.elementAt(i2);
						if (tmpTile.color != tile2.color || tmpTile.rank != tile2.rank) {
							i2++;
							continue;
						}
						rack.removeElementAt(i2);
						rack.insertElementAt(tile2, index + 1);
						add = true;
						index += 2;
						break;
					}
					if (!add) {
						if (single1 == null) {
							single1 = tmpTile;
						} else {
							single2 = tmpTile;
						}
						rack.removeElementAt(index);
					}
				}
				if (joker1 != null) {
					rack.addElement(joker1);
					rack.addElement(single1);
				}
				if (joker2 != null) {
					rack.addElement(joker2);
					rack.addElement(single2);
				}
				rackSorted = true;
				layoutRow(rack);
			} else {
				// The higher joker index is removed first so the lower one still points at the
				// right tile.
				if (jokers == 2) {
					joker1 = (Tile) rack.elementAt(jokerIndex1);
					joker2 = (Tile) rack.elementAt(jokerIndex2);
					rack.removeElementAt(jokerIndex2);
					rack.removeElementAt(jokerIndex1);
				} else if (jokers == 1) {
					joker1 = (Tile) rack.elementAt(jokerIndex1);
					rack.removeElementAt(jokerIndex1);
				}
				int[][][] setCount = buildCounts(rack, -1);
				int[] removeIndexes = new int[14];
				int index = 0;
				// aynı numaralı üç ya da dört taş sona alınıyor
				for (int i1 = 0; i1 < 13; i1++) {
					int colors = 0;
					for (int n = 0; n < 4; n++) {
						if (setCount[n][i1][0] > 0) {
							colors++;
						}
					}
					// A rank present in three or four colours counts as a group. One tile of each
					// of those colours is collected, and its index is noted for removal.
					if (colors >= 3) {
						for (int n = 0; n < 4; n++) {
							if (setCount[n][i1][0] > 0) {
								ranksUsed.addElement(rack.elementAt(setCount[n][i1][1]));
								removeIndexes[index] = setCount[n][i1][1];
								index++;
							}
						}
					}
				}
				// Indexes are removed from highest to lowest so each removal leaves the smaller
				// ones valid. The unused zero entries of removeIndexes sort to the end, and only
				// the first index entries are used.
				sortDescending(removeIndexes);
				for (int n = 0; n < index; n++) {
					rack.removeElementAt(removeIndexes[n]);
				}
				// The rebuilt order is the other tiles, then the jokers, then the groups, before
				// layoutRow assigns positions.
				if (jokerIndex1 > -1) {
					rack.addElement(joker1);
				}
				if (jokerIndex2 > -1) {
					rack.addElement(joker2);
				}
				for (int n = 0; n < ranksUsed.size(); n++) {
					rack.addElement(ranksUsed.elementAt(n));
				}
				rackSorted = true;
				layoutRow(rack);
			}
		}
		// Uses the same face selection as drawRack, without the raised selection.
		for (int n = 0; n < rack.size(); n++) {
			Tile tile = (Tile) rack.elementAt(n);
			GameBase.graphics.setClip(tile.x, tile.y, 8, 16);
			if (tile.color == 4) {
				GameBase.graphics.drawImage(GameBase.getImage("taslar"), tile.x - okeyRank * 8, tile.y - okeyColor * 16, 20);
			} else if (tile.color == okeyColor && tile.rank == okeyRank) {
				GameBase.graphics.drawImage(GameBase.getImage("joker"), tile.x, tile.y, 20);
			} else {
				GameBase.graphics.drawImage(GameBase.getImage("taslar"), tile.x - tile.rank * 8, tile.y - tile.color * 16, 20);
			}
		}
	}

	// Diziyi büyükten küçüğe sıralıyor

	private void sortDescending(int[] val) {
		// Puts the largest remaining value at position n by swapping whenever a larger one is
		// found: 3, 0, 7 becomes 7, 0, 3 and then 7, 3, 0.
		for (int n = 0; n < val.length; n++) {
			int max = val[n];
			for (int k = n + 1; k < val.length; k++) {
				if (val[k] > max) {
					max = val[k];
					val[k] = val[n];
					val[n] = max;
				}
			}
		}
	}

	//  **** Elde gösterge taşı olup olmadığına bakılıyor ****

	private boolean hasIndicatorTile(Vector hand) {
		// True when any tile has the indicator's colour and rank. dealHands uses it to charge the
		// seat holding one.
		boolean colorMatch = false;
		for (int n = 0; n < hand.size(); n++) {
			Tile tmpTile = (Tile) hand.elementAt(n);
			if (tmpTile.color == indicatorColor && tmpTile.rank == indicatorRank) {
				colorMatch = true;
				break;
			}
		}
		return colorMatch;
	}

	// Göstergeyi elinde bulunduran rakibin önünde gösterge taşı çiziliyor

	private void drawDiscardFlash() {
		// Draws the indicator face at the discard spot of discardFlashSide: seat 1 at 108, 3, seat
		// 2 at 12, 3, seat 3 at 12, 43.
		int x = 0;
		int y = 0;
		switch (discardFlashSide) {
		case 1:
			x = 108;
			y = 3;
			break;
		case 2:
			x = 12;
			y = 3;
			break;
		case 3:
			x = 12;
			y = 43;
			break;
		default:
			break;
		}
		GameBase.graphics.setClip(x, y, 8, 16);
		GameBase.graphics.drawImage(GameBase.getImage("taslar"), x - indicatorRank * 8, y - indicatorColor * 16, 20);
	}

	// **** Skorların gösterildiği bölüm ****

	private void drawScores() {
		// Shown while showingScores is set; the dismiss key returns to the table. Each line lists
		// a name and score, 11 pixels apart from y 81.
		if (GameBase.isDismissPressed()) {
			GameBase.consumeKey();
			showingScores = false;
			GameBase.playSound("click", 1);
		}
		GameBase.graphics.setClip(0, 0, GameBase.screenWidth, GameBase.screenHeight);
		GameBase.graphics.drawImage(GameBase.getImage("helpscr"), 0, 0, 20);
		GameBase.graphics.setColor(0, 0, 0);
		GameBase.graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		GameBase.graphics.drawString(" Puanlar ", 20, 70, 20);
		GameBase.graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		GameBase.graphics.drawString(playerName + " >> " + score0, 20, 81, 20);
		GameBase.graphics.drawString(opponent1Name + " >> " + score1, 20, 92, 20);
		GameBase.graphics.drawString(opponent2Name + " >> " + score2, 20, 103, 20);
		GameBase.graphics.drawString(opponent3Name + " >> " + score3, 20, 114, 20);
	}

	// **** Animasyonların uygulandığı bölüm ****

	private void startTileAnimation(Tile tile, int startX, int startY, int endX, int endY, int target) {
		// Ignored while another animation is running. The path is cut into steps of one fifth of
		// the distance, rounded toward zero, so from x 12 to 108 the step is 19. Setting animFlag
		// false makes drawGame call stepTileAnimation each frame instead of the input code.
		if (animFlag) {
			animTile = tile;
			animStartX = startX;
			animStartY = startY;
			animEndX = endX;
			animEndY = endY;
			animDx = (endX - startX) / 5;
			animDy = (endY - startY) / 5;
			animStep = 0;
			animTarget = target;
			animFlag = false;
		}
	}

	/**
	 * Moves the tile one step per frame and ends when a coordinate passes its end, drawing it at
	 * the end. From 12 to 108 by 19 the x values are 12, 31, 50, 69, 88 and 107, then 126 is
	 * clamped to 108 on the seventh frame. A path shorter than 5 pixels on both axes gives zero
	 * steps and ends at once without drawing.
	 */
	private void stepTileAnimation() {
		if (animDx == 0 && animDy == 0) {
			animFlag = true;
			return;
		}

		int x = animStartX + animStep * animDx;
		int y = animStartY + animStep * animDy;

		if (animStartX > animEndX && x < animEndX) {
			x = animEndX;
			animFlag = true;
		}
		if (animStartX < animEndX && x > animEndX) {
			x = animEndX;
			animFlag = true;
		}
		if (animStartY > animEndY && y < animEndY) {
			y = animEndY;
			animFlag = true;
		}
		if (animStartY < animEndY && y > animEndY) {
			y = animEndY;
			animFlag = true;
		}
		GameBase.graphics.setClip(x, y, 8, 16);
		if (animTile == null) {
			GameBase.graphics.drawImage(GameBase.getImage("tas_arka"), x, y, 20);
		} else if (animTile.color == 4) {
			GameBase.graphics.drawImage(GameBase.getImage("taslar"), x - okeyRank * 8, y - okeyColor * 16, 20);
		} else if (animTile.color == okeyColor && animTile.rank == okeyRank) {
			GameBase.graphics.drawImage(GameBase.getImage("joker"), x, y, 20);
		} else {
			GameBase.graphics.drawImage(GameBase.getImage("taslar"), x - animTile.rank * 8, y - animTile.color * 16, 20);
		}

		animStep++;
		// atılan taş yerine ulaşınca oyuncunun sırası bitiyor
		if (animFlag && animTarget == 1) {
			endPlayerTurn();
		}
	}

	//  **** Dolu bir yere taş bırakılırken ıstakadaki taşlar kaydırılıyor ****

	private void shiftRowTiles() {
		// Empties the occupied target cell by sliding tiles toward the nearest empty cell in the
		// same row, searching right of the target first, then left. With target column 3 and the
		// first empty cell at 6, the tiles in columns 5, 4 and 3 move to 6, 5 and 4 in that order,
		// so none lands on another. The caller then puts the incoming tile in the target and marks
		// it filled.
		int gapCol = -1;
		int gapRow = -1;
		boolean found = false;
		for (int n = targetCol + 1; n < 14; n++) {
			if (usedSlots[targetArea - 2][n]) {
				gapRow = targetArea - 2;
				gapCol = n;
				found = true;
				break;
			}
		}
		if (!found) {
			for (int n = targetCol - 1; n >= 0; n--) {
				if (usedSlots[targetArea - 2][n]) {
					gapRow = targetArea - 2;
					gapCol = n;
					found = true;
					break;
				}
			}
		}
		// With the row full, a tile crosses rows. For the top row, the tile at column 13 (x 112)
		// goes to bottom column 0 and the top row shifts right from column 12 down to the target.
		// For the bottom row, the tile at column 0 goes to top column 13 and columns 1 up to the
		// target shift left.
		if (!found) {
			if (targetArea - 2 == 0) {
				int fromX = 112;
				int fromY = 75;
				int toX = 8;
				int toY = 92;
				int bumpIndex = indexOfTileAt(fromX, fromY, rack0);
				if (bumpIndex > -1) {
					usedSlots[1][0] = false;
					usedSlots[0][13] = true;
					Tile tmpTile = (Tile) rack0.elementAt(bumpIndex);
					tmpTile.x = toX;
					tmpTile.y = toY;
					rack0.setElementAt(tmpTile, bumpIndex);
					for (int col = 12; col >= targetCol; col--) {
						fromX = 8 + col * 8;
						fromY = 75;
						toX = fromX + 8;
						toY = 75;
						int moveIndex = indexOfTileAt(fromX, fromY, rack0);
						if (moveIndex > -1) {
							usedSlots[0][col + 1] = false;
							usedSlots[0][col] = true;
							Tile tmpTile1 = (Tile) rack0.elementAt(moveIndex);
							tmpTile1.x = toX;
							tmpTile1.y = toY;
							rack0.setElementAt(tmpTile1, moveIndex);
						}
					}
				}
			} else if (targetArea - 2 == 1) {
				int fromX = 8;
				int fromY = 92;
				int toX = 112;
				int toY = 75;
				int bumpIndex = indexOfTileAt(fromX, fromY, rack0);
				if (bumpIndex > -1) {
					usedSlots[0][13] = false;
					usedSlots[1][0] = true;
					Tile tmpTile = (Tile) rack0.elementAt(bumpIndex);
					tmpTile.x = toX;
					tmpTile.y = toY;
					rack0.setElementAt(tmpTile, bumpIndex);
					for (int col = 1; col <= targetCol; col++) {
						fromX = 8 + col * 8;
						fromY = 92;
						toX = fromX - 8;
						toY = 92;
						int moveIndex = indexOfTileAt(fromX, fromY, rack0);
						if (moveIndex > -1) {
							usedSlots[1][col - 1] = false;
							usedSlots[1][col] = true;
							Tile tmpTile1 = (Tile) rack0.elementAt(moveIndex);
							tmpTile1.x = toX;
							tmpTile1.y = toY;
							rack0.setElementAt(tmpTile1, moveIndex);
						}
					}
				}
			}
		} else if (gapCol > targetCol) {
			for (int col = gapCol - 1; col >= targetCol; col--) {
				int fromX;
				int fromY;
				int toX;
				int toY;
				if (gapRow == 0) {
					fromX = 8 + col * 8;
					fromY = 75;
					toX = fromX + 8;
					toY = 75;
				} else {
					fromX = 8 + col * 8;
					fromY = 92;
					toX = fromX + 8;
					toY = 92;
				}
				int bumpIndex = indexOfTileAt(fromX, fromY, rack0);
				if (bumpIndex > -1) {
					usedSlots[gapRow][col + 1] = false;
					usedSlots[gapRow][col] = true;
					Tile tmpTile1 = (Tile) rack0.elementAt(bumpIndex);
					tmpTile1.x = toX;
					tmpTile1.y = toY;
					rack0.setElementAt(tmpTile1, bumpIndex);
				}
			}
		} else {
			for (int col = gapCol + 1; col <= targetCol; col++) {
				int fromX;
				int fromY;
				int toX;
				int toY;
				if (gapRow == 0) {
					fromX = 8 + col * 8;
					fromY = 75;
					toX = fromX - 8;
					toY = 75;
				} else {
					fromX = 8 + col * 8;
					fromY = 92;
					toX = fromX - 8;
					toY = 92;
				}
				int bumpIndex = indexOfTileAt(fromX, fromY, rack0);
				if (bumpIndex > -1) {
					usedSlots[gapRow][col - 1] = false;
					usedSlots[gapRow][col] = true;
					Tile tmpTile1 = (Tile) rack0.elementAt(bumpIndex);
					tmpTile1.x = toX;
					tmpTile1.y = toY;
					rack0.setElementAt(tmpTile1, bumpIndex);
				}
			}
		}
	}

	// **** Sırası gelen bilgisayar oynuyor ****

	private void computerTurn() {
		// Each computer takes from the discard of the seat before it and discards onto its own
		// pile: seat 1 takes from the human's pile, seat 2 from seat 1's, seat 3 from seat 2's.
		// The turn then passes on.
		skipAnim = true;
		switch (currentTurn) {
		case 1:
			computerPlay(rack1, discardPile1, discardPile0, opponent1Limit);
			break;
		case 2:
			computerPlay(rack2, discardPile2, discardPile1, opponent2Limit);
			break;
		case 3:
			computerPlay(rack3, discardPile3, discardPile2, opponent3Limit);
			break;
		default:
			break;
		}
		advanceTurn();
		skipAnim = false;
	}

	// **** Bilgisayar çifte mi gruba mı gideceğine karar veriyor ****

	private void computerPlay(Vector hand, Vector discard, Vector source, int limit) {
		// index and index1 hold the positions of up to two colour-4 tiles, which the discard
		// choices skip. counts stores, per colour and rank, the copies and the first and second
		// index, and pairs counts second copies.
		int pairs = 0;
		int[][][] counts = new int[4][13][3];
		int index = -1;
		int index1 = -1;
		for (int n = 0; n < hand.size(); n++) {
			Tile tmpTile = (Tile) hand.elementAt(n);
			if (tmpTile.color == 4) {
				if (index == -1) {
					index = n;
				} else {
					index1 = n;
				}
			} else {
				if (counts[tmpTile.color][tmpTile.rank][0] == 0) {
					counts[tmpTile.color][tmpTile.rank][1] = n;
				} else {
					pairs++;
					counts[tmpTile.color][tmpTile.rank][2] = n;
				}
				counts[tmpTile.color][tmpTile.rank][0]++;
			}
		}
		// A computer with at least 2, 3 or 4 pairs (easy, medium, hard) plays for seven pairs;
		// otherwise it plays for sets.
		int pairsNeeded = 1;
		switch (difficulty) {
		case DIFF_EASY:
			pairsNeeded = 2;
			break;
		case DIFF_MEDIUM:
			pairsNeeded = 3;
			break;
		case DIFF_HARD:
			pairsNeeded = 4;
			break;
		default:
			break;
		}
		if (pairs >= pairsNeeded) {

			GameBase.logMessage("computer " + currentTurn + " çifte gidiyor");
			// With 14 tiles it draws and discards. With 15 it only discards its first single tile,
			// scanning colours and then ranks.
			if (hand.size() < 15) {
				computerPlaceCandidate(hand, discard, source, counts, index, index1);
			} else {
				boolean outFlag = false;
				for (int n = 0; n < 4 && !outFlag; n++) {
					for (int k = 0; k < 13; k++) {
						if (counts[n][k][0] == 1) {
							computerDiscardTile(hand, discard, counts[n][k][1]);
							outFlag = true;
							break;
						}
					}
				}
			}
		} else {

			GameBase.logMessage("computer " + currentTurn + " oynuyor");
			// With 15 tiles it only discards; with 14 it draws first in computerDraw.
			if (hand.size() == 15) {
				computerPickBest(hand, discard, index, index1, limit);
			} else {
				computerDraw(hand, discard, source, index, index1, limit);
			}
		}
	}

	//  **** Eldeki taşları renk ve numaraya göre sayan bölüm (skip indexi atlanır) ****

	private int[][][] buildCounts(Vector hand, int skip) {
		// Uses the same layout as the counts in computerPlay: copies, first index and second index
		// per colour and rank, where indexes are positions in hand. The tile at skip is left out,
		// as if discarded, and -1 leaves none out; colour-4 tiles are never counted.
		int index = 0;
		int[][][] counts = new int[4][13][3];
		Enumeration elements = hand.elements();
		while (elements.hasMoreElements()) {
			Tile tmpTile = (Tile) elements.nextElement();
			if (index != skip && tmpTile.color != 4) {
				if (counts[tmpTile.color][tmpTile.rank][0] == 0) {
					counts[tmpTile.color][tmpTile.rank][1] = index;
				} else {
					counts[tmpTile.color][tmpTile.rank][2] = index;
				}
				counts[tmpTile.color][tmpTile.rank][0]++;
			}
			index++;
		}
		return counts;
	}

	// Çifte giden bilgisayar atıktan alıyor ya da ortadan çekiyor, sonra bir taş atıyor

	private void computerPlaceCandidate(Vector hand, Vector discard, Vector source, int[][][] counts, int index, int index1) {
		// Takes the previous seat's discard if it is a colour-4 tile or completes a pair with a
		// single; otherwise it draws from the stack. The discard is then the first of positions 0
		// to 13 that is not a joker and not half of a pair and, except after taking a joker,
		// differs in both colour and rank from the new tile. The new tile sits at position 14, so
		// it is never the one discarded.
		Tile tmpTile = null;
		boolean place = false;
		if (source.size() > 0) {
			tmpTile = (Tile) source.lastElement();
			if (tmpTile.color == 4) {
				takeDiscardTile(hand, source);
				place = true;
				for (int n = 0; n < 14; n++) {
					if (n != index && n != index1) {
						Tile tmpTile1 = (Tile) hand.elementAt(n);
						if (counts[tmpTile1.color][tmpTile1.rank][0] != 2) {
							computerDiscardTile(hand, discard, n);
							break;
						}
					}
				}
			} else if (counts[tmpTile.color][tmpTile.rank][0] == 1) {
				takeDiscardTile(hand, source);
				place = true;
				for (int n = 0; n < 14; n++) {
					if (n != index && n != index1) {
						Tile tmpTile1 = (Tile) hand.elementAt(n);
						if (tmpTile.color != tmpTile1.color && tmpTile.rank != tmpTile1.rank && counts[tmpTile1.color][tmpTile1.rank][0] != 2) {
							computerDiscardTile(hand, discard, n);
							break;
						}
					}
				}
			}
		}
		if (!place) {
			drawFromStack(hand);
			tmpTile = (Tile) hand.lastElement();
			for (int n = 0; n < 14; n++) {
				if (n != index && n != index1) {
					Tile tmpTile1 = (Tile) hand.elementAt(n);
					if (tmpTile.color != tmpTile1.color && tmpTile.rank != tmpTile1.rank && counts[tmpTile1.color][tmpTile1.rank][0] != 2) {
						computerDiscardTile(hand, discard, n);
						break;
					}
				}
			}
		}
	}

	/**
	 * Scores a hand's counts using a fresh 3-by-15 table; computerPickBest and computerDraw keep
	 * the higher value.
	 */
	private int groupScore(int[][][] counts) {
		return evaluateGroups(new int[3][15], counts);
	}

	//  **** Eldeki grupları değerlendirip puan veren bölüm ****

	private int evaluateGroups(int[][] groups, int[][][] counts) {
		// The table has one column per entry: row 0 is a tile's hand index, row 1 its group number
		// (0 for an empty column) and row 2 its code. First, each rank gets one group number and
		// one entry per colour holding it; ranks present in two, three or four colours become
		// PAIR, TRIPLE or QUAD groups, and lone entries are cleared. Runs are then found per
		// colour on a compacted copy, and groupValue sums the result.
		int groupCounter = 1;
		int entry = 0;
		int fives = 0;
		int fours = 0;
		int threes = 0;
		// aynı numaralı taşlar grup numaralarıyla listeleniyor
		for (int k = 0; k < 13; k++) {
			int colors = 0;
			for (int n = 0; n < 4; n++) {
				if (counts[n][k][0] > 0) {
					groups[0][entry] = counts[n][k][1];
					groups[1][entry] = groupCounter;
					entry++;
					colors++;
				}
			}
			if (colors > 0) {
				groupCounter++;
			}
		}

		for (int n = 0; n < 14; n++) {
			int same = 0;
			// Counts how many following columns share this column's group number, and n then skips
			// past them, so a rank found in three colours is coded once, with same equal to 2.
			for (int k = n + 1; k < 15 && groups[1][n] != 0 && groups[1][n] == groups[1][k]; k++) {
				same++;
			}
			if (same == 0) {
				groups[0][n] = 0;
				groups[1][n] = 0;
			} else {
				if (same == 1) {
					groups[2][n] = PAIR_CODE;
					groups[2][n + 1] = PAIR_CODE;
				} else if (same == 2) {
					// Triples are coded while fewer than four exist, and quads while fewer than
					// three triples exist. Entries beyond those limits get no code and are left
					// out of liveGroups.
					if (threes < 4) {
						groups[2][n] = TRIPLE_CODE;
						groups[2][n + 1] = TRIPLE_CODE;
						groups[2][n + 2] = TRIPLE_CODE;
						threes++;
					}
				} else if (same == 3 && threes < 3) {
					groups[2][n] = QUAD_CODE;
					groups[2][n + 1] = QUAD_CODE;
					groups[2][n + 2] = QUAD_CODE;
					groups[2][n + 3] = QUAD_CODE;
					fours++;
				}
				n += same;
			}
		}
		// liveGroups keeps only the coded columns, packed to the front. lastGroup + 1 becomes the
		// first group number for runs.
		int[][] liveGroups = new int[3][15];
		int lastGroup = 0;
		int col = 0;
		for (int n = 0; n < 15; n++) {
			if (groups[2][n] != 0) {
				liveGroups[0][col] = groups[0][n];
				liveGroups[1][col] = groups[1][n];
				liveGroups[2][col] = groups[2][n];
				lastGroup = groups[1][n];
				col++;
			}
		}
		groupCounter = lastGroup + 1;
		// aynı renkteki seriler aranıyor
		for (int n = 0; n < 4; n++) {
			for (int k = 0; k < 13; k++) {
				int row = 0;
				// runCounts collects the run starting at rank k of colour n: row 0 is the hand
				// index, row 1 the colour, row 2 the rank. A tile with two copies contributes its
				// second copy; a single copy already in a triple or quad is skipped.
				int[][] runCounts = new int[3][13];
				if (counts[n][k][0] == 1) {
					int index = indexOfSlot(liveGroups, 15, counts[n][k][1]);
					if (index > -1 && liveGroups[2][index] == TRIPLE_CODE || index > -1 && liveGroups[2][index] == QUAD_CODE) {
						continue;
					}
					runCounts[0][row] = counts[n][k][1];
					runCounts[1][row] = n;
					runCounts[2][row] = k;
					row++;
				} else if (counts[n][k][0] == 2) {
					runCounts[0][row] = counts[n][k][2];
					runCounts[1][row] = n;
					runCounts[2][row] = k;
					row++;
				}
				if (k < 12) {
					int i2 = k + 1;
					// Appends consecutive ranks of the same colour until one is missing or is a
					// single copy held by a triple or quad.
					while (true) {
						if (i2 < 13) {
							if (counts[n][i2][0] == 1) {
								int index = indexOfSlot(liveGroups, 15, counts[n][i2][1]);
								if (index == -1 || liveGroups[2][index] != TRIPLE_CODE && liveGroups[2][index] != QUAD_CODE) {
									runCounts[0][row] = counts[n][i2][1];
									runCounts[1][row] = n;
									runCounts[2][row] = i2;
									row++;
									i2++;
									continue;
								}
							} else if (counts[n][i2][0] == 2) {
								runCounts[0][row] = counts[n][i2][2];
								runCounts[1][row] = n;
								runCounts[2][row] = i2;
								row++;
								i2++;
								continue;
							}
						}
						// 13'ün ardından 1 gelebilir
						if (i2 == 13 && counts[n][12][0] > 0) {
							if (counts[n][0][0] == 1) {
								int index = indexOfSlot(liveGroups, 15, counts[n][0][1]);
								if (index != -1 && (liveGroups[2][index] == TRIPLE_CODE || liveGroups[2][index] == QUAD_CODE)) {
									break;
								}
								runCounts[0][row] = counts[n][0][1];
								runCounts[1][row] = n;
								runCounts[2][row] = 0;
								row++;
								break;
							}
							if (counts[n][0][0] == 2) {
								runCounts[0][row] = counts[n][0][2];
								runCounts[1][row] = n;
								runCounts[2][row] = 0;
								row++;
							}
						}
						break;
					}
				} else if (counts[n][0][0] == 1) {
					int index = indexOfSlot(liveGroups, 15, counts[n][0][1]);
					if ((index == -1 || liveGroups[2][index] != TRIPLE_CODE && liveGroups[2][index] != QUAD_CODE) && runCounts[0][row] != counts[n][0][1]) {
						runCounts[0][row] = counts[n][0][1];
						runCounts[1][row] = n;
						runCounts[2][row] = 0;
						row++;
					}
				} else if (counts[n][0][0] == 2) {
					runCounts[0][row] = counts[n][0][2];
					runCounts[1][row] = n;
					runCounts[2][row] = 0;
					row++;
				}
				// The counts of groups found so far decide how much of the run is taken. With no
				// earlier groups, exactly five tiles make a RUN_CODE group, four or more otherwise
				// a RUN4 group, three a RUN3 group and two a RUN2 group, and a single tile not yet
				// listed becomes a penalty entry. n and k then jump to the last tile used so the
				// scan continues after it; index 0 maps to 12, which ends the colour's scan.
				if (fives == 1 && row > 4) {
					groupCounter = addGroup5(liveGroups, runCounts, groupCounter);
					n = runCounts[1][4];
					k = runCounts[2][4];
					if (k == 0) {
						k = 12;
					}
					fives++;
				} else if (fives == 2 && row > 3) {
					groupCounter = addGroup4(liveGroups, runCounts, groupCounter);
					n = runCounts[1][3];
					k = runCounts[2][3];
					if (k == 0) {
						k = 12;
					}
					fours++;
				} else if (threes == 2 && fours > 0 && row > 3) {
					groupCounter = addGroup4(liveGroups, runCounts, groupCounter);
					n = runCounts[1][3];
					k = runCounts[2][3];
					if (k == 0) {
						k = 12;
					}
					fours++;
				} else if (fours == 2 && row > 2) {
					groupCounter = addGroup3(liveGroups, runCounts, groupCounter);
					n = runCounts[1][2];
					k = runCounts[2][2];
					if (k == 0) {
						k = 12;
					}
					threes++;
				} else if (fives == 1 && threes > 0 && row > 2) {
					groupCounter = addGroup3(liveGroups, runCounts, groupCounter);
					n = runCounts[1][2];
					k = runCounts[2][2];
					if (k == 0) {
						k = 12;
					}
					threes++;
				} else if (fours > 0 && row > 3) {
					groupCounter = addGroup4(liveGroups, runCounts, groupCounter);
					n = runCounts[1][3];
					k = runCounts[2][3];
					if (k == 0) {
						k = 12;
					}
					fours++;
				} else if (row == 5) {
					groupCounter = addGroup5(liveGroups, runCounts, groupCounter);
					n = runCounts[1][4];
					k = runCounts[2][4];
					if (k == 0) {
						k = 12;
					}
					fives++;
				} else if (row > 3) {
					groupCounter = addGroup4(liveGroups, runCounts, groupCounter);
					n = runCounts[1][3];
					k = runCounts[2][3];
					if (k == 0) {
						k = 12;
					}
					fours++;
				} else if (row == 3) {
					groupCounter = addGroup3(liveGroups, runCounts, groupCounter);
					n = runCounts[1][2];
					k = runCounts[2][2];
					if (k == 0) {
						k = 12;
					}
					threes++;
				} else if (row == 2) {
					groupCounter = addGroup2(liveGroups, runCounts, groupCounter);
					n = runCounts[1][1];
					k = runCounts[2][1];
					if (k == 0) {
						k = 12;
					}
				} else if (row == 1 && indexOfSlot(liveGroups, 15, runCounts[0][0]) == -1) {
					int index = firstFreeSlot(liveGroups, 15);
					liveGroups[0][index] = runCounts[0][0];
					liveGroups[1][index] = groupCounter;
					liveGroups[2][index] = PENALTY_TILE_CODE;
					n = runCounts[1][0];
					k = runCounts[2][0];
					groupCounter++;
				}
			}
		}
		return groupValue(liveGroups);
	}

	// Taş indexinin gruplar tablosundaki yerini buluyor

	private int indexOfSlot(int[][] groups, int len, int val) {
		// Finds the live column holding hand index val. The group > 0 test keeps empty columns,
		// whose index row is also 0, from matching tile 0.
		int index = -1;
		for (int n = 0; n < len; n++) {
			if (groups[0][n] == val && groups[1][n] > 0) {
				index = n;
				break;
			}
		}
		return index;
	}

	// Boşlukları kapatıp ilk boş yerin indexini döndürüyor

	private int firstFreeSlot(int[][] groups, int len) {
		// Packs live columns to the front by moving the next live column into each empty one, then
		// returns the first empty column, or 0 when all len columns are live. Entries at 0, 3 and
		// 5 with columns 1, 2 and 4 empty end up at 0, 1 and 2, and 3 is returned.
		int free = 0;
		for (int n = 0; n < len; n++) {
			if (groups[1][n] == 0) {
				int k;
				for (k = n + 1; k < len && groups[1][k] == 0; k++) {
				}
				if (k < len) {
					groups[0][n] = groups[0][k];
					groups[1][n] = groups[1][k];
					groups[2][n] = groups[2][k];
					clearSlot(groups, k);
				}
			}
		}
		for (int n = 0; n < len; n++) {
			if (groups[1][n] == 0) {
				free = n;
				break;
			}
		}
		return free;
	}

	// bir grubu temizleyeceğimiz zaman kullanacağımız fonksiyon

	private void clearSlot(int[][] groups, int pos) {
		groups[0][pos] = 0;
		groups[1][pos] = 0;
		groups[2][pos] = 0;
	}

	/**
	 * Adds the five run tiles under one new group number with RUN_CODE. A tile not yet listed is
	 * added, and a tile in a PAIR_CODE group is taken out of it and added. If its pair partner is
	 * in the column before, the partner is kept as a penalty entry with its own group number; if
	 * the tile is in column 0 or the partner follows it, both columns are cleared. Tiles under
	 * other codes stay as they are. Returns the next unused group number.
	 */
	private int addGroup5(int[][] groups, int[][] runCounts, int groupCounter) {
		int free = 0;
		int[] strays = { -1, -1, -1, -1, -1 };
		int strayCount = 0;
		for (int n = 0; n < 5; n++) {
			int slot = indexOfSlot(groups, 15, runCounts[0][n]);
			if (slot == -1) {
				free = firstFreeSlot(groups, 15);
				groups[0][free] = runCounts[0][n];
				groups[1][free] = groupCounter;
				groups[2][free] = RUN_CODE;
			} else if (groups[2][slot] == PAIR_CODE) {
				if (slot == 0) {
					clearSlot(groups, slot + 1);
					clearSlot(groups, slot);
				} else if (groups[1][slot] == groups[1][slot - 1]) {
					clearSlot(groups, slot);
					strays[strayCount] = groups[0][slot - 1];
					strayCount++;
					clearSlot(groups, slot - 1);
				} else if (slot < 14 && groups[1][slot] == groups[1][slot + 1]) {
					clearSlot(groups, slot + 1);
					clearSlot(groups, slot);
				}
				free = firstFreeSlot(groups, 15);
				groups[0][free] = runCounts[0][n];
				groups[1][free] = groupCounter;
				groups[2][free] = RUN_CODE;
			}
		}
		for (int n = 0; n < 5; n++) {
			if (strays[n] > -1) {
				free = firstFreeSlot(groups, 15);
				groupCounter++;
				groups[0][free] = strays[n];
				groups[1][free] = groupCounter;
				groups[2][free] = PENALTY_TILE_CODE;
			}
		}
		groupCounter++;
		return groupCounter;
	}

	/**
	 * Same as addGroup5 for four tiles, using RUN4_CODE.
	 */
	private int addGroup4(int[][] groups, int[][] runCounts, int groupCounter) {
		int free = 0;
		int[] strays = { -1, -1, -1, -1 };
		int strayCount = 0;
		for (int n = 0; n < 4; n++) {
			int slot = indexOfSlot(groups, 15, runCounts[0][n]);
			if (slot == -1) {
				free = firstFreeSlot(groups, 15);
				groups[0][free] = runCounts[0][n];
				groups[1][free] = groupCounter;
				groups[2][free] = RUN4_CODE;
			} else if (groups[2][slot] == PAIR_CODE) {
				if (slot == 0) {
					clearSlot(groups, slot + 1);
					clearSlot(groups, slot);
				} else if (groups[1][slot] == groups[1][slot - 1]) {
					clearSlot(groups, slot);
					strays[strayCount] = groups[0][slot - 1];
					strayCount++;
					clearSlot(groups, slot - 1);
				} else if (slot < 14 && groups[1][slot] == groups[1][slot + 1]) {
					clearSlot(groups, slot + 1);
					clearSlot(groups, slot);
				}
				free = firstFreeSlot(groups, 15);
				groups[0][free] = runCounts[0][n];
				groups[1][free] = groupCounter;
				groups[2][free] = RUN4_CODE;
			}
		}
		for (int n = 0; n < 4; n++) {
			if (strays[n] > -1) {
				free = firstFreeSlot(groups, 15);
				groupCounter++;
				groups[0][free] = strays[n];
				groups[1][free] = groupCounter;
				groups[2][free] = PENALTY_TILE_CODE;
			}
		}
		groupCounter++;
		return groupCounter;
	}

	/**
	 * Same as addGroup5 for three tiles, using RUN3_CODE.
	 */
	private int addGroup3(int[][] groups, int[][] runCounts, int groupCounter) {
		int free = 0;
		int[] strays = { -1, -1, -1 };
		int strayCount = 0;
		for (int n = 0; n < 3; n++) {
			int slot = indexOfSlot(groups, 15, runCounts[0][n]);
			if (slot == -1) {
				free = firstFreeSlot(groups, 15);
				groups[0][free] = runCounts[0][n];
				groups[1][free] = groupCounter;
				groups[2][free] = RUN3_CODE;
			} else if (groups[2][slot] == PAIR_CODE) {
				if (slot == 0) {
					clearSlot(groups, slot);
					clearSlot(groups, slot + 1);
				} else if (groups[1][slot] == groups[1][slot - 1]) {
					clearSlot(groups, slot);
					strays[strayCount] = groups[0][slot - 1];
					strayCount++;
					clearSlot(groups, slot - 1);
				} else if (slot < 14 && groups[1][slot] == groups[1][slot + 1]) {
					clearSlot(groups, slot + 1);
					clearSlot(groups, slot);
				}
				free = firstFreeSlot(groups, 15);
				groups[0][free] = runCounts[0][n];
				groups[1][free] = groupCounter;
				groups[2][free] = RUN3_CODE;
			}
		}
		for (int n = 0; n < 3; n++) {
			if (strays[n] > -1) {
				free = firstFreeSlot(groups, 15);
				groupCounter++;
				groups[0][free] = strays[n];
				groups[1][free] = groupCounter;
				groups[2][free] = PENALTY_TILE_CODE;
			}
		}
		groupCounter++;
		return groupCounter;
	}

	/**
	 * Same scheme for two tiles, using RUN2_CODE. The second tile is also added when it is not
	 * yet in the table.
	 */
	private int addGroup2(int[][] groups, int[][] runCounts, int groupCounter) {
		int free = 0;
		int[] strays = { -1, -1 };
		int strayCount = 0;
		int firstSlot = indexOfSlot(groups, 15, runCounts[0][0]);
		int secondSlot = indexOfSlot(groups, 15, runCounts[0][1]);
		if (firstSlot == -1) {
			free = firstFreeSlot(groups, 15);
			groups[0][free] = runCounts[0][0];
			groups[1][free] = groupCounter;
			groups[2][free] = RUN2_CODE;
		} else if (groups[2][firstSlot] == PAIR_CODE) {
			if (firstSlot == 0) {
				clearSlot(groups, firstSlot);
				clearSlot(groups, firstSlot + 1);
			} else if (groups[1][firstSlot] == groups[1][firstSlot - 1]) {
				clearSlot(groups, firstSlot);
				strays[strayCount] = groups[0][firstSlot - 1];
				strayCount++;
				clearSlot(groups, firstSlot - 1);
			} else if (firstSlot < 14 && groups[1][firstSlot] == groups[1][firstSlot + 1]) {
				clearSlot(groups, firstSlot + 1);
				clearSlot(groups, firstSlot);
			}
			free = firstFreeSlot(groups, 15);
			groups[0][free] = runCounts[0][0];
			groups[1][free] = groupCounter;
			groups[2][free] = RUN2_CODE;
		}
		// A second tile listed as a penalty gets an extra RUN2_CODE entry, and its penalty entry
		// stays. A second tile under a triple, quad or run code is not added.
		if (secondSlot != -1 && groups[2][secondSlot] != PENALTY_TILE_CODE) {
			if (groups[2][secondSlot] == PAIR_CODE) {
				if (secondSlot == 0) {
					clearSlot(groups, secondSlot);
					clearSlot(groups, secondSlot + 1);
				} else if (groups[1][secondSlot] == groups[1][secondSlot - 1]) {
					clearSlot(groups, secondSlot);
					strays[strayCount] = groups[0][secondSlot - 1];
					strayCount++;
					clearSlot(groups, secondSlot - 1);
				} else if (secondSlot < 14 && groups[1][secondSlot] == groups[1][secondSlot + 1]) {
					clearSlot(groups, secondSlot + 1);
					clearSlot(groups, secondSlot);
				}
				free = firstFreeSlot(groups, 15);
				groups[0][free] = runCounts[0][1];
				groups[1][free] = groupCounter;
				groups[2][free] = RUN2_CODE;
			}
		} else {
			free = firstFreeSlot(groups, 15);
			groups[0][free] = runCounts[0][1];
			groups[1][free] = groupCounter;
			groups[2][free] = RUN2_CODE;
		}
		for (int n = 0; n < 2; n++) {
			if (strays[n] > -1) {
				free = firstFreeSlot(groups, 15);
				groupCounter++;
				groups[0][free] = strays[n];
				groups[1][free] = groupCounter;
				groups[2][free] = PENALTY_TILE_CODE;
			}
		}
		groupCounter++;
		return groupCounter;
	}

	// Grup tablosunun toplam puanı

	private int groupValue(int[][] groups) {
		// Walks the columns, adding 21 per pair, 45 per five-tile run, 52 per triple and 83 per
		// quad, and skipping the group's other columns. Each penalty column subtracts 5, and RUN2,
		// RUN3 and RUN4 columns add nothing. A triple, a pair and two penalty tiles score 52 + 21
		// - 10 = 63.
		int score = 0;
		for (int n = 0; n < 15; n++) {
			switch (groups[2][n]) {
			case PENALTY_TILE_CODE:
				score -= 5;
				break;
			case PAIR_CODE:
				score += 21;
				n++;
				break;
			case RUN_CODE:
				score += 45;
				n += 4;
				break;
			case TRIPLE_CODE:
				score += 52;
				n += 2;
				break;
			case QUAD_CODE:
				score += 83;
				n += 3;
				break;
			default:
				break;
			}
		}
		return score;
	}

	// Atıldığında eli en az bozan taş atılıyor

	private void computerPickBest(Vector hand, Vector discard, int index, int index1, int limit) {
		// Scores the hand without each non-joker tile in turn and discards the one whose removal
		// scores best. A candidate replaces the best when it beats best * limit / 100, so with
		// limit 60 and best 100 a later 61 wins. Since -1 * limit / 100 is 0, a candidate must
		// score above 0 to replace index 0; while bestIndex is a protected joker, any candidate does.
		int best = -1;
		int bestIndex = 0;
		for (int n = 0; n < hand.size(); n++) {
			if (n != index && n != index1) {
				// Skipping tile n in buildCounts scores the hand as if n were discarded.
				int g = groupScore(buildCounts(hand, n));
				if (g > best * limit / 100 || bestIndex == index || bestIndex == index1) {
					best = g;
					bestIndex = n;
				}
			}
		}
		computerDiscardTile(hand, discard, bestIndex);
	}

	// Atıktaki taş eli yeterince iyileştiriyorsa alınıyor, yoksa ortadan çekiliyor

	private void computerDraw(Vector hand, Vector discard, Vector source, int index, int index1, int limit) {
		// Looks at the previous seat's discard first, with 14 tiles in hand. A colour-4 tile is
		// always taken, and the best discard is then chosen with position 14, the taken tile,
		// protected.
		if (source.size() > 0) {
			int currentScore = groupScore(buildCounts(hand, -1));
			Tile tmpTile = (Tile) source.lastElement();
			if (tmpTile.color == 4) {
				takeDiscardTile(hand, source);
				computerPickBest(hand, discard, index, 14, limit);
				return;
			}
			// The discard is added on trial at position 14, and only positions 0 to 13 are scored
			// as discards, so the trial tile itself is never a candidate.
			hand.addElement(tmpTile);
			int bestScore = -1;
			int bestIndex = 0;
			for (int n = 0; n < hand.size() - 1; n++) {
				if (n != index && n != index1) {
					int g = groupScore(buildCounts(hand, n));
					if (g > bestScore) {
						bestScore = g;
						bestIndex = n;
					}
				}
			}
			// The gain needed to take the discard is 32 * limit / 100 on hard; on easy and medium
			// it is that value half the time and 22 otherwise. With limit 90 the value is 28; with
			// limit 60 it is 19.
			int base = 32;
			int compare;
			if (difficulty == DIFF_HARD) {
				compare = base * limit / 100;
			} else if (1 + Math.abs(new Random().nextInt()) % 100 > 50) {
				compare = base * limit / 100;
			} else {
				compare = 22;
			}
			GameBase.logMessage(" puanToTasAl > " + compare);
			// Taking the tile removes the trial copy and adds it again through takeDiscardTile, so
			// it ends at position 14 and bestIndex, computed before, still names the same tile.
			if (bestScore - currentScore > compare) {
				hand.removeElementAt(14);
				takeDiscardTile(hand, source);
				computerDiscardTile(hand, discard, bestIndex);
				return;
			}
			hand.removeElementAt(14);
		}
		// Otherwise a tile is drawn, and a drawn colour-4 tile is protected from the discard
		// choice as index1.
		drawFromStack(hand);
		if (((Tile) hand.lastElement()).color == 4) {
			index1 = hand.size() - 1;
		}
		computerPickBest(hand, discard, index, index1, limit);
	}
}
