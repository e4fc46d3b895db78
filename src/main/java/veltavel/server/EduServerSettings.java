/*
 * Lazily created singleton that holds the server-wide settings and runtime state, on top of the
 * path fields it inherits from EduServerPaths. The constructor picks a language, calls initPaths,
 * builds one handler per settings file and loads those handlers. It then sets the player limit
 * from Version.getEduVersion() and keeps the version entry in the server wizard file current.
 * Other server code reaches it through getS(), as the idle-player checks in EduServerThread do
 * through settingsServerHandler. The frozen, muted and build-mode student lists are shared mutable
 * state that this class holds but never changes.
 */
package veltavel.server;

import java.awt.Point;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import veltavel.RuntimeSettings;
import veltavel.global.Application;
import veltavel.global.Version;
import veltavel.global.localization.Localization;
import veltavel.global.sharedcode.settinghandlers.ServerWizardSettingsHandler;
import veltavel.global.tools.Datahandler;

public class EduServerSettings extends EduServerPaths {

    // ============================================================
    // Single Instance of the class that should be used
    // ============================================================
    private static EduServerSettings singleton;

    /**
     * The first call runs the whole constructor, including file reads and writes, so the first
     * access decides when paths and handlers come into being.
     */
    public static EduServerSettings getS() {
        if (singleton == null) {
            singleton = new EduServerSettings();
        }
        return singleton;
    }
    // ============================================================
    // Public Variables
    // ============================================================
    public String versionText;
    /**
     * Only a default; the constructor always overwrites it from the edition.
     */
    public int  maxPlayers  = 10;
    public String world_type = "";
    public ArrayList<String> freezedStudentList = new ArrayList<String>();
    public ArrayList<String> mutedStudentList = new ArrayList<String>();
    /**
     * A list containing the names of all the students in build mode
     */
    public ArrayList<String> studentsInBuildMode = new ArrayList<String>();
    /**
     * Static, unlike the other fields, and never assigned in this class.
     */
    public static EduMessageHandler edumsghandler;
    public boolean debugWindowSize = false;
    /**
     * Default position 800, 480.
     */
    public Point debugWindowPointPos = new Point(800, 480);
    public boolean debugPackets = false;
    public Edu_WE_WorldEdit worldEdit;
    public boolean worldEditFound = false;
    // Handlers
    public EduMapSettingsHandler settingsWorldHandler;
    public ServerWizardSettingsHandler settingsServerHandler;
    public EduWorldEditSettingsHandler settingsWorldEditHandler;
    public EduServerPropertiesHandler settingsServerProperties;

    // ============================================================
    // Constructor
    // ============================================================
    private EduServerSettings()
    {
        // Read language, from the world folder that initPaths builds for this mode
        String mapInfo = (RuntimeSettings.isMP() ? "../" : "./") + "worlds/tmpworld/EduMapInfo.ini";
        String mapName = Datahandler.iniGet(mapInfo, "name_" + Localization.getS().getCurrentLanguage().getLangShort());
        String description = Datahandler.iniGet(mapInfo, "description_" + Localization.getS().getCurrentLanguage().getLangShort());

        // The current language drives file names only when both its name and description entries
        // exist. For example, a current language "fi" with no name_fi entry falls back to the
        // default language's files.
        if (mapName != null && description != null)
        {
            // Both branches pass isMultiplayer true and the world name "tmpworld".
            initPaths(Localization.getS().getCurrentLanguage().getLangShort(), true, "tmpworld");
        }
        else
        {
            initPaths(Localization.getS().getDefaultLanguage().getLangShort(), true, "tmpworld");
        }

        // Create handlers once so we dont have to recreate them from
        // files whenever we need to read some variables
        if (settingsWorldHandler == null){
            // On a fresh instance every handler field starts null, so each of these blocks runs
            // exactly once.
            settingsWorldHandler = new EduMapSettingsHandler(new File(pathMapEduSettings), "false");
        }
        if (settingsServerHandler == null){
            settingsServerHandler = new ServerWizardSettingsHandler(new File(pathServerWizardFile), "false");
        }
        if (settingsWorldEditHandler == null){
            settingsWorldEditHandler = new EduWorldEditSettingsHandler(new File(pathWorldEditFile), "");
        }
        if (settingsServerProperties == null){
            settingsServerProperties = new EduServerPropertiesHandler(new File(pathServerProperties), "true");
        }

        if (settingsServerHandler.getWriteDebugLogToFile()) {
            initFileDebugWriting();
        }

        // Load all settings handlers
        settingsWorldEditHandler.loadSettings();
        settingsServerProperties.loadSettings();
        settingsServerHandler.loadSettings();

        // Edition 0 gives 3 players ("Free version"), edition 1 gives 10 ("Premium version"), and
        // any other value gives 999 ("Classroom").
        if (Version.getEduVersion() == 0) {
            maxPlayers = 3;
            versionText = "Free version";
        } else if (Version.getEduVersion() == 1) {
            maxPlayers = 10;
            versionText = "Premium version";
        } else {
            maxPlayers = 999;
            versionText = "Classroom";
        }

        // When the entry is missing or empty it is written first. If it differs from the running
        // version it is overwritten, so "1.4" in the file with version 1.5 becomes "1.5". After
        // the constructor the file always holds Double.toString of the current version.
        String verCheck = Datahandler.iniGet(pathServerWizardFile, "version");
        if (verCheck == null || verCheck.equals(""))
        {
            Datahandler.iniSet(pathServerWizardFile, "version", Double.toString(Version.getVersion()));
            verCheck = Double.toString(Version.getVersion());
        }
        if (!Double.toString(Version.getVersion()).equals(verCheck))
        {
            Datahandler.iniSet(pathServerWizardFile, "version", Double.toString(Version.getVersion()));
        }
    }

    public String getTitleText() {
        return Application.getApplicationTitle();
    }

    /**
     * Collects every EduServerPaths field whose name starts with "path" into a name-to-value map.
     * It passes that map, with the debug log file, to EduServerFunctions.enableDebugFileWriting.
     * Any exception is printed and construction continues.
     */
    private void initFileDebugWriting() {
        try {
            HashMap<String, String> paths = new HashMap<String, String>();
            // getClass() is EduServerSettings, so this reads only the fields declared in
            // EduServerPaths, not those declared here; all of them are String, so the cast below
            // holds.
            Field[] fields = getClass().getSuperclass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                // Save all class variables, which names start with "path"
                if (fields[i].getName().startsWith("path")) {
                    paths.put(fields[i].getName(), (String)fields[i].get(this));
                }
            }
            EduServerFunctions.enableDebugFileWriting(new File(pathDebugWritingFile), paths);
        }
        catch (Exception e) {
            System.out.println("Could not initialize debug writing: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The external_lib_path entry in the server wizard file overrides the ./lib/ default when it
     * is not blank. Its value is concatenated directly with the jar name, so it must end with a
     * separator. The jar file is mapped to the class name that EduServerFunctions loads from it.
     */
    private void loadExternalJarClasses() {
        // Load worldedit if available
        String overrideClassPath = Datahandler.iniGet(pathServerWizardFile, "external_lib_path");
        if (overrideClassPath == null || overrideClassPath.trim().equals("")) {
            overrideClassPath = this.pathExternalLibraries;
        }

        HashMap<File, String> loadableJarClasses = new HashMap<File, String>();
        loadableJarClasses.put(new File(overrideClassPath + "worldedit-5.5.1.jar"), "com.sk89q.worldedit.WorldEdit");

        EduServerFunctions.loadExternalClassesToClasspath(loadableJarClasses);
    }

    /**
     * Throwing here stops clone() from producing a second instance.
     */
    @Override
    public Object clone() throws CloneNotSupportedException{
        throw new CloneNotSupportedException();
    }
}
