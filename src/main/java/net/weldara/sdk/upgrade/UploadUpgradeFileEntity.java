/*
 * Request entity reporting an upgrade file result through public fields: machine key, success
 * flag, time, version, file URL and error details.
 */
package net.weldara.sdk.upgrade;

import net.weldara.sdk.request.entity.BaseEntity;

public class UploadUpgradeFileEntity extends BaseEntity {

	public String machineKey;
	public int isSuccess;
	public long time;
	public String version;
	public String fileUrl;
	public String errorCode;
	public String errorMsg;

	/**
	 * Lists every field with a capitalized label, and null fields print as null.
	 */
	@Override
	public String toString() {
		return "UploadUpgradeFileEntity [MachineKey=" + machineKey
				+ ", IsSuccess=" + isSuccess + ", Time=" + time + ", Version="
				+ version + ", FileUrl=" + fileUrl + ", ErrorCode="
				+ errorCode + ", ErrorMsg=" + errorMsg + "]";
	}
}
