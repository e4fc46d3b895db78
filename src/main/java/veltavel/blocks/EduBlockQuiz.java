/*
 * Links each quiz block to an entry in the map question locations INI file, keyed by x.y.z with no
 * dimension. Placement starts that entry empty, and using the block sends the stored
 * comma-separated data to the player in an EduPacketQuizMessage. Both handlers do their work only
 * on the server. The block also reports power: strong power is the value h returns, and weak power
 * depends on bit 8 of it.
 */
package veltavel.blocks;

import java.util.Random;

import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketQuizMessage;
import veltavel.server.EduServerSettings;

import unnamed.abr;
import unnamed.abw;
import unnamed.acf;
import unnamed.akc;
import unnamed.aqz;
import unnamed.jv;
import unnamed.of;
import unnamed.uf;
import unnamed.ye;

public class EduBlockQuiz extends aqz  {
	public EduBlockQuiz(int id) {
		super(id, akc.q);	
	}
	
	@Override
	public int a(int par1, Random par2Random, int par3) {
		return 0;
	}
	@Override
	public void a(abw par1World, int x, int y, int z, abr par6Explosion) {
		par1World.c(x, y, z, this.cF);
	}
	
	/**
	 * Always notify near blocks when quiz blocks are placed
	 */
	@Override
 	public void a(abw par1World, int x, int y, int z, of par5EntityLiving, ye par6ItemStack) {		
		
 		//proceed only server side
 		if (par1World.I) return;
 		
 		// Placing over an existing key overwrites its data with an empty value.
 		String location = Integer.toString(x)+"."+Integer.toString(y)+"."+Integer.toString(z);
 		// create new location for question block with no data
 		Datahandler.iniSet(EduServerSettings.getS().pathMapQuestionLocationsFile, location, "");
 		// remove empty lines from the INI file
 		Datahandler.removeLineFromFile(EduServerSettings.getS().pathMapQuestionLocationsFile, "");
 		
	    // f is called on the block's own position and on its six face neighbours, each with this
	    // block's cF.
	    par1World.f(x, y, z, this.cF);
	    par1World.f(x, y-1, z, this.cF);
	    par1World.f(x, y+1, z, this.cF);
	    par1World.f(x-1, y, z, this.cF);
	    par1World.f(x+1, y, z, this.cF);
	    par1World.f(x, y, z-1, this.cF);
	    par1World.f(x, y, z+1, this.cF);
 	}
	
    /** 
     * Open quiz GUI when player clicks on block. 
     * Quiz data is loaded from INI file.
     */
	@Override
    public boolean a(abw par1World, int x, int y, int z, uf par5EntityPlayer, int side, float hitX, float hitY, float hitZ) {
        // quiz data is not known by client, skip loading if on client side
    	if (par1World.I) return false;
    	
    	if (par5EntityPlayer instanceof jv) {
			String location = Integer.toString(x)+"."+Integer.toString(y)+"."+Integer.toString(z);
			String data = Datahandler.iniGet(EduServerSettings.getS().pathMapQuestionLocationsFile, location);
			String[] list = null;
			try {
				if (data == null) {
					par5EntityPlayer.a("Did you remove the block data file by hand? Can't find the block data from the file..");
				} else {
					// A comma inside a field is stored as ;c; and restored after the split, e.g.
					// 'Is 1;c;000 big?,yes,no' gives 'Is 1,000 big?', 'yes' and 'no'.
					list = data.split( "," );
				}
				
				for (int counter = 0; counter < list.length; counter++)
				{
					list[counter] = list[counter].replaceAll(";c;", ",");
				}
				try {
					((jv) par5EntityPlayer).a.b(new EduPacketQuizMessage(list, location));					
				}
				catch (Exception e) {
					e.printStackTrace();
				}

			}
			// whole code is inside try clause so NULL pointer execptions and other errors can be handled
			catch (Exception e) {
				e.printStackTrace();
			}
    	}
		
        // Returns true on the server even when no data was found; the client path returns false
        // above.
        return true;
    }
    
    
	/**
	 * Returns the strength of the strong power, which is the block metadata.
	 */
	@Override
	public int b(acf par1IBlockAccess, int par2, int par3, int par4, int par5)
    {
        return par1IBlockAccess.h(par2, par3, par4);
    }

    /**
     * Returns the strength of the weak power based on the block.
     */
	@Override
    public int c(acf par1IBlockAccess, int par2, int par3, int par4, int par5)
    {
        int metadata = par1IBlockAccess.h(par2, par3, par4);

        // Only bit 8 counts: a value of 9 gives 1, a value of 7 gives 0, so weak power is never
        // above 1.
        if ((metadata & 8) == 0)
        {
            return 0;
        }
        else
        {
            return 1;
        }

    }

    /**
     * Can this block provide power.
     */
	@Override
    public boolean f()
    {
        return true;
    }

}
