/*
 * Resolves a typed name to an id by scanning the static aqz.s_2 array and then yc.g from index
 * 256, and builds drop-down suggestions from the same scan. findItem reports its result only
 * through the static fields itemID, isSubItem and subItemId. These fields are shared process-wide,
 * so callers must read them right after the call and before another call overwrites them.
 * findItemForDropDownMenu instead appends EduDropDownItem entries to a list the caller owns,
 * laying each button out below the previous one. Both searches compare against names passed
 * through translator and against the names of each entry's sub-entries.
 */
package veltavel.common;

import java.util.ArrayList;
import java.util.List;

import veltavel.RuntimeSettings;
import veltavel.client.EduDropDownItem;
import veltavel.client.EduGuiButton;

import unnamed.aqz;
import unnamed.bv;
import unnamed.ww;
import unnamed.yc;
import unnamed.ye;
import unnamed.yr;

public class EduGiveHelper {
	private static bv translator = bv.a();

	/**
	 * Result of the last findItem call: the matching id, as a number string passed through
	 * translator.a, or empty when nothing matched.
	 */
	public static String itemID = "";
	/**
	 * True when the match came from a sub-entry list; subItemId then holds that sub-entry's k()
	 * value, and otherwise stays 0.
	 */
	public static boolean isSubItem = false;
	public static int subItemId = 0;
	
	// Looks up a block or item by its localized name and stores its id
	// (and sub-item id) in the static fields above.
	public static void findItem(String itemNameLocalized) {

		boolean blockFound = false;
		boolean noSubItem = false;

		// Reset first so a search that matches nothing leaves itemID empty, isSubItem false and
		// subItemId 0 rather than the previous result.
		isSubItem = false;
		itemID = "";
		subItemId = 0;
		
		ye subItem;
		
		String rowItemName;

		//Search through blocks
		for (int i = 0; i < aqz.s_2.length; i++){
			noSubItem = false;
			if(aqz.s_2[i] != null){
				
				rowItemName = translator.a(aqz.s_2[i].A());
				// Only the row name is lowercased here, so a direct match needs itemNameLocalized
				// already in lower case; the sub-entry and item comparisons lowercase both sides.
				if(itemNameLocalized.equals(rowItemName.toLowerCase())){
					itemID = translator.a(Integer.toString(aqz.s_2[i].cF)) ;
					noSubItem = true;
					blockFound = true;
					// Setting blockFound here also makes the method skip the whole item search
					// below.
					break;
				}
				
				//Search for block that has subitems.
				if(noSubItem == false){
					List list = new ArrayList();
					aqz currentBlock = aqz.s_2[i];
					
					// Sub-entries are collected through getBlockSubBlocks when
					// RuntimeSettings.isMP() is true and through a(id, null, list) otherwise; both
					// fill list in place.
					if (RuntimeSettings.isMP())
					{
						aqz.s_2[i].getBlockSubBlocks(currentBlock.cF, list);
					}
					else
					{
						aqz.s_2[i].a(currentBlock.cF, (ww)null, list);
					}

					if (list != null) {
						for (int o = 0; o < list.size(); o++) {
							subItem = (ye) list.get(o);

							// On failure the previous name is kept.
							try {
								rowItemName = subItem.b().l(subItem);

								if(rowItemName == null || rowItemName.equals("")){
									rowItemName = (translator.a(subItem.a() + ".name").toLowerCase());
								}
							} catch (Exception e) {}

							if (itemNameLocalized.toLowerCase().equals(rowItemName.toLowerCase())) {

								isSubItem = true;
								subItemId = subItem.k();
								itemID = translator.a(Integer.toString(aqz.s_2[i].cF));
								return;
							}
						}
					}
				}
			}
		}
		
		//Didn't find an item, search through items!
		if(blockFound == false){
			// Runs only when the block scan found nothing; index u maps to entry u + 256, so u = 0
			// reads yc.g[256].
			noSubItem = false;
			//Rowid is -256, start numbering rows from 1 again, but always go forward +256 earlier!
			for (int u = 0; u < yc.g.length-256; u++){
				if(yc.g[u + 256] != null){
					rowItemName = translator.a(yc.g[u + 256].v());
					if(itemNameLocalized.toLowerCase().equals(rowItemName.toLowerCase())){
						itemID = translator.a(Integer.toString(yc.g[u + 256].cv)) ;
						noSubItem = true;
						// The first match ends the whole search; a direct one leaves isSubItem
						// false and subItemId 0.
						return;
					}

					if(noSubItem == false){
						// Sub-entries are listed only for items whose n() returns true.
						if(yc.g[u + 256].n()){
							List list = new ArrayList();
							yc currentItem = yc.g[u + 256];
							if (RuntimeSettings.isMP())
							{
								currentItem.getItemSubItems(currentItem.cv, list);
							}
							else
							{
								currentItem.a(currentItem.cv, (ww)null, list);
							}

							for(int i = 0; i < list.size(); i++){
								subItem = (ye) list.get(i);

								// On failure the previous name is kept.
								try {
									rowItemName = subItem.b().l(subItem);

									if(rowItemName == null || rowItemName.equals("")){
										rowItemName = (translator.a(subItem.a() + ".name").toLowerCase());
									}
								} catch (Exception e) {}

								if (itemNameLocalized.toLowerCase().equals(rowItemName.toLowerCase())){

									isSubItem = true;
									subItemId = subItem.k();
									itemID = translator.a(Integer.toString(yc.g[u + 256].cv));
									return;
								}
							}
						}
					}

				}
			}
		}
	}
	
	//Function utilized by DropDownMenu, which searches blocks and items and adds the ones whose names contain inputtedItem to dropDownList.
	public static void findItemForDropDownMenu(String inputtedItem, List<EduDropDownItem> dropDownList, int width, int height) {

		int itemsAdded = 0;
		// Cap on suggestions added by this call. It is checked only before each array entry, so
		// all of one entry's matching sub-entries are added before the next check: four added plus
		// three matches gives seven.
		int maxItems = 5;

		boolean foundSameItemInList = false;
		EduDropDownItem dropitem;
		ye subItem;
		String rowItemName;
		
		//Search through blocks
		for (int i = 1; i < aqz.s_2.length; i++){
			
			if(itemsAdded >= maxItems){
				return;
			}
			
			if(aqz.s_2[i] != null){
				
				rowItemName = translator.a(aqz.s_2[i].A());
				
				// continue also skips this entry's sub-entry scan, so sub-entries of a block named
				// exactly null.name never appear.
				if(rowItemName.equals(("null.name"))){
					continue;
				}
				
				// rowItemName is lowercased but inputtedItem is not, so it must already be lower
				// case to match; an empty inputtedItem matches every name.
				if(rowItemName.toLowerCase().contains(inputtedItem)){
					
					//Check if same item is in list. (Subtiles ect.)
					foundSameItemInList = false;
					// Compares labels case-insensitively against every entry in the list,
					// including ones the caller added before this call.
					for (int j = 0; j < dropDownList.size(); j++){
						if (dropDownList.get(j).eduguibutton.f.toLowerCase().equals(rowItemName.toLowerCase())){
							foundSameItemInList = true;
						}
					}
					
					if(foundSameItemInList == false && rowItemName.startsWith("tile.") == false){
						dropitem = new EduDropDownItem();
						// Buttons stack 20 pixels apart below those already listed: with width
						// 400, height 240 and two entries present, x = 40 and y = 120 - 22 + 40 =
						// 138. The button id counts additions in this call only.
						dropitem.eduguibutton = new EduGuiButton(itemsAdded, width / 2 - 160, height / 2 - 22 + (dropDownList.size() * 20), 260, 20, rowItemName);
						dropitem.eduguibutton.setButtonTextureFile("veltavel_textures/gui/EduAdminMenuGiveDropDown.png");
						dropitem.id = i;
						// A plain block entry gets a stack of count 1 with sub id 0, and subId and
						// isSubItem stay unset.
						dropitem.itemstack = new ye(aqz.s_2[i],1,0);
						dropDownList.add(dropitem);
						itemsAdded++;
					}
					
				}
				
				//Search for block that has subitems.
				List list = new ArrayList();
				aqz currentBlock = aqz.s_2[i];
				
				// Unlike findItem, sub-entries are always listed through a(id, null, list),
				// whatever RuntimeSettings.isMP() returns.
				currentBlock.a(currentBlock.cF, (ww)null, list);
				

				if (list != null && list.size() > 0) {
					for (int o = 0; o < list.size(); o++) {
						subItem = (ye) list.get(o);

						// On failure the previous name is kept.
						try {
							rowItemName = subItem.b().l(subItem);

							if(rowItemName == null || rowItemName.equals("")){
								rowItemName = (translator.a(subItem.a() + ".name"));
							}
						} catch (Exception e) {}

						if (rowItemName.toLowerCase().contains(inputtedItem)) {

							//Check if same item is in list. (Subtiles ect.)
							foundSameItemInList = false;
							for (int j = 0; j < dropDownList.size(); j++){
								if (dropDownList.get(j).eduguibutton.f.toLowerCase().equals(rowItemName.toLowerCase())){
									foundSameItemInList = true;
								}
							}
							
							// Here a name is dropped if it contains tile. anywhere, not only at
							// its start.
							if(foundSameItemInList == false && rowItemName.contains("tile.") == false){
								dropitem = new EduDropDownItem();
								dropitem.eduguibutton = new EduGuiButton(itemsAdded, width / 2 - 160, height / 2 - 22 + (dropDownList.size() * 20), 260, 20, rowItemName);
								dropitem.eduguibutton.setButtonTextureFile("veltavel_textures/gui/EduAdminMenuGiveDropDown.png");
								dropitem.id = i;
								dropitem.subId = subItem.k();
								dropitem.isSubItem = true;
								// Sub-entry items keep the listed stack itself, together with its
								// k() value as subId.
								dropitem.itemstack = subItem;
								
								dropDownList.add(dropitem);
								itemsAdded++;
							}
						}
					}
				}
			}
		}
		
		//Search through items, starting at index 256.
		for (int i = 0; i < yc.g.length-256; i++){
			if(itemsAdded >= maxItems){
				return;
			}
			
			if(yc.g[i + 256] != null){
				rowItemName = translator.a(yc.g[i + 256].v());

				if(rowItemName.toLowerCase().contains(inputtedItem)){
					
					foundSameItemInList = false;
					
					//Check if same item is in list. (Subtiles ect.)
					if(!(yc.g[i + 256] instanceof yr)){
						for (int j = 0; j < dropDownList.size(); j++){
							// Unlike the block checks, this comparison is case-sensitive.
							if (dropDownList.get(j).eduguibutton.f.equals(rowItemName)){
								foundSameItemInList = true;
							}
						}
					}
					
					if(foundSameItemInList == false && rowItemName.contains("item.") == false){
						if(yc.g[i + 256] instanceof yr){
							yr record = (yr) yc.g[i + 256];
							// The suffix is appended after the duplicate check, so it never takes
							// part in that comparison.
							rowItemName+=" - " + record.g();
						}
						
						dropitem = new EduDropDownItem();
						dropitem.eduguibutton = new EduGuiButton(itemsAdded, width / 2 - 160, height / 2 - 22 + (dropDownList.size() * 20), 260, 20, rowItemName);
						dropitem.eduguibutton.setButtonTextureFile("veltavel_textures/gui/EduAdminMenuGiveDropDown.png");

						// id is i + 255 while the entry read is i + 256: for i = 0 the entry is
						// yc.g[256] and the stored id is 255.
						dropitem.id = i+255;
						dropitem.itemstack = new ye(yc.g[i + 256].cv,1,0);
						
						dropDownList.add(dropitem);
						itemsAdded++;
					}
					
				}
				
				// Sub-entries are scanned for every item whose n() is true, whether or not the
				// item's own name matched.
				if(yc.g[i + 256].n()){
					List list = new ArrayList();
					yc currentItem = yc.g[i + 256];

					currentItem.a(currentItem.cv, (ww)null, list);

					for(int o = 0; o < list.size(); o++){
						subItem = (ye) list.get(o);

						// On failure the previous name is kept.
						try {
							rowItemName = subItem.b().l(subItem);

							if(rowItemName == null || rowItemName.equals("")){
								rowItemName = (translator.a(subItem.a() + ".name"));
							}
						} catch (Exception e) {}

						if(rowItemName.toLowerCase().contains(inputtedItem)){

							//Check if same item is in list. (Subtiles ect.)
							foundSameItemInList = false;
							
							for (int j = 0; j < dropDownList.size(); j++){
								if (dropDownList.get(j).eduguibutton.f.equals(rowItemName)){
									foundSameItemInList = true;
								}
							}
							
							if(foundSameItemInList == false && rowItemName.contains("item.") == false){
								dropitem = new EduDropDownItem();
								dropitem.eduguibutton = new EduGuiButton(itemsAdded, width / 2 - 160, height / 2 - 22 + (dropDownList.size() * 20), 260, 20, rowItemName);
								dropitem.eduguibutton.setButtonTextureFile("veltavel_textures/gui/EduAdminMenuGiveDropDown.png");
								dropitem.id = i+255;
								dropitem.subId = subItem.k();
								dropitem.isSubItem = true;
								dropitem.itemstack = subItem;
								
								dropDownList.add(dropitem);
								itemsAdded++;
							}

						}
					}
				}							
			}
		}
	}
}
