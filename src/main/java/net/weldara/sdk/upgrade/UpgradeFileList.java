package net.weldara.sdk.upgrade;

import net.weldara.sdk.request.entity.BaseEntity;

import java.util.List;

import net.weldara.sdk.report.entity.OperateLog;

public class UpgradeFileList extends BaseEntity {
	private List<OperateLog> files;

	public List<OperateLog> getFiles() {
		return files;
	}

	public void setFiles(List<OperateLog> files) {
		this.files = files;
	}
}
