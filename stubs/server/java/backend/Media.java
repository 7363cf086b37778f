// Stand-in for the app's back end: the files behind its media links, made here on request. Solid
// PNG pictures, uploaded profile pictures, WAV tones for audio lectures, M3U8 playlists as video
// streams, small PDFs (lecture notes, e-books, invoices, certificates) and plain HTML pages.
package backend;

import backend.BackendServer.Part;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Media extends Api {

    Media(BackendServer server) {
        super(server);
    }

    @Override
    void routes() {
        get("/media/img/{name}", r -> new Raw(200, "image/png", png(r.str("name"))));
        get("/media/upload/{n}/{name}", this::upload);
        get("/media/audio/{name}", r -> new Raw(200, "audio/wav", wav(2)));
        get("/media/video/{id}/{name}", this::video);
        get("/media/doc/{name}", this::lectureNotes);
        get("/media/ebook/{name}", this::ebook);
        get("/media/invoice/{name}", this::invoice);
        get("/media/certificate/{name}", this::certificate);
        get("/media/page/{name}", r -> page(r.str("name").replace('-', ' '), "This page is served by the local back-end stand-in."));
    }

    private static Integer number(String name) {
        return toId(name.replaceAll("\\..*$", "").replaceAll("[^0-9]", ""));
    }

    private Object upload(Req r) {
        Part file = db.uploads.get("upload/" + r.str("n") + "/" + r.str("name"));
        if (file == null) {
            throw fail(404, "File not found.");
        }
        return new Raw(200, file.type, file.data);
    }

    /** A playlist whose one segment is a short tone; a resolution file (640x360.mp4 ...) is the tone itself. */
    private Object video(Req r) {
        String name = r.str("name");
        if (name.startsWith("segment") || name.endsWith(".mp4")) {
            return new Raw(200, "audio/wav", wav(2));
        }
        String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:2.0,\n" + url(r, "media/video/" + r.str("id") + "/segment0.wav")
                + "\n#EXT-X-ENDLIST\n";
        return new Raw(200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
    }

    private Object lectureNotes(Req r) {
        Integer id = number(r.str("name"));
        for (JsonObject c : db.table("courses")) {
            for (JsonObject l : lectures(c)) {
                JsonObject m = l.has("media") ? l.getAsJsonObject("media") : null;
                if (m != null && id != null && i(m, "id") == id && "document".equals(s(m, "type"))) {
                    List<String[]> pages = new ArrayList<>();
                    for (int p = 1; p <= Math.max(1, i(m, "pages")); p++) {
                        pages.add(new String[] {s(c, "name"), s(l, "name"), "Page " + p + " of " + Math.max(1, i(m, "pages"))});
                    }
                    return pdf(pages);
                }
            }
        }
        throw fail(404, "Document not found.");
    }

    private Object ebook(Req r) {
        JsonObject e = db.find("ebooks", number(r.str("name")));
        if (e == null) {
            throw fail(404, "Ebook not found.");
        }
        List<String[]> pages = new ArrayList<>();
        for (int p = 1; p <= Math.max(1, i(e, "pages")); p++) {
            pages.add(new String[] {s(e, "name"), s(e, "summary"), "Page " + p + " of " + Math.max(1, i(e, "pages"))});
        }
        return pdf(pages);
    }

    private Object invoice(Req r) {
        String name = r.str("name");
        List<String> lines = new ArrayList<>();
        if (name.startsWith("subscription")) {
            JsonObject sub = db.find("subscriptions", number(name));
            if (sub == null) {
                throw fail(404, "Invoice not found.");
            }
            JsonObject plan = db.find("plans", i(sub, "subscription_plan_id"));
            lines.add("Invoice S-" + i(sub, "id"));
            lines.add(s(plan, "plan_name") + " (" + s(sub, "duration") + ", " + s(sub, "type") + ")");
            lines.add("Purchased on " + s(sub, "purchased_on") + ", renews " + s(sub, "next_renewal_date"));
            lines.add("Total " + s(sub, "total"));
        } else {
            JsonObject inv = db.find("invoices", number(name));
            if (inv == null) {
                throw fail(404, "Invoice not found.");
            }
            String cur = s(currencyJson(i(inv, "currency_id")), "code");
            lines.add("Invoice " + i(inv, "id") + "  (transaction " + s(inv, "txn_id") + ")");
            for (var pe : inv.getAsJsonArray("particulars")) {
                JsonObject p = pe.getAsJsonObject();
                lines.add(s(p, "name") + "  x" + i(p, "quantity") + "  " + cur + " " + d(p, "price"));
            }
            lines.add("Sub-total " + cur + " " + d(inv, "sub_total") + ", discount " + d(inv, "discount"));
            lines.add("Tax " + d(inv, "tax_value") + "%  " + cur + " " + d(inv, "tax") + ",  total " + cur + " " + d(inv, "total"));
        }
        List<String[]> pages = new ArrayList<>();
        pages.add(lines.toArray(new String[0]));
        return pdf(pages);
    }

    private Object certificate(Req r) {
        JsonObject cert = db.find("certificates", number(r.str("name")));
        if (cert == null) {
            throw fail(404, "Certificate not found.");
        }
        JsonObject user = db.find("users", i(cert, "user_id"));
        JsonObject course = db.find("courses", i(cert, "course_id"));
        List<String[]> pages = new ArrayList<>();
        pages.add(new String[] {"Certificate of completion " + s(cert, "certificate_id"), s(user, "name"),
                "has completed " + s(course, "name"), "on " + s(cert, "created_at")});
        return pdf(pages);
    }

    private static Raw page(String title, String text) {
        String html = "<html><head><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text
                + "</p></body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- file makers

    /** A 96x96 PNG in one colour picked from the name, so different pictures look different. */
    static byte[] png(String name) {
        float hue = (name.hashCode() & 0xffff) / 65535f;
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, 0.45f, 0.85f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A mono 8 kHz 8-bit PCM WAV holding a 440 Hz tone. */
    static byte[] wav(int seconds) {
        int rate = 8000;
        int n = rate * seconds;
        byte[] out = new byte[44 + n];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(out).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int k = 0; k < n; k++) {
            b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * k / rate)));
        }
        return out;
    }

    /** A minimal PDF: one page per entry, each line of the entry as a line of Helvetica text. */
    static Raw pdf(List<String[]> pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        int first = 4;
        for (int p = 0; p < pages.size(); p++) {
            kids.append(first + 2 * p).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int p = 0; p < pages.size(); p++) {
            StringBuilder text = new StringBuilder("BT /F1 18 Tf 56 780 Td 24 TL\n");
            for (String line : pages.get(p)) {
                String clean = String.valueOf(line).replace("₹", "INR ").replaceAll("[^\\x20-\\x7e]", "?");
                text.append('(').append(clean.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            }
            text.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (first + 2 * p + 1) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int k = 0; k < objects.size(); k++) {
            offsets.add(pdf.length());
            pdf.append(k + 1).append(" 0 obj\n").append(objects.get(k)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            pdf.append(String.format("%010d 00000 n \n", off));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref)
                .append("\n%%EOF\n");
        return new Raw(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}
