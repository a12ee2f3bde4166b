/*
 * Serves canned JSON data for the app's screens when test mode is on. init reads the asset
 * testdata.txt once into the shared static JSONObject, and each getter then takes one top-level
 * key from it and maps that entry with Gson into a model object. A getter called before a
 * successful init finds testDatas null. Each getter builds a fresh Gson per call and, when its
 * catch clause matches the failure, prints the stack trace and returns null.
 */
package com.torsarex.app.test.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsarex.app.model.DaPeiFADetailsInfoModel;
import com.torsarex.app.model.DaPeifanganInfoModel;
import com.torsarex.app.model.FigureDataModel;
import com.torsarex.app.model.HomeInfoModel;
import com.torsarex.app.model.ListAddr;
import com.torsarex.app.model.ListMaster;
import com.torsarex.app.model.ListMasterPJ;
import com.torsarex.app.model.ListMyMessage;
import com.torsarex.app.model.ListMyYuYue;
import com.torsarex.app.model.ListQTime;
import com.torsarex.app.model.ListSysMessage;
import com.torsarex.app.model.MaijiaxiuInfoModel;
import com.torsarex.app.model.MasterModel;
import com.torsarex.app.model.PeishiInfoModel;
import com.torsarex.app.model.PeishiStoreInfoModel;
import com.torsarex.app.model.PeishiTypeModel;
import com.torsarex.app.model.ProductInfoModel;
import com.torsarex.app.model.ShangStoreInfoModel;
import com.torsarex.app.model.TimeData;
import com.torsarex.app.model.UserCouponInfoModel;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.model.UserOrderInfoModel;
import com.torsarex.app.model.county.ListCityModel;
import com.torsarex.app.ui.xmodel.CollocationModel;
import com.torsarex.app.ui.xmodel.GouwucheModel;
import com.torsarex.app.ui.xmodel.MainShowInfoModel;
import com.torsarex.app.ui.xmodel.SingModel;
import com.torsarex.app.ui.xmodel.SuJuModel;
import com.torsarex.app.ui.xmodel.SuitDetailInfo;
import com.torsarex.app.ui.xmodel.SuitListInfo;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class TestData {

	/**
	 * Read only by init and separate from UnitTest.USE_TEST; while it is false nothing is loaded
	 * and testDatas keeps its current value, which is null until a load succeeds.
	 */
	public static boolean USE_TEST = false;

	/**
	 * Parsed contents of testdata.txt shared by all getters; it stays null if init never loads
	 * successfully, and a later successful init replaces it.
	 */
	private static JSONObject testDatas;
	private static TestData mInstance;

	public static void init(Context context) {
		if (USE_TEST) {
			// Reading and parsing sit in one try, so a missing asset or malformed JSON only prints
			// a stack trace and leaves any previously loaded data in place.
			try {
				String configData = getFromAssets(context, "testdata.txt");
				testDatas = new JSONObject(configData);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Sizes the buffer from available() and fills it with one read, then decodes the bytes as
	 * UTF-8; if opening or reading throws, the initial result value is returned unchanged.
	 */
	private static String getFromAssets(Context context, String fileName) {
		String result = "";
		try {
			InputStream in = context.getResources().getAssets().open(fileName);
			// 获取文件的字节数
			int lenght = in.available();
			// 创建byte数组
			byte[] buffer = new byte[lenght];
			// 将文件中的数据读到byte数组中
			in.read(buffer);
			String tempstr = new String(buffer, "utf-8");
			in.close();
			if (tempstr != null)
				result = tempstr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 地址列表
	 * 
	 * @return
	 */
	public static ListCityModel getAddrData() {
		ListCityModel info = null;
		try {
			// The catch below takes any Exception, so a missing province key, an entry Gson cannot
			// map, or a testDatas left null by init all yield null here.
			String json = testDatas.getString("province");// 第一个键
			Gson g = new Gson();
			// The anonymous TypeToken subclass carries the target type to Gson; for a non-generic
			// class such as ListCityModel it behaves like passing the class itself.
			info = g.fromJson(json,
					new TypeToken<ListCityModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 获取快剪时间
	 * 
	 * @return
	 */
	public static ListQTime getQtime() {
		ListQTime info = null;
		try {
			// Same lookup-and-map steps as getAddrData, reading the qtime entry, and any failure
			// returns null.
			String json = testDatas.getString("qtime");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<ListQTime>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 登录信息
	 * 
	 * @return
	 */
	public static UserInfoModel dataLogin() {
		UserInfoModel info = null;
		try {
			// Takes no credentials, so every call returns the same user described by the login
			// entry.
			String json = testDatas.getString("login");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<UserInfoModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 获取当前系统时间
	 * 
	 * @return
	 */
	public static TimeData getDataTime() {
		TimeData timeData = null;
		try {
			// The time comes from the systime entry of the file, so repeated calls return the same
			// value rather than a live clock reading.
			String json = testDatas.getString("systime");// 第一个键
			Gson g = new Gson();
			timeData = g.fromJson(json,
					new TypeToken<TimeData>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			timeData = null;
		}
		return timeData;
	}

	/**
	 * 首页
	 * 
	 * @return
	 */
	public static HomeInfoModel dataHome() {
		HomeInfoModel info = null;
		try {
			// The whole home screen model is one homeList entry; an entry lacking some fields
			// still maps, with Gson leaving those fields at their defaults.
			String json = testDatas.getString("homeList");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<HomeInfoModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 商品列表
	 * 
	 * @return
	 */
	public static ShangStoreInfoModel dataShangStore() {
		ShangStoreInfoModel info = null;
		try {
			String json = testDatas.getString("shangStore");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<ShangStoreInfoModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 配饰列表
	 * 
	 * @return
	 */
	public static PeishiStoreInfoModel dataPeishiStore() {
		PeishiStoreInfoModel info = null;
		try {
			// dataPixie maps into this same PeishiStoreInfoModel type from the pixie key, so both
			// entries are read with one field layout.
			String json = testDatas.getString("peishiStore");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<PeishiStoreInfoModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 皮鞋
	 * 
	 * @return
	 */
	public static PeishiStoreInfoModel dataPixie() {
		PeishiStoreInfoModel info = null;
		try {
			// Differs from dataPeishiStore only in the key it reads.
			String json = testDatas.getString("pixie");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<PeishiStoreInfoModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 配饰类型
	 * 
	 * @return
	 */
	public static PeishiTypeModel dataPeishiType() {
		PeishiTypeModel info = null;
		try {
			String json = testDatas.getString("peishiType");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<PeishiTypeModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 商品详情
	 * 
	 * @return
	 */
	public static ProductInfoModel dataShangDetails() {
		ProductInfoModel info = null;
		try {
			// No product id is taken, so every caller gets the single shangDetails entry.
			String json = testDatas.getString("shangDetails");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<ProductInfoModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 卖家秀
	 * 
	 * @return
	 */
	public static MaijiaxiuInfoModel dataMaijiaXiu() {
		MaijiaxiuInfoModel info = null;
		try {
			// Reads the maijiaXiu entry; like the getters above it, any exception turns into a
			// null result.
			String json = testDatas.getString("maijiaXiu");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<MaijiaxiuInfoModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 配饰详情
	 * 
	 * @return
	 */
	public static PeishiInfoModel dataPeishiDetails() {
		PeishiInfoModel info = null;
		try {
			String json = testDatas.getString("peishiDetails");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<PeishiInfoModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 我的搭配方案
	 * 
	 * @return
	 */
	public static DaPeifanganInfoModel dataMyDapeiFangan() {
		DaPeifanganInfoModel info = null;
		try {
			// dapeiFangAn holds the plan list; the details are kept under dapeiDetails, which the
			// next two getters read.
			String json = testDatas.getString("dapeiFangAn");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<DaPeifanganInfoModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 搭配方案详情
	 * 
	 * @return
	 */
	public static DaPeiFADetailsInfoModel dataDapeiFanganDetails() {
		DaPeiFADetailsInfoModel info = null;
		try {
			// dapeiDetails is also read by collocationModel into CollocationModel, so both types
			// are filled from the same JSON, each taking the fields it declares while Gson ignores
			// the rest.
			String json = testDatas.getString("dapeiDetails");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<DaPeiFADetailsInfoModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 搭配详情
	 * 
	 * @return
	 */
	public static CollocationModel collocationModel() {
		CollocationModel info = null;
		try {
			// Same key as dataDapeiFanganDetails; editing that entry changes the result of both
			// getters.
			String json = testDatas.getString("dapeiDetails");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<CollocationModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 主打款式展示单品
	 * 
	 * @return
	 */
	public static MainShowInfoModel getMainShow() {
		MainShowInfoModel data;
		try {
			String str = testDatas.getString("mainShowList");
			Gson g = new Gson();
			data = g.fromJson(str,
					new TypeToken<MainShowInfoModel>() {
					}.getType());
		} catch (JSONException e) {
			data = null;
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 主打款式展示
	 * 
	 * @return
	 */
	public static MainShowInfoModel getMainShows() {
		MainShowInfoModel data;
		try {
			// Identical to getMainShow: both read mainShowList into MainShowInfoModel, so they
			// return the same data.
			String str = testDatas.getString("mainShowList");
			Gson g = new Gson();
			data = g.fromJson(str,
					new TypeToken<MainShowInfoModel>() {
					}.getType());
		} catch (JSONException e) {
			data = null;
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 套装列表
	 * 
	 * @return
	 */
	public static SuitListInfo getSuits() {
		SuitListInfo data;
		try {
			// suitList holds the suit list; details for a suit come from the separate suitDetails
			// entry read by getSuitss.
			String str = testDatas.getString("suitList");
			Gson g = new Gson();
			data = g.fromJson(str,
					new TypeToken<SuitListInfo>() {
					}.getType());
		} catch (JSONException e) {
			data = null;
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 套装详情
	 * 
	 * @return
	 */
	public static SuitDetailInfo getSuitss() {
		SuitDetailInfo data;
		try {
			// Takes no suit id, so every caller gets the one suitDetails entry.
			String str = testDatas.getString("suitDetails");
			Gson g = new Gson();
			data = g.fromJson(str,
					new TypeToken<SuitDetailInfo>() {
					}.getType());
		} catch (JSONException e) {
			data = null;
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 读取 suitSings 测试数据
	 * 
	 * @return
	 */
	public static SingModel getSings() {
		SingModel data;
		try {
			// Reads suitSings into SingModel; a missing key gives null, other failures propagate.
			String str = testDatas.getString("suitSings");
			Gson g = new Gson();
			data = g.fromJson(str,
					new TypeToken<SingModel>() {
					}.getType());
		} catch (JSONException e) {
			data = null;
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 大师列表
	 * 
	 * @param keyword
	 * @return
	 */
	public static ListMaster getMasterList(String keyword) {
		ListMaster data;
		try {
			String str = testDatas.getString("masterList");
			Gson g = new Gson();
			data = g.fromJson(str,
					new TypeToken<ListMaster>() {
					}.getType());
		} catch (JSONException e) {
			data = null;
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 大师专区
	 * 
	 * @return
	 */
	public static MasterModel dataMaster() {
		MasterModel info = null;
		try {
			// Back to catching any Exception, so unlike getMasterList a null testDatas gives null
			// here.
			String json = testDatas.getString("master");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<MasterModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 我的地址
	 * 
	 * @return
	 */
	public static ListAddr getMyAddrList() {
		ListAddr listAddrInfo = null;
		try {
			// addrs is a separate key and type from the province entry used by getAddrData.
			String json = testDatas.getString("addrs");// 第一个键
			Gson g = new Gson();
			listAddrInfo = g.fromJson(json,
					new TypeToken<ListAddr>() {
					}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
			listAddrInfo = null;
		}
		return listAddrInfo;
	}

	/**
	 * 职人评价
	 * 
	 * @return
	 */
	public static ListMasterPJ getMasterPJList() {
		ListMasterPJ data = null;
		try {
			// Reads masterPingjia; as with getMainShow, a missing key becomes null while a mapping
			// error propagates.
			String json = testDatas.getString("masterPingjia");// 第一个键
			Gson g = new Gson();
			data = g.fromJson(json,
					new TypeToken<ListMasterPJ>() {
					}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	}

	/**
	 * 我的消息
	 * 
	 * @return
	 */
	public static ListMyMessage getMyMessageList() {
		ListMyMessage data = null;
		try {
			// usermessage and the message key read by getSysMessageList are separate entries with
			// separate list types.
			String json = testDatas.getString("usermessage");// 第一个键
			Gson g = new Gson();
			data = g.fromJson(json,
					new TypeToken<ListMyMessage>() {
					}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	}

	/**
	 * 系统消息
	 * 
	 * @return
	 */
	public static ListSysMessage getSysMessageList() {
		ListSysMessage data = null;
		try {
			// Same JSONException-only handling as getMyMessageList, applied to the message entry.
			String json = testDatas.getString("message");// 第一个键
			Gson g = new Gson();
			data = g.fromJson(json,
					new TypeToken<ListSysMessage>() {
					}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	}

	/**
	 * 我的预约
	 * 
	 * @return
	 */
	public static ListMyYuYue getYuYueList() {
		ListMyYuYue data = null;
		try {
			// The key getYuYueList is spelled like this method's name, unlike the short labels of
			// the other keys.
			String json = testDatas.getString("getYuYueList");// 第一个键
			Gson g = new Gson();
			data = g.fromJson(json,
					new TypeToken<ListMyYuYue>() {
					}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	}

	/**
	 * 我的量体记录
	 * 
	 * @return
	 */
	public static SuJuModel getMyMeasureData() {
		SuJuModel data = null;
		try {
			// Maps the getMyMeasureData entry into SuJuModel, a type from the ui.xmodel package
			// rather than the model package.
			String json = testDatas.getString("getMyMeasureData");// 第一个键
			Gson g = new Gson();
			data = g.fromJson(json,
					new TypeToken<SuJuModel>() {
					}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	}

	/**
	 * 购物车
	 * 
	 * @return
	 */
	public static GouwucheModel dataGouwuche() {
		GouwucheModel info = null;
		try {
			// Catches any Exception, unlike the neighbouring getters that catch only
			// JSONException.
			String json = testDatas.getString("gouwuche");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<GouwucheModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 我的报告
	 * 
	 * @return
	 */
	public static FigureDataModel getMyReport() {
		FigureDataModel listMeasureData = null;
		try {
			// The report is the getFigureDataH entry; a mapping error here propagates because only
			// JSONException is caught.
			String json = testDatas.getString("getFigureDataH");// 第一个键
			Gson g = new Gson();
			listMeasureData = g.fromJson(json,
					new TypeToken<FigureDataModel>() {
					}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
			listMeasureData = null;
		}
		return listMeasureData;
	}

	/**
	 * 我的订单
	 * 
	 * @return
	 */
	public static UserOrderInfoModel dataMyOrder() {
		UserOrderInfoModel info = null;
		try {
			// dataMyOrderDetails uses this same UserOrderInfoModel type for myOrderDetails, so
			// list and detail data share one model layout.
			String json = testDatas.getString("myOrder");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<UserOrderInfoModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 我的订单详情
	 * 
	 * @return
	 */
	public static UserOrderInfoModel dataMyOrderDetails() {
		UserOrderInfoModel info = null;
		try {
			// Reads myOrderDetails; any exception, including a null testDatas, yields null.
			String json = testDatas.getString("myOrderDetails");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<UserOrderInfoModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * 我的代金券
	 * 
	 * @return
	 */
	public static UserCouponInfoModel dataMyUserCoupon() {
		UserCouponInfoModel info = null;
		try {
			// Reads myUserCoupon; like the order getters, any exception yields null.
			String json = testDatas.getString("myUserCoupon");// 第一个键
			Gson g = new Gson();
			info = g.fromJson(json,
					new TypeToken<UserCouponInfoModel>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			info = null;
		}
		return info;
	}
}
