// Part of the backend stand-in used by runs and tests: house search, detail, facilities, nearby
// houses, favourites and footprints (api.md E1-E8 and /community/houscollect/listByUser).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class HouseApi {
    private final Store store;

    HouseApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("GET", "/community/hous/tenantHousSearch", false, this::search);
        s.route("GET", "/community/hous/detail", false, this::detail);
        s.route("GET", "/community/hous/furniture/detail/{housId}", false, this::furniture);
        s.route("GET", "/community/hous/detailNearby", false, this::nearby);
        s.route("GET", "/community/houscollect/userCollectCount", true, r -> mine(store.collections, r).size());
        s.route("GET", "/community/houscollect/listByUser", true, this::collectList);
        s.route("POST", "/community/houscollect/{housId}", true, this::toggleCollect);
        s.route("GET", "/community/housbrowse/countUserBrowse", true, r -> mine(store.browses, r).size());
        s.route("GET", "/community/housbrowse/userHousBrowse", true, this::footprints);
    }

    /** The caller's position, or null unless both lat and lng are sent. */
    private static double[] position(StubServer.Req r) {
        Double lat = r.dbl("lat");
        Double lng = r.dbl("lng");
        return lat == null || lng == null ? null : new double[]{lat, lng};
    }

    private static double metres(double[] from, Store.House h) {
        return Util.metres(from[0], from[1], h.lat, h.lng);
    }

    private Object search(StubServer.Req r) {
        String cityId = r.param("cityId");
        Integer communityId = r.integer("communityId");
        String name = r.param("communityName");
        Set<String> leaseTypes = leaseTypes(r.param("leaseType"));
        Integer bedchamber = r.integer("bedchamber");
        Double minRent = r.dbl("minRent");
        Double maxRent = r.dbl("maxRent");
        Double distance = r.dbl("distance");
        double[] at = position(r);
        List<Store.House> list = new ArrayList<>();
        for (Store.House h : store.seed.houses) {
            Store.Community c = store.community(h.communityId);
            if (cityId != null && !cityId.equals(c.cityId)
                    || communityId != null && h.communityId != communityId
                    || name != null && !(c.name.contains(name) || h.title.contains(name)
                    || h.housName.contains(name) || h.housAddress.contains(name))
                    || leaseTypes != null && !leaseTypes.contains(h.leaseType)
                    || bedchamber != null && h.bedchamber != bedchamber
                    || minRent != null && h.price() < minRent
                    || maxRent != null && h.price() > maxRent
                    || distance != null && at != null && metres(at, h) > distance
                    || "1".equals(r.param("wifi")) && !"1".equals(h.wifi)
                    || "1".equals(r.param("elevator")) && !"1".equals(h.elevator)
                    || "1".equals(r.param("veranda")) && !"1".equals(h.veranda)) {
                continue;
            }
            list.add(h);
        }
        if ("1".equals(r.param("orderBy")) && at != null) {
            list.sort(Comparator.comparingDouble(h -> metres(at, h)));
        } else {
            list.sort(newestFirst());
        }
        return Util.page(list, r.current(), r.size(), h -> row(h, at));
    }

    /** Lease types a request value matches: 1 and 2 also match 3 (month & year), -1 means shop (4). */
    private static Set<String> leaseTypes(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "1":
                return Set.of("1", "3");
            case "2":
                return Set.of("2", "3");
            case "-1":
                return Set.of("4");
            default:
                return Set.of(value);
        }
    }

    private static Comparator<Store.House> newestFirst() {
        return Comparator.comparing((Store.House h) -> h.created).thenComparing(h -> h.housId).reversed();
    }

    /** A list row (HouseRecordsBean): dayRent and yearRent are text, monthRent a number. */
    Map<String, Object> row(Store.House h, double[] at) {
        Store.Community c = store.community(h.communityId);
        return Util.map("housId", h.housId, "title", h.title, "housImg", store.url(h.housImg),
                "area", h.area, "bedchamber", h.bedchamber, "drawing", h.drawing, "waterCloset", h.waterCloset,
                "communityId", h.communityId, "communityName", c.name, "housName", h.housName,
                "leaseType", h.leaseType, "dayRent", Util.plain(h.dayRent), "monthRent", h.monthRent,
                "yearRent", Util.plain(h.yearRent), "veranda", h.veranda, "elevator", h.elevator, "wifi", h.wifi,
                "distance", at == null ? "" : km(metres(at, h)), "createTimeFormat", Util.ago(h.created),
                "hoursFormat", h.created.format(Util.HOURS), "createTime", h.created.format(Util.DATE_TIME),
                "updateTime", h.created.format(Util.DATE_TIME));
    }

    private static String km(double metres) {
        return String.format(Locale.ROOT, "%.1f", metres / 1000);
    }

    private Store.House house(String id) {
        Store.House h = id == null ? null : store.house(id);
        if (h == null) {
            throw StubServer.fail(id == null ? "缺少房源ID" : "房源不存在或已下架");
        }
        return h;
    }

    private Object detail(StubServer.Req r) {
        Store.House h = house(r.param("housId"));
        Store.Community c = store.community(h.communityId);
        String userId = r.param("userId");
        Store.User viewer = userId != null ? store.userById(userId) : null;
        if (viewer == null) {
            viewer = r.user;
        }
        h.browseNum++;
        boolean collected = false;
        if (viewer != null) {
            store.touch(store.browses, viewer.id, h.housId);
            collected = store.mark(store.collections, viewer.id, h.housId) != null;
        }
        double[] at = position(r);
        return Util.map("housId", h.housId, "communityId", h.communityId, "title", h.title,
                "housImgs", store.urls(h.housImgs), "housingImg", store.url(h.housImg), "leaseType", h.leaseType,
                "dayRent", h.dayRent, "monthRent", Util.plain(h.monthRent), "yearRent", Util.plain(h.yearRent),
                "createTime", h.created.format(Util.DATE_TIME), "updateTime", h.created.format(Util.DATE_TIME),
                "createTimeFormat", Util.ago(h.created), "distance", at == null ? "" : km(metres(at, h)),
                "natgas", h.natgas, "wifi", h.wifi, "veranda", h.veranda, "elevator", h.elevator,
                "bedchamber", h.bedchamber, "drawing", h.drawing, "waterCloset", h.waterCloset, "area", h.area,
                "floorNumber", h.floorNumber, "electricityPirce", h.electricityPirce, "waterPirce", h.waterPirce,
                "natgasPirce", h.natgasPirce, "notes", h.notes, "housAddress", h.housAddress,
                "communityName", c.name, "housName", h.housName, "communityPhone", c.phone,
                "communityAddress", c.address, "avatar", store.url(h.avatar), "nickname", h.nickname,
                "landlordName", h.landlordName, "landlordPhone", h.landlordPhone,
                "browseNum", String.valueOf(h.browseNum), "collectWhether", collected ? "1" : "0",
                "lat", h.lat, "lng", h.lng);
    }

    private Object furniture(StubServer.Req r) {
        Store.House h = house(r.group(0));
        List<Object> out = new ArrayList<>();
        for (Store.Furniture f : store.seed.furniture) {
            out.add(Util.map("furnitureId", f.furnitureId, "title", f.title, "showImg", store.url(f.showImg),
                    "hideImg", store.url(f.hideImg), "have", h.furniture.contains(f.furnitureId) ? "1" : "0"));
        }
        return out;
    }

    /** Other houses of the same city, nearest to this one first; distances from the caller. */
    private Object nearby(StubServer.Req r) {
        Store.House self = house(r.param("housId"));
        String cityId = store.community(self.communityId).cityId;
        double[] here = {self.lat, self.lng};
        List<Store.House> list = store.seed.houses.stream()
                .filter(h -> h != self && cityId.equals(store.community(h.communityId).cityId))
                .sorted(Comparator.comparingDouble(h -> metres(here, h)))
                .collect(Collectors.toList());
        double[] at = position(r);
        return Util.page(list, r.current(), r.size(), h -> row(h, at));
    }

    /** The user's marks whose house still exists, latest first. */
    private List<Store.Mark> mine(List<Store.Mark> marks, StubServer.Req r) {
        return marks.stream()
                .filter(m -> m.userId.equals(r.user.id) && store.house(m.housId) != null)
                .sorted(Comparator.comparing((Store.Mark m) -> m.at).thenComparingLong(m -> m.seq).reversed())
                .collect(Collectors.toList());
    }

    /** Adds or removes the favourite; data is the new state, "1" collected or "0" not. */
    private Object toggleCollect(StubServer.Req r) {
        Store.House h = house(r.group(0));
        Store.Mark m = store.mark(store.collections, r.user.id, h.housId);
        if (m != null) {
            store.collections.remove(m);
            return "0";
        }
        store.touch(store.collections, r.user.id, h.housId);
        return "1";
    }

    private Object collectList(StubServer.Req r) {
        double[] at = position(r);
        return Util.page(mine(store.collections, r), r.current(), r.size(), m -> row(store.house(m.housId), at));
    }

    /** Footprints paged newest first; records = [ { "<day label>": [rows…], … } ] as the app parses. */
    private Object footprints(StubServer.Req r) {
        List<Store.Mark> all = mine(store.browses, r);
        int size = r.size();
        int current = r.current();
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        long from = (long) (current - 1) * size;
        for (long i = from; i < Math.min(all.size(), from + size); i++) {
            Store.Mark m = all.get((int) i);
            Map<String, Object> row = row(store.house(m.housId), null);
            row.put("hoursFormat", m.at.format(Util.HOURS));
            row.put("browseTime", m.at.format(Util.DATE_TIME));
            groups.computeIfAbsent(Util.dayLabel(m.at), k -> new ArrayList<>()).add(row);
        }
        List<Object> records = groups.isEmpty() ? List.of() : List.of(groups);
        return Util.pageOf(current, size, all.size(), (all.size() + size - 1) / size, records);
    }
}
