// Part of the backend stand-in used by runs and tests: SMS codes, logins and tokens, logout, the
// user profile, phone binding, register, password reset and upload credentials (api.md E21-E27).
package backend;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;

/**
 * Registers the account routes on StubServer and keeps all state in Store, where SMS codes link
 * the steps. sendCode checks the phone against the code type and issues a code. smsLogin,
 * bindMobile, registerUser and resetPassword each consume a code of a matching type, and
 * resetPassword accepts type 4 or 1. An SMS login creates a user with no password for an unknown
 * phone, and a refresh revokes the old token before issuing a new one. Token endpoints fail with
 * HTTP 400, and the others fail with HTTP 200 and code 1.
 */
final class UserApi {
    private static final String PHONE = "1\\d{10}";
    private final Store store;

    UserApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route("GET", "/admin/mobile/{phone}/{type}", false, this::sendCode);
        s.route("POST", "/auth/social/token/sms", false, this::smsLogin);
        s.route("POST", "/auth/oauth/token", false, this::oauthToken);
        s.route("POST", "/auth/token/logout", false, this::logout);
        s.route("GET", "/admin/user/info", true, r -> info(r.user));
        s.route("POST", "/admin/user/tenant/editUserInfo", true, this::editUser);
        s.route("POST", "/admin/user/bindMobile", true, this::bindMobile);
        s.route("POST", "/admin/user/register", false, this::registerUser);
        s.route("POST", "/admin/user/forgetPwd", false, this::resetPassword);
        s.route("GET", "/admin/file/stsAuthorization/{n}", true, this::sts);
    }

    /** Failure of a token endpoint: HTTP 400 with {"code":1,"msg"}. */
    private static StubServer.ApiException oauth(String msg) {
        return new StubServer.ApiException(400, 1, msg, false);
    }

    private static String phone(StubServer.Req r) {
        String phone = r.need("phone", "手机号码不能为空");
        if (!phone.matches(PHONE)) {
            throw StubServer.fail("手机号码格式不正确");
        }
        return phone;
    }

    private static String password(StubServer.Req r) {
        String password = r.need("password", "密码不能为空");
        if (password.length() < 6 || password.length() > 20) {
            throw StubServer.fail("密码长度应为6-20位");
        }
        return password;
    }

    // ----- SMS codes: type 1 bind/change phone, 2 register, 3 login, 4 forgotten password

    private Object sendCode(StubServer.Req r) {
        String phone = r.group(0);
        String type = r.group(1);
        if (!phone.matches(PHONE)) {
            throw StubServer.fail("手机号码格式不正确");
        }
        Store.User owner = store.userByPhone(phone);
        switch (type) {
            case "1":
                if (owner != null && (r.user == null || !owner.id.equals(r.user.id))) {
                    throw StubServer.fail("该手机号已绑定其他账号");
                }
                break;
            case "2":
                if (owner != null || store.userByLogin(phone) != null) {
                    throw StubServer.fail("该手机号已注册，请直接登录");
                }
                break;
            case "3":
                break;
            case "4":
                if (owner == null) {
                    throw StubServer.fail("该手机号未注册");
                }
                break;
            default:
                throw StubServer.fail("验证码类型不正确");
        }
        store.issueCode(phone, type);
        return true;
    }

    // ----- tokens

    private Object smsLogin(StubServer.Req r) {
        String principal = r.param("principal");
        if (principal == null) {
            throw oauth("手机号码不能为空");
        }
        String phone = principal.startsWith("SMS@") ? principal.substring(4) : principal;
        if (!phone.matches(PHONE)) {
            throw oauth("手机号码格式不正确");
        }
        String code = r.param("code");
        if (code == null) {
            throw oauth("验证码不能为空");
        }
        if (!store.useCode(phone, code, "3")) {
            throw oauth("验证码错误或已过期");
        }
        Store.User user = store.userByPhone(phone);
        if (user == null) {
            user = store.createUser(phone, null);
        }
        return tokenBody(store.issueToken(user));
    }

    private Object oauthToken(StubServer.Req r) {
        String grant = r.param("grant_type");
        if ("password".equals(grant)) {
            String username = r.param("username");
            String password = r.param("password");
            if (username == null || password == null) {
                throw oauth("用户名和密码不能为空");
            }
            Store.User user = store.userByLogin(username);
            if (user == null || user.password == null || !user.password.equals(password)) {
                throw oauth("用户名或密码错误");
            }
            return tokenBody(store.issueToken(user));
        } else if ("refresh_token".equals(grant)) {
            Store.Token old = store.refreshable(r.param("refresh_token"));
            Store.User user = old == null ? null : store.userById(old.userId);
            if (user == null) {
                throw oauth("登录已过期，请重新登录");
            }
            old.revoked = true;
            return tokenBody(store.issueToken(user));
        }
        throw oauth("不支持的授权类型");
    }

    private StubServer.Raw tokenBody(Store.Token t) {
        Store.User u = store.userById(t.userId);
        Map<String, Object> userInfo = Util.map("id", u.id, "phone", u.phone, "avatar", store.url(u.avatar),
                "nickname", u.nickname, "username", u.username);
        return StubServer.Raw.json(200, Util.map("access_token", t.access, "token_type", "bearer",
                "refresh_token", t.refresh, "expires_in", (t.accessUntil - System.currentTimeMillis()) / 1000,
                "scope", "server", "user_info", userInfo));
    }

    /** Revokes the access token and its refresh token; succeeds even when the token is unknown. */
    private Object logout(StubServer.Req r) {
        String access = r.bearer();
        Store.Token t = access == null ? null : store.byAccess.get(access);
        if (t != null) {
            t.revoked = true;
        }
        return true;
    }

    // ----- profile

    private Object info(Store.User u) {
        return Util.map("userId", u.id, "nickname", u.nickname, "username", u.username,
                "avatar", store.url(u.avatar), "wxOpenid", u.wxOpenid == null ? "" : u.wxOpenid, "phone",
                u.phone == null ? "" : u.phone);
    }

    /** Partial update of nickname and/or avatar; an uploaded object key becomes its /files URL. */
    private Object editUser(StubServer.Req r) {
        String nickname = r.param("nickname");
        String avatar = r.param("avatar");
        if (nickname == null && avatar == null) {
            throw StubServer.fail("没有需要修改的内容");
        }
        if (nickname != null && nickname.length() > 20) {
            throw StubServer.fail("昵称不能超过20个字");
        }
        String avatarKey = avatar == null ? null : avatarKey(avatar);
        if (nickname != null) {
            r.user.nickname = nickname;
        }
        if (avatarKey != null) {
            r.user.avatar = avatarKey;
        }
        return true;
    }

    private String avatarKey(String avatar) {
        String files = store.baseUrl + "/files/";
        if (avatar.startsWith(files)) {
            return avatar.substring(files.length());
        }
        if (avatar.startsWith("http://") || avatar.startsWith("https://")) {
            return avatar;
        }
        String key = avatar.startsWith("/") ? avatar.substring(1) : avatar;
        if (key.startsWith(Store.BUCKET + "/")) {
            key = key.substring(Store.BUCKET.length() + 1);
        }
        boolean known = store.objects.containsKey(key)
                || !key.contains("/") && UserApi.class.getResource("/backend/img/" + key) != null;
        if (!known) {
            throw StubServer.fail("头像文件不存在，请重新上传");
        }
        return key;
    }

    private Object bindMobile(StubServer.Req r) {
        String phone = phone(r);
        String code = r.need("code", "验证码不能为空");
        Store.User owner = store.userByPhone(phone);
        if (owner != null && !owner.id.equals(r.user.id)) {
            throw StubServer.fail("该手机号已绑定其他账号");
        }
        if (!store.useCode(phone, code, "1")) {
            throw StubServer.fail("验证码错误或已过期");
        }
        r.user.phone = phone;
        return true;
    }

    private Object registerUser(StubServer.Req r) {
        String phone = phone(r);
        String code = r.need("code", "验证码不能为空");
        String password = password(r);
        if (store.userByPhone(phone) != null || store.userByLogin(phone) != null) {
            throw StubServer.fail("该手机号已注册，请直接登录");
        }
        if (!store.useCode(phone, code, "2")) {
            throw StubServer.fail("验证码错误或已过期");
        }
        store.createUser(phone, password);
        return true;
    }

    private Object resetPassword(StubServer.Req r) {
        String phone = phone(r);
        String code = r.need("code", "验证码不能为空");
        String password = password(r);
        Store.User user = store.userByPhone(phone);
        if (user == null) {
            throw StubServer.fail("该手机号未注册");
        }
        if (!store.useCode(phone, code, "4", "1")) {
            throw StubServer.fail("验证码错误或已过期");
        }
        user.password = password;
        return true;
    }

    // ----- upload credentials for the object store this server also plays

    private Object sts(StubServer.Req r) {
        // OSS verifies the temporary keys that STS issues, but here the keys are random hex that
        // nothing checks, and endPoint is this server's own base URL.
        String prefix = "1".equals(r.group(0)) ? "avatar/" : "file/";
        return Util.map("accessKeyId", "STS." + Util.randomHex(10).toUpperCase(),
                "accessKeySecret", Util.randomHex(16), "securityToken", Util.randomHex(48),
                "expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString(),
                "bucketName", Store.BUCKET, "endPoint", store.baseUrl, "url", prefix);
    }
}
