/*
 * Request entity wrapping a list of UpgradeFile; the getter returns the stored list itself, so
 * changes made through it are seen by this object.
 */
package net.weldara.sdk.upgrade;

import net.weldara.sdk.request.entity.BaseEntity;

import java.util.List;

public class UpgradeFileList extends BaseEntity {
	private List<UpgradeFile> files;

	public List<UpgradeFile> getFiles() {
		return files;
	}

	public void setFiles(List<UpgradeFile> files) {
		this.files = files;
	}
}
