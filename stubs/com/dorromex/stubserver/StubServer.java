// Stand-in for the maker's servers crm.example and api.example (and the pgyer version check): an HTTP server on
// 127.0.0.1 that the JVM uses as its HTTP proxy, so the app's URLs stay unchanged. Answers
// {"status":1,"info":"…","data":…}; a failure has status 0 and the reason in info. Accounts, tokens and SMS codes
// live in memory while it runs; feedback and backups are files in folder().
package com.dorromex.stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** Latest app version published at /Api/Index/version; tests may raise it. */
    public static int latestVersionCode = 1;
    public static String latestVersionName = "1.0";

    private static final Map<String, String[]> accounts = new ConcurrentHashMap<>(); // phone -> {id, password}
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();     // token -> phone
    private static final Map<String, String> codes = new ConcurrentHashMap<>();      // phone -> last SMS code
    private static final AtomicInteger lastId = new AtomicInteger(1000);
    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, String[]> PAGES = Map.of(
            "/Api/Index/help", new String[]{"用户帮助", "拨号页可粘贴或导入号码后拨打;客户页录入和管理客户资料;提醒页查看到期事项;更多页可登录、备份与恢复。"},
            "/Api/Index/agreement", new String[]{"注册协议", "注册即表示您同意遵守本软件的使用规则,并对账号下的操作负责。"},
            "/Api/Index/privacy", new String[]{"隐私协议", "客户资料保存在本机,仅在您主动备份时上传到服务器,不会提供给第三方。"});
    private static HttpServer server;
    private static File dir;

    /** Starts on the given port (0 = any free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        accounts.clear();
        tokens.clear();
        codes.clear();
        dir = Files.createTempDirectory("stubserver").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Points this JVM's HTTP proxy at the stand-in. */
    public static void useAsProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /**
     * Not part of the served API: tests read here the code that sendSmsCode drew for a phone,
     * which is null until one is drawn and again after codeMatches has used it.
     */
    public static String lastCode(String phone) {
        return codes.get(phone);
    }

    public static File folder() {
        return dir;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        useAsProxy(port);
        System.out.println("StubServer on 127.0.0.1:" + port + ", files in " + dir);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] page = PAGES.get(path);
            if (page != null) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + page[0]
                        + "</title></head><body><h2>" + page[0] + "</h2><p>" + page[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/Api/Index/version")) {
                send(ex, 200, "application/json; charset=utf-8", new JSONObject().fluentPut("versionCode", latestVersionCode)
                        .fluentPut("versionName", latestVersionName)
                        .fluentPut("downloadURL", "http://api.example/Uploads/app/xdkhgl.apk").toJSONString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/Uploads/")) {
                File f = new File(dir, path.substring("/Uploads/".length()));
                if (f.isFile() && f.getCanonicalPath().startsWith(dir.getCanonicalPath()))
                    send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
                else send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> p = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                byte[] body = ex.getRequestBody().readAllBytes();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) parseMultipart(body, type, p, files);
                else parseForm(new String(body, StandardCharsets.UTF_8), p);
                parseForm(ex.getRequestURI().getRawQuery(), p);
                JSONObject r = api(path, p, files);
                if (r == null) send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", r.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JSONObject api(String path, Map<String, String> p, Map<String, byte[]> files) throws IOException {
        String phone = p.get("phone");
        switch (path) {
            case "/Api/Public/sendSmsCode":
                if (phone == null || phone.isEmpty()) return reply(0, "请输入手机号", null);
                if ("1".equals(p.get("type")) && accounts.containsKey(phone)) return reply(0, "该手机号已注册", null);
                if ("2".equals(p.get("type")) && !accounts.containsKey(phone)) return reply(0, "该手机号未注册", null);
                // No SMS is sent: the code is only kept in memory, zero-padded to six digits (a
                // draw of 42 becomes "000042"), and a later sendSmsCode for the same phone
                // replaces it.
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return reply(1, "验证码已发送", null);
            case "/Api/Public/register":
                if (accounts.containsKey(phone)) return reply(0, "该手机号已注册", null);
                if (!codeMatches(phone, p.get("code"))) return reply(0, "验证码错误", null);
                accounts.put(phone, new String[]{String.valueOf(lastId.incrementAndGet()), p.get("password")});
                return reply(1, "注册成功", null);
            case "/Api/Public/forgetPassword": {
                String[] a = phone == null ? null : accounts.get(phone);
                if (a == null) return reply(0, "该手机号未注册", null);
                if (!p.get("password").equals(p.get("repassword"))) return reply(0, "两次输入的密码不一致", null);
                if (!codeMatches(phone, p.get("code"))) return reply(0, "验证码错误", null);
                a[1] = p.get("password");
                return reply(1, "密码设置成功", null);
            }
            case "/Api/Public/login": {
                String user = p.get("username");
                String[] a = user == null ? null : accounts.get(user);
                if (a == null) return reply(0, "用户不存在", null);
                if (!a[1].equals(p.get("password"))) return reply(0, "密码错误", null);
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, user);
                return reply(1, "登录成功", new JSONObject().fluentPut("id", a[0]).fluentPut("token", token)
                        .fluentPut("buy_app", "0").fluentPut("phone", user).fluentPut("photo_path", ""));
            }
        }
        if (!path.startsWith("/Api/Member/")) return null;
        String owner = p.get("token") == null ? null : tokens.get(p.get("token"));
        if (owner == null) return reply(0, "token验证失败", null);
        String id = accounts.get(owner)[0];
        File backup = new File(dir, "backup/" + id + ".db");
        switch (path) {
            case "/Api/Member/buy_app": // no payment reaches the stand-in: always unpaid
                return reply(1, "未购买", "0");
            case "/Api/Member/feedback":
                Files.write(new File(dir, "feedback.txt").toPath(), String.format("%tF %<tT\t%s\t%s\t%s%n", new Date(), owner,
                        p.get("title"), p.get("content")).getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                return reply(1, "反馈成功", null);
            case "/Api/Member/upload_file":
                if (files.get("file") == null) return reply(0, "请选择要上传的文件", null);
                backup.getParentFile().mkdirs();
                Files.write(backup.toPath(), files.get("file"));
                return reply(1, "备份成功", "Uploads/backup/" + id + ".db");
            case "/Api/Member/getBackFile":
                return backup.isFile() ? reply(1, "存在备份文件", "Uploads/backup/" + id + ".db") : reply(0, "暂无备份文件", null);
        }
        return null;
    }

    private static boolean codeMatches(String phone, String code) {
        return phone != null && code != null && code.equals(codes.get(phone)) && codes.remove(phone) != null;
    }

    private static JSONObject reply(int status, String info, Object data) {
        return new JSONObject().fluentPut("status", status).fluentPut("info", info).fluentPut("data", data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close"); // no pooled connection outlives a restart on another port
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> p, Map<String, byte[]> files) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!bm.find()) return;
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = new byte[body.length + 2]; // leading CRLF so the first delimiter looks like the others
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        Pattern namePattern = Pattern.compile("[; ]name=\"([^\"]*)\"");
        for (int pos = indexOf(b, delim, 0); pos >= 0; ) {
            int start = pos + delim.length;
            int next = indexOf(b, delim, start);
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher nm = namePattern.matcher(head);
            byte[] value = Arrays.copyOfRange(b, headEnd + 4, next);
            if (nm.find()) {
                if (head.contains("filename=")) files.put(nm.group(1), value);
                else p.put(nm.group(1), new String(value, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
