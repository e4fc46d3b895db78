/*
 * Serializable holder of an integer value and string id, both set by the constructor.
 */
package veltavel.server;

import java.io.Serializable;

public class EduCustomPacketHandler implements Serializable{
	int value;
	String id;
	public EduCustomPacketHandler(int v, String s){
		value = v;
		id = s;
	}
	public class SimpleClient {
		
	}
	
	public class SimpleServer {
		
	}

}
