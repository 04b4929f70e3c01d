/*
 * Exercises AppClient's post, upload and get against a local JDK HttpServer that echoes each
 * request body back, prefixed with 回显:. A new server on a free port is started before each test
 * and stopped after it, and base holds its URL. The echo handler URL-decodes form posts, so that
 * assertion can compare plain Chinese text. Uploads are echoed raw, so their checks look for
 * substrings of the multipart body.
 */
package com.lw.xiaocheng.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppClientTest {
    private HttpServer server;
    private String base;

    @Before
    public void startEchoServer() throws Exception {
        // Port 0 lets the OS choose any free port; base reads the real port back after start.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Echoes the request body back as text/html with no charset named.
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String text = new String(body, "UTF-8");
            if (exchange.getRequestURI().getPath().endsWith("/form")) {
                text = URLDecoder.decode(text, "UTF-8");
            }
            // The reply bytes are UTF-8 while the header names no charset, so the exact-match
            // assertions also test how AppClient decodes such a reply.
            byte[] out = ("回显:" + text).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void postsFormAndReadsChineseReply() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("title", "二手房出售");
        String body = new AppClient("/form", base).post(params);
        assertEquals("回显:title=二手房出售", body);
    }

    @Test
    public void uploadsFileWithChineseTextField() throws Exception {
        File file = File.createTempFile("upload", ".txt");
        try (FileOutputStream os = new FileOutputStream(file)) {
            os.write("file-content".getBytes("UTF-8"));
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("filePath", file.getPath());
        params.put("title", "小区照片");
        String body = new AppClient("/upload", base).upload(params);
        assertTrue(body, body.startsWith("回显:"));
        // The file part is expected under the field name uploadedfile, carrying the temp file's
        // own name.
        assertTrue(body, body.contains("name=\"uploadedfile\"; filename=\"" + file.getName() + "\""));
        assertTrue(body, body.contains("file-content"));
        assertTrue(body, body.contains("小区照片"));
    }

    @Test
    public void nonOkStatusGivesNull() {
        // The JDK server routes by the longest matching context path, so /missing takes these
        // requests instead of the echo context. A 404 with length -1 sends no body, and get is
        // expected to return null.
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        assertEquals(null, new AppClient("/missing", base).get());
    }
}
