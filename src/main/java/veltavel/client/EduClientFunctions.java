/*
 * Helpers for the client, one instance reached through getS().
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import veltavel.blocks.EduBlockStore;

import unnamed.bdi;

public class EduClientFunctions
{
	private static EduClientFunctions instance;

	public static EduClientFunctions getS()
	{
		if(instance == null)
		{
			instance = new EduClientFunctions();
		}
		return instance;
	}

	/**
	 * Reads every block of the box between the two corners (both included, in any order) from the
	 * player's world, with its id, metadata and the player's dimension.
	 */
	public List<EduBlockStore> getAreaOfBlocks(bdi player, EduBlockStore start, EduBlockStore end)
	{
		List<EduBlockStore> blocks = new ArrayList<EduBlockStore>();

		int minX = Math.min(start.x, end.x), maxX = Math.max(start.x, end.x);
		int minY = Math.min(start.y, end.y), maxY = Math.max(start.y, end.y);
		int minZ = Math.min(start.z, end.z), maxZ = Math.max(start.z, end.z);

		for(int x = minX; x <= maxX; x++)
		{
			for(int y = minY; y <= maxY; y++)
			{
				for(int z = minZ; z <= maxZ; z++)
				{
					blocks.add(new EduBlockStore(x, y, z, player.q.a(x, y, z), player.q.h(x, y, z), player.ar));
				}
			}
		}
		return blocks;
	}
}
