/*
 * Works like the steppe dirt block but under the desertification setting. After a zero-delay
 * scheduled update, random ticks in the same J() modulo 24000 windows do three things in turn:
 * they convert neighbouring grass, gravel and dirt to steppe sand, then replace the block with J's
 * block and maybe add one on top, then call b with 0.
 */
package veltavel.blocks;

import java.util.Random;

import veltavel.Blocks;
import veltavel.server.EduServerSettings;

import unnamed.abw;
import unnamed.akc;
import unnamed.aqz;

public class EduBlockSteppeSand extends aqz  {

	public EduBlockSteppeSand(int blockID) {
		super(blockID, akc.c);
        this.b(true);
	}

	/** 
	 * Drops what dirt drops when broken
	 */
	@Override
	public int a(int par1, Random par2Random, int par3) {
		// par1 and par3 are ignored; A's method always gets 0 and 1 together with the same Random.
		return aqz.A.a(0, par2Random, 1);
	}
	
	/** 
	 * Steppe sand block is updated always when such a block is placed to the world 
	 */
	@Override
	public void a(abw par1World, int par2, int par3, int par4)
	{
	   // The delay comes from a(abw) below, so the scheduled update is always given 0.
	   par1World.a(par2, par3, par4, this.cF, this.a(par1World));
	}
	
	@Override
	public int a(abw par1World)
	{
	   return 0;
	}
	
	@Override
	public void a(abw par1World, int x, int y, int z, Random rand)
	{
		if(par1World.J()%24000L > 1000L && par1World.J()%24000L < 1500L && par1World.h(x,y,z)==0) {
	    	if(EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled()==false){
	    		return;
	    	}
	    	// Each neighbour is checked against these three ids and, on a match, f is called with
	    	// sand plus the extra arguments 1 and 2; later spreading from it still needs h to
	    	// return 0.
	    	int grass = aqz.z.cF, gravel = aqz.K.cF, dirt = aqz.A.cF, sand = Blocks.blockSteppeSand.cF;
	    	if (par1World.a(x+1,y,z) == dirt || par1World.a(x+1,y,z) == grass || par1World.a(x+1,y,z) == gravel)		par1World.f(x+1, y, z, sand, 1, 2);
			if (par1World.a(x-1,y,z) == dirt || par1World.a(x-1,y,z) == grass || par1World.a(x-1,y,z) == gravel)		par1World.f(x-1, y, z, sand, 1, 2);
			if (par1World.a(x,y+1,z) == dirt || par1World.a(x,y+1,z) == grass || par1World.a(x,y+1,z) == gravel)  	par1World.f(x, y+1, z, sand, 1, 2);
			if (par1World.a(x,y-1,z) == dirt || par1World.a(x,y-1,z) == grass || par1World.a(x,y-1,z) == gravel)		par1World.f(x, y-1, z, sand, 1, 2);
			if (par1World.a(x,y,z+1) == dirt || par1World.a(x,y,z+1) == grass || par1World.a(x,y,z+1) == gravel)		par1World.f(x, y, z+1, sand, 1, 2);
			if (par1World.a(x,y,z-1) == dirt || par1World.a(x,y,z-1) == grass || par1World.a(x,y,z-1) == gravel)		par1World.f(x, y, z-1, sand, 1, 2);
		}
		if(par1World.J()%24000L > 1500L && par1World.J()%24000L < 2000L){
	    	if(EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled()==false){
	    		return;
	    	}
			if(par1World.h(x,y,z)==0){
		    	par1World.c(x, y, z, aqz.J.cF);
		    	
		    	// Separate draws: with l true, ba is chosen with 1% chance and ad with about 0.99
		    	// × 0.03, roughly 3%; otherwise nothing is added on top.
		    	if(Math.random() <= 0.01 && par1World.l(x, y + 1, z))
		    		par1World.c(x, y + 1, z, aqz.ba.cF);
		    	else if(Math.random() <= 0.03 && par1World.l(x, y + 1, z))
		    		par1World.c(x, y + 1, z, aqz.ad.cF);
			}
	    }
	    if(par1World.J()%24000L > 2000L && par1World.J()%24000L < 2500L){
	    	if(EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled()==false){
	    		return;
	    	}
	    	// Like the dirt block, this last window acts without testing h.
	    	par1World.b(x, y, z, 0, 2);
        }
	}
}
