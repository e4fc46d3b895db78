/*
 * Switches the client's active resource pack between the default pack and the pack file sent by
 * the server, deletes that file on cleanup, and hands a pack to EduThreadSendTexturesToClient on
 * the server side. The client methods work through mc.L(): they refresh its list with a() before
 * selecting a pack and call mc.a() after any change to the selection.
 */
package veltavel.common;

import java.io.File;

import veltavel.Debug;
import veltavel.client.EduClientSettings;
import veltavel.server.EduThreadSendTexturesToClient;

import unnamed.atv;
import unnamed.bjv;
import unnamed.jv;

public class ServerResourcePackHandler {
	

	public static String TEXTURE_PACK_DEFAULT_NAME = "Default";
	public static String TEXTURE_PACK_CUSTOM_CLIENT_NAME = "eduserverresourcepack.zip";
	public static String TEXTURE_PACK_CUSTOM_SERVER_NAME = "textures.zip";
	
	public static void removeCustomServerTexturePackInClient(atv mc) throws Exception{
		
		bjv res;
		boolean needUpdating = false;
		
		// The selection is reset only when the active pack's name equals
		// TEXTURE_PACK_CUSTOM_CLIENT_NAME; the file below is deleted in either case.
		if(mc.L().d().equals(TEXTURE_PACK_CUSTOM_CLIENT_NAME)){
			
			mc.u.m = TEXTURE_PACK_DEFAULT_NAME;
			mc.u.b();
			
			for(Object iter : mc.L().b()){
				res = (bjv) iter;
				
				//If res has the correct name, release it.
				if(res != null && res.d().equals(TEXTURE_PACK_CUSTOM_CLIENT_NAME)){
					res.b();
				}
			}
			
			mc.L().a(new bjv[0]);
			needUpdating = true;
		}
		
		//Delete the ServerResourcePack file.
		File file = new File(EduClientSettings.getS().pathServerTexturesFile);
		
		// A failed delete is only logged, so the method still refreshes and returns normally.
		if(file.exists()){
			if(!file.delete()){
				Debug.printDebug("Could not delete eduserverresourcepack.zip file: " + file.getAbsolutePath());
			}
		}

		
		// The refresh runs only if the custom pack was active, so deleting an unused file triggers
		// no reload.
		if(needUpdating){
			//Refresh the texturepacks.
			mc.L().a();
			mc.a();
		}
	}
	
	public static void setCurrentResourcePackInClient(String resourcePackName, atv mc){
		
		//Refresh the available texturepacks in the client
		mc.L().a();
		
		bjv res = null;
		bjv foundRes = null;
		
		//Loop the texturepacks.
		for(Object iter : mc.L().b()){
			res = (bjv) iter;
			
			// No break, so if several packs share the name, the last one found is selected.
			if(res != null && res.d().equals(resourcePackName)){
				foundRes = res;
			}
		}
		
		if(foundRes != null){
			Debug.printDebug("setting up custom resource pack");
			mc.L().a(new bjv[]{foundRes});
			mc.a();
		}else{
			Debug.printDebug("Could not find texture pack to utilize: " + resourcePackName);
		}
	}
	
	public static void sendCustomResourcePackToClient(jv entityplayermp, File resourcePackLocation, boolean waitBeforeSending)
	{
		// The whole send is left to the EduThreadSendTexturesToClient constructor, and the created
		// object is not kept.
		new EduThreadSendTexturesToClient(entityplayermp, resourcePackLocation, waitBeforeSending);
	}
	
	public static boolean serverHasCustomResourcePack(){
		// Always false, so callers that check it never treat the server as having a custom pack.
		return false;
	}
}
