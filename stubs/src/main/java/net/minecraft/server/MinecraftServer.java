/*
 * Stand-in for the game (patched Minecraft 1.6.4), not the game: the running server. It has one world per dimension, the
 * player list and the command manager; its log lines are kept in log. start() is where the game
 * starts the mod once.
 */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import veltavel.server.EduServerStart;

import unnamed.ab;
import unnamed.abw;
import unnamed.ad;
import unnamed.hn;
import unnamed.jv;

public class MinecraftServer implements ad {
	private static MinecraftServer instance;
	private final hn players = new hn();
	private final ab commands = new ab();
	private final Map<Integer, abw> worlds = new HashMap<Integer, abw>();
	/** Non-null while the server is busy with a task. */
	public String d;
	/** Whether the game runs with its server window. */
	public boolean hasGui;
	public final List<String> log = new ArrayList<String>();

	public MinecraftServer() {
		instance = this;
	}

	public static MinecraftServer F() {
		return instance;
	}

	public static hn a(MinecraftServer server) {
		return server.players;
	}

	public hn eduGetServerConfigManager() {
		return players;
	}

	public void e(String message) {
		log.add(message);
		System.out.println("[server] " + message);
	}

	public abw getWorldManager(int dimension) {
		abw world = worlds.get(dimension);
		if (world == null) {
			world = new abw(false);
			worlds.put(dimension, world);
		}
		return world;
	}

	public ab G() {
		return commands;
	}

	/** The server start: the game starts the mod here. */
	public void start() {
		EduServerStart.start(this);
	}

	/** A player logs in, in dimension 0. */
	public jv join(String name, boolean op) {
		jv player = new jv(this, name);
		player.playerIsAdmin = op;
		if (op) {
			players.ops.add(name.toLowerCase());
		}
		players.a_2.add(player);
		return player;
	}
}
