/*
 * Static, process-wide settings holder. Some flags and counters live only in memory; first-run
 * flags, the user id and the user info JSON persist in a private SharedPreferences file. init must
 * receive a Context before any persisted getter or setter runs, because getPrefs lazily opens the
 * file from mContext. Every write goes through submit, which never reports whether it succeeded.
 */
package com.torsarex.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsarex.app.model.UserInfoModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CustomPreferences {
	private static final String PREFS_PATH = "apps-prefs";
	private static final String KEY_USER_ID = "user_id";
	private static final String KEY_USER_INFO = "user_info";
	private static final String KEY_FIRST_INIT = "first_init";
	private static final String KEY_FIRST = "first_i";
	private static final String KEY_F = "firs";
	private static final String FIRST_CHAT_DAPEISHI = "first_chat_dapeishi";
	private static final String Admin = "10000000000";
	/**
	 * Memory-only state: linkWho, the red-point flags, the history flag and the counters all fall
	 * back to their defaults whenever the process restarts. Unlike the keys written through
	 * getPrefs, they are never stored.
	 */
	private static boolean linkWho = false;
	private static SharedPreferences prefs;
	private static Context mContext;
	public static int huanxin_all=0;
	public static int huanxin_keft=0;//管家
	public static int huanxin_dps=0;
	private static boolean huanxin_history = false;//历史记录
	private static boolean huanxin_redPoint_all= false;//全部记录红点

	private static boolean huanxin_redPoint_kefu = false;//管家记录红点
	private static boolean Huanxin_redPoint_dps = false;//大培师


	/**
	 * A single thread runs the commits on old API levels in the order they were submitted.
	 */
	private static final ExecutorService pool = Executors.newSingleThreadExecutor();

	private static Gson gson = new Gson();
	/**
	 * Counts calls to addLink_dapeishi_Num. Nothing here resets or persists it.
	 */
	private static int link_dapeishi_Num = 0;

	public static int getLink_dapeishi_Num() {
		return link_dapeishi_Num;
	}

	public static void addLink_dapeishi_Num() {
		link_dapeishi_Num++;
	}

	//历史记录
	public static boolean gethuanxin_history(){
		return huanxin_history;
	}
		public static void sethuanxin_history(boolean history){
			huanxin_history = history;
		}
		//全部消息红点
	public static boolean gethuanxin_redPoint_all(){
		return huanxin_redPoint_all;
	}
	public static void sethuanxin_redPoint_all(boolean bool){
		huanxin_redPoint_all = bool;
	}
	//管家消息红点
	public static boolean gethuanxin_redPoint_kefu(){
		return huanxin_redPoint_kefu;
	}
	public static void sethuanxin_redPoint_kefu(boolean bool){
		huanxin_redPoint_kefu = bool;
	}
	//大佩师
	public static boolean getHuanxin_redPoint_dps(){
		return Huanxin_redPoint_dps;
	}
	public static void setHuanxin_redPoint_dps(boolean bool){
		Huanxin_redPoint_dps = bool;
	}



	/**
	 * Must run before any method that reaches getPrefs; otherwise mContext is still null when the
	 * file is first opened.
	 */
	public static void init(Context context) {
		mContext = context;
	}
	//当前聊天对象标记
	public static boolean getLinkWho(){
		return linkWho;
	}
	public static void setLinkWho(boolean bool){
		linkWho = bool;
	}


	/**
	 * Defaults to true when the key is absent, so a fresh install or a clear() reads as a first
	 * start. isFirstI and isFirs follow the same rule with their own keys.
	 */
	public static boolean isFirstInit() {
		return getPrefs().getBoolean(KEY_FIRST_INIT, true);
	}

	public static void setFirstInit(boolean firstInit) {
		final SharedPreferences.Editor editor = getPrefs().edit();
		editor.putBoolean(KEY_FIRST_INIT, firstInit);
		submit(editor);
	}
	public static boolean isFirstI() {
		return getPrefs().getBoolean(KEY_FIRST, true);
	}
	public static void setFirstI(boolean firstI) {
		final SharedPreferences.Editor editor = getPrefs().edit();
		editor.putBoolean(KEY_FIRST, firstI);
		submit(editor);
	}
	public static boolean isFirs() {
		return getPrefs().getBoolean(KEY_F, true);
	}
	public static void setFirs(boolean firstI) {
		final SharedPreferences.Editor editor = getPrefs().edit();
		editor.putBoolean(KEY_F, firstI);
		submit(editor);
	}
	/**
	 * Unlike the other first-run flags, this one defaults to false, and removeUserInfo deletes it
	 * too.
	 */
	public static boolean isFirstChatDapeishi() {
		return getPrefs().getBoolean(FIRST_CHAT_DAPEISHI, false);
	}

	public static void setFirstChatDapeishi(boolean firstChatDapeishi) {
		final SharedPreferences.Editor editor = getPrefs().edit();
		editor.putBoolean(FIRST_CHAT_DAPEISHI, firstChatDapeishi);
		submit(editor);
	}


	/**
	 * Returns null when no JSON is stored, because Gson gives null for null input. It also returns
	 * null when parsing throws, in which case the exception is printed and swallowed.
	 */
	public static UserInfoModel getUserInfo() {
		UserInfoModel user = null;
		final String json = getPrefs().getString(KEY_USER_INFO, null);
		try {
			user = gson.fromJson(json, new TypeToken<UserInfoModel>() {}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user;
	}

	/**
	 * Serializes the model with the shared Gson instance; getUserInfo reverses the step.
	 */
	public static void setUserInfo(UserInfoModel user) {
		final SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString(KEY_USER_INFO, gson.toJson(user)
		);
		submit(editor);
	}

	public static void setUserIds(String userid) {
		final SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString(KEY_USER_ID, userid);
		submit(editor);
	}
	public static String getUserIds() {
		String userid = null;
		try {
			userid = getPrefs().getString(KEY_USER_ID, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userid;
	}

	/**
	 * Drops the stored profile and the first-chat flag. It keeps the user id and the first-run
	 * flags.
	 */
	public static void removeUserInfo() {
		final SharedPreferences.Editor editor = getPrefs().edit();
		editor.remove(KEY_USER_INFO);
		editor.remove(FIRST_CHAT_DAPEISHI);
		submit(editor);
	}



	/**
	 * Removes every key in the file, including the user id. The first-run flags then read back as
	 * their defaults.
	 */
	public static void clear() {
		final SharedPreferences.Editor editor = getPrefs().edit();
		editor.clear();//清除所有数据
		submit(editor);
	}

	/**
	 * Lazy and unsynchronized: the first call opens the private file named by PREFS_PATH, and
	 * later calls reuse it.
	 */
	private static SharedPreferences getPrefs() {
		if (prefs == null) {
			prefs = mContext.getSharedPreferences(PREFS_PATH, Context.MODE_PRIVATE);
		}
		return prefs;
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private static void submit(final SharedPreferences.Editor editor) {
		// Above GINGERBREAD, apply() updates memory at once and writes to disk in the background.
		// At GINGERBREAD or below, commit() runs on the pool thread so the caller never waits on
		// disk.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			editor.apply();
		} else {
			pool.execute(new Runnable() {
				@Override
				public void run() {
					editor.commit();
				}
			});
		}
	}
}
