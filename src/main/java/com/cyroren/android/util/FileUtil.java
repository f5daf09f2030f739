/*
 * Hands out unique file paths under request and result folders and does whole-file UTF-8 reads and
 * writes. Each writing helper creates its parent directories and swallows close errors. The path
 * getters create the directory but not the file.
 */
package com.cyroren.android.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 
 * @ClassName: FileUtil
 * @Description: 订单文件的路径和读写。请求文件（用户发出的）在request目录，结果文件（译员的回复和
 *               下载的文件）在result目录，都在应用的外部文件目录下（不可用时为内部文件目录）
 *
 */
public class FileUtil {
	private static int sequence = 0;

	private static File dir(Context context, String name) {
		// getExternalFilesDir returns null when external storage is unavailable, hence the
		// fallback; the result of mkdirs is ignored.
		File base = context.getExternalFilesDir(null);
		if (base == null) {
			base = context.getFilesDir();
		}
		File dir = new File(base, name);
		dir.mkdirs();
		return dir;
	}

	/**
	 * 新文件名：类型、时间和序号，扩展名按类型（TXT文本.txt，AUD录音.m4a，PIC图片.jpg）
	 */
	private static synchronized String newFileName(String type) {
		// Example: type "PIC" gives "pic_" + 17-digit local time + "_" + sequence + ".jpg". An
		// unlisted type gets no extension, and a null type becomes "null_..." through
		// String.valueOf.
		String ext = "TXT".equals(type) ? ".txt" : "AUD".equals(type) ? ".m4a"
				: "PIC".equals(type) ? ".jpg" : "";
		String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
		// The counter is advanced under the class lock and keeps two names made in the same
		// millisecond apart; it restarts at 1 in each process.
		return String.valueOf(type).toLowerCase(Locale.US) + "_" + time + "_" + (++sequence) + ext;
	}

	public static String getRequestFilePath(Context context, String type) {
		return new File(dir(context, "request"), newFileName(type)).getPath();
	}

	public static String getResultFilePath(Context context, String type) {
		return new File(dir(context, "result"), newFileName(type)).getPath();
	}

	/**
	 * 下载的文件保存在这个目录
	 */
	public static String getResultFileDir(Context context) {
		return dir(context, "result").getPath();
	}

	public static boolean fileExists(String path) {
		// Null, empty or directory paths give false.
		return path != null && path.length() > 0 && new File(path).isFile();
	}

	/**
	 * 读出文本文件（UTF-8），读不到时为""
	 */
	public static String readFile(String path) {
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// Decoding once at the end keeps intact any multi-byte UTF-8 characters that straddle
			// a 4096-byte buffer boundary.
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			close(in);
		}
	}

	/**
	 * 把文字写入文件（UTF-8），需要时建立目录
	 */
	public static void writeFile(String text, String path) {
		OutputStream out = null;
		try {
			out = open(path);
			// Only IOException is caught; a null text throws out of the method after finally
			// closes the stream.
			out.write(text.getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(out);
		}
	}

	/**
	 * 把输入流全部写入文件，写完后关闭两个流
	 */
	public static void writeStreamToFile(InputStream in, String path) throws IOException {
		OutputStream out = null;
		try {
			out = open(path);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			// Both streams are closed even when copying fails, and the IOException still reaches
			// the caller.
			close(out);
			close(in);
		}
	}

	private static OutputStream open(String path) throws IOException {
		File parent = new File(path).getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		return new FileOutputStream(path);
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
