// Part of the backend stand-in used by runs and tests: small helpers for distances, time labels,
// number text, random tokens and the checksums that the object store sends back.
package backend;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Util {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter HOURS = DateTimeFormatter.ofPattern("HH:mm");
    private static final Pattern RELATIVE = Pattern.compile("-(?:(\\d+)d)?(?:(\\d+)h)?(?:(\\d+)m)?");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CRC64_POLY = 0xC96C5795D7870F42L;
    private static final long[] CRC64_TABLE = new long[256];

    static {
        for (int i = 0; i < 256; i++) {
            long crc = i;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ CRC64_POLY : crc >>> 1;
            }
            CRC64_TABLE[i] = crc;
        }
    }

    private Util() {
    }

    /** Reads "yyyy-MM-dd HH:mm:ss", or a time relative to now such as "-3d2h" or "-45m". */
    static LocalDateTime parseTime(String text, LocalDateTime now) {
        if (text == null || text.isEmpty()) {
            return now;
        }
        Matcher m = RELATIVE.matcher(text);
        if (m.matches()) {
            long minutes = num(m.group(1)) * 1440 + num(m.group(2)) * 60 + num(m.group(3));
            return now.minusMinutes(minutes).withNano(0);
        }
        return LocalDateTime.parse(text, DATE_TIME);
    }

    private static long num(String group) {
        return group == null ? 0 : Long.parseLong(group);
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", "4个月前", "1年前". */
    static String ago(LocalDateTime time) {
        long minutes = Math.max(0, Duration.between(time, LocalDateTime.now()).toMinutes());
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 1440) {
            return minutes / 60 + "小时前";
        } else if (minutes < 1440L * 30) {
            return minutes / 1440 + "天前";
        } else if (minutes < 1440L * 365) {
            return minutes / (1440L * 30) + "个月前";
        }
        return minutes / (1440L * 365) + "年前";
    }

    /** Section label of the footprint list: 今天, 昨天, else the date. */
    static String dayLabel(LocalDateTime time) {
        LocalDate day = time.toLocalDate();
        LocalDate today = LocalDate.now();
        if (day.equals(today)) {
            return "今天";
        } else if (day.equals(today.minusDays(1))) {
            return "昨天";
        }
        return day.format(DATE);
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A price as text without a useless ".0": 2300 → "2300", 0.5 → "0.5". */
    static String plain(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return Long.toString((long) value);
        }
        return Double.toString(value);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String randomToken() {
        String h = randomHex(16);
        return h.substring(0, 8) + "-" + h.substring(8, 12) + "-" + h.substring(12, 16) + "-"
                + h.substring(16, 20) + "-" + h.substring(20);
    }

    static String randomCode() {
        return String.format("%04d", RANDOM.nextInt(10000));
    }

    static String md5Upper(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02X", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/XZ (ECMA-182, reflected, init and xorout all ones), as OSS sends it. */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc = CRC64_TABLE[(int) ((crc ^ b) & 0xff)] ^ (crc >>> 8);
        }
        return ~crc;
    }

    /** Slices a sorted list into the paged payload {page:{current,size,total,pages}, records}. */
    static <T> Map<String, Object> page(List<T> all, int current, int size, java.util.function.Function<T, Object> row) {
        int total = all.size();
        int pages = (total + size - 1) / size;
        List<Object> records = new ArrayList<>();
        long from = (long) (current - 1) * size;
        for (long i = from; i < Math.min(total, from + size); i++) {
            records.add(row.apply(all.get((int) i)));
        }
        return pageOf(current, size, total, pages, records);
    }

    static Map<String, Object> pageOf(int current, int size, int total, int pages, List<?> records) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("current", current);
        page.put("size", size);
        page.put("total", total);
        page.put("pages", pages);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("page", page);
        body.put("records", records);
        return body;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
