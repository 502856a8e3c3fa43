/*
 * Pairs a multipart part name with a file; the class itself offers only getters.
 */
package com.pridavio.expert.recommend.app.network;

import java.io.File;

/**
 * 文件上传参数
 */
public class UploadFileParam  {
	private String name;
	private File file;

	public String getName() {
		return name;
	}

	public File getFile() {
		return file;
	}

}
