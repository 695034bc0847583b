// Part of the backend stand-in used by runs and tests: all server state, in memory. It starts
// from the seed file /backend/seed.json on the class path and is lost when the server stops.
package backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

final class Store {
    static final String BUCKET = "zusanjiao";
    static final long ACCESS_SECONDS = 12 * 3600;
    static final long REFRESH_SECONDS = 30 * 24 * 3600;
    static final long CODE_SECONDS = 5 * 60;
    private static final Logger LOG = Logger.getLogger("backend");

    static final class City { String cityId, name; double lat, lng; }

    static final class County { int countyId; String county, cityId; }

    static final class Community {
        int communityId, countyId;
        String name, cityId, address, phone, nickname, avatar;
        double lat, lng;
    }

    static final class House {
        String housId, title, housName, housAddress, area, floorNumber, leaseType;
        int communityId, bedchamber, drawing, waterCloset, natgas, browseNum;
        double dayRent, monthRent, yearRent, electricityPirce, waterPirce, natgasPirce, lat, lng;
        String wifi, elevator, veranda, notes, housImg, landlordName, landlordPhone, nickname, avatar, createTime;
        List<String> housImgs;
        Set<Integer> furniture;
        transient LocalDateTime created;

        /** The price the rent filter looks at: day for 0, year for 2, month otherwise. */
        double price() {
            return "0".equals(leaseType) ? dayRent : "2".equals(leaseType) ? yearRent : monthRent;
        }
    }

    static final class Furniture { int furnitureId; String title, showImg, hideImg; }

    static final class Category { int categoryId; String name, categoryImg; }

    static final class Goods {
        String goodsId, title, used, goodsImg, detailAddress, goodsDescribe, contacts, phone, createTime;
        int communityId, categoryId, browseNum;
        List<String> goodsImgList;
        transient LocalDateTime created;
    }

    static final class Job {
        String recruitmentId, top, title, ageRange, degree, clearingForm, salaryPackage, workHours, corporateName;
        String contacts, phone, createTime, jobDescription, corporateLogo, address;
        int communityId, browseNum;
        List<String> corporateImgs, backgroundImages;
        transient LocalDateTime created;
    }

    static final class News {
        String infoId, countyId, title, createTime, content;
        int browseNum;
        List<String> informationImgs;
        transient LocalDateTime created;
    }

    static final class User { String id, username, phone, password, nickname, avatar, wxOpenid; }

    /** A favourite or a footprint: one per user and house, with the time it was last set. */
    static final class Mark {
        String userId, housId, time;
        transient LocalDateTime at;
        transient long seq;
    }

    static final class Token {
        String access, refresh, userId;
        long accessUntil, refreshUntil;
        boolean revoked;
    }

    private static final class Code { String code; long until; }

    static final class Blob { byte[] bytes; String type; }

    static final class Seed {
        String defaultCityId;
        int defaultCommunityId;
        List<City> cities;
        List<County> counties;
        List<Community> communities;
        List<House> houses;
        List<Furniture> furniture;
        List<Category> categories;
        List<Goods> goods;
        List<Job> recruitments;
        List<News> news;
        List<User> users;
        List<Mark> collections, browses;
    }

    final String baseUrl;
    final Seed seed;
    final List<Mark> collections, browses;
    final Map<String, Token> byAccess = new HashMap<>();
    final Map<String, Token> byRefresh = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Blob> objects = new LinkedHashMap<>();
    private int nextUserId;
    private long nextMarkSeq = 1;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/backend/seed.json is not on the class path");
            }
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        seed.houses.forEach(h -> h.created = Util.parseTime(h.createTime, now));
        seed.goods.forEach(g -> g.created = Util.parseTime(g.createTime, now));
        seed.recruitments.forEach(j -> j.created = Util.parseTime(j.createTime, now));
        seed.news.forEach(n -> n.created = Util.parseTime(n.createTime, now));
        collections = new ArrayList<>(seed.collections);
        browses = new ArrayList<>(seed.browses);
        collections.forEach(m -> m.at = Util.parseTime(m.time, now));
        browses.forEach(m -> m.at = Util.parseTime(m.time, now));
        nextUserId = seed.users.stream().mapToInt(u -> Integer.parseInt(u.id)).max().orElse(0) + 1;
    }

    /** Absolute URL for an image name or object key; an absolute URL stays as it is. */
    String url(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        if (name.startsWith("http://") || name.startsWith("https://")) {
            return name;
        }
        return baseUrl + "/files/" + name;
    }

    List<String> urls(List<String> names) {
        List<String> out = new ArrayList<>();
        if (names != null) {
            names.forEach(n -> out.add(url(n)));
        }
        return out;
    }

    // ----- lookups

    House house(String id) {
        return seed.houses.stream().filter(h -> h.housId.equals(id)).findFirst().orElse(null);
    }

    Community community(int id) {
        return seed.communities.stream().filter(c -> c.communityId == id).findFirst().orElse(null);
    }

    Community defaultCommunity() {
        return community(seed.defaultCommunityId);
    }

    User userById(String id) {
        return seed.users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    User userByPhone(String phone) {
        return seed.users.stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    User userByLogin(String name) {
        return seed.users.stream().filter(u -> name.equals(u.username) || name.equals(u.phone)).findFirst().orElse(null);
    }

    User createUser(String phone, String password) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.username = userByLogin(phone) == null ? phone : phone + "_" + u.id;
        u.phone = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.avatar = "";
        u.wxOpenid = "";
        seed.users.add(u);
        return u;
    }

    // ----- favourites and footprints

    Mark mark(List<Mark> list, String userId, String housId) {
        return list.stream().filter(m -> m.userId.equals(userId) && m.housId.equals(housId)).findFirst().orElse(null);
    }

    /** Sets (or moves to now) the user's mark on a house in the given list. */
    Mark touch(List<Mark> list, String userId, String housId) {
        Mark m = mark(list, userId, housId);
        if (m == null) {
            m = new Mark();
            m.userId = userId;
            m.housId = housId;
            list.add(m);
        }
        m.at = LocalDateTime.now().withNano(0);
        m.seq = nextMarkSeq++;
        return m;
    }

    // ----- tokens

    Token issueToken(User user) {
        Token t = new Token();
        t.access = Util.randomToken();
        t.refresh = Util.randomToken();
        t.userId = user.id;
        long now = System.currentTimeMillis();
        t.accessUntil = now + ACCESS_SECONDS * 1000;
        t.refreshUntil = now + REFRESH_SECONDS * 1000;
        byAccess.put(t.access, t);
        byRefresh.put(t.refresh, t);
        return t;
    }

    /** The user of an access token that is known, not revoked and not expired; else null. */
    User userForToken(String access) {
        Token t = access == null ? null : byAccess.get(access);
        if (t == null || t.revoked || t.accessUntil < System.currentTimeMillis()) {
            return null;
        }
        return userById(t.userId);
    }

    Token refreshable(String refresh) {
        Token t = refresh == null ? null : byRefresh.get(refresh);
        return t == null || t.revoked || t.refreshUntil < System.currentTimeMillis() ? null : t;
    }

    // ----- SMS codes

    String issueCode(String phone, String type) {
        Code c = new Code();
        c.code = Util.randomCode();
        c.until = System.currentTimeMillis() + CODE_SECONDS * 1000;
        codes.put(phone + "/" + type, c);
        lastCodes.put(phone + "/" + type, c.code);
        LOG.info("短信验证码 phone=" + phone + " type=" + type + " code=" + c.code + "（无短信网关，仅写入日志）");
        return c.code;
    }

    /** Consumes a matching, unexpired code of one of the given types; false if there is none. */
    boolean useCode(String phone, String code, String... types) {
        for (String type : types) {
            Code c = codes.get(phone + "/" + type);
            if (c != null && c.code.equals(code) && c.until >= System.currentTimeMillis()) {
                codes.remove(phone + "/" + type);
                return true;
            }
        }
        return false;
    }

    String lastCode(String phone, String type) {
        return lastCodes.get(phone + "/" + type);
    }
}
