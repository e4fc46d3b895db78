/*
 * Moves the world spawn to wherever a jv places this block, via N().a. The code confirms the move
 * by reading N()'s c, d and e back and comparing them with the block coordinates.
 */
package veltavel.blocks;

import java.util.Random;

import unnamed.abw;
import unnamed.akc;
import unnamed.aqz;
import unnamed.bv;
import unnamed.dm;
import unnamed.jv;
import unnamed.of;
import unnamed.ye;

public class EduBlockSpawnMP extends aqz {
	public EduBlockSpawnMP(int id) {
		super(id, akc.c);
	}

	@Override
	public void a(abw par1World, int x, int y, int z, int par5, int par6) {
		//proceed only server side
		if (par1World.I) return;
	}
	
	@Override
	public void a(abw par1World, int x, int y, int z, of par5EntityLiving, ye par6ItemStack) {
		if (par5EntityLiving instanceof jv) {
			// change world spawn location to match block coordinates
			par1World.N().a(x, y, z);
			
			int newSpLocX = par1World.N().c();
			int newSpLocY = par1World.N().d();
			int newSpLocZ = par1World.N().e();
			
			// if spawn was changed
			if (newSpLocX == x && newSpLocY == y && newSpLocZ == z)
				((jv) par5EntityLiving).a.b(new dm(bv.a().a("EduBlockSpawnMP.newSpawnBlockPlaced")+": "+x+"."+y+"."+z));
			else {
				((jv) par5EntityLiving).a.b(new dm(bv.a().a("EduBlockSpawnMP.newSpawnBlockErrorPlacing")));
			
				// On a mismatch the placer gets the error message and c is called with 0 at the
				// block's position.
				par1World.c(x, y, z, 0);
			}
		}
	}

	@Override
	public int a(Random par1Random) {
		return 0;
	}

}
