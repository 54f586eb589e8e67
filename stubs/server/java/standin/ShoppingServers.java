// Stand-in for the shopping server, which can't be had here: the JSON API of api.store.example
// (tvShopping and vdShopping behavior.do?msgtype=..., tvShopping/getEncryptCode.do, the update APK),
// the error reports of collect.store.example and the images of img.store.example and
// image.shop.example. Every reply is computed from shop/shop.json and shop/goods.json in the data
// folder and from what the app posted (play history per device); lists are filtered and paged.
// Records (StandInServer.records): "shop" every API call, "auth", "history", "order", "error",
// "image", "download".
package standin;

import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class ShoppingServers {

    static final String API = "api.store.example", BI = "collect.store.example", IMG = "img.store.example",
            CATENTRY = "image.shop.example";
    static final String TV = "/ott-web/tvShopping/behavior.do", VD = "/ott-web/vdShopping/behavior.do",
            BI_PATH = "/ott-bi/shopping3/behavior.do", ENCRYPT = "/ott-web/tvShopping/getEncryptCode.do",
            DOWNLOAD = "/ott-web/download/", VIDEO = "/ott-web/video/", IMG_BASE = "/uimg/ott/file/",
            CAT_BASE = "/b2c/catentries/";
    /** The base each msgtype is sent to, as ReqAddressUtils builds it (Configure PRD). */
    static final Map<String, String> BASES = new HashMap<String, String>();
    static {
        for (String t : "getauthcode getservertime checkauthcode getcities getotherinfo posttelephone getversion getgoodslist".split(" ")) {
            BASES.put(t, TV);
        }
        for (String t : ("vdshopping_getgoodslist vdshopping_getgoodslist_bylistid vdshopping_getCategoryList "
                + "vdshopping_getgoodsdetail vdshopping_getGoodsComments vdshopping_findgoodAttrs2 vdshopping_findgoodinfo "
                + "vdshopping_getPlayHistoryRecordes vdshopping_savePlayHistoryRecorde").split(" ")) {
            BASES.put(t, VD);
        }
        BASES.put("interror", BI_PATH);
        BASES.put("clientSysError", BI_PATH);
    }
    static final byte[] PPTVS_KEY = "zalnera".getBytes(StandardCharsets.US_ASCII); // PlayerController's decrypt key
    static final byte[] MEDIA_KEY = "p>c~hf".getBytes(StandardCharsets.US_ASCII);  // PayloadDecoder.decodeMediaInfo
    static final int HISTORY_MAX = 60, DEFAULT_PAGE = 60, COMMENT_PAGE = 10;
    static final Pattern SIZE = Pattern.compile("(\\d+)x(\\d+)\\.\\w+$");
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final StandInServer server;
    private final Map<String, Object> shop;
    private final List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
    private final Map<String, Map<String, Object>> byId = new HashMap<String, Map<String, Object>>(),
            byNumber = new HashMap<String, Map<String, Object>>(), byCatentry = new HashMap<String, Map<String, Object>>();
    private final Set<String> images = new HashSet<String>(), videoFiles = new HashSet<String>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<String, byte[]>();
    /** Play history per device id (newest first). */
    private final Map<String, List<Map<String, Object>>> history = new HashMap<String, List<Map<String, Object>>>();

    ShoppingServers(StandInServer server) throws IOException {
        this.server = server;
        File dir = new File(server.dataDir(), "shop");
        shop = obj(parse(read(new File(dir, "shop.json"))));
        for (Object set : obj(shop.get("home")).values()) {
            for (Object t : list(obj(set).get("tiles"))) {
                for (String k : new String[] {"img", "BACKIMG", "ICONS"}) {
                    if (s(obj(t), k) != null) {
                        images.add(s(obj(t), k));
                    }
                }
            }
        }
        images.add(s(obj(shop.get("other")), "logourl"));
        for (int i = 0; i < list(obj(shop.get("comments")).get("nicknames")).size(); i++) {
            images.add("avatar/" + i + ".png");
        }
        for (Object o : list(obj(parse(read(new File(dir, "goods.json")))).get("goods"))) {
            Map<String, Object> g = obj(o);
            int copies = num(s(g, "copies"));
            for (int i = 0; i < Math.max(1, copies); i++) {
                Map<String, Object> c = new LinkedHashMap<String, Object>(g);
                if (copies > 0) { // numbered copies: ids and numbers count up from the entry's
                    c.put("id", String.valueOf(Long.parseLong(s(g, "id")) + i));
                    c.put("number", String.valueOf(Long.parseLong(s(g, "number")) + i));
                    c.put("name", s(g, "name") + " No." + (i + 1));
                }
                add(c);
            }
        }
    }

    private void add(Map<String, Object> g) {
        String id = s(g, "id"), number = s(g, "number");
        goods.add(g);
        byId.put(id, g);
        byNumber.put(number, g);
        // the name ImageUrlBuilder.buildImageUrl gives the goods number
        byCatentry.put((number.length() < 14 ? "000000000" + number : number).trim() + "_1_400x400.jpg", g);
        images.add("goods/" + id + ".png");
        for (int k = 1; k <= num(s(g, "images")); k++) {
            images.add("goods/" + id + "-" + k + ".png");
        }
        String[] v = s(g, "video").split(":");
        g.put("VIDEOURL", "pptvs".equals(v[0]) ? pptvs(v[1], v[2]) : httpVideo(v[1]));
        g.put("MEDIAID", v.length > 2 ? v[2] : v[1]);
    }

    void register() {
        server.addHost(API, ex -> api(ex, API));
        server.addHost(BI, ex -> api(ex, BI));
        server.addHost(IMG, ex -> image(ex, IMG));
        server.addHost(CATENTRY, ex -> image(ex, CATENTRY));
    }

    // ---- api.store.example and collect.store.example ----

    private void api(HttpExchange ex, String host) throws IOException {
        String path = ex.getRequestURI().getPath(), raw = StandInServer.body(ex);
        Map<String, String> q = StandInServer.query(ex);
        if (host.equals(API) && path.startsWith(DOWNLOAD)) {
            download(ex, path.substring(DOWNLOAD.length()));
            return;
        }
        if (host.equals(API) && path.startsWith(VIDEO)) { // the file behind an http-form VIDEOURL
            boolean known = videoFiles.contains(path.substring(VIDEO.length()));
            StandInServer.send(ex, known ? 200 : 404, known ? "audio/wav" : "text/plain",
                    known ? VideoServers.wav(1) : "no such video\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean encrypt = host.equals(API) && path.equals(ENCRYPT);
        String type = encrypt ? "getEncryptCode.do" : q.get("msgtype");
        Map<String, Object> b;
        try {
            b = obj(raw.trim().isEmpty() ? null : parse(raw));
        } catch (RuntimeException e) {
            b = obj(null);
        }
        String base = BASES.get(type);
        Object reply;
        int status = 200;
        if (!encrypt && (base == null || !base.equals(path) || base.equals(BI_PATH) != host.equals(BI))) {
            status = 404;
            reply = m("code", 404, "desc", "no msgtype '" + type + "' at " + host + path);
        } else {
            reply = answer(type, b);
            status = reply == null ? 404 : 200;
        }
        record("shop", "msgtype", type, "host", host, "path", path, "tokenKey", q.get("tokenKey"), "deviceid", deviceOf(b),
                "code", String.valueOf(reply instanceof Map ? ((Map<?, ?>) reply).get("code") : status), "body", raw);
        ex.getResponseHeaders().set("Cache-Control", "no-cache"); // keeps Volley from caching POST replies by URL
        if (reply == null) {
            StandInServer.sendText(ex, 404, "text/html", "<html><body><p>no such goods</p></body></html>");
        } else if (reply instanceof String) {
            StandInServer.sendText(ex, 200, "text/html", (String) reply);
        } else {
            StandInServer.sendText(ex, status, "application/json", toJson(reply));
        }
    }

    /** The reply to one msgtype: a Map (JSON), a String (HTML) or null (no such goods: 404). */
    private Object answer(String type, Map<String, Object> b) {
        switch (type) {
            case "getEncryptCode.do":
                return ok("encryptCode", s(shop, "encryptCode"));
            case "getservertime":
                return ok("serverTime", new SimpleDateFormat(TIME).format(new Date()));
            case "getauthcode":
                return authorize(b, "auth");
            case "checkauthcode":
                return authorize(b, "verify");
            case "getcities":
                List<Object> cities = new ArrayList<Object>();
                for (Object c : list(shop.get("cities"))) {
                    Map<String, Object> city = obj(c);
                    cities.add(m("cityName", s(city, "cityName"), "cityNo", s(city, "cityNo"),
                            "provinceCode", s(city, "provinceCode"), "provinceName", s(city, "provinceName")));
                }
                return ok("cityList", cities);
            case "getotherinfo":
                Map<String, Object> other = obj(shop.get("other"));
                return ok("tel", s(other, "tel"), "logourl", imgUrl(s(other, "logourl")), "qrcodeurl", s(other, "qrcodeurl"));
            case "posttelephone":
                return order(b);
            case "getversion":
                Map<String, Object> v = obj(shop.get("version"));
                return ok("version", m("versioncode", num(s(v, "versioncode")), "versionname", s(v, "versionname"),
                        "upgradeflag", num(s(v, "upgradeflag")), "description", s(v, "description"),
                        "upgradeurl", "http://" + API + port() + DOWNLOAD + s(v, "apk")));
            case "vdshopping_getgoodslist":
                return home(s(b, "citycode"));
            case "getgoodslist":
            case "vdshopping_getgoodslist_bylistid":
                return goodsList(s(b, "citycode"), s(b, "positionid"), num(s(b, "categid")), num(s(b, "pageno")),
                        num(s(b, "pagesize")));
            case "vdshopping_getCategoryList":
                return categories(first(s(b, "cityecode"), s(b, "citycode")), String.valueOf(num(s(b, "positionid"))));
            case "vdshopping_getgoodsdetail":
                return detail(find(first(s(b, "productid"), s(b, "productId")), s(b, "goodsnumber")), s(b, "citycode"));
            case "vdshopping_getGoodsComments":
                return comments(byNumber.get(s(b, "goodsnumber")), num(s(b, "pageno")), num(s(b, "pagesize")));
            case "vdshopping_findgoodAttrs2":
                return params(find(s(b, "goodsid"), s(b, "goodsnumber")));
            case "vdshopping_findgoodinfo":
                return detailHtml(find(s(b, "goodsid"), s(b, "goodsnumber")));
            case "vdshopping_getPlayHistoryRecordes":
                synchronized (history) {
                    List<Map<String, Object>> l = history.get(deviceOf(b));
                    return ok("playHistoryRecordes", l == null ? new ArrayList<Object>() : new ArrayList<Object>(l));
                }
            case "vdshopping_savePlayHistoryRecorde":
                return saveHistory(b);
            default: // interror, clientSysError
                Map<String, String> rec = new LinkedHashMap<String, String>();
                rec.put("type", type);
                for (Map.Entry<String, Object> e : b.entrySet()) { // the report's own fields, general's device id
                    rec.put(e.getKey(), e.getValue() instanceof Map ? deviceOf(b) : String.valueOf(e.getValue()));
                }
                server.record("error", rec);
                return ok();
        }
    }

    /** getauthcode (step "auth") and checkauthcode ("verify"): code 1 for a refused device. */
    private Map<String, Object> authorize(Map<String, Object> b, String step) {
        Map<String, Object> refuse = obj(shop.get("refuse"));
        String device = deviceOf(b), model = first(s(b, "devicetype"), s(obj(b.get("general")), "devicetype"));
        String tokenKey = s(b, "tokenKey"), time = new SimpleDateFormat(TIME).format(new Date());
        String why = list(refuse.get("deviceids")).contains(device) ? "refused device id " + device
                : list(refuse.get("devicetypes")).contains(model) ? "refused device type " + model
                : step.equals("verify") && (tokenKey == null || !tokenKey.matches("[0-9a-fA-F]{32}")) ? "bad tokenKey" : null;
        String key = why == null && step.equals("auth") ? md5("key|" + device + "|" + time) : null;
        record("auth", "step", step, "deviceid", device, "devicetype", model, "tokenKey", tokenKey,
                "result", why == null ? "ok" : why, "Key", key);
        if (why != null) {
            return m("code", 1, "desc", "authorization refused: " + why);
        }
        return step.equals("auth") ? ok("Key", key, "servertime", time) : ok();
    }

    private Map<String, Object> home(String city) {
        String set = "default";
        for (Object c : list(shop.get("cities"))) {
            if (s(obj(c), "cityNo").equals(city) && s(obj(c), "home") != null) {
                set = s(obj(c), "home");
            }
        }
        Map<String, Object> h = obj(obj(shop.get("home")).get(set));
        List<Object> tiles = new ArrayList<Object>();
        for (Object t : list(h.get("tiles"))) {
            Map<String, Object> tile = m("positionid", num(s(obj(t), "positionid")), "displaytype", s(obj(t), "displaytype"));
            for (String k : new String[] {"img", "BACKIMG", "ICONS"}) {
                tile.put(k, first(s(obj(t), k), ""));
            }
            tiles.add(tile);
        }
        return ok("showstyle", s(h, "showstyle"), "homePageInformations", tiles);
    }

    /** The city's goods listed under positionid (and category categid unless 0), today's first, one page. */
    private Map<String, Object> goodsList(String city, String position, int categid, int pageno, int pagesize) {
        List<Map<String, Object>> hits = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> g : goods) {
            if (inCity(g, city) && list(g.get("places")).contains(position) && (categid == 0 || categid == num(s(g, "category")))) {
                hits.add(g);
            }
        }
        Collections.sort(hits, (x, y) -> dayRank(x) - dayRank(y)); // stable: catalogue order otherwise
        int size = pagesize > 0 ? pagesize : DEFAULT_PAGE, from = Math.max(0, pageno) * size;
        List<Object> page = new ArrayList<Object>();
        for (int i = from; i < hits.size() && i < from + size; i++) {
            page.add(item(hits.get(i)));
        }
        return ok("totalcount", String.valueOf(hits.size()), "resultlist", page);
    }

    private static int dayRank(Map<String, Object> g) {
        return "today".equals(s(g, "day")) ? 0 : "tomorrow".equals(s(g, "day")) ? 1 : 2;
    }

    private Map<String, Object> item(Map<String, Object> g) {
        return m("goodsid", s(g, "id"), "GOODSNUMBER", s(g, "number"), "GOODSNAME", s(g, "name"), "GOODSDESC", s(g, "desc"),
                "GOODSPRICE", s(g, "goodsPrice"), "Price", s(g, "price"), "GOODSIMAGE", imgUrl("goods/" + s(g, "id") + ".png"),
                "VIDEOURL", s(g, "VIDEOURL"), "MEDIAID", s(g, "MEDIAID"), "SHOPCODE", s(g, "shop"),
                "STOCK", String.valueOf(num(s(g, "stock"))), "COMMENTCOUNT", String.valueOf(num(s(g, "comments"))),
                "goodsFlag", s(g, "flag"), "cutDesc", first(s(g, "cutDesc"), ""));
    }

    /** The categories that have goods in the city under positionid. */
    private Map<String, Object> categories(String city, String position) {
        List<Object> l = new ArrayList<Object>();
        for (Object c : list(shop.get("categories"))) {
            int id = num(s(obj(c), "id"));
            for (Map<String, Object> g : goods) {
                if (inCity(g, city) && list(g.get("places")).contains(position) && num(s(g, "category")) == id) {
                    l.add(m("positionid", position, "goodscategid", id, "categoryname", s(obj(c), "name")));
                    break;
                }
            }
        }
        return ok("categoryList", l);
    }

    /** Prices and stock: hasStorage "N" when out of stock or not sold in the city asked for. */
    private Map<String, Object> detail(Map<String, Object> g, String city) {
        if (g == null) {
            return m("code", 1, "desc", "no such goods");
        }
        boolean buyable = num(s(g, "stock")) > 0 && (city == null || inCity(g, city));
        return ok("goodsInformation", m("productId", s(g, "id"), "productCode", s(g, "number"),
                "productName", s(g, "name"), "productFeature", s(g, "desc"), "promotionPrice", s(g, "price"),
                "marketPrice", s(g, "netPrice"), "netPrice", s(g, "netPrice"), "bigPrtyPrice", first(s(g, "bigPrtyPrice"), ""),
                "qianggouFlag", 0, "qianggouPrice", "", "qianggouActId", "", "tuangouFlag", 0, "tuangouActId", "",
                "tuangouPrice", "", "hasStorage", buyable ? "Y" : "N", "imageNum", num(s(g, "images"))));
    }

    /** Comment k (0 = newest) is made from the shared nicknames and texts; paged from pageno 0. */
    private Map<String, Object> comments(Map<String, Object> g, int pageno, int pagesize) {
        List<Object> l = new ArrayList<Object>();
        if (g == null) {
            return m("code", 1, "desc", "no such goods", "totalcount", 0, "resultlist", l);
        }
        Map<String, Object> c = obj(shop.get("comments"));
        List<Object> nicks = list(c.get("nicknames")), texts = list(c.get("texts"));
        int total = num(s(g, "comments")), size = pagesize > 0 ? pagesize : COMMENT_PAGE, at = goods.indexOf(g);
        LocalDateTime newest = LocalDateTime.parse(s(c, "date").replace(' ', 'T'));
        for (int k = Math.max(0, pageno) * size; k < total && k < (Math.max(0, pageno) + 1) * size; k++) {
            String when = newest.minusDays(k).format(DateTimeFormatter.ofPattern(TIME));
            l.add(m("ID", num(s(g, "id")) * 100 + k + 1, "GOODSNUMBER", s(g, "number"),
                    "NICKNAME", nicks.get(k % nicks.size()), "ICONURL", imgUrl("avatar/" + k % nicks.size() + ".png"),
                    "COMMENT", texts.get((k + at) % texts.size()), "SCORE", 5 - k % 3, "POSTTIME", when, "UPDATETIME", when,
                    "IMPORTFLAG", "0", "SORT", k, "OPERATOR", "standin", "USERID", "user" + k % nicks.size()));
        }
        return ok("totalcount", total, "resultlist", l);
    }

    private Map<String, Object> params(Map<String, Object> g) {
        List<Object> l = new ArrayList<Object>();
        for (Object p : g == null ? l : list(g.get("params"))) {
            l.add(m("parameterName", list(p).get(0), "parameterContents", list(p).get(1)));
        }
        return g == null ? m("code", 1, "desc", "no such goods", "errorCode", "1", "parameters", l)
                : ok("errorCode", "0", "parameters", l);
    }

    private String detailHtml(Map<String, Object> g) {
        if (g == null) {
            return null;
        }
        StringBuilder h = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(VideoServers.esc(s(g, "name"))).append("</title></head><body>\n<h1>")
                .append(VideoServers.esc(s(g, "name"))).append("</h1>\n<p>").append(VideoServers.esc(s(g, "desc"))).append("</p>\n");
        for (Object p : list(g.get("detail"))) {
            h.append("<p>").append(VideoServers.esc(String.valueOf(p))).append("</p>\n");
        }
        for (int k = 1; k <= num(s(g, "images")); k++) {
            h.append("<img src=\"").append(imgUrl("goods/" + s(g, "id") + "-" + k + ".png")).append("\" alt=\"").append(k).append("\">\n");
        }
        return h.append("</body></html>\n").toString();
    }

    private Map<String, Object> saveHistory(Map<String, Object> b) {
        String device = deviceOf(b);
        Map<String, Object> g = byNumber.get(s(b, "goodsnumber"));
        record("history", "deviceid", device, "citycode", s(b, "citycode"), "goodsnumber", s(b, "goodsnumber"),
                "shopcode", s(b, "shopcode"), "media_id", s(b, "media_id"), "goodsid", g == null ? null : s(g, "id"),
                "result", g == null ? "no such goods" : "saved");
        if (g == null) {
            return m("code", 1, "desc", "no such goods");
        }
        String media = s(b, "media_id") != null && s(b, "media_id").matches("\\d{1,9}") ? s(b, "media_id") : s(g, "MEDIAID");
        synchronized (history) {
            List<Map<String, Object>> l = history.computeIfAbsent(device, k -> new ArrayList<Map<String, Object>>());
            l.removeIf(r -> s(g, "id").equals(r.get("GOODSID"))); // played again: moves to the front
            l.add(0, m("GOODSID", s(g, "id"), "GOODSNAME", s(g, "name"), "GOODSNUMBER", s(g, "number"),
                    "GOODSIMAGE", imgUrl("goods/" + s(g, "id") + ".png"), "GOODSPRICE", s(g, "goodsPrice"), "Price", s(g, "price"),
                    "MEDIA_ID", Integer.parseInt(media), "PATH", s(g, "VIDEOURL"), "SHOPCODE", s(g, "shop")));
            l.subList(Math.min(l.size(), HISTORY_MAX), l.size()).clear();
        }
        return ok();
    }

    /** posttelephone: code 0 = order taken; 1 with the reason in desc otherwise. */
    private Map<String, Object> order(Map<String, Object> b) {
        Map<String, Object> g = byNumber.get(s(b, "goodsnumber"));
        String tel = s(b, "telephone"), digits = tel == null ? "" : tel.replaceAll("\\s", "");
        String why = g == null ? "no such goods" : !digits.matches("1\\d{10}") ? "bad telephone"
                : list(obj(shop.get("refuse")).get("telephones")).contains(digits) ? "telephone refused"
                : num(s(g, "stock")) <= 0 ? "out of stock" : null;
        record("order", "deviceid", deviceOf(b), "telephone", tel, "digits", digits, "goodsnumber", s(b, "goodsnumber"),
                "goodsid", g == null ? null : s(g, "id"), "price", s(b, "price"), "result", why == null ? "ok" : why);
        return why == null ? ok() : m("code", 1, "desc", why);
    }

    private void download(HttpExchange ex, String name) throws IOException {
        boolean known = name.equals(s(obj(shop.get("version")), "apk"));
        record("download", "path", DOWNLOAD + name, "status", known ? "200" : "404");
        if (!known) {
            StandInServer.sendText(ex, 404, "text/plain", "no such file\n");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        zip.putNextEntry(new ZipEntry("standin.txt"));
        zip.write(("stand-in update package " + name + "\n").getBytes(StandardCharsets.UTF_8));
        zip.close();
        StandInServer.send(ex, 200, "application/vnd.android.package-archive", out.toByteArray());
    }

    // ---- img.store.example and image.shop.example: solid-colour pictures of the names the data gives ----

    private void image(HttpExchange ex, String host) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean known = host.equals(IMG) ? path.startsWith(IMG_BASE) && images.contains(path.substring(IMG_BASE.length()))
                : path.startsWith(CAT_BASE) && byCatentry.containsKey(path.substring(CAT_BASE.length()));
        record("image", "host", host, "path", path, "status", known ? "200" : "404");
        if (!known) {
            StandInServer.sendText(ex, 404, "text/plain", "no such image\n");
            return;
        }
        boolean jpg = path.endsWith(".jpg");
        byte[] pic = pictures.get(path);
        if (pic == null) {
            Matcher m = SIZE.matcher(path);
            boolean sized = m.find(), wide = path.startsWith(IMG_BASE + "home/");
            int w = sized ? Integer.parseInt(m.group(1)) : wide ? 320 : 160, h = sized ? Integer.parseInt(m.group(2)) : wide ? 180 : 160;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int[] px = new int[w * h];
            Arrays.fill(px, 0x303030 | (path.hashCode() & 0xcfcfcf)); // a colour of its own per name
            img.setRGB(0, 0, w, h, px, 0, w);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, jpg ? "jpg" : "png", out);
            pictures.put(path, pic = out.toByteArray());
        }
        StandInServer.send(ex, 200, jpg ? "image/jpeg" : "image/png", pic);
    }

    // ---- the video links: both forms PlayerController.playUrl decodes into the video stand-in's ids ----

    /** pptvs://{urlencoded Base64 of the query shifted by "zalnera"}&source=shop */
    static String pptvs(String channel, String video) {
        byte[] b = ("play?type=ppvod&channel_id=" + channel + "&video_id=" + video + "&start_pos=0").getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] + PPTVS_KEY[i % PPTVS_KEY.length]);
        }
        try {
            return "pptvs://" + URLEncoder.encode(Base64.getEncoder().encodeToString(b), "UTF-8") + "&source=shop";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** http://api.store.example/ott-web/video/{encodedStr}.wav?source=shop, encodedStr the channel id as decodeMediaInfo reads it. */
    private String httpVideo(String channel) {
        int c = Integer.parseInt(channel);
        byte[] p = {(byte) c, (byte) (c >> 8), (byte) (c >> 16), (byte) (c >> 24), 0, 0, 0, 0, 0, 0, 0, 0};
        for (int i = 1; i < p.length; i++) { // the reverse of decodeMediaInfo's loop (which runs from the end)
            p[i] = (byte) (((p[i] ^ p[i - 1]) & 0xff) + MEDIA_KEY[i % MEDIA_KEY.length]);
        }
        String enc = Base64.getEncoder().withoutPadding().encodeToString(p).replace("i", "ia").replace("+", "ib").replace("/", "ic");
        videoFiles.add(enc + ".wav");
        return "http://" + API + port() + VIDEO + enc + ".wav?source=shop";
    }

    // ---- helpers ----

    /** Records kind with the given field/value pairs. */
    private void record(String kind, String... kv) {
        Map<String, String> r = new LinkedHashMap<String, String>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put(kv[i], kv[i + 1]);
        }
        server.record(kind, r);
    }

    private String port() {
        return server.port() == 80 ? "" : ":" + server.port();
    }

    private String imgUrl(String path) {
        return "http://" + IMG + port() + IMG_BASE + path;
    }

    private Map<String, Object> find(String id, String number) {
        Map<String, Object> g = id == null ? null : byId.get(id);
        return g != null ? g : number == null ? null : byNumber.get(number);
    }

    private static boolean inCity(Map<String, Object> g, String city) {
        return "*".equals(g.get("cities")) || list(g.get("cities")).contains(city);
    }

    /** The device id of a request: its own field, else the general block's, else "". */
    private static String deviceOf(Map<String, Object> b) {
        return first(s(b, "deviceid"), s(obj(b.get("general")), "deviceid"), "");
    }

    private static String first(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return values[values.length - 1];
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> r = m("code", 0, "desc", "ok");
        r.putAll(m(kv));
        return r;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<String, Object>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<Object>();
    }

    /** A field as text, its name matched without case as fastjson does; null if absent or not a value. */
    static String s(Map<String, Object> m, String key) {
        Object v = m.get(key);
        for (Map.Entry<String, Object> e : m.entrySet()) {
            v = v == null && e.getKey().equalsIgnoreCase(key) ? e.getValue() : v;
        }
        return v == null || v instanceof Map || v instanceof List ? null : v.toString();
    }

    static int num(String s) {
        return VideoServers.intOr(s, 0);
    }

    static String md5(String s) {
        try {
            StringBuilder h = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                h.append(String.format("%02x", x));
            }
            return h.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    // ---- JSON: the subset the data and the app's bodies use ----

    static Object parse(String s) {
        return value(s, new int[] {0});
    }

    private static Object value(String s, int[] at) {
        char c = skip(s, at);
        if (c == '{' || c == '[') { // members up to the closing bracket; an object's keys are strings
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            List<Object> l = new ArrayList<Object>();
            at[0]++;
            for (char d = skip(s, at) == (c == '{' ? '}' : ']') ? s.charAt(at[0]++) : ','; d == ','; d = s.charAt(at[0]++)) {
                if (c == '[') {
                    l.add(value(s, at));
                } else {
                    String k = (String) value(s, at);
                    skip(s, at);
                    at[0]++; // ':'
                    m.put(k, value(s, at));
                }
                skip(s, at);
            }
            return c == '{' ? m : l;
        }
        StringBuilder b = new StringBuilder();
        if (c == '"') {
            for (at[0]++; (c = s.charAt(at[0]++)) != '"'; b.append(c)) {
                if (c == '\\') {
                    c = s.charAt(at[0]++);
                    c = c == 'u' ? (char) Integer.parseInt(s.substring(at[0], at[0] += 4), 16) : c == 'n' ? '\n'
                            : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
                }
            }
            return b.toString();
        }
        for (; at[0] < s.length() && ",]} \t\r\n".indexOf(s.charAt(at[0])) < 0; at[0]++) {
            b.append(s.charAt(at[0]));
        }
        String w = b.toString();
        return w.equals("null") ? null : w.equals("true") || w.equals("false") ? Boolean.valueOf(w)
                : w.matches("-?\\d+") ? (Object) Long.valueOf(w) : Double.valueOf(w);
    }

    private static char skip(String s, int[] at) {
        while (Character.isWhitespace(s.charAt(at[0]))) {
            at[0]++;
        }
        return s.charAt(at[0]);
    }

    static String toJson(Object o) {
        if (o == null || o instanceof Number || o instanceof Boolean) {
            return String.valueOf(o);
        }
        StringBuilder b = new StringBuilder();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append(b.length() == 0 ? "{" : ",").append(VideoServers.json(String.valueOf(e.getKey()))).append(':')
                        .append(toJson(e.getValue()));
            }
            return b.length() == 0 ? "{}" : b.append('}').toString();
        }
        if (o instanceof List) {
            for (Object v : (List<?>) o) {
                b.append(b.length() == 0 ? "[" : ",").append(toJson(v));
            }
            return b.length() == 0 ? "[]" : b.append(']').toString();
        }
        return VideoServers.json(String.valueOf(o));
    }
}
