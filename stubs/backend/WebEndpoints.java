package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Backend stand-in: what the H5 pages and the media screens fetch (a page, an image, a PDF, an H5
 * module zip) and the image upload, answered from web.json; an upload is kept with its images.
 */
class WebEndpoints {

    static void register(final Backend backend) {
        JsonObject web = backend.data("web");
        for (final String path : web.getAsJsonObject("pages").keySet()) {
            backend.on(path, call -> new Backend.Raw("text/html;charset=utf-8",
                    backend.data("web").getAsJsonObject("pages").get(path).getAsString().getBytes(StandardCharsets.UTF_8)));
        }
        for (String path : web.getAsJsonObject("images").keySet()) {
            backend.on(path, image(backend, path));
        }
        for (final String path : web.getAsJsonObject("pdfs").keySet()) {
            backend.on(path, call -> new Backend.Raw("application/pdf",
                    backend.data("web").getAsJsonObject("pdfs").get(path).getAsString().getBytes(StandardCharsets.ISO_8859_1)));
        }
        // The module's files zipped the same way every time, so its md5 in core.json holds.
        for (final String path : web.getAsJsonObject("modules").keySet()) {
            backend.on(path, call -> new Backend.Raw("application/zip",
                    zip(backend.data("web").getAsJsonObject("modules").getAsJsonObject(path))));
        }

        // Multipart upload (tag, filename, file); the answer is the upload
        // service's own {result, url, msg}, not the envelope.
        backend.on("uploadfile", call -> {
            JsonObject web1 = backend.data("web");
            String name = call.need("filename");
            byte[] file = call.files.get("file");
            JsonObject answer = new JsonObject();
            if (file == null || file.length == 0 || file.length > web1.get("uploadLimitKb").getAsInt() * 1024) {
                answer.addProperty("result", "false");
                answer.addProperty("msg", "图片为空或过大");
            } else {
                call.need("tag");
                answer.addProperty("result", "true");
                // A path on the image host, which the app puts in front; the image host (this
                // server too) keeps the file and serves it there.
                web1.getAsJsonObject("images").addProperty("upload/" + name, Base64.getEncoder().encodeToString(file));
                backend.on("upload/" + name, image(backend, "upload/" + name));
                answer.addProperty("url", "upload/" + name);
                answer.addProperty("msg", "上传成功");
            }
            return new Backend.Raw("application/json;charset=utf-8", backend.gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Serves an image of web.json's "images" (base64) at its path. */
    private static Backend.Endpoint image(Backend backend, String path) {
        return call -> new Backend.Raw(path.endsWith(".png") ? "image/png" : "image/jpeg",
                Base64.getDecoder().decode(backend.data("web").getAsJsonObject("images").get(path).getAsString()));
    }

    private static byte[] zip(JsonObject files) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(out);
            zip.setMethod(ZipOutputStream.STORED);
            for (Map.Entry<String, JsonElement> file : files.entrySet()) {
                byte[] bytes = file.getValue().getAsString().getBytes(StandardCharsets.UTF_8);
                CRC32 crc = new CRC32();
                crc.update(bytes);
                ZipEntry entry = new ZipEntry(file.getKey());
                entry.setSize(bytes.length);
                entry.setCrc(crc.getValue());
                entry.setTimeLocal(LocalDateTime.of(2020, 1, 1, 0, 0));
                zip.putNextEntry(entry);
                zip.write(bytes);
                zip.closeEntry();
            }
            zip.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
