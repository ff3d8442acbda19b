/*
 * Gives serializable SDK objects default JSON and XML renderings through the shared Gson instance,
 * plus a validate hook that does nothing unless overridden; XML is produced by streaming Gson
 * output into a JsonToXML writer rooted at the object's simple class name.
 */
package com.dorviza.wcrsdk.core.interfaces;

import com.dorviza.wcrsdk.core.utils.JSON;
import com.dorviza.wcrsdk.core.utils.xml.JsonToXML;

import java.io.Serializable;
import java.io.StringWriter;

public interface SDKData extends Serializable {
	default String toJSON() {
		return JSON.get().toJson(this);
	}
	default String toXML(){
		StringWriter w=new StringWriter();
		JsonToXML writer=new JsonToXML(w, this.getClass().getSimpleName());
		JSON.get().toJson(this,this.getClass(),writer);
		return w.toString();
	}
	default void validate() {
	}
}
