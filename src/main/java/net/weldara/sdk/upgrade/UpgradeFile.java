/*
 * Describes one file within an upgrade: name, path, checksum, format, download URL and priority,
 * each filled through a setter. It exposes no getters, and its owner link to UpgradeInfo is fixed
 * at construction.
 */
package net.weldara.sdk.upgrade;

public class UpgradeFile {

	private String name, path, checksum, format, downloadUrl;
	private int priority;

	/**
	 * Package-visible final back-reference, set only by the constructor.
	 */
	final UpgradeInfo owner;

	public UpgradeFile(UpgradeInfo owner) {
		this.owner = owner;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
}
