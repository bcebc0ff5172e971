package ZalleRa;

/**
 * One Okey tile. color is 0 to 3, or 4 for the two false okeys; rank is 0 to 12 for 1 to 13. x
 * and y are its pixel position on the player's rack; tiles elsewhere stay at 0, 0.
 */
public class Tile
{

	public int x;

	public int y;

	public int color;

	public int rank;

	public Tile(int x, int y, int color, int rank) {
		this.x = x;
		this.y = y;
		this.color = color;
		this.rank = rank;
	}
}
