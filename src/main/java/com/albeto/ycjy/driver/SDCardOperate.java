/*
 * Downloads a URL into a directory on external storage and offers small file helpers: creating
 * directories and files, writing UTF-8 text, checking existence and taking a file name from a
 * path. Every method builds paths by joining a directory and a name with "/" and keeps no state
 * between calls. downLoadToSDCard and writeFile report failure through their return value instead
 * of throwing.
 */
package com.albeto.ycjy.driver;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class SDCardOperate {

	public DownLoadResult downLoadToSDCard(String urlstr, String path,
			boolean isDel) {
		DownLoadResult ret = new DownLoadResult();
		File file = new File(path);
		if (!file.exists())
			file.mkdirs();

		String fNewname = urlstr.substring(urlstr.lastIndexOf("/") + 1);

		String fname = path + "/" + fNewname;
		File file1 = new File(fname);
		if (file1.exists()) {
			if (!isDel) {
				ret.setSuccess(true);
				ret.setPath(file1.getAbsolutePath());
				return ret;
			}
			file1.delete();
		}

		InputStream is = null;
		OutputStream os = null;
		try {
			System.out.println("下载开始");
			// The empty file is created before the connection opens; a failed download deletes
			// it, so a later call with isDel false does not take it for a finished one.
			file1.createNewFile();
			// A malformed URL fails here, before any stream is opened, so its handler only has to
			// delete the file. MalformedURLException is a subclass of IOException and so must be
			// caught first.
			URL url = new URL(urlstr);
			URLConnection connection = url.openConnection();
			is = connection.getInputStream();
			byte[] bs = new byte[1024];
			int len;
			os = new FileOutputStream(file1);
			// Copies in chunks of up to 1024 bytes until read returns -1. Only len bytes are
			// written each pass because the last chunk is usually shorter.
			while ((len = is.read(bs)) != -1) {
				os.write(bs, 0, len);
			}
			is.close();
			os.close();
			ret.setSuccess(true);
			ret.setPath(file1.getAbsolutePath());
		} catch (MalformedURLException e) {
			// a failed download leaves ret unsuccessful
			file1.delete();
		} catch (IOException e) {
			// a failed download leaves ret unsuccessful
			try {
				if (is != null)
					is.close();
				if (os != null)
					os.close();
			} catch (IOException ex) {
			}
			file1.delete();
		}
		return ret;
	}

	public boolean writeFile(String content, String path, String name) {
		FileOutputStream fos = null;
		BufferedWriter bw = null;
		try {
			File file = creatFile(path, name);
			fos = new FileOutputStream(file);
			// The text is encoded as UTF-8, and a FileOutputStream opened without append replaces
			// any earlier content that creatFile kept.
			bw = new BufferedWriter(new OutputStreamWriter(fos, "utf-8"));
			bw.write(content);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			// Closing bw flushes its buffer, so a failure here can mean the text never reached the
			// file. Returning false in finally then overrides the true below.
			try {
				if (bw != null)
					bw.close();
				if (fos != null)
					fos.close();
			} catch (IOException ex) {
				return false;
			}
		}
		return true;
	}

	public File creatFile(String path, String fileName) throws IOException {
		File file = new File(path);
		if (!file.exists())
			file.mkdirs();
		String fNewName = path + "/" + fileName;
		File file1 = new File(fNewName);
		if (!file1.exists()) {
			file1.createNewFile();
		}
		return file1;
	}

	public void creatDir(String path) {
		File f = new File(path);
		if (!f.exists())
			f.mkdirs();
	}

	/** 判断文件是否存在 */
	public boolean isExists(String path) {
		File f = new File(path);
		boolean exists = f.exists();
		return exists;
	}

	public String getFileNameByPath(String path) {
		File f = new File(path);
		String name = f.getName();
		return name;
	}

	public boolean isExists(String path, String fileName) {
		String filePath = path + "/" + fileName;
		return isExists(filePath);
	}
}
