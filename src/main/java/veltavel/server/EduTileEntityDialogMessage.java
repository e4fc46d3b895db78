/*
 * A subclass of asp whose two overrides only pass their by argument on to the superclass, so it
 * behaves like asp under its own type.
 */
package veltavel.server;

import unnamed.asp;
import unnamed.by;

public class EduTileEntityDialogMessage extends asp {

    @Override
	public void b(by par1NBTTagCompound)
	{
		super.b(par1NBTTagCompound);
	}

	@Override
	public void a(by par1NBTTagCompound)
	{
		super.a(par1NBTTagCompound);
	}
}
