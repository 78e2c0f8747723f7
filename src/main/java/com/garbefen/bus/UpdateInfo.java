/*
 * Holds the fields that parseUpdateInfo reads from the update-check reply; UpdateChecker reads
 * back the URL, description, MD5 and need-update flag. needUpdate starts false, so an object that
 * was never filled, or whose parse failed at the first field, offers no update.
 */
package com.garbefen.bus;

public class UpdateInfo {
	private boolean needUpdate;
	private int size;
	private String md5;
	private String version;
	private String url;
	private String description;

	public void setSize(int size) {
		this.size = size;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setNeedUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
	}

	public boolean getNeedUpdate() {
		return this.needUpdate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
