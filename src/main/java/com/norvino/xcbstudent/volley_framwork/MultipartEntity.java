package com.norvino.xcbstudent.volley_framwork;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A multipart/form-data body: text parts and file parts, written out in the order they were added.
 */
public class MultipartEntity {
	private final String boundary = "----xcb" + System.currentTimeMillis();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private IOException failure;

	public void addStringPart(String name, String value) {
		write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
				+ (value == null ? "" : value) + "\r\n");
	}

	public void addFilePart(String name, File file) {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		try (InputStream in = new FileInputStream(file)) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) {
				data.write(buf, 0, n);
			}
		} catch (IOException e) {
			// Reported when the body is built, on the request's thread, so it reaches the error listener.
			failure = e;
			return;
		}
		write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\""
				+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
		out.write(data.toByteArray(), 0, data.size());
		write("\r\n");
	}

	public String getContentType() {
		return "multipart/form-data; boundary=" + boundary;
	}

	/** The whole body, closing boundary included. */
	public byte[] toByteArray() {
		if (failure != null) {
			throw new RuntimeException("Cannot read file part", failure);
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(out.toByteArray(), 0, out.size());
		byte[] end = ("--" + boundary + "--\r\n").getBytes();
		body.write(end, 0, end.length);
		return body.toByteArray();
	}

	private void write(String s) {
		byte[] b = s.getBytes(java.nio.charset.Charset.forName("UTF-8"));
		out.write(b, 0, b.length);
	}
}
