/* Stand-in for the game (patched Minecraft 1.6.4), not the game: a living entity: dimension, position and facing. */
package unnamed;

public class of {
	public int ar;
	public double u;
	public double v;
	public double w;
	public float A;
	public float B;
}
