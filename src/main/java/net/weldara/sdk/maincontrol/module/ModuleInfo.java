/*
 * Plain data holder for one module entry: a name, a version, and enabled, required and forced
 * flags. The setters fill the fields without checks, and the IModuleInfo getters return them as
 * stored.
 */
package net.weldara.sdk.maincontrol.module;

import net.weldara.sdk.interfacelib.component.IModuleInfo;

public class ModuleInfo implements IModuleInfo{

	private boolean enabled;
	private String version;
	private String name;
	private boolean required;
	private boolean forced;
	
	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	@Override
	public boolean isForced() {
		return this.forced;
	}

	@Override
	public String getVersion() {
		return this.version;
	}

	public void setForced(boolean forced) {
		this.forced = forced;
	}

	@Override
	public boolean isRequired() {
		return this.required;
	}
}
