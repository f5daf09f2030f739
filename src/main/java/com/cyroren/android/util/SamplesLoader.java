/*
 * Reads a samples text file into a version, a JSON array of categories and a list of sentence
 * triples, and changes nothing stored until the whole file has parsed and the version check has
 * passed. Then the version is saved, the old text files and db_samples rows are deleted, and each
 * sentence gets a Chinese file, a Korean file and one record. The categories go to SettingUtil
 * last. Both public entry points open a stream and hand it to the private load.
 */
package com.cyroren.android.util;

import android.content.Context;

import com.cyroren.android.R;
import com.cyroren.android.storage.Record;
import com.cyroren.android.storage.RecordDao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @ClassName: SamplesLoader
 * @Description: 导入常用语文件：句子存入db_samples（每句的中文和韩文各存一个文本文件），
 *               分类存给SettingUtil.getSamples，文件的版本存为常用语版本。
 *
 * 文件格式（UTF-8纯文本，空行和#开头的行忽略）：
 * <pre>
 * version=2
 * [greeting] 问候
 * 你好。 = 안녕하세요.
 * </pre>
 * "version=N"为版本（至少为1）；"[name] title"开始一个分类（name为数据库中的category，
 * title为列表中显示的名字）；其余的行为"中文 = 韩文"，属于上面最近的分类。
 */
public class SamplesLoader {

	/**
	 * 导入随应用发布的常用语（res/raw/samples.txt），版本比已有的旧时不导入
	 */
	public static boolean importBundledSamples(Context context) {
		return load(context, context.getResources().openRawResource(R.raw.samples));
	}

	/**
	 * 导入服务器发来的常用语文件
	 */
	public static boolean load(Context context, String path) {
		try {
			// A missing or unreadable path fails here and returns false before anything stored is
			// touched.
			return load(context, new FileInputStream(path));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private static boolean load(Context context, InputStream in) {
		int version = 0;
		JSONArray categories = new JSONArray();
		// 每项：category, 中文, 韩文
		List<String[]> sentences = new ArrayList<String[]>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String category = null;
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				// Branch order matters: a "version=2" line also contains '=', so it must be caught
				// before the sentence branch.
				int eq = line.indexOf('=');
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				} else if (line.startsWith("version=")) {
					version = Integer.parseInt(line.substring(8).trim());
				} else if (line.startsWith("[") && line.indexOf(']') > 1) {
					category = line.substring(1, line.indexOf(']')).trim();
					String title = line.substring(line.indexOf(']') + 1).trim();
					JSONObject o = new JSONObject();
					o.put("name", category);
					o.put("title", title.length() > 0 ? title : category);
					categories.put(o);
				} else if (category != null && eq > 0) {
					sentences.add(new String[] { category, line.substring(0, eq).trim(),
							line.substring(eq + 1).trim() });
				}
			}
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		// With no version line the version stays 0 and the file is refused; an equal version is
		// imported again, so with 2 stored a version-2 file replaces the set and a version-1 file
		// returns false.
		if (version < 1 || version < UserPrefs.getSamplesVersion(context)) {
			return false;
		}

		// 版本先存好：RecordDao以它为db_samples的数据库版本，升级时表被重建
		UserPrefs.setSamplesVersion(context, version);
		// Old files are removed so that a shorter new set leaves no stale numbered files from a
		// longer one.
		File dir = new File(context.getFilesDir(), "samples");
		File[] old = dir.listFiles();
		for (int i = 0; old != null && i < old.length; i++) {
			old[i].delete();
		}
		dir.mkdirs();
		RecordDao dao = new RecordDao(context, "db_samples");
		dao.deleteAllRecords();
		for (int i = 0; i < sentences.size(); i++) {
			String[] s = sentences.get(i);
			String request = new File(dir, i + "_chi.txt").getPath();
			String result = new File(dir, i + "_kor.txt").getPath();
			FileUtil.writeFile(s[1], request);
			FileUtil.writeFile(s[2], result);
			Record record = new Record();
			// The index runs across all categories, so ids such as "greeting_0" stay unique even
			// when two categories share a name.
			record.setIdRecord(s[0] + "_" + i);
			record.setLangRequest("CHI");
			record.setLangResult("KOR");
			record.setTimeRequest("");
			record.setTimeResult("");
			record.setFormatRequest("TXT");
			record.setFormatResult("TXT");
			record.setUrlRequest(request);
			record.setUrlResult(result);
			record.setStatus("C");
			record.setFavorite("F");
			record.setCategory(s[0]);
			dao.insertRecord(record);
		}
		dao.closeDb();
		SettingUtil.saveSamples(context, categories);
		return true;
	}
}
