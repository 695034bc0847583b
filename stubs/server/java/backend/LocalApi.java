// Part of the backend stand-in used by runs and tests: communities, part-time jobs, county news
// (list and the encrypted H5 detail page) and the community mall (api.md E9-E20).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class LocalApi {
    static final String AES_KEY = "AES_KEY_16_BYTES";
    private final Store store;

    LocalApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("GET", "/community/community/list", false, this::communityList);
        s.route("GET", "/community/community/countySearchList/{cityId}", false, this::counties);
        s.route("GET", "/community/community/nearbyList", false, this::nearbyList);
        s.route("GET", "/community/community/nearby", false, this::nearby);
        s.route("GET", "/community/community/recentlyCommunity", false, this::recently);
        s.route("GET", "/community/communityrecruitment/pageByCommunity", false, this::jobs);
        s.route("GET", "/community/communityrecruitment/detail", false, this::job);
        s.route("GET", "/community/information/Page", false, this::newsList);
        s.route("GET", "/information", false, this::newsPage);
        s.route("GET", "/community/goods/category/list", false, this::categories);
        s.route("GET", "/community/goods/page", false, this::goodsList);
        s.route("GET", "/community/goods/detail", false, this::goods);
    }

    // ----- communities

    private static double[] position(StubServer.Req r) {
        Double lat = r.dbl("lat");
        Double lng = r.dbl("lng");
        return lat == null || lng == null ? null : new double[]{lat, lng};
    }

    private static double metres(double[] at, Store.Community c) {
        return Util.metres(at[0], at[1], c.lat, c.lng);
    }

    /** Communities of a city (all when cityId is absent), nearest first when lat/lng are sent. */
    private List<Store.Community> communities(String cityId, double[] at) {
        Comparator<Store.Community> order = at == null ? Comparator.comparingInt(c -> c.communityId)
                : Comparator.comparingDouble(c -> metres(at, c));
        return store.seed.communities.stream()
                .filter(c -> cityId == null || cityId.equals(c.cityId))
                .sorted(order)
                .collect(Collectors.toList());
    }

    private Object communityList(StubServer.Req r) {
        return communities(r.param("cityId"), position(r)).stream().limit(10)
                .map(c -> Util.map("communityId", c.communityId, "name", c.name))
                .collect(Collectors.toList());
    }

    private Object counties(StubServer.Req r) {
        String cityId = r.group(0);
        List<Object> out = new ArrayList<>();
        for (Store.County county : store.seed.counties) {
            if (!county.cityId.equals(cityId)) {
                continue;
            }
            List<Object> list = communities(cityId, null).stream()
                    .filter(c -> c.countyId == county.countyId)
                    .map(c -> Util.map("communityId", c.communityId, "communityName", c.name))
                    .collect(Collectors.toList());
            out.add(Util.map("countyId", county.countyId, "county", county.county, "communitySearchDtoList", list));
        }
        return out;
    }

    private Object nearbyList(StubServer.Req r) {
        String name = r.param("name");
        double[] at = position(r);
        List<Store.Community> list = communities(r.param("cityId"), at).stream()
                .filter(c -> name == null || c.name.contains(name) || c.address.contains(name))
                .collect(Collectors.toList());
        return Util.page(list, r.current(), r.size(), c -> Util.map("communityId", c.communityId, "name", c.name,
                "distance", at == null ? 0.0 : Math.round(metres(at, c) / 10) / 100.0, "address", c.address));
    }

    /** By communityId if sent, else nearest to lat/lng, else the default community. */
    private Store.Community pick(StubServer.Req r) {
        Integer id = r.integer("communityId");
        if (id != null) {
            Store.Community c = store.community(id);
            if (c == null) {
                throw StubServer.fail("小区不存在");
            }
            return c;
        }
        double[] at = position(r);
        return at == null ? store.defaultCommunity() : communities(null, at).get(0);
    }

    private Object nearby(StubServer.Req r) {
        Store.Community c = pick(r);
        List<Object> notices = jobsOf(c.communityId).stream().limit(5)
                .map(j -> Util.map("recruitmentId", j.recruitmentId, "title", j.title, "top", j.top))
                .collect(Collectors.toList());
        return Util.map("communityId", c.communityId, "name", c.name, "address", c.address, "phone", c.phone,
                "nickname", c.nickname, "avatar", store.url(c.avatar), "lat", c.lat, "lng", c.lng,
                "noticeList", notices);
    }

    private Object recently(StubServer.Req r) {
        Store.Community c = pick(r);
        return Util.map("communityId", c.communityId, "name", c.name);
    }

    // ----- part-time jobs

    /** Jobs of a community (all when null), top "1" first, then newest. */
    private List<Store.Job> jobsOf(Integer communityId) {
        return store.seed.recruitments.stream()
                .filter(j -> communityId == null || j.communityId == communityId)
                .sorted(Comparator.comparing((Store.Job j) -> "1".equals(j.top))
                        .thenComparing(j -> j.created).thenComparing(j -> j.recruitmentId).reversed())
                .collect(Collectors.toList());
    }

    private Object jobs(StubServer.Req r) {
        return Util.page(jobsOf(r.integer("communityId")), r.current(), r.size(), j -> Util.map(
                "recruitmentId", j.recruitmentId, "top", j.top, "title", j.title, "ageRange", j.ageRange,
                "corporateName", j.corporateName, "degree", j.degree, "clearingForm", j.clearingForm,
                "salaryPackage", j.salaryPackage, "createTimeFormat", Util.ago(j.created),
                "corporateLogo", store.url(j.corporateLogo), "browseNum", j.browseNum));
    }

    private Object job(StubServer.Req r) {
        String id = r.need("recruitmentId", "缺少招聘信息ID");
        Store.Job j = store.seed.recruitments.stream().filter(x -> x.recruitmentId.equals(id)).findFirst()
                .orElseThrow(() -> StubServer.fail("招聘信息不存在或已下架"));
        j.browseNum++;
        return Util.map("recruitmentId", j.recruitmentId, "communityId", j.communityId, "top", j.top,
                "title", j.title, "salaryPackage", j.salaryPackage, "clearingForm", j.clearingForm,
                "createTime", j.created.format(Util.DATE_TIME), "createTimeFormat", Util.ago(j.created),
                "browseNum", j.browseNum, "ageRange", j.ageRange, "degree", j.degree, "workHours", j.workHours,
                "jobDescription", j.jobDescription, "corporateName", j.corporateName, "address", j.address,
                "contacts", j.contacts, "phone", j.phone, "corporateLogo", store.url(j.corporateLogo),
                "corporateImgs", store.urls(j.corporateImgs), "backgroundImages", store.urls(j.backgroundImages));
    }

    // ----- news

    private Object newsList(StubServer.Req r) {
        Integer communityId = r.integer("communityId");
        Store.Community c = communityId == null ? null : store.community(communityId);
        // A community's news are its county's; an unknown community has none.
        String countyId = communityId == null ? r.param("countyId") : c == null ? "" : String.valueOf(c.countyId);
        List<Store.News> list = store.seed.news.stream()
                .filter(n -> countyId == null || countyId.equals(n.countyId))
                .sorted(Comparator.comparing((Store.News n) -> n.created).thenComparing(n -> n.infoId).reversed())
                .collect(Collectors.toList());
        return Util.page(list, r.current(), r.size(), n -> Util.map("infoId", n.infoId, "countyId", n.countyId,
                "title", n.title, "createTimeFormat", Util.ago(n.created), "browseNum", n.browseNum,
                "informationImgs", store.urls(n.informationImgs)));
    }

    /** The H5 page: the query is AES/ECB/PKCS5 + URL-safe Base64 of {"tokenType","token","infoId"}. */
    private Object newsPage(StubServer.Req r) {
        String query = r.rawQuery == null ? "" : r.rawQuery;
        String infoId;
        if (query.startsWith("infoId=")) {
            infoId = r.param("infoId");
        } else {
            try {
                infoId = decryptInfoId(query);
            } catch (Exception e) {
                return html(400, "链接无效", "<p>无法解析的资讯链接。</p>");
            }
        }
        Store.News n = infoId == null ? null
                : store.seed.news.stream().filter(x -> x.infoId.equals(infoId)).findFirst().orElse(null);
        if (n == null) {
            return html(404, "资讯不存在", "<p>该资讯不存在或已删除。</p>");
        }
        n.browseNum++;
        StringBuilder body = new StringBuilder();
        body.append("<h1>").append(escape(n.title)).append("</h1><p class=\"meta\">")
                .append(n.created.format(Util.DATE_TIME)).append(" · ").append(n.browseNum).append("人浏览</p>")
                .append(n.content);
        for (String img : store.urls(n.informationImgs)) {
            body.append("<img src=\"").append(escape(img)).append("\" alt=\"\">");
        }
        return html(200, n.title, body.toString());
    }

    static String decryptInfoId(String blob) throws Exception {
        String text = blob.contains("%") ? URLDecoder.decode(blob.replace("+", "%2B"), StandardCharsets.UTF_8) : blob;
        text = text.trim().replace(' ', '+').replace('+', '-').replace('/', '_').replace("=", "");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] plain = cipher.doFinal(Base64.getUrlDecoder().decode(text));
        JsonObject json = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        return json.has("infoId") && !json.get("infoId").isJsonNull() ? json.get("infoId").getAsString() : null;
    }

    private static StubServer.Raw html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + escape(title)
                + "</title><style>body{font-family:sans-serif;margin:16px;line-height:1.6;color:#333}"
                + "h1{font-size:20px}.meta{color:#999;font-size:13px}img{width:100%;margin-top:8px}</style>"
                + "</head><body>" + body + "</body></html>";
        return new StubServer.Raw(status, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ----- mall

    private Object categories(StubServer.Req r) {
        return store.seed.categories.stream().map(c -> Util.map("categoryId", c.categoryId, "name", c.name,
                "categoryImg", store.url(c.categoryImg))).collect(Collectors.toList());
    }

    private Object goodsList(StubServer.Req r) {
        Integer communityId = r.integer("communityId");
        Integer categoryId = r.integer("categoryId");
        String title = r.param("title");
        List<Store.Goods> list = store.seed.goods.stream()
                .filter(g -> communityId == null || g.communityId == communityId)
                .filter(g -> categoryId == null || g.categoryId == categoryId)
                .filter(g -> title == null || g.title.contains(title))
                .sorted(Comparator.comparing((Store.Goods g) -> g.created).thenComparing(g -> g.goodsId).reversed())
                .collect(Collectors.toList());
        return Util.page(list, r.current(), r.size(), g -> Util.map("goodsId", g.goodsId, "title", g.title,
                "goodsImg", store.url(g.goodsImg), "used", g.used, "categoryId", g.categoryId,
                "communityId", g.communityId));
    }

    private Object goods(StubServer.Req r) {
        String id = r.need("goodsId", "缺少商品ID");
        Store.Goods g = store.seed.goods.stream().filter(x -> x.goodsId.equals(id)).findFirst()
                .orElseThrow(() -> StubServer.fail("商品不存在或已下架"));
        g.browseNum++;
        Map<String, Object> out = Util.map("goodsId", g.goodsId, "title", g.title, "used", g.used,
                "categoryId", g.categoryId, "communityId", g.communityId, "goodsImg", store.url(g.goodsImg),
                "goodsImgList", store.urls(g.goodsImgList), "detailAddress", g.detailAddress,
                "goodsDescribe", g.goodsDescribe, "browseNum", String.valueOf(g.browseNum), "phone", g.phone,
                "contacts", g.contacts, "createTime", g.created.format(Util.DATE_TIME),
                "createTimeFormat", Util.ago(g.created));
        return out;
    }
}
