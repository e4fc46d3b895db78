/*
 * One entry of the Give tab's drop-down: its button, the block or item id, the sub-kind and the
 * stack whose icon is drawn beside it.
 */
package veltavel.client;

import unnamed.ye;

public class EduDropDownItem
{
	public EduGuiButton eduguibutton;
	public int id;
	public int subId;
	public boolean isSubItem = false;
	public ye itemstack;
}
