// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.BackendServer.Fail;

/** Image uploads (upload/imgs) and the files served back under /files/ (catalogue images included). */
class FileApi {
    final Map<String, byte[]> files = new HashMap<>();

    FileApi(BackendServer s) {
        for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("images").entrySet()) {
            files.put(e.getKey(), png(Color.decode(e.getValue().getAsString())));
        }
        s.route("/upload/imgs", true, this::upload);
    }

    private Object upload(Req r) {
        String folder = r.s("folder") == null ? "" : r.s("folder") + "/";
        List<Map<String, String>> answer = new ArrayList<>();
        for (Req.Part p : r.files) {
            if (!p.name.equals("files")) continue;
            String name = "u" + (files.size() + 1) + "-" + p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(name, p.bytes);
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("url", r.base + "/files/" + name);
            bean.put("path", folder + name);
            answer.add(bean);
        }
        if (answer.isEmpty()) throw new Fail("No image to upload");
        return answer;
    }

    void serve(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] b = files.get(name);
        if (b == null) {
            BackendServer.send(ex, 404, "text/plain", ("No such file: " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            String type = URLConnection.guessContentTypeFromName(name);
            BackendServer.send(ex, 200, type == null ? "application/octet-stream" : type, b);
        }
    }

    static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
