// Stand-in for the video servers, which can't be had here: the detail and virtual-site XML
// (epg.api.example), the play dispatch XML (play.api.example), the virtual-site play JSON
// (virtual.mobile.video-portal.example), the statistics GET (stats.example) and the stream files
// (media.stream.example). Every reply is computed from the request and the channel files in the
// data folder (channel-*.properties).
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class VideoServers {

    static final String EPG = "epg.api.example", PLAY = "play.api.example",
            VIRTUAL = "virtual.mobile.video-portal.example", STATS = "stats.example",
            MEDIA = "media.stream.example";
    /** Episodes per site listed in detail.api; the rest come from getvchannel. */
    static final int DETAIL_EPISODES = 4;
    /** The key DacService.encode adds to each byte. */
    static final byte[] DAC_KEY = "examplekey".getBytes(StandardCharsets.US_ASCII);
    /** Detail fields copied from the channel file, in the order the server writes them. */
    static final String[] DETAIL_FIELDS = {"title", "type", "vt", "cataId", "catalog", "director", "act",
            "year", "area", "imgurl", "sloturl", "mark", "duration", "content", "vip", "vsValue", "vsTitle"};
    /** Per ft (0..4): bitrate kbit/s, width, height. */
    static final int[][] LADDER = {{300, 480, 270}, {600, 640, 360}, {1200, 1280, 720}, {2500, 1920, 1080}, {5000, 1920, 1080}};
    static final Pattern MEDIA_PATH = Pattern.compile("/(?:v/([^/]+)/)?(\\d+)-ft(\\d)\\.wav");
    static final Pattern TOKEN = Pattern.compile("[0-9a-f]{32}");

    static final class Channel {
        Properties p;
        String vid, infoId;
        List<Integer> fts;
        final List<Item> playlinks = new ArrayList<Item>();
        final List<Site> sites = new ArrayList<Site>();
    }

    static final class Site {
        String id, title, host;
        List<Integer> fts;
        final List<Item> episodes = new ArrayList<Item>();
    }

    /** A playlink (site == null) or an episode of a virtual site. */
    static final class Item {
        String id, title;
        Channel channel;
        Site site;

        String pageUrl() { // the site's page of the episode, as the detail gives it
            return "http://" + site.host + "/" + channel.vid + "/" + id + ".html";
        }

        List<Integer> fts() {
            return site == null ? channel.fts : site.fts;
        }
    }

    private final StandInServer server;
    private final Map<String, Channel> channels = new LinkedHashMap<String, Channel>();
    private final Map<String, Item> items = new LinkedHashMap<String, Item>(); // by id
    private final Map<String, Item> byPageUrl = new LinkedHashMap<String, Item>();

    VideoServers(StandInServer server) throws IOException {
        this.server = server;
        File[] files = server.dataDir().listFiles();
        Arrays.sort(files);
        for (File f : files) {
            if (f.getName().startsWith("channel-") && f.getName().endsWith(".properties")) {
                load(f);
            }
        }
    }

    private void load(File f) throws IOException {
        Properties p = new Properties();
        Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8);
        try {
            p.load(r);
        } finally {
            r.close();
        }
        Channel c = new Channel();
        c.p = p;
        c.vid = p.getProperty("vid");
        c.infoId = p.getProperty("infoId", "");
        c.fts = ints(p.getProperty("fts", "0"));
        channels.put(c.vid, c);
        readItems(p.getProperty("playlinks", ""), c, null, c.playlinks);
        for (String sid : p.getProperty("sites", "").split(",")) {
            if (sid.trim().isEmpty()) {
                continue;
            }
            Site s = new Site();
            s.id = sid.trim();
            s.title = p.getProperty("site." + s.id + ".title");
            s.host = p.getProperty("site." + s.id + ".host");
            s.fts = ints(p.getProperty("site." + s.id + ".fts", "0"));
            c.sites.add(s);
            readItems(p.getProperty("site." + s.id + ".episodes", ""), c, s, s.episodes);
        }
    }

    /** "id|title;id|title;..." into items. */
    private void readItems(String spec, Channel c, Site s, List<Item> into) {
        for (String e : spec.split(";")) {
            if (e.trim().isEmpty()) {
                continue;
            }
            String[] parts = e.split("\\|", 2);
            Item it = new Item();
            it.id = parts[0].trim();
            it.title = parts[1].trim();
            it.channel = c;
            it.site = s;
            into.add(it);
            items.put(it.id, it);
            if (s != null) {
                byPageUrl.put(it.pageUrl(), it);
            }
        }
    }

    void register() {
        server.addHost(EPG, this::epg);
        server.addHost(PLAY, this::boxplay);
        server.addHost(VIRTUAL, this::openapi);
        server.addHost(STATS, this::stats);
        server.addHost(MEDIA, this::media);
    }

    // ---- epg.api.example: detail.api and getvchannel ----

    private void epg(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = StandInServer.query(ex);
        if ("/detail.api".equals(path)) {
            Channel c = channels.get(q.get("vid"));
            if (c == null) { // no such video: not a 200, so the app's loader gives null detail
                StandInServer.sendText(ex, 404, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<error code=\"404\">" + esc("no video with vid " + q.get("vid")) + "</error>\n");
                return;
            }
            StandInServer.sendText(ex, 200, "text/xml", detail(c, "1".equals(q.get("virtual"))));
        } else if ("/getvchannel".equals(path)) {
            StandInServer.sendText(ex, 200, "text/xml", vchannel(q));
        } else {
            StandInServer.sendText(ex, 404, "text/plain", "not found: " + path + "\n");
        }
    }

    private String detail(Channel c, boolean withVirtual) {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<v>\n");
        el(x, "vid", c.vid);
        for (String f : DETAIL_FIELDS) {
            if (c.p.getProperty(f) != null) {
                el(x, f, c.p.getProperty(f));
            }
        }
        int state = c.playlinks.size();
        for (Site s : c.sites) {
            state = Math.max(state, s.episodes.size());
        }
        el(x, "state", String.valueOf(state));
        el(x, "total_state", c.p.getProperty("total_state", String.valueOf(state)));
        el(x, "note", c.p.getProperty("total_state", String.valueOf(state)).equals(String.valueOf(state))
                ? state + " episodes" : "updated to " + state);
        el(x, "durationSecond", String.valueOf(60 * Integer.parseInt(c.p.getProperty("duration", "0"))));
        el(x, "video_list_count", String.valueOf(c.playlinks.size()));
        el(x, "video_list_page_count", c.playlinks.isEmpty() ? "0" : "1");
        el(x, "infoId", c.infoId);
        if (!c.playlinks.isEmpty()) {
            x.append("<video_list>\n");
            for (Item it : c.playlinks) {
                x.append("<playlink2 id=\"").append(esc(it.id)).append("\" title=\"").append(esc(it.title))
                        .append("\" sloturl=\"\"></playlink2>\n");
            }
            x.append("</video_list>\n");
        }
        if (withVirtual && !c.sites.isEmpty()) {
            x.append("<virtual>\n");
            for (Site s : c.sites) {
                site(x, s, 0, DETAIL_EPISODES);
            }
            x.append("</virtual>\n");
        }
        return x.append("</v>\n").toString();
    }

    private String vchannel(Map<String, String> q) {
        int size = intOr(q.get("pagesize"), 20), page = intOr(q.get("nowpage"), 1);
        size = size < 1 ? 20 : size;
        page = page < 1 ? 1 : page;
        String siteId = q.get("siteid");
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<virtual infoid=\"")
                .append(esc(String.valueOf(q.get("infoid")))).append("\" nowpage=\"").append(page)
                .append("\" pagesize=\"").append(size).append("\">\n");
        for (Channel c : channels.values()) {
            if (c.infoId.isEmpty() || !c.infoId.equals(q.get("infoid"))) {
                continue;
            }
            for (Site s : c.sites) {
                if (siteId == null || siteId.isEmpty() || siteId.equals(s.id)) {
                    site(x, s, (page - 1) * size, size);
                }
            }
        }
        return x.append("</virtual>\n").toString();
    }

    private static void site(StringBuilder x, Site s, int from, int count) {
        x.append("<site siteid=\"").append(esc(s.id)).append("\" title=\"").append(esc(s.title))
                .append("\" total=\"").append(s.episodes.size()).append("\">\n");
        for (int i = from; i < s.episodes.size() && i < from + count; i++) {
            Item e = s.episodes.get(i);
            x.append("<episode vid=\"").append(esc(e.id)).append("\" title=\"").append(esc(e.title))
                    .append("\" url=\"").append(esc(e.pageUrl())).append("\" extid=\"")
                    .append(esc(s.id + "_" + e.id)).append("\"/>\n");
        }
        x.append("</site>\n");
    }

    // ---- play.api.example: boxplay.api ----

    private void boxplay(HttpExchange ex) throws IOException {
        if (!"/boxplay.api".equals(ex.getRequestURI().getPath())) {
            StandInServer.sendText(ex, 404, "text/plain", "not found\n");
            return;
        }
        String id = StandInServer.query(ex).get("id");
        Item it = items.get(id);
        Channel c = channels.get(id);
        if (it == null && c != null && !c.playlinks.isEmpty()) {
            it = c.playlinks.get(0); // a channel id plays its first playlink
        }
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<root>\n");
        if (it == null || it.site != null) { // unknown, or an episode that lives on another site
            x.append("<error code=\"1\" msg=\"").append(esc("no play info for id " + id)).append("\"/>\n");
            StandInServer.sendText(ex, 200, "text/xml", x.append("</root>\n").toString());
            return;
        }
        Channel ch = it.channel;
        String name = ch.playlinks.size() > 1 ? ch.p.getProperty("title") + " " + it.title : it.title;
        x.append("<channel id=\"").append(esc(it.id)).append("\" nm=\"").append(esc(name))
                .append("\" vt=\"3\" dur=\"").append(60 * intOr(ch.p.getProperty("duration"), 0)).append("\">\n");
        x.append("<file cur=\"").append(defaultFt(ch.fts)).append("\">\n");
        for (int ft : ch.fts) {
            x.append("<item ft=\"").append(ft).append("\" bitrate=\"").append(LADDER[ft][0]).append("\" rid=\"")
                    .append(it.id).append("-ft").append(ft).append(".wav\" width=\"").append(LADDER[ft][1])
                    .append("\" height=\"").append(LADDER[ft][2]).append("\" vip=\"").append(ft >= 4 ? 1 : 0)
                    .append("\"/>\n");
        }
        x.append("</file>\n</channel>\n");
        SimpleDateFormat st = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy 'UTC'", Locale.US);
        st.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (int ft : ch.fts) {
            x.append("<dt ft=\"").append(ft).append("\">\n");
            el(x, "sh", MEDIA);
            el(x, "st", st.format(new Date()));
            el(x, "bwt", String.valueOf(ft >= 3 ? 1 : 0));
            el(x, "bh", MEDIA);
            el(x, "port", String.valueOf(server.port()));
            x.append("</dt>\n");
        }
        StandInServer.sendText(ex, 200, "text/xml", x.append("</root>\n").toString());
    }

    // ---- virtual.mobile.video-portal.example: POST /openapi ----

    private void openapi(HttpExchange ex) throws IOException {
        if (!"/openapi".equals(ex.getRequestURI().getPath()) || !"POST".equals(ex.getRequestMethod())) {
            StandInServer.sendText(ex, 404, "application/json", "{\"result\":false,\"info\":\"not found\"}");
            return;
        }
        Map<String, String> f = StandInServer.parseForm(StandInServer.body(ex));
        String url = dacDecode(f.get("url"));
        Map<String, String> rec = new LinkedHashMap<String, String>(f);
        rec.put("decodedUrl", String.valueOf(url));
        server.record("openapi", rec);
        Item it = url == null ? null : byPageUrl.get(url);
        String fail = !"play".equals(f.get("action")) ? "unsupported action " + f.get("action")
                : it == null ? "unknown page " + url
                : !it.site.id.equals(f.get("site")) ? "page " + url + " is not on site " + f.get("site") : null;
        StringBuilder j = new StringBuilder("{\"result\":").append(fail == null);
        j.append(",\"info\":").append(json(fail == null ? "ok" : fail));
        j.append(",\"next\":").append(json(fail == null ? "play" : "")).append(",\"step\":").append(fail == null ? 1 : 0);
        j.append(",\"weburl\":").append(json(url == null ? "" : url)).append(",\"play\":");
        if (fail != null) {
            StandInServer.sendText(ex, 200, "application/json", j.append("null}").toString());
            return;
        }
        j.append("{\"defaulttype\":\"m4u\",\"defaultft\":").append(defaultFt(it.site.fts))
                .append(",\"playertype\":0,\"mayParse\":false,\"parseurl\":\"\",\"m3u\":[],\"m4u\":[");
        StringBuilder seg = new StringBuilder();
        for (int ft : it.site.fts) {
            String u = "http://" + MEDIA + (server.port() == 80 ? "" : ":" + server.port()) + "/v/" + it.site.id
                    + "/" + it.id + "-ft" + ft + ".wav";
            j.append(seg.length() == 0 ? "" : ",").append("{\"ft\":").append(ft).append(",\"url\":").append(json(u)).append('}');
            seg.append(seg.length() == 0 ? "" : ",").append("{\"ft\":").append(ft).append(",\"urls\":[{\"segno\":0,\"duration\":")
                    .append(WAV_SECONDS).append(",\"filesize\":").append(wav(ft).length).append(",\"url\":").append(json(u)).append("}]}");
        }
        j.append("],\"segm4u\":[").append(seg).append("]}}");
        StandInServer.sendText(ex, 200, "application/json", j.toString());
    }

    // ---- stats.example: GET /1.html?{DacService.encode(query)} ----

    private void stats(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawQuery();
        if (!"/1.html".equals(ex.getRequestURI().getPath())) {
            StandInServer.sendText(ex, 404, "text/plain", "not found\n");
            return;
        }
        String text = raw == null ? null : dacDecode(raw.contains("%") ? StandInServer.urlDecode(raw.replace("+", "%2B")) : raw);
        if (text == null) {
            StandInServer.sendText(ex, 400, "text/plain", "undecodable report\n");
            return;
        }
        Map<String, String> report = new LinkedHashMap<String, String>();
        for (String pair : text.split("&")) { // values are not URL-encoded by the app
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                report.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        server.record("stats", report);
        StandInServer.sendText(ex, 200, "text/plain", "ok\n");
    }

    /** Reverse of DacService.encode: Base64-decode, subtract the key bytes, read UTF-8. Null if not Base64. */
    static String dacDecode(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        byte[] b;
        try {
            b = Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] - DAC_KEY[i % DAC_KEY.length]);
        }
        return new String(b, StandardCharsets.UTF_8);
    }

    // ---- media.stream.example: the stream files ----

    private void media(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = StandInServer.query(ex);
        Matcher m = MEDIA_PATH.matcher(path);
        Item it = m.matches() ? items.get(m.group(2)) : null;
        int ft = m.matches() ? Integer.parseInt(m.group(3)) : -1;
        String why = it == null ? "no such stream"
                : (m.group(1) == null) != (it.site == null) || (it.site != null && !it.site.id.equals(m.group(1))) ? "no such stream"
                : !it.fts().contains(ft) ? "no ft " + ft + " for " + it.id
                : it.site == null && (q.get("key") == null || !TOKEN.matcher(q.get("key")).matches()) ? "missing or bad key" : null;
        Map<String, String> rec = new LinkedHashMap<String, String>(q);
        rec.put("path", path);
        rec.put("status", why == null ? "200" : why);
        server.record("media", rec);
        if (why != null) {
            StandInServer.sendText(ex, why.startsWith("missing") ? 403 : 404, "text/plain", why + "\n");
        } else {
            StandInServer.send(ex, 200, "audio/wav", wav(ft));
        }
    }

    static final int WAV_SECONDS = 2, RATE = 8000;

    /** A real WAV: 8 kHz, 8-bit mono, WAV_SECONDS of a tone whose pitch grows with ft (about 16 KB). */
    static byte[] wav(int ft) {
        int n = RATE * WAV_SECONDS;
        byte[] w = new byte[44 + n];
        put(w, 0, "RIFF");
        le(w, 4, 36 + n, 4);
        put(w, 8, "WAVEfmt ");
        le(w, 16, 16, 4);
        le(w, 20, 1, 2); // PCM
        le(w, 22, 1, 2); // mono
        le(w, 24, RATE, 4);
        le(w, 28, RATE, 4); // bytes per second
        le(w, 32, 1, 2); // block align
        le(w, 34, 8, 2); // bits per sample
        put(w, 36, "data");
        le(w, 40, n, 4);
        double hz = 330 + 110 * ft;
        for (int i = 0; i < n; i++) {
            w[44 + i] = (byte) (128 + Math.round(40 * Math.sin(2 * Math.PI * hz * i / RATE)));
        }
        return w;
    }

    private static void put(byte[] w, int at, String ascii) {
        System.arraycopy(ascii.getBytes(StandardCharsets.US_ASCII), 0, w, at, ascii.length());
    }

    private static void le(byte[] w, int at, int v, int len) {
        for (int i = 0; i < len; i++) {
            w[at + i] = (byte) (v >> (8 * i));
        }
    }

    // ---- small helpers ----

    /** The middle quality of a list, as the default. */
    static int defaultFt(List<Integer> fts) {
        return fts.get((fts.size() - 1) / 2);
    }

    static List<Integer> ints(String csv) {
        List<Integer> l = new ArrayList<Integer>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                l.add(Integer.valueOf(s.trim()));
            }
        }
        return l;
    }

    static int intOr(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static void el(StringBuilder x, String name, String text) {
        x.append('<').append(name).append('>').append(esc(text)).append("</").append(name).append(">\n");
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String json(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                b.append('\\').append(ch);
            } else if (ch < 0x20) {
                b.append(String.format("\\u%04x", (int) ch));
            } else {
                b.append(ch);
            }
        }
        return b.append('"').toString();
    }
}
