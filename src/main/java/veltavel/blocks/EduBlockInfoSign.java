/*
 * Defines a block whose explosion handler calls c with its own cF at the same spot and whose
 * a(Random) always returns 0.
 */
package veltavel.blocks;

import java.util.Random;

import unnamed.abr;
import unnamed.abw;
import unnamed.akc;
import unnamed.aqz;

public class EduBlockInfoSign extends aqz {
	public EduBlockInfoSign(int id) {
		super(id, akc.c);	
	}

	/**
	 * Prevent explosions: If block is destroyed then place it back.
	 */
	@Override
    public void a(abw par1World, int x, int y, int z, abr par6Explosion)
    {
        par1World.c(x, y, z, this.cF);
    }
	
	@Override
	public int a(Random par1Random) {
		return 0;
	}
	
}
