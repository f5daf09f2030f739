/*
 * Stand-in for the program's server (not the real server): one request's input as the stand-in reads it.
 * The fields of the query string and of a UTF-8 url-encoded form or a multipart/form-data body
 * (parsed here by hand), and the uploaded file of a multipart body.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;

class Form {
	final Map<String, String> fields = new HashMap<String, String>();
	/** The part named "file" of a multipart body (any file part if none is so named), else null. */
	byte[] file;
	String fileName;

	/** The field's value, "" when it is missing. */
	String get(String name) {
		String v = fields.get(name);
		return v == null ? "" : v;
	}

	static Form read(HttpExchange ex) throws IOException {
		Form f = new Form();
		f.parseUrlEncoded(ex.getRequestURI().getRawQuery());
		byte[] body = readAll(ex.getRequestBody());
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
		if (type != null && type.toLowerCase().startsWith("multipart/form-data") && m.find()) {
			f.parseMultipart(body, m.group(1).trim());
		} else {
			f.parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1));
		}
		return f;
	}

	private void parseUrlEncoded(String s) throws UnsupportedEncodingException {
		if (s == null || s.isEmpty())
			return;
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			if (!k.isEmpty())
				fields.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
		}
	}

	/** Parts are separated by "--boundary"; each has headers, a blank line, then its content up to CRLF--boundary. */
	private void parseMultipart(byte[] body, String boundary) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-'))
				break; // the closing delimiter
			int headEnd = indexOf(body, blank, start);
			if (headEnd < 0)
				break;
			int end = indexOf(body, next, headEnd + 4);
			if (end < 0)
				break;
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
			String name = headerParam(head, "name");
			String filename = headerParam(head, "filename");
			if (filename != null) {
				if (file == null || "file".equals(name)) {
					file = content;
					fileName = filename;
				}
			} else if (name != null) {
				fields.put(name, new String(content, StandardCharsets.UTF_8));
			}
			pos = end + 2;
		}
	}

	private static String headerParam(String head, String key) {
		Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++)
				if (data[i + j] != pattern[j])
					continue outer;
			return i;
		}
		return -1;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}
}
