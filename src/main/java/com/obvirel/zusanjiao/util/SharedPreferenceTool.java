/*
 * Persists single user, session, device and app-state values in Android SharedPreferences through
 * static put/get pairs. Each pair is bound to its own preferences file and key, looked up again
 * through App.getInstance() on every call. Setters open an editor, write one value and commit()
 * synchronously. Getters return a fixed default when the key is absent: an empty string, 0, false,
 * or true for the first-run, start-page, exit-login and first-show flags. No field or cache is
 * held here, so the only shared state is those files, and clear() chains several setters to blank
 * profile fields and mark the session as exited.
 */
package com.obvirel.zusanjiao.util;

import android.content.SharedPreferences;

import com.obvirel.zusanjiao.base.App;

//SharedPreferences存储
public class SharedPreferenceTool {

	/**
	 * Holds no state; every member is static, so an instance adds nothing and callers use the
	 * class name directly.
	 */
	public SharedPreferenceTool() {
		super();
	}

	/**
	 * 清除所有改变的用户信息
	 */
	public static void clear() {
		// Each call below commits to a different file on its own, so the five writes are not
		// atomic together: if the process stops partway, some fields are blanked while others, or
		// the exit flag, keep old values. Writing "" leaves the keys present, but the getters
		// cannot tell that from a missing key because both read as empty. Other stored values,
		// such as the user id, phone, key and access_token, are left untouched.
		putusernickName("");
		putToken("");
		putSex("");
		putuserAvatar("");
		// Set last, after the profile fields. getExitLogin also returns true when the key was
		// never written, so a fresh install and a cleared session read the same.
		putExitLogin(true);
	}

	/**
	 * @param token
	 */
	public static void putToken(String token) {
		// The file name and the key name together address the value, and getToken must use exactly
		// the same pair. Renaming either here alone makes earlier stored tokens unreadable, and
		// getToken falls back to "". MODE_PRIVATE is a static Context constant reached through the
		// instance.
		SharedPreferences sp = App.getInstance().getSharedPreferences("usertoken", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Under the SharedPreferences editor contract, a null token here removes the key, after
		// which getToken returns the empty default.
		editor.putString("token", token);
		// commit() blocks the calling thread until the file is written and returns a success flag
		// that is discarded here, so a failed disk write goes unnoticed. Every setter in this
		// class follows this same pattern.
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getToken() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("usertoken", App.getInstance().MODE_PRIVATE);
		// Returns "" both when no token has been stored and when an empty token was stored, for
		// example by clear().
		return sp.getString("token", "");
	}

	/**
	 * @param key
	 */
	public static void putKey(String key) {
		// Uses its own file "userkey". clear() does not blank it, so the value outlives a logout
		// unless it is overwritten.
		SharedPreferences sp = App.getInstance().getSharedPreferences("userkey", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("key", key);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getKey() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("userkey", App.getInstance().MODE_PRIVATE);
		return sp.getString("key", "");
	}


	/**
	 * @param key
	 */
	public static void putuserId(String key) {
		// The file is "userId" with key "id". putzhuBoId uses a file literally named "id", and
		// putzhuBoUserId uses a file "Userid" that differs from this one only in letter case, so
		// these three names must not be swapped when editing.
		SharedPreferences sp = App.getInstance().getSharedPreferences("userId", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("id", key);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getuserId() {
		// An empty string means the value was never stored or was stored as ""; clear() does not
		// touch this value.
		SharedPreferences sp = App.getInstance().getSharedPreferences("userId", App.getInstance().MODE_PRIVATE);
		return sp.getString("id", "");
	}

	/**
	 * @param putAvatar
	 */
	public static void putuserAvatar(String putAvatar) {
		// Blanked by clear() through an empty string rather than a removal.
		SharedPreferences sp = App.getInstance().getSharedPreferences("useravatar", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("avatar", putAvatar);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getuserAvatar() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("useravatar", App.getInstance().MODE_PRIVATE);
		return sp.getString("avatar", "");
	}

	/**
	 * @param putnickName
	 */
	public static void putusernickName(String putnickName) {
		// Also blanked by clear(). It is kept apart from putMessageNickName, which writes the file
		// "MessageNickName" under the key "nickNamekey".
		SharedPreferences sp = App.getInstance().getSharedPreferences("usernickName", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("nickName", putnickName);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getusernickName() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("usernickName", App.getInstance().MODE_PRIVATE);
		return sp.getString("nickName", "");
	}

	/**
	 * @param putuserName
	 */
	public static void putuserName(String putuserName) {
		// The key "userNamekey" has a lowercase suffix while most keys here end in "Key", so
		// getuserName must match it letter for letter.
		SharedPreferences sp = App.getInstance().getSharedPreferences("userName", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("userNamekey", putuserName);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getuserName() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("userName", App.getInstance().MODE_PRIVATE);
		return sp.getString("userNamekey", "");
	}

	/**
	 * @param cityName
	 */
	public static void putcityName(String cityName) {
		// Here the file is "cityNameKey" and the key is "cityName", the reverse of the usual
		// file/fileKey pattern. Copying a neighbouring method as a template would therefore
		// address a different entry.
		SharedPreferences sp = App.getInstance().getSharedPreferences("cityNameKey", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("cityName", cityName);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getcityName() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("cityNameKey", App.getInstance().MODE_PRIVATE);
		return sp.getString("cityName", "");
	}

	/**
	 * @param putMessageNickName
	 */
	public static void putMessageNickName(String putMessageNickName) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("MessageNickName", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("nickNamekey", putMessageNickName);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getMessageNickName() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("MessageNickName", App.getInstance().MODE_PRIVATE);
		return sp.getString("nickNamekey", "");
	}

	/**
	 * @param putUserSig
	 */
	public static void putUserSig(String putUserSig) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("userSig", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("Sig", putUserSig);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getUserSig() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("userSig", App.getInstance().MODE_PRIVATE);
		return sp.getString("Sig", "");
	}

	/**
	 * @param putGroupId
	 */
	public static void putGroupId(String putGroupId) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("GroupId", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("GroupIdkey", putGroupId);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getGroupId() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("GroupId", App.getInstance().MODE_PRIVATE);
		return sp.getString("GroupIdkey", "");
	}

	/**
	 * @param putIdentifier
	 */
	public static void putIdentifier(String putIdentifier) {
		// Stored independently of putuserId and putChatUseridentifiId; nothing here keeps these
		// identifiers consistent with each other.
		SharedPreferences sp = App.getInstance().getSharedPreferences("identifier", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("identifierkey", putIdentifier);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getIdentifier() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("identifier", App.getInstance().MODE_PRIVATE);
		return sp.getString("identifierkey", "");
	}

	/**
	 * Stored with putInt. Reading the same key with getString or another getter of a different
	 * type throws ClassCastException, so the int type must stay paired on both sides.
	 */
	public static void putScreenWidth(int putScreenWidth) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("ScreenWidth", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("ScreenWidthkey", putScreenWidth);
		editor.commit();
	}

	/**
	 * @return int
	 */
	public static int getScreenWidth() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("ScreenWidth", App.getInstance().MODE_PRIVATE);
		// Returns 0 until putScreenWidth has stored a value, so 0 doubles as the not-yet-stored
		// marker, and a genuine width of 0 cannot be told apart from it.
		return sp.getInt("ScreenWidthkey", 0);
	}

	/**
	 * @param putScreenHeight
	 */
	public static void putScreenHeight(int putScreenHeight) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("ScreenHeight", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("ScreenHeightkey", putScreenHeight);
		editor.commit();
	}

	/**
	 * @return int
	 */
	public static int getScreenHeight() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("ScreenHeight", App.getInstance().MODE_PRIVATE);
		// Follows the same rule as the width: 0 means either absent or stored as 0.
		return sp.getInt("ScreenHeightkey", 0);
	}

	public static void putlivePullUrl(String putlivePullUrl) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("livePullUrl", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("livePullUrlKey", "rtmp://" + putlivePullUrl);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getlivePullUrl() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("livePullUrl", App.getInstance().MODE_PRIVATE);
		return sp.getString("livePullUrlKey", "");
	}

	/**
	 * @param putzhuBoId
	 */
	public static void putzhuBoId(String putzhuBoId) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("id", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("idKey", putzhuBoId);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getzhuBoId() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("id", App.getInstance().MODE_PRIVATE);
		return sp.getString("idKey", "");
	}

	/**
	 * @param putzhuBoUserId
	 */
	public static void putzhuBoUserId(String putzhuBoUserId) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("Userid", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("UseridKey", putzhuBoUserId);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getzhuBoUserId() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("Userid", App.getInstance().MODE_PRIVATE);
		return sp.getString("UseridKey", "");
	}

	/**
	 * @param putChatId
	 */
	public static void putChatId(String putChatId) {
		// The chat id, chat user id and chat identifier live in three separate files; writing one
		// does not update or clear the others.
		SharedPreferences sp = App.getInstance().getSharedPreferences("chatid", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("chatidKey", putChatId);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getChatId() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("chatid", App.getInstance().MODE_PRIVATE);
		return sp.getString("chatidKey", "");
	}

	/**
	 * @param putChatUserId
	 */
	public static void putChatUserId(String putChatUserId) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("chatUserid", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("chatUseridKey", putChatUserId);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getChatUserId() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("chatUserid", App.getInstance().MODE_PRIVATE);
		return sp.getString("chatUseridKey", "");
	}

	/**
	 * @param putChatUseridentifiId
	 */
	public static void putChatUseridentifiId(String putChatUseridentifiId) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("chatUseridentifiId", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("chatUseridentifiIdKey", putChatUseridentifiId);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getChatUseridentifiId() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("chatUseridentifiId", App.getInstance().MODE_PRIVATE);
		return sp.getString("chatUseridentifiIdKey", "");
	}

	/**
	 * Blanked by clear() along with the nickname, token and avatar.
	 */
	public static void putSex(String putSex) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("Sex", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("SexKey", putSex);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getSex() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("Sex", App.getInstance().MODE_PRIVATE);
		return sp.getString("SexKey", "");
	}

	/**
	 * Not touched by clear(), so the phone value survives a logout until it is overwritten.
	 */
	public static void putPhone(String putPhone) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("Phone", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("PhoneKey", putPhone);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getPhone() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("Phone", App.getInstance().MODE_PRIVATE);
		return sp.getString("PhoneKey", "");
	}

	public static void putWxOpenid(String putWxOpenid) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("WxOpenid", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("WxOpenidKey", putWxOpenid);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getWxOpenid() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("WxOpenid", App.getInstance().MODE_PRIVATE);
		return sp.getString("WxOpenidKey", "");
	}

	/**
	 * putOrderId, putScOrderId and putZFBOrderId each write their own file. Storing one order id
	 * leaves the others holding whatever was last stored in them.
	 */
	public static void putOrderId(String putOrderId) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("OrderId", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("OrderIdKey", putOrderId);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getOrderId() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("OrderId", App.getInstance().MODE_PRIVATE);
		return sp.getString("OrderIdKey", "");
	}

	public static void putCarId(String putCarId) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("CarId", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("CarIdKey", putCarId);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getCarId() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("CarId", App.getInstance().MODE_PRIVATE);
		return sp.getString("CarIdKey", "");
	}

	public static void putScOrderId(String putScOrderId) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("ScOrderId", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("ScOrderIdKey", putScOrderId);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getScOrderId() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("ScOrderId", App.getInstance().MODE_PRIVATE);
		return sp.getString("ScOrderIdKey", "");
	}

	public static void putZFBOrderId(String putZFBOrderId) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("zfbOrderId", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("zfbOrderIdKey", putZFBOrderId);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getZFBOrderId() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("zfbOrderId", App.getInstance().MODE_PRIVATE);
		return sp.getString("zfbOrderIdKey", "");
	}

	/**
	 * The four flags iscall, isSelf, isMyCall and IsHome default to false on read, so a stored
	 * false and an absent key look the same.
	 */
	public static void putIsCall(boolean putIsCall) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("iscall", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("iscallKey", putIsCall);
		editor.commit();
	}

	/**
	 * @return boolean
	 */
	public static boolean getIsCall() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("iscall", App.getInstance().MODE_PRIVATE);
		return sp.getBoolean("iscallKey", false);
	}

	public static void putIsSelf(boolean putIsSelf) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("isSelf", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isSelfKey", putIsSelf);
		editor.commit();
	}

	/**
	 * @return boolean
	 */
	public static boolean getIsSelf() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("isSelf", App.getInstance().MODE_PRIVATE);
		return sp.getBoolean("isSelfKey", false);
	}

	public static void putIsMyCall(boolean putIsMyCall) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("isMyCall", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isMyCallKey", putIsMyCall);
		editor.commit();
	}

	/**
	 * @return boolean
	 */
	public static boolean getIsMyCall() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("isMyCall", App.getInstance().MODE_PRIVATE);
		return sp.getBoolean("isMyCallKey", false);
	}

	public static void putIsHome(boolean putIsHome) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("IsHome", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("IsHomeKey", putIsHome);
		editor.commit();
	}

	/**
	 * @return boolean
	 */
	public static boolean getIsHome() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("IsHome", App.getInstance().MODE_PRIVATE);
		return sp.getBoolean("IsHomeKey", false);
	}

	/**
	 * getisFirstRun defaults to true, so the first run is signalled by the key's absence. A caller
	 * must store false to end that state, and only storing true again or removing the file brings
	 * it back.
	 */
	public static void putisFirstRun(boolean isFirstRun) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("isFirstRun", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isFirstRunKey", isFirstRun);
		editor.commit();
	}

	/**
	 * @return boolean
	 */
	public static boolean getisFirstRun() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("isFirstRun", App.getInstance().MODE_PRIVATE);
		return sp.getBoolean("isFirstRunKey", true);
	}

	public static void putneedStartPage(boolean needStartPage) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("isneedStartPage", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isneedStartPageKey", needStartPage);
		editor.commit();
	}

	/**
	 * @return boolean
	 */
	public static boolean getneedStartPage() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("isneedStartPage", App.getInstance().MODE_PRIVATE);
		// Defaults to true, like getisFirstRun, so the start page counts as needed until false is
		// stored.
		return sp.getBoolean("isneedStartPageKey", true);
	}

	/**
	 * clear() writes true here. getExitLogin returns false only after false has been stored
	 * through this method.
	 */
	public static void putExitLogin(boolean exitLogin) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("isExitLogin", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isExitLoginKey", exitLogin);
		editor.commit();
	}

	/**
	 * @return boolean
	 */
	public static boolean getExitLogin() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("isExitLogin", App.getInstance().MODE_PRIVATE);
		return sp.getBoolean("isExitLoginKey", true);
	}

	/**
	 * The method names say Vip, but the file is "memberStatus" and the key is "memberStatusKey".
	 * Search by the stored names when tracing where this value is read.
	 */
	public static void putVipStatus(String putMemberStatus) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("memberStatus", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("memberStatusKey", putMemberStatus);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getVipStatus() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("memberStatus", App.getInstance().MODE_PRIVATE);
		String string = (String) sp.getString("memberStatusKey", "");
		return string;
	}

	/**
	 * The date string is stored as given, with no parsing or format check. getVipDate returns the
	 * same string, or "" if none was stored.
	 */
	public static void putVipDate(String putVipDate) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("memberExpiryDate", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("memberExpiryDateKey", putVipDate);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getVipDate() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("memberExpiryDate", App.getInstance().MODE_PRIVATE);
		String string = (String) sp.getString("memberExpiryDateKey", "");
		return string;
	}

	/**
	 * Stored in the file "idCardStatus", separate from the "memberStatus" file used by
	 * putVipStatus.
	 */
	public static void putidCardStatus(String idCardStatus) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("idCardStatus", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("idCardStatusKey", idCardStatus);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getidCardStatus() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("idCardStatus", App.getInstance().MODE_PRIVATE);
		return sp.getString("idCardStatusKey", "");
	}

	/**
	 * Kept in a separate file from putToken's "usertoken". Unlike that token, it is not blanked by
	 * clear().
	 */
	public static void putAccess_token(String access_token) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("access_token", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("access_tokenKey", access_token);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getAccess_token() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("access_token", App.getInstance().MODE_PRIVATE);
		return sp.getString("access_tokenKey", "");
	}

	/**
	 * Stored independently of the access token; nothing here keeps the two in step.
	 */
	public static void putToken_type(String token_type) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("token_type", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("token_typeKey", token_type);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getToken_type() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("token_type", App.getInstance().MODE_PRIVATE);
		return sp.getString("token_typeKey", "");
	}

	public static void putossUrl(String putossUrl) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("ossUrl", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("ossUrlKey", putossUrl);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getossUrlKey() {
		// Reads what putossUrl writes, despite the Key suffix in the method name.
		SharedPreferences sp = App.getInstance().getSharedPreferences("ossUrl", App.getInstance().MODE_PRIVATE);
		return sp.getString("ossUrlKey", "");
	}

	public static void putDisId(String putDisId) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("disId", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("disIdKey", putDisId);
		editor.commit();
	}

	/**
	 * @return string
	 */
	public static String getDisId() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("disId", App.getInstance().MODE_PRIVATE);
		return sp.getString("disIdKey", "");
	}

	/**
	 * Defaults to true on read, like the first-run flag. Storing false is the only way to make
	 * getisFirstShow return false.
	 */
	public static void putisFirstShow(boolean isFirstShow) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("isFirstShow", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isFirstShowKey", isFirstShow);
		editor.commit();
	}

	/**
	 * @return boolean
	 */
	public static boolean getisFirstShow() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("isFirstShow", App.getInstance().MODE_PRIVATE);
		return sp.getBoolean("isFirstShowKey", true);
	}


	/**
	 * An int stored with putInt. getRecomendIndex returns 0 when the key is absent, the same as a
	 * stored 0, so the two cannot be told apart.
	 */
	public static void putRecomendIndex(int putRecomendIndex) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("RecomendIndex", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("RecomendIndexkey", putRecomendIndex);
		editor.commit();
	}

	/**
	 * @return int
	 */
	public static int getRecomendIndex() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("RecomendIndex", App.getInstance().MODE_PRIVATE);
		return sp.getInt("RecomendIndexkey", 0);
	}

	/**
	 * Uses the same pattern and default as the recommend index: 0 when never stored.
	 */
	public static void putCityIndex(int putCityIndex) {
		SharedPreferences sp = App.getInstance().getSharedPreferences("CityIndex", App.getInstance().MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("CityIndexkey", putCityIndex);
		editor.commit();
	}

	/**
	 * @return int
	 */
	public static int getCityIndex() {
		SharedPreferences sp = App.getInstance().getSharedPreferences("CityIndex", App.getInstance().MODE_PRIVATE);
		return sp.getInt("CityIndexkey", 0);
	}

}
