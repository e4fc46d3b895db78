/*
 * Keeps one home location per player in the home-locations INI file, keyed by player name with the
 * value x.y.z.dim, and ties it to placing and breaking this block. Placing removes any previous
 * home block and entry, writes the new entry and pushes it to the client. On the server, breaking
 * is allowed only for ops or the owner. The removal and refresh helpers share that file, so
 * convertCoordinatesToString and getStringAsArrayOfCoordinates must keep agreeing on the format.
 */
package veltavel.blocks;

import java.util.List;
import java.util.Random;

import veltavel.Blocks;
import veltavel.global.tools.Datahandler;
import veltavel.server.EduServerSettings;

import net.minecraft.server.MinecraftServer;

import unnamed.abr;
import unnamed.abw;
import unnamed.akc;
import unnamed.aqz;
import unnamed.bv;
import unnamed.jv;
import unnamed.of;
import unnamed.uf;
import unnamed.ye;

public class EduBlockHome extends aqz {
	public EduBlockHome(int id) {
		super(id, akc.c);
	}

	@Override
	public int a(int i, Random random, int j) {
		return 0;
	}

	/** When block is placed, record it as the player's home and send its coordinates to the player */
	@Override
	public void a(abw par1World, int x, int y, int z, of par5EntityLiving, ye par6ItemStack) {
		// Only a jv placer gets a home; for any other placer nothing is recorded. The order below
		// matters because both steps use the player name as key: the old entry must be read and
		// removed before the new one is written. Removal already refreshes the client with no
		// home, so the later refresh is what sends the new coordinates.
		if (!(par5EntityLiving instanceof jv)) return;
		jv player = (jv)par5EntityLiving;
		int dimension = par5EntityLiving.ar;
		
		// first make sure that if player had previous home coordinates recorded, then remove them
		removeUserOldHomeLocation(player.getName(), player.getName(), x, y, z, dimension);

		// then set home location coordinates to INI file
		setAliasHomeLocationToFile(x, y, z, dimension, player.getName());

		// home file was updated after removing location, needs refresh
		refreshHomeBlockLocationForPlayer(player);
		
		// alert player that home is now set to this location
		player.a(bv.a().a("MinecraftEdu.EduBlockHome.homeSetTo")+" "+convertCoordinatesToString(x, y, z, dimension));
	}

	/** 
	 * When block is destroyed, check if player breaking the block is op or the owner of the block. 
	 * If player is neither, the block is put back.
	 */
	@Override
	public boolean removeBlockByPlayer(abw par1World, uf player, int x, int y, int z) {

		// proceed as normal on client side
		if (par1World.I) return super.removeBlockByPlayer(par1World, player, x, y, z);

		// A missing entry becomes an empty string so the owner comparison below never sees null
		// and simply fails.
		String thisPlayerOwnedHomeCoordinates = Datahandler.iniGet(EduServerSettings.getS().pathHomeLocations, player.getName());
		if (thisPlayerOwnedHomeCoordinates==null) thisPlayerOwnedHomeCoordinates = "";

		// if player trying to remove this home is op, then remove block and alert owner
		if (MinecraftServer.F().eduGetServerConfigManager().eduIsOp(player.getName())) {
			// Stays empty if no line matches these coordinates, and is then passed on as the
			// alias.
			String actualHomeBlockOwner = "";
			// we need to get the owner of home block in this location as owner does not get alerted if op removes home block
			List<String> homeLocations = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathHomeLocations);
			for (String line : homeLocations) {
				try {
					// A line without '=' makes lineSplit[1] throw, which is caught and skipped, so
					// odd lines do not stop the scan; the first matching value wins.
					String[] lineSplit = line.split("=");
					// if player alias line for particular alias is found then 
					if (lineSplit[1].equals(convertCoordinatesToString(x, y, z, player.ar))) {
						actualHomeBlockOwner = lineSplit[0];
						break;
					}

				} catch (Exception e) {
					e.printStackTrace();
					continue;
				}
			}
			removeUserOldHomeLocation(actualHomeBlockOwner, player.getName(), x, y, z, player.ar);
			return super.removeBlockByPlayer(par1World, player, x, y, z);			
		}
		// if player trying to remove the block is owner of the block then it removal can continue
		else if (thisPlayerOwnedHomeCoordinates.equals(x+"."+y+"."+z+"."+player.ar)) {
			removeUserOldHomeLocation(player.getName(), player.getName(), x, y, z, player.ar);
			return super.removeBlockByPlayer(par1World, player, x, y, z);			
		}
		else {
			player.a(bv.a().a("MinecraftEdu.EduBlockHome.notYourHome"));
			par1World.c(x, y, z, this.cF);
		}
		return false;
	}

	/**
	 * Prevent explosions: If block is destroyed then place it back.
	 */
	@Override
	public void a(abw par1World, int x, int y, int z, abr par6Explosion) {
		par1World.c(x, y, z, this.cF);
	}

	/*
	 * Home block location is stored with dimension.
	 * <owner>=<x>.<y>.<z>.<dim>
	 */
	private static void setAliasHomeLocationToFile(int x, int y, int z, int dimension, String alias) {
		Datahandler.iniSet(EduServerSettings.getS().pathHomeLocations, alias, convertCoordinatesToString(x, y, z, dimension));
	}	

	/**
	 * Removes old home location from map but first finds out coordinates from .ini file.
	 * This is used when player picks up or replaces his home block.
	 * @param alias
	 * @param whoRemoved who is the user who triggered home removal (admin)
	 * @param newX
	 * @param newY
	 * @param newZ
	 * @return success status
	 */	
	private static boolean removeUserOldHomeLocation(String alias, String whoRemoved, int newX, int newY, int newZ, int newDimension) {
		// Returns false with no other effect when the alias has no entry.
		String oldHomeLocation = Datahandler.iniGet(EduServerSettings.getS().pathHomeLocations, alias);
		if (oldHomeLocation == null) return false;

		try {
			// A malformed stored value throws here and lands in the catch, so nothing is removed
			// and false is returned.
			int[] oldCoords = getStringAsArrayOfCoordinates(oldHomeLocation);

			// The old block is looked for in the world of its stored dimension; i is called only
			// when the old spot still holds the home block's cF, so any other block now there is
			// left alone.
			abw oldWorld = MinecraftServer.F().getWorldManager(oldCoords[3]);
			if (oldWorld.a(oldCoords[0], oldCoords[1], oldCoords[2]) == Blocks.blockHome.cF) {
				oldWorld.i(oldCoords[0], oldCoords[1], oldCoords[2]);
			}

			// remove the location from the .ini file
			Datahandler.removeLineFromFile(EduServerSettings.getS().pathHomeLocations, alias + "=" + convertCoordinatesToString(oldCoords[0], oldCoords[1], oldCoords[2], oldCoords[3]));

			// send message to player that his home was removed
			jv playerEntity = MinecraftServer.a(MinecraftServer.F()).f(alias);

			// remove location info from client if player is online
			refreshHomeBlockLocationForPlayer(playerEntity);
			// The refresh above already returns on null, so an offline owner just gets no message;
			// an online one is told whether they or whoRemoved did it.
			if (playerEntity != null) {

				// if the user removed the location himself
				if (alias.equals(whoRemoved))
					playerEntity.a(bv.a().a("MinecraftEdu.EduBlockHome.removingHomeLocation"));
				// admin removed the location
				else {
					playerEntity.a(bv.a().a("MinecraftEdu.EduBlockHome.yourHomeWasRemovedBy")+" "+whoRemoved);
				}
			}
		}
		catch (Exception e) { e.printStackTrace(); return false; }
		return true;
	}  

	/**
	 * Sends 'clienthomeblocklocation x y z dim', or NO_HOME when the entry is missing or empty; a
	 * null player is ignored, and an unparsable entry sends nothing.
	 */
	public static void refreshHomeBlockLocationForPlayer(jv player) {
		if (player == null) return;
		String homeBlockLocation = Datahandler.iniGet(EduServerSettings.getS().pathHomeLocations, player.getName());
		if (homeBlockLocation != null && !homeBlockLocation.isEmpty()) {
			try {
				int[] homeCoords = getStringAsArrayOfCoordinates(homeBlockLocation);
				player.sendEduServerMessage("clienthomeblocklocation "+homeCoords[0]+" "+homeCoords[1]+" "+homeCoords[2]+" "+homeCoords[3]);
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		// can't find home for player
		else {
			player.sendEduServerMessage("clienthomeblocklocation NO_HOME");
		}					
	}

	public static String convertCoordinatesToString(int x, int y, int z, int dimension) {
		// Dots are the only separator and a minus sign simply follows one, e.g. (-3, 70, 8, -1)
		// gives -3.70.8.-1.
		return x+"."+y+"."+z+"."+dimension;
	}

	public static int[] getStringAsArrayOfCoordinates(String home) throws Exception {
		int[] returnCoords = new int[4];
		// The dot is escaped because split takes a regex; fewer than four parts or a non-number
		// throws, and parts beyond four are ignored.
		String[] coords = home.split( "\\.");
		returnCoords[0] = Integer.parseInt(coords[0]);
		returnCoords[1] = Integer.parseInt(coords[1]);
		returnCoords[2] = Integer.parseInt(coords[2]);
		returnCoords[3] = Integer.parseInt(coords[3]);
		return returnCoords;				
	}
}
