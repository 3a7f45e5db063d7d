package stubs.backend;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.Json.*;

/**
 * Stands in for Cloudinary: the upload API (POST /v1_1/cloud/type/upload, multipart, signed with
 * the values of the app server's /api/imageSignatures) and the delivery host
 * (GET /cloud/image/upload/transformations/public_id.format, as utils/CloudinaryUrls.kt builds it).
 */
final class Media {
    private final BackendStub s;
    private final Map<String, String> formats = new LinkedHashMap<>();

    Media(BackendStub s) {
        this.s = s;
    }

    JsonObject signature() {
        long ts = s.now() / 1000;
        return obj("signature", sign("timestamp=" + ts + "&upload_preset=stub_preset"), "pubic_id", BackendStub.newId(), "timestamp", ts,
                "api_key", "stub_api_key", "upload_preset", "stub_preset");
    }

    private String sign(String params) {
        return BackendStub.hash(params + s.secret);
    }

    Object upload(BackendStub.Req r) throws Exception {
        Map<String, byte[]> parts = multipart(r.raw, r.contentType);
        TreeMap<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, byte[]> p : parts.entrySet())
            if (!p.getKey().matches("file|api_key|signature|resource_type|cloud_name") && p.getValue().length > 0) signed.put(p.getKey(), new String(p.getValue(), StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) b.append(b.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        String sig = parts.containsKey("signature") ? new String(parts.get("signature"), StandardCharsets.UTF_8) : "";
        // Unlike Cloudinary, which rejects a signed request whose timestamp is too old, this stub
        // checks only that the signature matches, so a stale signature still passes.
        if (!sign(b.toString()).equals(sig)) throw new BackendStub.Err(401, "Invalid Signature " + sig);
        byte[] file = parts.get("file");
        if (file == null || file.length == 0) throw new BackendStub.Err(400, "Missing required parameter - file");
        // Cloudinary keeps a public_id sent with a signed upload, but this stub ignores it, always
        // makes a new random id and always answers with version 1.
        String id = BackendStub.newId().substring(0, 20), format = "jpg";
        int w = 0, h = 0;
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(file))) {
            Iterator<ImageReader> it = in == null ? null : ImageIO.getImageReaders(in);
            if (it != null && it.hasNext()) {
                ImageReader reader = it.next();
                reader.setInput(in);
                format = reader.getFormatName().toLowerCase().replace("jpeg", "jpg");
                w = reader.getWidth(0);
                h = reader.getHeight(0);
            }
        }
        s.uploads.put(id, file);
        formats.put(id, format);
        String url = s.url() + "/stub-cloud/image/upload/v1/" + id + "." + format;
        return obj("public_id", id, "version", 1, "signature", sig, "width", w, "height", h, "format", format, "resource_type", "image",
                "created_at", date(s.now()), "bytes", file.length, "type", "upload", "url", url, "secure_url", url);
    }

    Object serve(BackendStub.Req r) throws Exception {
        String[] seg = r.path.split("/");
        String last = seg[seg.length - 1];
        String id = last.contains(".") ? last.substring(0, last.lastIndexOf('.')) : last;
        byte[] bytes = s.uploads.get(id);
        if (bytes == null) throw new BackendStub.Err(404, "Resource not found - " + id);
        String t = r.path.substring(r.path.indexOf("/upload/") + 8);
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        BackendStub.Resp resp = new BackendStub.Resp(200, null);
        resp.type = "image/" + formats.get(id).replace("jpg", "jpeg");
        resp.raw = bytes;
        if (img != null) {
            int w = dim(t, "w_", img.getWidth()), h = dim(t, "h_", img.getHeight());
            // When both w_ and h_ are given, this fits the image inside that box and keeps its
            // aspect ratio, whereas Cloudinary's default scale crop stretches it to exactly that
            // size; every transformation other than w_, h_ and e_grayscale is ignored.
            double scale = Math.min((double) w / img.getWidth(), (double) h / img.getHeight());
            int sw = Math.max(1, (int) Math.round(img.getWidth() * scale)), sh = Math.max(1, (int) Math.round(img.getHeight() * scale));
            BufferedImage o = new BufferedImage(sw, sh, t.contains("e_grayscale") ? BufferedImage.TYPE_BYTE_GRAY : BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = o.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(img, 0, 0, sw, sh, null);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Any decodable image is re-encoded as PNG whatever extension the URL asks for, unlike
            // Cloudinary, which delivers in the requested format.
            ImageIO.write(o, "png", out);
            resp.raw = out.toByteArray();
            resp.type = "image/png";
        }
        return resp;
    }

    private static int dim(String t, String key, int def) {
        Matcher m = Pattern.compile("(?:^|[,/])" + key + "(\\d+)").matcher(t);
        return m.find() ? Integer.parseInt(m.group(1)) : def;
    }

    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) throw new BackendStub.Err(400, "multipart body expected");
        byte[] b = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, b, 0);
        while (pos >= 0) {
            int start = pos + b.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, b, headEnd + 4);
            if (headEnd < 0 || next < 0) break;
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, headEnd + 4, next - 2));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
