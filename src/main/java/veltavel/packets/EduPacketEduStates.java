/*
 * Carries the classroom and world states that the admin screens show, held in an
 * EduClientServerSettings. On the server the boolean constructor fills a new one from the
 * server's settings handlers; on the client the no-argument constructor holds
 * EduClientSettings.getS().serverSettings, so reading the packet updates that object in place.
 * Both read and write go through the fields in one fixed order. Dispatch hands the packet to the
 * handler's handleEduStates.
 */
package veltavel.packets;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import veltavel.client.EduClientServerSettings;
import veltavel.client.EduClientSettings;
import veltavel.server.EduMapSettingsHandler;
import veltavel.server.EduServerPropertiesHandler;
import veltavel.server.EduServerSettings;

import unnamed.ey;
import unnamed.ez;

public class EduPacketEduStates extends ey
{
	public EduClientServerSettings states;

	public EduPacketEduStates()
	{
		this.states = EduClientSettings.getS().serverSettings;
	}

	/**
	 * Builds the states on the server. With reloadSettings the world settings and server.properties
	 * are read from their files again first, so a change made by a command is seen.
	 */
	public EduPacketEduStates(boolean reloadSettings)
	{
		EduMapSettingsHandler world = EduServerSettings.getS().settingsWorldHandler;
		EduServerPropertiesHandler properties = EduServerSettings.getS().settingsServerProperties;
		if (reloadSettings)
		{
			world.loadSettings();
			properties.loadSettings();
		}

		this.states = new EduClientServerSettings();
		this.states.studentsCanTeleport = world.getStudentsCanTeleport();
		this.states.studentsCanUnstuck = world.getStudentsCanUnstuck();
		this.states.pvp = properties.getPVP();
		this.states.studentBuildDisabled = world.getStudentBuildDisabled();
		this.states.studentsFreezed = world.getStudentsFreezed();
		this.states.studentsMuted = world.getStudentsMuted();
		this.states.keepInventory = world.getKeepInventory();
		this.states.gameSpeedFast = world.getGameSpeedFast();
		this.states.weatherDisabled = world.getWeatherDisabled();
		this.states.fireAndTntDisabled = world.getFireAndTntDisabled();
		this.states.monsters = properties.getSpawnMonsters();
		this.states.animals = properties.getSpawnAnimals();
		this.states.villagers = properties.getSpawnNPCs();
		this.states.generateStructures = properties.getGenerateStructures();
		this.states.allowNether = properties.getAllowNether();
		this.states.gamemode = properties.getGamemode();
		this.states.difficulty = properties.getDifficulty();
	}

	/**
	 * Reads in exactly the order a(DataOutput) writes.
	 */
	@Override
	public void a(DataInput datainput) throws IOException
	{
		this.states.studentsCanTeleport = datainput.readBoolean();
		this.states.studentsCanUnstuck = datainput.readBoolean();
		this.states.pvp = datainput.readBoolean();
		this.states.studentBuildDisabled = datainput.readBoolean();
		this.states.studentsFreezed = datainput.readBoolean();
		this.states.studentsMuted = datainput.readBoolean();
		this.states.keepInventory = datainput.readBoolean();
		this.states.gameSpeedFast = datainput.readBoolean();
		this.states.weatherDisabled = datainput.readBoolean();
		this.states.fireAndTntDisabled = datainput.readBoolean();
		this.states.monsters = datainput.readBoolean();
		this.states.animals = datainput.readBoolean();
		this.states.villagers = datainput.readBoolean();
		this.states.generateStructures = datainput.readBoolean();
		this.states.allowNether = datainput.readBoolean();
		this.states.gamemode = datainput.readInt();
		this.states.difficulty = datainput.readInt();
	}

	@Override
	public void a(DataOutput dataoutput) throws IOException
	{
		dataoutput.writeBoolean(this.states.studentsCanTeleport);
		dataoutput.writeBoolean(this.states.studentsCanUnstuck);
		dataoutput.writeBoolean(this.states.pvp);
		dataoutput.writeBoolean(this.states.studentBuildDisabled);
		dataoutput.writeBoolean(this.states.studentsFreezed);
		dataoutput.writeBoolean(this.states.studentsMuted);
		dataoutput.writeBoolean(this.states.keepInventory);
		dataoutput.writeBoolean(this.states.gameSpeedFast);
		dataoutput.writeBoolean(this.states.weatherDisabled);
		dataoutput.writeBoolean(this.states.fireAndTntDisabled);
		dataoutput.writeBoolean(this.states.monsters);
		dataoutput.writeBoolean(this.states.animals);
		dataoutput.writeBoolean(this.states.villagers);
		dataoutput.writeBoolean(this.states.generateStructures);
		dataoutput.writeBoolean(this.states.allowNether);
		dataoutput.writeInt(this.states.gamemode);
		dataoutput.writeInt(this.states.difficulty);
	}

	@Override
	public void a(ez nethandler)
	{
		nethandler.handleEduStates(this);
	}

	/**
	 * 15 booleans of one byte and two ints of four.
	 */
	@Override
	public int a()
	{
		return 15 + 2 * 4;
	}
}
