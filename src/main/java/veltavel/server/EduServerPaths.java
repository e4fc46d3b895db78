/*
 * Computes and holds the file-system locations of every settings, world and per-language data file
 * the server uses. initPaths builds all the public string fields from a base directory chosen by
 * RuntimeSettings.isMP(), a worlds/ or saves/ folder chosen by the multiplayer flag, the temporary
 * world name and a language code. It then creates the per-world files so later readers find them
 * on disk. EduServerSettings extends this class and calls initPaths in its constructor before
 * opening any handler. Every field except pathExternalLibraries stays null until initPaths runs.
 */
package veltavel.server;

import java.io.File;

import veltavel.RuntimeSettings;
import veltavel.global.tools.Datahandler;

public abstract class EduServerPaths {
    /**
     * Absolute path of the working directory with a trailing slash; it stays null if resolving it
     * fails on the first call.
     */
    public String pathCurrentDir;
    public String pathMapEduSettingsFile;
    public String pathServerWizardFile;
    public String pathServerProperties;
    public String pathMapEduSettings;
    public String pathEduMainDirectory;

    public String pathSavedMaps;
    public String pathTmpWorld;  // the world folder

    public String pathMapInfoFile;
    public String pathTmpWorldEduSettingsFolder;

    public String pathBannedCommandsFile;
    public String pathAllowedStudentCommandsFile;

    public String pathMapNoteLocationsFile;
    public String pathMapSignLocationsFile;
    public String pathMapNoteSettingsFile;
    public String pathMapAllowedTeleports;
    public String pathMapGeneralTeleportLocationsFile;
    public String pathMapTeleportLocationsFile;
    public String pathTeleportSettings;
    public String pathWorldEditFile;

    public String pathMapTexturesFile;

    public String pathDebugWritingFile;
    public String pathIgnoredServerMods;

    public String pathAssignmentData;
    public String pathMapQuestionLocationsFile;
    public String pathQuizzesDatabase;
    public String pathMapLogFile;

    public String pathReservedAliases;
    public String pathHomeLocations;
    public String pathTipFile;

    public String pathMapHomeBlockDataFile;
    /**
     * The only field with an initializer; initPaths never sets it, so it keeps "./lib/" unless
     * code assigns it directly.
     */
    public String pathExternalLibraries = "./lib/";

    public String fileServerToolJar;

    /**
     * The lang code is appended to the language-specific file names, so "en" gives
     * infoLocations_en.ini. For example, with isMP() true, isMultiplayer true and tmpWorldName
     * "tmpworld", pathTmpWorld is "../worlds/tmpworld" and the settings folder is
     * "../worlds/tmpworld/VeltaVel/".
     */
    public void initPaths(String lang, boolean isMultiplayer, String tmpWorldName) {
        String eduGameDir = "../";

        // The base directory follows RuntimeSettings.isMP(), not the isMultiplayer parameter, and
        // both branches overwrite the initial value.
        if (RuntimeSettings.isMP()) {
            eduGameDir = "../";
        } else {
            eduGameDir = "./";
        }

        // A bare file name; it is joined to pathTmpWorld when pathMapEduSettings is built.
        pathMapEduSettingsFile = "EduWorldSettings.ini";// the current world Edu settings
        pathEduMainDirectory = eduGameDir + ((isMultiplayer) ? "worlds/" : "saves/");
        pathServerWizardFile = eduGameDir + "settings/serverwizardsettings.ini";
        pathReservedAliases = eduGameDir + "settings/reserved_aliases.ini";
        pathHomeLocations = eduGameDir + "settings/home_locations.ini";
        pathWorldEditFile = eduGameDir + "settings/worldedit.ini";
        // The order of these assignments matters: pathEduMainDirectory must be set before
        // pathTmpWorld, and pathTmpWorld before every path built on it.
        pathTmpWorld = pathEduMainDirectory + tmpWorldName;
        pathSavedMaps = pathEduMainDirectory + "savedworlds";
        pathMapEduSettings = pathTmpWorld + "/" + pathMapEduSettingsFile;
        pathMapInfoFile = pathTmpWorld + "/" + "EduMapInfo.ini";
        pathBannedCommandsFile = eduGameDir + "settings/bannedservercommands.txt";
        pathAllowedStudentCommandsFile = eduGameDir + "settings/allowedstudentcommands.txt";

        // Ends with a slash so that file names can be appended directly.
        pathTmpWorldEduSettingsFolder = pathTmpWorld + "/VeltaVel/";

        pathMapTexturesFile = pathTmpWorldEduSettingsFolder + "textures.zip";
        pathMapNoteLocationsFile = pathTmpWorldEduSettingsFolder + "infoLocations_" + lang + ".ini";
        pathMapSignLocationsFile = pathTmpWorldEduSettingsFolder + "signLocations_" + lang + ".ini";
        pathMapNoteSettingsFile = pathTmpWorldEduSettingsFolder + "infoSettings.ini";

        // Replaces the settings/ value assigned earlier, so createRequiredFiles and all later
        // readers see the per-world home locations file.
        pathHomeLocations = pathTmpWorldEduSettingsFolder + "home_locations.ini";

        // Relative to the working directory, not to eduGameDir, so neither changes with isMP().
        pathDebugWritingFile = "../../debug/server.log";
        pathIgnoredServerMods = "../../launcher_res/settings/ignoredservermods.ini";

        pathMapQuestionLocationsFile = pathTmpWorldEduSettingsFolder + "questionLocations_" + lang + ".ini";
        pathQuizzesDatabase = pathTmpWorldEduSettingsFolder + "quizzes_" + lang + ".csv";
        pathMapLogFile = pathTmpWorldEduSettingsFolder + "log.csv";

        pathTipFile = pathTmpWorldEduSettingsFolder + "tips_" + lang + ".txt";

        pathMapTeleportLocationsFile = pathTmpWorldEduSettingsFolder + "teleportlocations_" + lang + ".ini";
        pathMapGeneralTeleportLocationsFile = pathTmpWorldEduSettingsFolder + "teleportlocations.ini";
        pathMapAllowedTeleports = pathTmpWorldEduSettingsFolder + "allowedteleports.ini";
        pathTeleportSettings = pathTmpWorldEduSettingsFolder + "teleportsettings.ini";

        pathAssignmentData = pathTmpWorldEduSettingsFolder + "assignmentdata.ini";

        // Plain names that resolve against the working directory.
        pathServerProperties = "server.properties";
        fileServerToolJar = "ServerWizard.jar";

        // A failure only prints a message, and initialization continues without pathCurrentDir.
        try {
            pathCurrentDir = new File(".").getCanonicalPath() + "/";
        } catch (Exception e) {
            System.out.println("Error getting path to current directory: " + e);
        }

        // Runs last because it reads paths assigned above.
        createRequiredFiles();
    }

    /**
     * Passes every per-world and settings file that the server edits to Datahandler.createFile.
     * pathMapEduSettings, pathServerWizardFile, pathWorldEditFile and the textures archive are not
     * in this list.
     */
    private void createRequiredFiles() {

        Datahandler.createFile(pathTeleportSettings);
        Datahandler.createFile(pathMapAllowedTeleports);
        Datahandler.createFile(pathMapGeneralTeleportLocationsFile);
        Datahandler.createFile(pathMapTeleportLocationsFile);

        Datahandler.createFile(pathTipFile);

        Datahandler.createFile(pathMapLogFile);
        Datahandler.createFile(pathMapQuestionLocationsFile);
        Datahandler.createFile(pathQuizzesDatabase);

        Datahandler.createFile(pathMapNoteSettingsFile);
        Datahandler.createFile(pathMapNoteLocationsFile);
        Datahandler.createFile(pathMapSignLocationsFile);

        Datahandler.createFile(pathBannedCommandsFile);
        Datahandler.createFile(pathAllowedStudentCommandsFile);

        Datahandler.createFile(pathReservedAliases);

        Datahandler.createFile(pathAssignmentData);

        Datahandler.createFile(pathHomeLocations);

        Datahandler.createFile(pathMapInfoFile);
    }

    public void setPathToCurrentWorld(String eduWorldFolderPath) {

    }
}
