/*
 * Carries one person's body measurements as a serializable value object. It holds identity and
 * basic figures, a group of circumference values, a group of garment-size and posture values, and
 * an int type. Every measurement is a String, so nothing here parses, validates or converts units,
 * and callers decide the format. Data enters through the all-arguments constructor, or through the
 * no-arg constructor followed by setters, and leaves through the matching getters. No method reads
 * one field to compute another, so the fields can be filled in any order.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java serialization derives one
 * from the class structure. Adding, removing or retyping a field changes that value, and older
 * serialized copies then no longer load.
 */
public class MeasureDataModel implements Serializable {

	/**
	 * Fields have package access, so any class in com.torsarex.app.model can write them directly and
	 * bypass the setters.
	 */
	String userId;
	String userName;
	/**
	 * gender is a free String rather than an enum, so the set of accepted values is not fixed by
	 * this class and any spelling a caller passes is kept.
	 */
	String gender;// 性别
	/**
	 * height and weight are Strings rather than numbers, so a caller needing arithmetic must parse
	 * them and handle null, empty or non-numeric text itself. For example, "170" parses to 170,
	 * while "170cm" makes Integer.parseInt throw NumberFormatException.
	 */
	String height;// 身高
	String weight;// 体重

	// 围度类数据实体
	String jingwei;// 颈围
	/**
	 * The circumference fields in this group default to null when the no-arg constructor is used.
	 * They stay null until their setter runs or code in the same package assigns them.
	 */
	String xiongwei;// 胸围
	String tuobei;// 驼背
	String jixiong;// 挤胸
	String fuwei;// 腹围
	String yaowei;// 腰围
	String tunwei;// 臀围
	String datuiwei;// 大腿围
	String tongdang;// 桶挡
	String xiwei;// 膝围
	String jiaokou;// 脚口
	String dabiwei;// 大臂围
	String zhouwei;// 肘围
	String xiaobiwei;// 小臂围
	String shouwanwei;// 手腕围

	// 服装尺寸类数据实体
	String jiankuan;// 肩宽
	/**
	 * The garment-size fields follow the same rule: values are kept verbatim, so a value entered
	 * with a different unit or precision is stored unchanged beside the others.
	 */
	String beikuan;// 背宽
	String qianxiongkuan;// 前胸宽
	String zuoxiuchang;// 左袖长
	String youxiuchang;// 右袖长
	String houyaojiechang;// 后腰节长
	String houyichang;// 后衣长
	String houyaogao;// 后腰高
	String qianyaojiechang;// 前腰节长
	String qianyaogao;// 前腰高
	String zuokuchang;// 左裤长
	String youkuchang;// 右裤长
	/**
	 * From here down to oxingtui the fields are also Strings, and nothing restricts them to a
	 * flag, a number or a fixed word. Their format is whatever the code filling the object writes.
	 */
	String zuojianxing;// 左肩形
	String youjianxing;// 右肩形
	String tingxiong;// 挺胸
	String zhongfu;// 中腹
	String dafu;// 大腹
	String liujian;// 溜肩
	String songjian;// 耸肩
	String qiaotun;// 翘臀
	String pingtun;// 平臀
	String qianchongjian;// 前冲肩
	String houbaijian;// 后摆肩
	String xxingtui;// X型腿
	String oxingtui;// O型腿
	/**
	 * type is the only primitive field, so it defaults to 0 rather than null. An object built with
	 * the no-arg constructor therefore cannot be told apart from one explicitly given type 0.
	 */
	int type;

	/**
	 * Each getter returns the field reference directly, and each setter stores the argument as
	 * passed, with no copy, trimming or null check. Passing null to a setter clears that value.
	 */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getJingwei() {
		return jingwei;
	}

	public void setJingwei(String jingwei) {
		this.jingwei = jingwei;
	}

	public String getXiongwei() {
		return xiongwei;
	}

	public void setXiongwei(String xiongwei) {
		this.xiongwei = xiongwei;
	}

	public String getTuobei() {
		return tuobei;
	}

	public void setTuobei(String tuobei) {
		this.tuobei = tuobei;
	}

	public String getJixiong() {
		return jixiong;
	}

	public void setJixiong(String jixiong) {
		this.jixiong = jixiong;
	}

	public String getFuwei() {
		return fuwei;
	}

	public void setFuwei(String fuwei) {
		this.fuwei = fuwei;
	}

	public String getYaowei() {
		return yaowei;
	}

	public void setYaowei(String yaowei) {
		this.yaowei = yaowei;
	}

	public String getTunwei() {
		return tunwei;
	}

	public void setTunwei(String tunwei) {
		this.tunwei = tunwei;
	}

	public String getDatuiwei() {
		return datuiwei;
	}

	public void setDatuiwei(String datuiwei) {
		this.datuiwei = datuiwei;
	}

	public String getTongdang() {
		return tongdang;
	}

	public void setTongdang(String tongdang) {
		this.tongdang = tongdang;
	}

	public String getXiwei() {
		return xiwei;
	}

	public void setXiwei(String xiwei) {
		this.xiwei = xiwei;
	}

	public String getJiaokou() {
		return jiaokou;
	}

	public void setJiaokou(String jiaokou) {
		this.jiaokou = jiaokou;
	}

	public String getDabiwei() {
		return dabiwei;
	}

	public void setDabiwei(String dabiwei) {
		this.dabiwei = dabiwei;
	}

	public String getZhouwei() {
		return zhouwei;
	}

	public void setZhouwei(String zhouwei) {
		this.zhouwei = zhouwei;
	}

	public String getXiaobiwei() {
		return xiaobiwei;
	}

	public void setXiaobiwei(String xiaobiwei) {
		this.xiaobiwei = xiaobiwei;
	}

	public String getShouwanwei() {
		return shouwanwei;
	}

	public void setShouwanwei(String shouwanwei) {
		this.shouwanwei = shouwanwei;
	}

	public String getJiankuan() {
		return jiankuan;
	}

	public void setJiankuan(String jiankuan) {
		this.jiankuan = jiankuan;
	}

	public String getBeikuan() {
		return beikuan;
	}

	public void setBeikuan(String beikuan) {
		this.beikuan = beikuan;
	}

	public String getQianxiongkuan() {
		return qianxiongkuan;
	}

	public void setQianxiongkuan(String qianxiongkuan) {
		this.qianxiongkuan = qianxiongkuan;
	}

	public String getZuoxiuchang() {
		return zuoxiuchang;
	}

	public void setZuoxiuchang(String zuoxiuchang) {
		this.zuoxiuchang = zuoxiuchang;
	}

	public String getYouxiuchang() {
		return youxiuchang;
	}

	public void setYouxiuchang(String youxiuchang) {
		this.youxiuchang = youxiuchang;
	}

	public String getHouyaojiechang() {
		return houyaojiechang;
	}

	public void setHouyaojiechang(String houyaojiechang) {
		this.houyaojiechang = houyaojiechang;
	}

	public String getHouyichang() {
		return houyichang;
	}

	public void setHouyichang(String houyichang) {
		this.houyichang = houyichang;
	}

	public String getHouyaogao() {
		return houyaogao;
	}

	public void setHouyaogao(String houyaogao) {
		this.houyaogao = houyaogao;
	}

	public String getQianyaojiechang() {
		return qianyaojiechang;
	}

	public void setQianyaojiechang(String qianyaojiechang) {
		this.qianyaojiechang = qianyaojiechang;
	}

	public String getQianyaogao() {
		return qianyaogao;
	}

	public void setQianyaogao(String qianyaogao) {
		this.qianyaogao = qianyaogao;
	}

	public String getZuokuchang() {
		return zuokuchang;
	}

	public void setZuokuchang(String zuokuchang) {
		this.zuokuchang = zuokuchang;
	}

	public String getYoukuchang() {
		return youkuchang;
	}

	public void setYoukuchang(String youkuchang) {
		this.youkuchang = youkuchang;
	}

	public String getZuojianxing() {
		return zuojianxing;
	}

	public void setZuojianxing(String zuojianxing) {
		this.zuojianxing = zuojianxing;
	}

	public String getYoujianxing() {
		return youjianxing;
	}

	public void setYoujianxing(String youjianxing) {
		this.youjianxing = youjianxing;
	}

	public String getTingxiong() {
		return tingxiong;
	}

	public void setTingxiong(String tingxiong) {
		this.tingxiong = tingxiong;
	}

	public String getZhongfu() {
		return zhongfu;
	}

	public void setZhongfu(String zhongfu) {
		this.zhongfu = zhongfu;
	}

	public String getDafu() {
		return dafu;
	}

	public void setDafu(String dafu) {
		this.dafu = dafu;
	}

	public String getLiujian() {
		return liujian;
	}

	public void setLiujian(String liujian) {
		this.liujian = liujian;
	}

	public String getSongjian() {
		return songjian;
	}

	public void setSongjian(String songjian) {
		this.songjian = songjian;
	}

	public String getQiaotun() {
		return qiaotun;
	}

	public void setQiaotun(String qiaotun) {
		this.qiaotun = qiaotun;
	}

	public String getPingtun() {
		return pingtun;
	}

	public void setPingtun(String pingtun) {
		this.pingtun = pingtun;
	}

	public String getQianchongjian() {
		return qianchongjian;
	}

	public void setQianchongjian(String qianchongjian) {
		this.qianchongjian = qianchongjian;
	}

	public String getHoubaijian() {
		return houbaijian;
	}

	public void setHoubaijian(String houbaijian) {
		this.houbaijian = houbaijian;
	}

	public String getXxingtui() {
		return xxingtui;
	}

	public void setXxingtui(String xxingtui) {
		this.xxingtui = xxingtui;
	}

	public String getOxingtui() {
		return oxingtui;
	}

	public void setOxingtui(String oxingtui) {
		this.oxingtui = oxingtui;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Takes 45 String arguments followed by the int type, in the same order as the field
	 * declarations. Because all those Strings share one type, swapping two arguments still
	 * compiles and silently stores each value in the other's field, so callers must match this
	 * order exactly.
	 */
	public MeasureDataModel(String userId, String userName, String gender,
			String height, String weight, String jingwei, String xiongwei,
			String tuobei, String jixiong, String fuwei, String yaowei,
			String tunwei, String datuiwei, String tongdang, String xiwei,
			String jiaokou, String dabiwei, String zhouwei, String xiaobiwei,
			String shouwanwei, String jiankuan, String beikuan,
			String qianxiongkuan, String zuoxiuchang, String youxiuchang,
			String houyaojiechang, String houyichang, String houyaogao,
			String qianyaojiechang, String qianyaogao, String zuokuchang,
			String youkuchang, String zuojianxing, String youjianxing,
			String tingxiong, String zhongfu, String dafu, String liujian,
			String songjian, String qiaotun, String pingtun,
			String qianchongjian, String houbaijian, String xxingtui,
			String oxingtui, int type) {
		// The explicit super() only runs Object's constructor, which would run anyway, and every
		// field is assigned after it.
		super();
		this.userId = userId;
		this.userName = userName;
		this.gender = gender;
		this.height = height;
		this.weight = weight;
		this.jingwei = jingwei;
		this.xiongwei = xiongwei;
		this.tuobei = tuobei;
		this.jixiong = jixiong;
		this.fuwei = fuwei;
		this.yaowei = yaowei;
		this.tunwei = tunwei;
		this.datuiwei = datuiwei;
		this.tongdang = tongdang;
		this.xiwei = xiwei;
		this.jiaokou = jiaokou;
		this.dabiwei = dabiwei;
		this.zhouwei = zhouwei;
		this.xiaobiwei = xiaobiwei;
		this.shouwanwei = shouwanwei;
		this.jiankuan = jiankuan;
		this.beikuan = beikuan;
		this.qianxiongkuan = qianxiongkuan;
		this.zuoxiuchang = zuoxiuchang;
		this.youxiuchang = youxiuchang;
		this.houyaojiechang = houyaojiechang;
		this.houyichang = houyichang;
		this.houyaogao = houyaogao;
		this.qianyaojiechang = qianyaojiechang;
		this.qianyaogao = qianyaogao;
		this.zuokuchang = zuokuchang;
		this.youkuchang = youkuchang;
		this.zuojianxing = zuojianxing;
		this.youjianxing = youjianxing;
		this.tingxiong = tingxiong;
		this.zhongfu = zhongfu;
		this.dafu = dafu;
		this.liujian = liujian;
		this.songjian = songjian;
		this.qiaotun = qiaotun;
		this.pingtun = pingtun;
		this.qianchongjian = qianchongjian;
		this.houbaijian = houbaijian;
		this.xxingtui = xxingtui;
		this.oxingtui = oxingtui;
		this.type = type;
	}

	/**
	 * Leaves every String null and type 0, for code that fills the object step by step through
	 * setters. Java deserialization runs neither this constructor nor the one above; it restores
	 * the fields straight from the stream.
	 */
	public MeasureDataModel() {
		super();
	}

}
