/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers what UserController asks, from the users in stubs/users.json and the pictures in
 * stubs/avatars/. Run it alone with its main, or from the example and the tests with start.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {
	private static final int PAGE_SIZE = 4;
	private final HttpServer http;
	private final JsonArray users;
	/** The uids greeted so far. */
	public final Set<String> greeted = ConcurrentHashMap.newKeySet();

	private AppServer(int port) throws IOException {
		try (Reader reader = Files.newBufferedReader(new File("stubs/users.json").toPath())) {
			users = new Gson().fromJson(reader, JsonArray.class);
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/users", exchange -> answer(exchange, 200, users(exchange)));
		http.createContext("/greet", exchange -> answer(exchange, 200, greet(query(exchange).get("uid"))));
		http.createContext("/avatars/", exchange -> {
			File file = new File("stubs/avatars", new File(exchange.getRequestURI().getPath()).getName());
			answer(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
		});
		http.start();
	}

	/** Starts a server on port, or on a free one when port is 0. */
	public static AppServer start(int port) throws IOException {
		return new AppServer(port);
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** One page of the users, of the province asked for if one is. */
	private byte[] users(HttpExchange exchange) {
		Map<String, String> query = query(exchange);
		String province = query.get("province");
		JsonArray found = new JsonArray();
		for (JsonElement user : users) {
			if (province == null || province.equals(user.getAsJsonObject().get("province").getAsString())) {
				found.add(user);
			}
		}
		int page = Integer.parseInt(query.getOrDefault("page", "1"));
		String host = exchange.getRequestHeaders().getFirst("Host");
		JsonArray list = new JsonArray();
		for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(found.size(), page * PAGE_SIZE); i++) {
			JsonObject user = found.get(i).getAsJsonObject().deepCopy();
			user.addProperty("big_avatar", "http://" + host + user.get("big_avatar").getAsString());
			list.add(user);
		}
		JsonObject answer = reply(0, "");
		answer.add("list", list);
		answer.addProperty("current_page", page);
		answer.addProperty("total_page", Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
		return answer.toString().getBytes(StandardCharsets.UTF_8);
	}

	private byte[] greet(String uid) {
		boolean known = false;
		for (JsonElement user : users) {
			known |= user.getAsJsonObject().get("uid").getAsString().equals(uid);
		}
		JsonObject answer;
		if (!known) {
			answer = reply(1, "没有这个用户");
		} else if (!greeted.add(uid)) {
			answer = reply(2, "今天已经和TA打过招呼了");
		} else {
			answer = reply(0, "打招呼成功，等待TA的回复吧");
		}
		return answer.toString().getBytes(StandardCharsets.UTF_8);
	}

	private static JsonObject reply(int error, String reason) {
		JsonObject answer = new JsonObject();
		answer.addProperty("error", error);
		answer.addProperty("error_reason", reason);
		return answer;
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}

	private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("App server stand-in at " + server.url());
	}
}
