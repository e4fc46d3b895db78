/*
 * Drives a timed change of surrounding blocks from each steppe dirt block. Its placement handler
 * schedules an update with delay 0, and its random-tick handler acts according to J() modulo
 * 24000. Between 1000 and 1500 it spreads to neighbours with id 12; between 1500 and 2000 it
 * replaces itself and may add a block on top; between 2000 and 2500 it calls b with 0. Each window
 * first checks the tropification setting.
 */
package veltavel.blocks;

import java.util.Random;

import veltavel.Blocks;
import veltavel.server.EduServerSettings;

import unnamed.abw;
import unnamed.akc;
import unnamed.aqz;

public class EduBlockSteppeDirt extends aqz  {

	public EduBlockSteppeDirt(int blockID) {
		super(blockID, akc.c);
        this.b(true);
	}
	
	@Override
	public int a(int par1, Random par2Random, int par3) {
		return 12;
	}
	
	/** 
	 * Steppe dirt block is updated always when such a block is placed to the world 
	 */
	@Override
	public void a(abw par1World, int par2, int par3, int par4)
	{
	   par1World.a(par2, par3, par4, this.cF, this.tickRate());
	}
	
	public int tickRate()
	{
	   return 0;
	}
	
	@Override
	public void a(abw par1World, int x, int y, int z, Random rand)
	{
		// Bounds are exclusive and the windows do not overlap, so one call acts in at most one
		// window; e.g. J() = 25200 gives 1200, the spread window, while exactly 1500 matches none.
		if(par1World.J()%24000L > 1000L && par1World.J()%24000L < 1500L && par1World.h(x,y,z)==0) {
	    	if(EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled()==false){
	    		return;
	    	}
			// Converted neighbours get 1 as an extra argument of f, whereas this window and the
			// next act only when h returns 0.
			if (par1World.a(x+1,y,z) == 12)		par1World.f(x+1, y, z, Blocks.blockSteppeDirt.cF, 1, 2);
			if (par1World.a(x-1,y,z) == 12)		par1World.f(x-1, y, z, Blocks.blockSteppeDirt.cF, 1, 2);
			if (par1World.a(x,y+1,z) == 12)		par1World.f(x, y+1, z, Blocks.blockSteppeDirt.cF, 1, 2);
			if (par1World.a(x,y-1,z) == 12)		par1World.f(x, y-1, z, Blocks.blockSteppeDirt.cF, 1, 2);
			if (par1World.a(x,y,z+1) == 12)		par1World.f(x, y, z+1, Blocks.blockSteppeDirt.cF, 1, 2);
			if (par1World.a(x,y,z-1) == 12)		par1World.f(x, y, z-1, Blocks.blockSteppeDirt.cF, 1, 2);
		}
		if(par1World.J()%24000L > 1500L && par1World.J()%24000L < 2000L){
	    	if(EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled()==false){
	    		return;
	    	}
			if(par1World.h(x,y,z)==0){
		    	if(Math.random() <= 0.15)
		    		par1World.c(x, y, z, 2);
		    	else
		    		par1World.c(x, y, z, 3);
		    	
		    	// Each test draws a new random number and runs only when the earlier ones failed,
		    	// so with l true the chances are 1%, then 0.99 × 0.03, about 3%, and so on.
		    	if(Math.random() <= 0.01 && par1World.l(x, y + 1, z))
		    		par1World.c(x, y + 1, z, 6);
		    	else if(Math.random() <= 0.03 && par1World.l(x, y + 1, z))
		    		par1World.c(x, y + 1, z, 37);
		    	else if(Math.random() <= 0.04 && par1World.l(x, y + 1, z))
		    		par1World.c(x, y + 1, z, 38);
		    	else if(Math.random() <= 0.05 && par1World.l(x, y + 1, z))
		    		par1World.c(x, y + 1, z, 31);
			}
	    }
	    if(par1World.J()%24000L > 2000L && par1World.J()%24000L < 2500L){
	    	if(EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled()==false){
	    		return;
	    	}
	    	// Unlike the two windows above, this one does not test h first.
	    	par1World.b(x, y, z, 0, 2);
        }
	}
}
