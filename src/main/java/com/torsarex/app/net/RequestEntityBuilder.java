/*
 * Builds the JSON request bodies the app sends to its server, mostly one static method per remote
 * call. Each builder starts from an envelope made by buildCommonData or one of its variants, which
 * holds the server method name and, when CustomPreferences has a stored user, that user's token
 * and userid. The builder parses that string back into a JSONObject, adds a params object of
 * call-specific fields, and returns the serialized text. Nothing is kept between calls: the only
 * shared input is the stored user, read at build time, so a builder called with no stored user
 * yields an envelope without token or userid. An exception that reaches a builder's outer catch is
 * printed, and that builder returns null instead of a body.
 */
package com.torsarex.app.net;

import android.annotation.SuppressLint;
import android.util.Log;

import com.torsarex.app.CustomPreferences;
import com.torsarex.app.model.UserInfoModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求参数构造器，构造出提交到服务器的json格式字符串
 */
public class RequestEntityBuilder {
	/**
	 * Sends only the envelope for getMyMeasureData, with no params key at all, unlike builders
	 * such as generateServiceTime that attach an empty params object.
	 */
	public static String generatGetMyData() {
		// Starts as null so that any exception in the try leaves null as the result; most builders
		// below follow this pattern, so callers that send the result should handle a null body.
		String jsonStr = null;
		try {
			// buildCommonData returns text rather than an object, so each builder parses it back
			// into a fresh JSONObject it can add to; the envelope then carries method, plus token
			// and userid when a user is stored.
			JSONObject jsonObject = new JSONObject(buildCommonData("getMyMeasureData"));
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

    /**
     * Uses the same server method as getmainShow but adds a params object: type only when
     * productcode is non-null, and currentPage always as a JSON number. For example,
     * getceshi(null, 2) yields params {"currentPage":2}.
     */
    public static String getceshi(String productcode,int currentpage) {
        String jsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject(buildCommonData("appGetList"));
            JSONObject params = new JSONObject();
            // params is attached before it is filled; later puts still show up in the output
            // because org.json keeps a reference to the same JSONObject rather than a snapshot.
            jsonObject.put("params", params);
            if(productcode!=null){
                params.put("type", productcode);
            }
            params.put("currentPage", currentpage);
            jsonStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * Same shape as getceshi without paging: params stays an empty object {} when productcode is
     * null, so the params key is present in every result.
     */
    public static String getclassfy(String productcode) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("productTypeListByType"));
			JSONObject params = new JSONObject();
			jsonObject.put("params", params);
			if(productcode!=null){
				params.put("type", productcode);
			}
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * type is guarded against null but occType is not; org.json removes a key when its value is
	 * null, so a null productId also leaves occType out instead of sending a JSON null. For
	 * example, genlist("3", "7", 1, 20) gives params
	 * {"type":"3","occType":"7","currentPage":1,"countPerPage":20}.
	 */
	public static String genlist(String productcode, String productId, int page, int pagesize) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("productListByType"));
			JSONObject params = new JSONObject();
			jsonObject.put("params", params);
			if (productcode != null) {
				params.put("type", productcode);
			}
			params.put("occType", productId);
			params.put("currentPage", page);
			params.put("countPerPage", pagesize);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * params is filled before it is attached, the reverse of getceshi; the serialized result is
	 * the same either way. customerId is left out when null, giving params {}.
	 */
	public static String genztxg(String customerId) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getByCustomerId"));
			JSONObject params = new JSONObject();
			if (customerId != null) {
				params.put("customerId", customerId);
			}
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Envelope-only request for appGetList; unlike getceshi, no params key is sent, so the server
	 * receives no type or page.
	 */
	public static String getmainShow() {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("appGetList"));
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}
    /**
     * Envelope-only request for getArticleNew, with no params key.
     */
    public static String getmainShows() {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getArticleNew"));
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

    /**
     * The paging values here are fixed and sent as JSON strings ("1", "10", "0"), not as numbers
     * as in getceshi, so every call asks for the same page and size.
     */
    public static String getlbts() {
        String jsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject(buildCommonData("pageListBanner"));
            JSONObject params = new JSONObject();
            params.put("currentPage","1");
            params.put("countPerPage","10");
            params.put("type","0");
            jsonObject.put("params", params);
            jsonStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

	/**
	 * Page number and page size arrive as strings and go out as JSON strings; a null for either
	 * removes that key, because org.json drops null values.
	 */
	public static String getmains(String pagin,String pagizze) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("listArticle"));
			JSONObject params = new JSONObject();
			params.put("currentPage", pagin);
			params.put("countPerPage", pagizze);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

    /**
     * Sends suitId inside params for appGetProductList; a null suitId leaves params as {}.
     */
    public static String getsuitdetails(String suitId) {
        String jsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject(buildCommonData("appGetProductList"));
            JSONObject params = new JSONObject();
            jsonObject.put("params", params);
            if (suitId != null) {
                params.put("suitId", suitId);
            }
            jsonStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * Same shape as getsuitdetails, keyed by productId for appGetProduct; a null id gives params
     * {}.
     */
    public static String getsuitsingle(String productId) {
        String jsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject(buildCommonData("appGetProduct"));
            JSONObject params = new JSONObject();
            jsonObject.put("params", params);
            if (productId != null) {
                params.put("productId", productId);
            }
            jsonStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

	/**
	 * The head image URL travels under the key imageUrl; a null URL means params is sent as {}.
	 */
	public static String generateUpdateUserHead(String headUrl) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("updateUserImage"));
			JSONObject params = new JSONObject();
			if (headUrl != null) {
				params.put("imageUrl", headUrl);
			}
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Envelope-only request for getFigureDataH with no params key; xingxiang produces the same
	 * body.
	 */
	public static String generatGetReport() {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getFigureDataH"));
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * 构建通用数据
	 */
	public static String buildCommonData(String method) {
		// Creates the envelope most builders start from: the server method name, then the token
		// and userid of the user stored in CustomPreferences. With no stored user only method is
		// set, so buildCommonData("getCode") returns {"method":"getCode"}. A null token or id from
		// the model also leaves that key out, since org.json removes null values.
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("method", method);
			// The user is read on every call, so a login or logout between two builds changes the
			// envelope of the second one.
			UserInfoModel userInfo = CustomPreferences.getUserInfo();
			if (userInfo != null) {
				jsonObj.put("token", userInfo.getToken());
				jsonObj.put("userid", userInfo.getId());
			}
		} catch (Exception e) {
			// On a failure here, the fields set so far are kept and serialized rather than the
			// whole envelope being discarded.
			e.printStackTrace();
		}

		return jsonObj.toString();
	}

	// 构建通用数据（不带用户信息）
	public static String buildCommonDataNoUserinfo(String method) {
		// Envelope with the method name only: token and userid are left out even when a user is
		// stored. generateThridLogin and generateBindMobile start from it.
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("method", method);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObj.toString();
	}

	/**
	 * Returns a JSONObject rather than a string and uses the snake_case keys current_page and
	 * count_per_page, unlike the camelCase keys in the other builders. A zero for either argument
	 * means that key is left out, so (2, 0) gives {"current_page":2}; on an exception the method
	 * returns null.
	 */
	public static JSONObject generateCommonPageData(int currentPage, int countPerPage) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			if (currentPage != 0) {
				jsonObject.put("current_page", currentPage);
			}
			if (countPerPage != 0) {
				jsonObject.put("count_per_page", countPerPage);
			}
		} catch (Exception e) {
			e.printStackTrace();
			jsonObject = null;
		}

		return jsonObject;
	}
	
	//  获取服务器时间 
    public static String generateServiceTime() {
        // Sends getServerTime with an empty params object {}; compare generatGetMyData, which
        // sends no params key at all.
        String jsonStr=null;
        try {
            JSONObject jsonObject = new JSONObject(buildCommonData("getServerTime"));
            JSONObject params=new JSONObject();
            jsonObject.put("params", params);
            jsonStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }
	
	//  获取大管家指定日期的服务时间 
    public static String generateGetQTime(String quantityUserId,String restDay) {
        // Neither field is null-checked; a null quantityUserId or restDay is simply absent from
        // params, because org.json drops null values. restDay is passed through exactly as the
        // caller formatted it.
        String jsonStr=null;
        try {
            JSONObject jsonObject = new JSONObject(buildCommonData("getQuantityUserTime"));
            JSONObject params=new JSONObject();
            params.put("quantityUserId", quantityUserId);
            params.put("restDay",restDay);
            jsonObject.put("params", params);
            jsonStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

	/**
	 * 生成登录请求
	 */
	public static String generateLogin(String loginName, String password) {
		// platform is always the literal "app", and account and password are added only when
		// non-null, so generateLogin(null, null) still sends params {"platform":"app"}.
		String jsonStr = null;
		try {
			// If a user is already stored, its token and userid also go into the login envelope,
			// because buildCommonData adds them whenever CustomPreferences returns a user.
			JSONObject jsonObject = new JSONObject(buildCommonData("loginApp"));
			JSONObject params = new JSONObject();
			params.put("platform", "app");
			if (loginName != null) {
				params.put("accountNo", loginName);
			}
			if (password != null) {
				params.put("password", password);
			}
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}
	
	 //获取用户信息  
    public static String generateGetAnUser(String userId) {
        // The target user's id goes under params.userid; it is separate from the top-level userid,
        // which comes from the stored user.
        String jsonStr=null;
        try {
            JSONObject jsonObject = new JSONObject(buildCommonData("getUser"));
            JSONObject params=new JSONObject();
            if(userId!=null){
                params.put("userid", userId);
            }
            jsonObject.put("params", params);
            jsonStr=jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

	/**
	 * The mobile number is sent as accountNo and the verification code as code; each is left out
	 * when null, so three nulls give params {}.
	 */
	public static String generateRegister(String mobile, String password, String verifyCode) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("register"));
			JSONObject params = new JSONObject();
			if (mobile != null) {
				params.put("accountNo", mobile);
			}
			if (password != null) {
				params.put("password", password);
			}
			if (verifyCode != null) {
				params.put("code", verifyCode);
			}
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	// 第三方登陆账号
	public static String generateThridLogin(String type, String openId) {
		// Built on buildCommonDataNoUserinfo, so no token or userid is sent even when a user is
		// stored. openId becomes uniqueId and type is copied as-is; each is left out when null.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonDataNoUserinfo("thirdUserLoginApp"));
			JSONObject params = new JSONObject();
			if (openId != null) {
				params.put("uniqueId", openId);
			}
			if (type != null) {
				params.put("type", type);
			}

			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	// 第三方绑定手机号码
	public static String generateBindMobile(String type, String openId, String nickName, String headUrl,
			String accountNo, String password, String code) {
		// Maps seven nullable inputs onto params, renaming nickName to userName, headUrl to
		// imageUrl and openId to uniqueId; each null input is left out. As in generateThridLogin,
		// the envelope carries no user token.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonDataNoUserinfo("thirdUserBindPhone"));
			JSONObject params = new JSONObject();
			if (type != null) {
				params.put("type", type);
			}
			if (openId != null) {
				params.put("uniqueId", openId);
			}
			if (nickName != null) {
				params.put("userName", nickName);
			}
			if (headUrl != null) {
				params.put("imageUrl", headUrl);
			}
			if (accountNo != null) {
				params.put("accountNo", accountNo);
			}
			if (password != null) {
				params.put("password", password);
			}
			if (code != null) {
				params.put("code", code);
			}

			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * 生成获取验证码request
	 */
	public static String generateGetCode(String type, String mobile) {
		// The caller chooses the code type; compare generateVerifyCoder, which always sends type 4
		// as a number, and geCodeS, which sends no type at all.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getCode"));
			JSONObject params = new JSONObject();
			if (type != null) {
				params.put("type", type);
			}
			if (mobile != null) {
				// 手机号
				params.put("phone", mobile);
			}
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}
	
    //  获取系统时间 
    public static String generateGetSystemTime() {
        // Sends getSystemTime with an empty params object, the same shape as generateServiceTime.
        String jsonStr=null;
        try {
            JSONObject jsonObject = new JSONObject(buildCommonData("getSystemTime"));
            JSONObject params=new JSONObject();
            jsonObject.put("params", params);
            jsonStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

	/**
	 * 首页生成请求
	 */
	public static String generateHome() {
		// type is sent as the number 0 here, while getlbts sends "0" as a string for its banner
		// call.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getAppBannerList"));
			JSONObject params = new JSONObject();
			params.put("type", 0);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Sends AppGetByUserId with empty params; the only user fields in the request are the token
	 * and userid in the envelope.
	 */
	public static String getmusics() {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("AppGetByUserId"));
			JSONObject params = new JSONObject();
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * 商品列表请求
	 */
	public static String generateShangStore(int currentPage, int countPerPage) {
		// Both paging values are ints and serialize as numbers, so (1, 20) gives
		// {"currentPage":1,"countPerPage":20}.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getAppProductList"));
			JSONObject params = new JSONObject();
			params.put("currentPage", currentPage);
			params.put("countPerPage", countPerPage);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * 配饰商城
	 */
	public static String generatePeishiStore(String currentPage, String countPerPage, String accessoryTypeId) {
		// Paging arrives as strings here, so currentPage and countPerPage are sent as JSON
		// strings; accessoryTypeId is dropped when null.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getAppAccessoryList"));
			JSONObject params = new JSONObject();
			params.put("currentPage", currentPage);
			params.put("countPerPage", countPerPage);
			params.put("accessoryTypeId", accessoryTypeId);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * 商品详情
	 */
	public static String generateShangDeatails(String productId) {
		// productId is not null-checked; a null value still yields params {}, because org.json
		// drops it.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getProductDetail"));
			JSONObject params = new JSONObject();
			params.put("productId", productId);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * 卖家秀请求
	 */
	public static String generateMaijiaXiu(String productId, String currentPage, String countPerPage) {
		// productId and both paging strings go out unchanged; any null among them is absent from
		// params.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getBuyerShowPageList"));
			JSONObject params = new JSONObject();
			params.put("productId", productId);
			params.put("currentPage", currentPage);
			params.put("countPerPage", countPerPage);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * 配饰分类
	 */
	public static String generatePeishiType() {
		// Envelope-only request for getAppAccessoryTypeList, with no params key.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getAppAccessoryTypeList"));
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/*
	 * 搭配方案分类
	 */
	public static String generateDaPeiFangAnType() {
		// Envelope-only request for webgetcollTypeList, with no params key.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("webgetcollTypeList"));
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * 配饰详情
	 */
	public static String generatePeishiDeatails(String peishiId) {
		// The accessory id is sent under the generic key id.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getAppAccessoryDetail"));
			JSONObject params = new JSONObject();
			params.put("id", peishiId);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * 搭配详情
	 */
	public static String generateDapeiDeatails(String id) {
		// generateDapeiDeatails and generateDapeiS send the same params {"id":...} and differ only
		// in the server method: getMethodDetailById here, getMethodDetail below.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getMethodDetailById"));
			JSONObject params = new JSONObject();
			params.put("id", id);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * 搭配主表信息详情
	 */
	public static String generateDapeiS(String id) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getMethodDetail"));
			JSONObject params = new JSONObject();
			params.put("id", id);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

    /**
     * Variant envelope that carries the stored user's token but not userid; with no stored user it
     * holds only method.
     */
    public static String buildCommonDataDapei(String method) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("method", method);
            UserInfoModel userInfo = CustomPreferences.getUserInfo();
            if (userInfo != null) {
                jsonObj.put("token", userInfo.getToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObj.toString();
    }
	/**
	 * 搭配方案请求
	 */
	public static String generateDapeiFangan(String payStatus, int currentPage, int countPerPage) {
		// payStatus is a string and the paging values are numbers, so ("1", 1, 10) gives
		// {"payStatus":"1","currentPage":1,"countPerPage":10}.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getUserMethodList"));
			JSONObject params = new JSONObject();
			params.put("payStatus", payStatus);
			params.put("currentPage", currentPage);
			params.put("countPerPage", countPerPage);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	// 提交预约
	public static String generateCommitYuyue(String quantityUserId, String userName, String phone, String address,
			String subscribeDate, String restTime, String subscribeMode) {
		// All seven booking fields are copied as strings without checks; a null input drops only
		// its own key, so the server can receive a booking with some fields missing.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("addSubscribe"));
			JSONObject params = new JSONObject();
			params.put("quantityUserId", quantityUserId);
			params.put("userName", userName);
			params.put("phone", phone);
			params.put("address", address);
			params.put("subscribeDate", subscribeDate);
			params.put("restTime", restTime);
			params.put("subscribeMode", subscribeMode);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	} 

	//加盟商订单保存
   public static String getMusit(String userName,
           String phone,String franchiseeId) {
       // Builds addSubFranchisee with userName, phone and franchiseeId, none of them null-checked;
       // a null is simply absent.
       String jsonStr = null;
       try {
           JSONObject jsonObject = new JSONObject(buildCommonData("addSubFranchisee"));
           JSONObject params = new JSONObject();
           params.put("userName",userName);
           params.put("phone", phone);
           params.put("franchiseeId", franchiseeId);
           jsonObject.put("params", params);
           jsonStr = jsonObject.toString();
       } catch (Exception e) {
           e.printStackTrace();
       }
       return jsonStr;
   }

	// 更新个人信息
	public static String generateUpdateUser(String userName, String gender, String age, String address) {
		// The argument order (userName, gender, age, address) differs from the put order; only the
		// keys matter in a JSON object. age arrives as a string and is sent as one.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("updateUser"));
			JSONObject params = new JSONObject();
			params.put("userName", userName);
			params.put("address", address);
			params.put("age", age);
			params.put("gender", gender);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	// 添加评论
	public static String generateaddComments(String subscribeId, String content) {
		// subscribeId is logged before it is added; the params carry subscribeId and content as
		// strings.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("addComment"));
			JSONObject params = new JSONObject();
			Log.i("id", subscribeId);
			params.put("subscribeId", subscribeId);
			params.put("content", content);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	public static String addFeedback(String content) {
		// The feedback text is sent under content; a null content leaves params as {}.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("addFeedback"));
			JSONObject params = new JSONObject();
			params.put("content", content);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	// 修改密码
	public static String generateUpdatePwd(String accountNo, String code, String password, String newPassword) {
		// Sends the current password and newPassword together with the account and verification
		// code in one request; any null is left out.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("updatePassword"));
			JSONObject params = new JSONObject();
			params.put("accountNo", accountNo);
			params.put("code", code);
			params.put("password", password);
			params.put("newPassword", newPassword);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

    //  更改默认收货地址  
    public static String generateSetDefaultAddr(String userAddressId) {
        // Only userAddressId is sent, with no status value.
        String jsonStr=null;
        try {
            JSONObject jsonObject = new JSONObject(buildCommonData("updateUserAddressStatus"));
            JSONObject params=new JSONObject();
            params.put("userAddressId", userAddressId);
            jsonObject.put("params",params);
            jsonStr=jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

	/**
	 * Uses the server method AddSubscribe with a capital A and the key quantityId, unlike
	 * generateCommitYuyue, which uses addSubscribe and quantityUserId.
	 */
	public static String genyuyue(String id) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("AddSubscribe"));
			JSONObject params = new JSONObject();
			params.put("quantityId", id);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Same body as generateMaster for the same id, except that the id arrives here already as a
	 * string.
	 */
	public static String genQuan(String id) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getQuantityUserInfo"));
			JSONObject params = new JSONObject();
			params.put("quantityUserId", id);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Pages franchiseeComments for the franchisee given by id; the paging values are numbers.
	 */
	public static String genee(int currentPage, int countPerPage, String id) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("franchiseeComments"));
			JSONObject params = new JSONObject();
			params.put("currentPage", currentPage);
			params.put("countPerPage", countPerPage);
			params.put("franchiseeId", id);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Produces the same params as generateMasterList: paging as numbers, and longitude, latitude
	 * and userName as strings, each left out when null.
	 */
	public static String genEXperience(int currentPage, int countPerPage, String longitude, String latitude,
			String userName) {
		// Concatenating with an empty string turns a null userName into the text "null" for the
		// log line, while params simply omits the key.
		Log.i("name", "" + userName);
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("pageList"));
			JSONObject params = new JSONObject();
			params.put("currentPage", currentPage);
			params.put("countPerPage", countPerPage);
			params.put("longitude", longitude);
			params.put("latitude", latitude);
			params.put("userName", userName);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Sends the id under the key id to webGetDetail.
	 */
	public static String genDetails(String id) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("webGetDetail"));
			JSONObject params = new JSONObject();
			params.put("id", id);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Sends a single flag string to shoppingCartFlag; a null flag gives params {}.
	 */
	public static String genhzyh(String flag) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("shoppingCartFlag"));
			JSONObject params = new JSONObject();
			params.put("flag", flag);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Uses the same server method, pageList, as generateMyYuYue, but with location and name
	 * filters instead of a status.
	 */
	public static String generateMasterList(int currentPage, int countPerPage, String longitude, String latitude,
			String userName) {
		Log.i("name", "" + userName);
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("pageList"));
			JSONObject params = new JSONObject();
			params.put("currentPage", currentPage);
			params.put("countPerPage", countPerPage);
			params.put("longitude", longitude);
			params.put("latitude", latitude);
			params.put("userName", userName);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	// 获取大管家信息
	public static String generateMaster(int id) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getQuantityUserInfo"));
			JSONObject params = new JSONObject();
			// Prefixing an empty string converts the int id to text, so id 42 is sent as "42", a
			// JSON string rather than a number.
			params.put("quantityUserId", "" + id);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * pageLists, with a trailing s, is a different server method from pageList; here the filter is
	 * quantityUserId, next to numeric paging.
	 */
	public static String generateMasterPJList(int currentPage, int countPerPage, String id) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("pageLists"));
			JSONObject params = new JSONObject();
			params.put("currentPage", currentPage);
			params.put("countPerPage", countPerPage);
			params.put("quantityUserId", id);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	// 我的信息列表
	public static String generateMyMessageList(int currentPage, int countPerPage) {
		// Sends appPageList with paging only; generateMyAddrList builds an identical body for the
		// same arguments.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("appPageList"));
			JSONObject params = new JSONObject();
			params.put("currentPage", currentPage);
			params.put("countPerPage", countPerPage);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}
	
    // 系统信息列表
    public static String generateSysList(int currentPage, int countPerPage) {
        // Adds a fixed type "0", sent as a string, next to the numeric paging values.
        String jsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject(buildCommonData("getSystemMessageList"));
            JSONObject params = new JSONObject();
            params.put("currentPage", currentPage);
            params.put("countPerPage", countPerPage);
            params.put("type", "0");
            jsonObject.put("params", params);
            jsonStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }
	
	// 预约列表
	public static String genYuYue(int currentPage, int countPerPage) {
		// subPageList with paging only; no other filter is sent.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("subPageList"));
			JSONObject params = new JSONObject();
			params.put("currentPage", currentPage);
			params.put("countPerPage", countPerPage);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	public static String generateMyYuYue(int currentPage, int countPerPage, int status) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("pageList"));
			JSONObject params = new JSONObject();
			params.put("currentPage", currentPage);
			params.put("countPerPage", countPerPage);
			// status is converted to a string, so 2 is sent as "2", while currentPage and
			// countPerPage stay numbers.
			params.put("status", "" + status);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}
	
	// 投诉 
	public static String generateTousu(int subscribeId, String reason) {
		// subscribeId is an int here and is sent as a number, whereas generateaddComments sends
		// subscribeId as a string.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("addUserComplain"));
			JSONObject params = new JSONObject();
			params.put("subscribeId", subscribeId);
			params.put("reason", reason);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	// 获取地址
	public static String generateMyAddrList(int currentPage, int countPerPage) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("appPageList"));
			JSONObject params = new JSONObject();
			params.put("currentPage", currentPage);
			params.put("countPerPage", countPerPage);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	// 添加地址
	public static String generateAddMyAddr(String countyId, String userName, String phone, String address,
			String postalCode, String status) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("addUserAddress"));
			JSONObject params = new JSONObject();
			params.put("countyId", countyId);
			params.put("userName", userName);
			params.put("phone", phone);
			params.put("address", address);
			params.put("postalCode", postalCode);
			params.put("status", "0");
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * 更新地址或者设置默认地址
	 */
	public static String generateUpdateMyAddr(String userAddressId, String countyId, String userName, String phone,
			String address, String postalCode, String status) {
		String jsonStr = null;
		try {
			// Carries the full address plus userAddressId and the caller's status; each null
			// argument is left out of params.
			JSONObject jsonObject = new JSONObject(buildCommonData("updateUserAddress"));
			JSONObject params = new JSONObject();
			params.put("userAddressId", userAddressId);
			params.put("countyId", countyId);
			params.put("userName", userName);
			params.put("phone", phone);
			params.put("address", address);
			params.put("postalCode", postalCode);
			params.put("status", status);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * The list passed as userid is placed directly under userAddressList; a null list leaves
	 * params {}.
	 */
	public static String generateDeleteMyAddr(List<String> userid) {
		String s = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("deleteUserAddressList"));
			JSONObject params = new JSONObject();
			params.put("userAddressList", userid);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Same server method as generateGetCode, but type is always the number 4 rather than a
	 * caller-chosen string.
	 */
	public static String generateVerifyCoder(String phonenum) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getCode"));
			JSONObject params = new JSONObject();
			params.put("phone", phonenum);
			params.put("type", 4);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Same three nullable fields as generateRegister, sent to findPassword instead of register.
	 */
	public static String generateForgetPwd(String mobile, String password, String verifyCode) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("findPassword"));
			JSONObject params = new JSONObject();
			if (mobile != null) {
				params.put("accountNo", mobile);
			}
			if (password != null) {
				params.put("password", password);
			}
			if (verifyCode != null) {
				params.put("code", verifyCode);
			}
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * The new number goes under accountNo together with code and password; none is null-checked,
	 * so a null is simply absent.
	 */
	public static String generateChangePhone(String phonenum, String verifyCode, String password) {

		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("updateUserAccountNo"));
			JSONObject params = new JSONObject();
			params.put("accountNo", phonenum);
			params.put("code", verifyCode);
			params.put("password", password);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Looks up by shoppingCartId through getOrderByshoppingCartId; a null id gives params {}.
	 */
	public static String genIDlb(String shoppingCartId) {
		String s = null;

		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getOrderByshoppingCartId"));
			JSONObject params = new JSONObject();
			params.put("shoppingCartId", shoppingCartId);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Builds the same body as generateDelUserOrder for the same orderId.
	 */
	public static String genqxdd(String orderId) {
		String s = null;

		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("delUserOrder"));
			JSONObject params = new JSONObject();
			params.put("orderId", orderId);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * fitting is sent unchanged to appGetShoppingList.
	 */
	public static String generateGouwuche(String fitting) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("appGetShoppingList"));
			JSONObject params = new JSONObject();
			params.put("fitting", fitting);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}
	

	// 添加到购物车
	public static String getShopping(int id,int type,int number,int status,int size
			) {
		// All five values are ints and are sent as numbers; getShoppings builds the same
		// appAddShoppingCart request without the size key.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("appAddShoppingCart"));
			JSONObject params = new JSONObject();
			params.put("id", id);
			params.put("type", type);
			params.put("number", number);
			params.put("status", status);
			params.put("size", size);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}
	// 添加到购物车
	public static String getShoppings(int id,int type,int number,int status) {
		// Four-field form of getShopping: no size is sent.
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("appAddShoppingCart"));
			JSONObject params = new JSONObject();
			params.put("id", id);
			params.put("type", type);
			params.put("number", number);
			params.put("status", status);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}
	/**
	 * Produces the same body as generatGetReport: the envelope for getFigureDataH with no params
	 * key in the result.
	 */
	public static String xingxiang() {
		String jsonStr = null;

		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getFigureDataH"));
			JSONObject params=new JSONObject();
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	// 添加到购物车
	public static String generateAddToGouwuche(String accessoryId,String number,List<Integer> accessoryPropertyIds,int status) {
		String jsonStr = null;
		try {
			// number arrives as a string and status as an int; accessoryPropertyIds is put as the
			// List object itself, and accessoryId is dropped when null.
			JSONObject jsonObject = new JSONObject(buildCommonData("addToShoppingCart"));
			JSONObject params = new JSONObject();
			params.put("accessoryId", accessoryId);
			params.put("number", number);
			params.put("accessoryPropertyIds", accessoryPropertyIds);
			params.put("status", status);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}
	/**
	 * Sends discountRate with a fixed type "0" as a string.
	 */
	public static String genFullcutDd() {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("discountRate"));
			JSONObject params = new JSONObject();
			params.put("type","0");
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	// 更新购物车
	public static String generateUpdateShopCartNumber(int shopCartId, int number) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("updateShoppingCartNumber"));
			JSONObject params = new JSONObject();
			// Wraps the single cart line in a one-element JSONArray, so (8, 3) becomes params
			// {"shoppingCartList":[{"id":8,"number":3}]}.
			JSONArray array=new JSONArray();
			JSONObject object=new JSONObject();
			object.put("id",shopCartId);
			object.put("number",number);
			array.put(object);
			params.put("shoppingCartList", array);
			jsonObject.put("params", params);
            Log.e("船速数组","传输素组"+array);
            Log.e("船速数组","传输素组+++"+params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * A null list leaves shoppingCartList out, so params is {}; otherwise the List is put as-is.
	 */
	public static String generateDeleteShopCart(List<Integer> shopCartId) {
		String s = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("deleteShoppingCartRecord"));
			JSONObject params = new JSONObject();
			if (shopCartId != null) {
				params.put("shoppingCartList", shopCartId);
			}

			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Same fields as buildCommonData, set in the order userid then token; the appSaveIbox and
	 * appSaveOrder builders start from it.
	 */
	public static String buildOrderCommitData(String method) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("method", method);
			UserInfoModel userInfo = CustomPreferences.getUserInfo();
			if (userInfo != null) {
				jsonObj.put("userid", userInfo.getId());
				jsonObj.put("token", userInfo.getToken());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObj.toString();
	}

	/**
	 * Maps caller names onto server keys: mobilephone to phone, weight to iBOXRate, address to
	 * addressId, phone to getBoxPhone and name to getboxName.
	 */
	public static String genHeZi(String mobilephone,String weight,String address,String phone,String name) {
		String s = null;

		try {
			JSONObject jsonObject = new JSONObject(buildOrderCommitData("appSaveIbox"));
			JSONObject params = new JSONObject();
			params.put("phone",mobilephone);
			params.put("iBOXRate", weight);
			params.put("addressId", address);
			params.put("getBoxPhone", phone);
			params.put("getboxName", name);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

    // 提交订单接口
	public static String generateOrderCommitByShopCart(List<Integer> ids,String methodId,String type,
			int paymentType,String paymentPrice,String discountPrice,String totalPrice,String userCouponId,String userAddressId,
			String mark,String fittingNo) {
		String jsonStr = null;
		try {
			// type and the three price fields are strings and paymentType is an int; mark and
			// fittingNo are sent here but not by getDPxq, which otherwise builds the same
			// appSaveOrder body.
			JSONObject jsonObject = new JSONObject(buildOrderCommitData("appSaveOrder"));
			JSONObject params = new JSONObject();
			params.put("shoppingCartList",ids);
			params.put("methodId", methodId);
			params.put("type", type);
			params.put("paymentType", paymentType);
			params.put("paymentPrice", paymentPrice);
			params.put("discountPrice", discountPrice);
			params.put("totalPrice", totalPrice);
			params.put("userCouponId", userCouponId);
			params.put("userAddressId", userAddressId);
			params.put("mark", mark);
			params.put("fittingNo", fittingNo);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}
	/**
	 * type is an int here, so it serializes as a number, while generateOrderCommitByShopCart sends
	 * type as a string.
	 */
	public static String getDPxq(List<Integer> ids,String methodId,
									   int type, int paymentType,String paymentPrice,String discountPrice,String totalPrice,
									   String userCouponId,String userAddressId) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildOrderCommitData("appSaveOrder"));
			JSONObject params = new JSONObject();
			params.put("shoppingCartList",ids);
			params.put("methodId", methodId);
			params.put("type", type);
			params.put("paymentType", paymentType);
			params.put("paymentPrice", paymentPrice);
			params.put("discountPrice", discountPrice);
			params.put("totalPrice", totalPrice);
			params.put("userCouponId", userCouponId);
			params.put("userAddressId", userAddressId);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * paymentPrice is a double; org.json rejects NaN or infinite values with a JSONException,
	 * which the catch turns into a null return. Finite values such as 99.5 go out as numbers.
	 */
	public static String generateOrderCommitByNowPay(String productId,int number,
			List<String> productPropertyIds,int paymentType,double paymentPrice,String userAddressId) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("saveAppOrder"));
			JSONObject params = new JSONObject();
			// productId, productPropertyIds and userAddressId are optional and left out when null;
			// number and paymentType are ints and are put on every call.
			if(productId!=null){
				params.put("productId",productId);
			}
			if(productPropertyIds!=null){
				params.put("productPropertyIds",productPropertyIds);
			}
			params.put("number", number);
			params.put("paymentType", paymentType);
			params.put("paymentPrice", paymentPrice);
			if(userAddressId!=null){
				params.put("userAddressId", userAddressId);
			}
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Here shoppingCartList is a single object {"id":...,"number":...}, not an array;
	 * generateDeleteShopCart uses the same server method with a list instead.
	 */
	public static String generateDeleteGouwuche(String id,String number) {
		String s = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("deleteShoppingCartRecord"));
			JSONObject shoppingCartList=new JSONObject();
			shoppingCartList.put("id",id);
			shoppingCartList.put("number",number);
			JSONObject params = new JSONObject();
			params.put("shoppingCartList", shoppingCartList);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Sends getAppCouponList with an empty params object.
	 */
	public static String generateAllCoupon() {
		String s = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("getAppCouponList"));
			JSONObject params=new JSONObject();
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	@SuppressLint("NewApi")
	public static String generateUsableCoupon(List<Integer> shoppingCartIds,String methodMainId,int status) {
		String s = null;
		try {
			// Cart ids, methodMainId and status are sent together; the List goes in as-is and
			// methodMainId is dropped when null.
			JSONObject jsonObject = new JSONObject(buildCommonData("getUsableCouponList"));
			JSONObject params=new JSONObject();

			params.put("shoppingCartIds", shoppingCartIds);
			params.put("methodMainId", methodMainId);
			params.put("status", status);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	@SuppressLint("NewApi")
	public static String generateAppPriceByCoupon(String userCouponId,List<Integer> shoppingCartIds,String methodMainId,int status) {
		String s = null;
		try {
			// Same fields as generateUsableCoupon plus userCouponId, sent to getAppPriceByCoupon.
			JSONObject jsonObject = new JSONObject(buildCommonData("getAppPriceByCoupon"));
			JSONObject params=new JSONObject();
			params.put("userCouponId", userCouponId);
			params.put("shoppingCartIds", shoppingCartIds);
			params.put("methodMainId", methodMainId);
			params.put("status", status);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Filters the order list by an int status sent as a number, next to numeric paging.
	 */
	public static String generateUserOrderList(int currentPage,int countPerPage,int status) {
		String s = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("appGetUserOrderList"));
			JSONObject params=new JSONObject();
			params.put("currentPage", currentPage);
			params.put("countPerPage", countPerPage);
			params.put("status", status);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	// 修改订单状态
	public static String generateUpdateOrderStatus(String status, String orderId) {
		String jsonStr = null;
		try {
			// status and orderId are strings here; generateOrderStatus calls the same server
			// method with ints and -1 markers.
			JSONObject jsonObject = new JSONObject(buildCommonData("updateOrderStatus"));
			JSONObject params = new JSONObject();
			params.put("status", status);
			params.put("orderId", orderId);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	// 删除订单 
	public static String generateDelUserOrder(String orderId) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("delUserOrder"));
			JSONObject params = new JSONObject();
			params.put("orderId", orderId);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	// 登出
	public static String generateLogOut() {
		String jsonStr = null;
		try {
			// Sends logout with empty params; the token and userid in the envelope are whatever is
			// still stored when this is called.
			JSONObject jsonObject = new JSONObject(buildCommonData("logout"));
			JSONObject params = new JSONObject();
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}
	
	// 获取省市
	public static String generateAddr() {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("appAllPageList"));
			JSONObject params = new JSONObject();
			// Each put under params replaces the previous value, so only the last survives and the
			// body ends with an empty params object.
			jsonObject.put("params", null);
			jsonObject.put("params", null);
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * -1 means no payment type: generateUpdatePayType("A1", -1) sends params {"orderId":"A1"}, and
	 * a null orderId drops that key.
	 */
	public static String generateUpdatePayType(String orderId,int paymentType) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("updatePayType"));
			JSONObject params = new JSONObject();
			if(orderId!=null){
				params.put("orderId", orderId);
			}
			if(paymentType!=-1){
				params.put("paymentType", paymentType);
			}
			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Both ints use -1 as the marker for leaving a field out, so (-1, 3) gives params
	 * {"status":3}; 0 and every other value are sent.
	 */
	public static String generateOrderStatus(int orderId,int status) {
		String jsonStr = null;
		try {
			JSONObject jsonObject = new JSONObject(buildCommonData("updateOrderStatus"));
			JSONObject params = new JSONObject();
			if(orderId!=-1){
				params.put("orderId", orderId);
			}
			if(status!=-1){
				params.put("status", status);
			}

			jsonObject.put("params", params);
			jsonStr = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}
  //在线咨询信息
	public static String generateConsulting() {
		String s = null;
		try {
			// The envelope comes from buildCommonDataConsult and so has no token or userid; the
			// stored user's id goes inside params as userId instead, and with no stored user
			// params is {}.
			JSONObject jsonObject = new JSONObject(buildCommonDataConsult("consulting"));
			JSONObject params=new JSONObject();
			UserInfoModel userInfo = CustomPreferences.getUserInfo();

			if (userInfo != null) {
				params.put("userId", userInfo.getId());
			}
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * Method-only envelope, the same output as buildCommonDataNoUserinfo for the same name.
	 */
	public static String  buildCommonDataConsult(String method){
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("method", method);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObj.toString();
	}
/**
 * orderId is an int and is always sent as a number.
 */
public static String generatewebgetUserOrder(int orderId) {
		String s = null;

		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("webgetUserOrder"));
			JSONObject params=new JSONObject();
				params.put("orderId", orderId);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Unlike generateConsulting, the envelope also carries token and userid, and the stored user's
	 * id is repeated in params as userId.
	 */
	public static String generateSendMsg() {
		String s = null;

		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("sendMsg"));
			JSONObject params=new JSONObject();
			UserInfoModel userInfo = CustomPreferences.getUserInfo();
			if (userInfo != null) {
				params.put("userId", userInfo.getId());
			}
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Sends the id under customerId to getQuantityByCustomerId.
	 */
	public static String geGuanjia(String id) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getQuantityByCustomerId"));
			JSONObject params=new JSONObject();
			params.put("customerId", id);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * type is a caller-chosen string for getCommentsLabel.
	 */
	public static String geBQ(String type) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getCommentsLabel"));
			JSONObject params=new JSONObject();
			params.put("type", type);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Maps short argument names onto server keys: id to stewardId, fen to stewardScore, pingjia to
	 * comments, bh to fittingNo, khid to customerId and qudzid to refundAddressId. productIdList
	 * is a single string, sent exactly as the caller formatted it.
	 */
	public static String geEvaluate(String id, String fen, String pingjia,String bh,String khid,String productIdList,String qudzid) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("saveComments"));
			JSONObject params=new JSONObject();
			params.put("stewardId", id);
			params.put("stewardScore", fen);
			params.put("comments", pingjia);
			params.put("fittingNo", bh);
			params.put("customerId", khid);
			params.put("productIdList", productIdList);
			params.put("refundAddressId", qudzid);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * customerId and type are ints sent as numbers; getime goes under getTime, and productIdList
	 * is again a preformatted string.
	 */
	public static String geqjdz(int id, String name, String phone, String address,String getime,String productIdList,String fittingNo,int type) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("saveRefundAddress"));
			JSONObject params=new JSONObject();
			params.put("customerId", id);
			params.put("name", name);
			params.put("phone", phone);
			params.put("address", address);
			params.put("getTime", getime);
			params.put("productIdList", productIdList);
			params.put("fittingNo", fittingNo);
			params.put("type", type);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * id becomes shoppingCartId, khid customerId, bh fittingNo, cpids productIdList, addressId
	 * refundAddressId and tkly refundReason; the three ints go out as numbers.
	 */
	public static String getkly(int id,int khid,String bh,String cpids,int addressId,String tkly) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("saveRefundMoney"));
			JSONObject params=new JSONObject();
			params.put("shoppingCartId", id);
			params.put("customerId", khid);
			params.put("fittingNo", bh);
			params.put("productIdList", cpids);
			params.put("refundAddressId", addressId);
			params.put("refundReason", tkly);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Sends the id as productId to getByProductIdAlone.
	 */
	public static String gespcm(String id) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getByProductIdAlone"));
			JSONObject params=new JSONObject();
			params.put("productId", id);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * cmid goes under productIdListNew and ids under productIdList, both as plain strings; id and
	 * addressId are ints sent as numbers.
	 */
	public static String gesqhh(int id,String bh,int addressId,String cmid,String ids,String hhly) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("saveRefundChange"));
			JSONObject params=new JSONObject();
			params.put("customerId", id);
			params.put("fittingNo", bh);
			params.put("refundAddressId", addressId);
			params.put("productIdListNew", cmid);
			params.put("productIdList", ids);
			params.put("changeReason", hhly);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Identifies the order by orderNo and sends paymentType as a string, whereas
	 * generateUpdatePayType uses orderId and an int.
	 */
	public static String geszzfs(String bh,String type) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("updatePaymentType"));
			JSONObject params=new JSONObject();
			params.put("orderNo", bh);
			params.put("paymentType", type);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * getCodeOnly takes just the phone, with no type; a null phone leaves params {}.
	 */
	public static String geCodeS(String phone) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getCodeOnly"));
			JSONObject params=new JSONObject();
			if (phone != null) {
				params.put("phone", phone);
			}
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * The phone goes under userPhone here, not phone.
	 */
	public static String geGJXX(String phone) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getUserByPhone"));
			JSONObject params=new JSONObject();
			if (phone != null) {
				params.put("userPhone", phone);
			}
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * The id is sent as userId; a null id leaves params {}.
	 */
	public static String geGjxxs(String id) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getStewardInfo"));
			JSONObject params=new JSONObject();
			if (id != null) {
				params.put("userId", id);
			}
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * The id is sent as constantInfoId to the server method getById.
	 */
	public static String geHzprice(String id) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getById"));
			JSONObject params=new JSONObject();
			if (id != null) {
				params.put("constantInfoId", id);
			}
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}


	/**
	 * Only page is null-checked, but a null countPerPage is also absent, because org.json drops
	 * null values; both go out as strings.
	 */
	public static String geCloth(String page,String countPerPage) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("listProductSuit"));
			JSONObject params=new JSONObject();
			if (page != null) {
				params.put("currentPage", page);
			}
			params.put("countPerPage", countPerPage);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * suitId is put without a check, under the same key as in getsuitdetails, for
	 * listProductSuitDetail.
	 */
	public static String geTzxq(String id) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("listProductSuitDetail"));
			JSONObject params=new JSONObject();
		
			params.put("suitId", id);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/*
	按产品预约，map: 产品id -> 库存id
	 */
	public static String gePrice(String id, String dzID, HashMap<String, String> map) {
		// The map's entries are logged first; a null map makes the message end in the text "null"
		// instead of throwing.
		Log.e("打印键值对的值", "打印键值对的值"+ (map != null ? map.entrySet().toString() : null));
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("addSubscibeByProduct"));
			JSONObject params=new JSONObject();
			
			params.put("userId", id);
			params.put("userAddressId", dzID);
			// Each map entry becomes one element of productArr, with the key as productId and the
			// value as productStorageId, so {"12":"305"} gives
			// [{"productId":"12","productStorageId":"305"}]. Because the map is keyed by product,
			// a product appears at most once, and HashMap iteration order decides the element
			// order.
			JSONArray arry = new JSONArray();
			// A null or empty map still sends productArr as an empty array [].
			if (map != null && map.size()>0)
			{
				for (Map.Entry<String, String> entry: map.entrySet()) {
					JSONObject as = new JSONObject();
					as.put("productId", entry.getKey());
					as.put("productStorageId", entry.getValue());
					arry.put(as);
				}
			}
			
			params.put("productArr", arry);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("打印传至详情", "打印传至详情失败"+e);
		}
	
		return s;
	}


	/*
            提交订单
             */
	public static String geNorder(String dzID, String payTypeString, String depositId, HashMap<String, String> map) {
		Log.e("打印键值对的值", "打印键值对的值"+ (map != null ? map.entrySet().toString() : null));
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("addOrder"));
			JSONObject params=new JSONObject();

			//收货地址
			params.put("userAddressId", dzID);
			//订单类型
			params.put("orderType", Integer.parseInt(payTypeString));
			// This call and the orderType line above parse text with Integer.parseInt, which
			// throws NumberFormatException for null, empty or non-numeric input; the outer catch
			// then logs it and the method returns null. Valid input such as "2" is sent as the
			// number 2.
			params.put("depositId", Integer.parseInt(depositId));

			// productArr is built the same way as in gePrice: map key as productId, value as
			// productStorageId, one element per entry, and [] for a null or empty map.
			JSONArray arry = new JSONArray();
			if (map != null && map.size()>0)
			{
				for (Map.Entry<String, String> entry: map.entrySet()) {
					JSONObject as = new JSONObject();
					as.put("productId", entry.getKey());
					as.put("productStorageId", entry.getValue());
					arry.put(as);
				}
			}
			params.put("productArr", arry);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("打印传至详情", "打印传至详情失败"+e);
		}
		return s;
	}

	/*
           根据depositId查询订单
            */

	public static String geQureDd(String depositId) {
		String s = null;
		try{
			// depositId stays a string here, while geNorder parses it to an int before sending.
			JSONObject jsonObject = new JSONObject(buildCommonData("getOrderByDepositId"));
			JSONObject params=new JSONObject();

			params.put("depositId", depositId);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("打印传至详情", "打印传至详情失败"+e);
		}

		return s;
	}

	/*
	获取depositId对应的产品
	 */
	public static String geQureHzyf(String depositId) {
		String s = null;
		try{
			// Same params as geQureDd, sent to getDepositProducts.
			JSONObject jsonObject = new JSONObject(buildCommonData("getDepositProducts"));
			JSONObject params=new JSONObject();

			params.put("depositId", depositId);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("打印传至详情", "打印传至详情失败"+e);
		}

		return s;
	}

	/**
	 * dz becomes userAddressId, id depositId and tiem getTime, and qjyy is sent under type.
	 */
	public static String geJhhh(String dz, String id, String tiem,List<Integer>cpaiid,String qjyy) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("saveRefundAddressTwo"));
			JSONObject params=new JSONObject();
			params.put("depositId", id);
			params.put("userAddressId", dz);
			params.put("getTime", tiem);
			params.put("type", qjyy);
			// The product id list is copied into a JSONArray inside its own try; if cpaiid is null
			// or the copy fails, the empty catch absorbs the error and the request goes out
			// without productIdList.
			try {
				JSONArray array = new JSONArray(cpaiid);
				for(int i =0;i<cpaiid.size();i++ ){
					JSONObject jsonObjSon = new JSONObject();
					jsonObjSon.put("productIdList",array.get(i).toString());
				}
				params.put("productIdList",array);
			}catch (Exception e){
			}

			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("打印传至详情", "打印传至详情失败"+e);
		}

		return s;
	}

	/**
	 * refundId and stewardScore are strings; refundDetail gets one element per entry of cmID, and
	 * ysID and yyID are read at the same index.
	 */
	public static String geJhtxq(String id,String pxfdf,List<String>cmID,List<String>ysID,List<String>yyID) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("saveRefundDetail"));
			JSONObject params=new JSONObject();
			params.put("refundId", id);
			params.put("stewardScore", pxfdf);
			JSONArray arry = new JSONArray();
			// A null or empty cmID yields refundDetail [].
			if (cmID != null && cmID.size()>0)
			{
				// For example, a cmID of three ids with a ysID of two gives a third element
				// holding productId and reason only, after the failed newStorageId read has been
				// logged. A null ysID or yyID likewise drops that key from every element.
				for (int i = 0; i < cmID.size(); i++) {
					JSONObject as = new JSONObject();
					as.put("productId", cmID.get(i));
					// 其余两个列表可能比产品列表短，缺项时只记录日志
					try {
						as.put("newStorageId",ysID.get(i));
					} catch (Exception e1) {
						Log.e("数组数量出错", "数组数量出错"+e1);
					}
					try {
						as.put("reason", yyID.get(i));
					} catch (Exception e1) {
						Log.e("数组数量出错", "数组数量出错"+e1);
					}
					arry.put(as);
				}
			}
			params.put("refundDetail", arry);

			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("打印传至详情", "打印传至详情失败"+e);
		}

		return s;
	}

	/*
			获取剩余容量
	 */
	public static String geSub(String id) {
		String s = null;
		try{
			// Sends the id as userId to residueDeposit.
			JSONObject jsonObject = new JSONObject(buildCommonData("residueDeposit"));
			JSONObject params=new JSONObject();

			params.put("userId", id);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("打印传至详情", "打印传至详情失败"+e);
		}

		return s;
	}
	/*
			新建
   	 */
	public static String geXjhz(String id, String dz) {
		String s = null;
		try{
			// userId and userAddressId are sent to addOnceDeposit; either is dropped when null.
			JSONObject jsonObject = new JSONObject(buildCommonData("addOnceDeposit"));
			JSONObject params=new JSONObject();

			params.put("userId", id);
			params.put("userAddressId", dz);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("打印传至详情", "打印传至详情失败"+e);
		}

		return s;
	}


	/**
	 * Envelope-only request for getStewardAdvert, with no params key.
	 */
	public static String geEwmbj() {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getStewardAdvert"));

			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}
	/**
	 * Sends the id as userId to getUserDCid.
	 */
	public static String geGjid(String id) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getUserDCid"));
			JSONObject params=new JSONObject();
			params.put("userId", id);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * The same id is sent twice, as userId and as stewardId.
	 */
	public static String geGjsrs(String id) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getBalance"));
			JSONObject params=new JSONObject();
			params.put("userId", id);
			params.put("stewardId", id);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * orderNo and a string type go to updateOrderWithBalance; geYzmmyf sends savePayByBalance with
	 * a securityCode instead of a type.
	 */
	public static String geGjsymyf(String bh,String type) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("updateOrderWithBalance"));
			JSONObject params=new JSONObject();
			params.put("orderNo", bh);
			params.put("type", type);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * codeType is the fixed string "10001" on every call; only the phone varies.
	 */
	public static String geMyYZM(String phone) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getSecurityCode"));
			JSONObject params=new JSONObject();
			params.put("phone", phone);
			params.put("codeType", "10001");
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Sends orderNo, with the caller's code under securityCode, to savePayByBalance.
	 */
	public static String geYzmmyf(String orderNo, String yzm) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("savePayByBalance"));
			JSONObject params=new JSONObject();
			params.put("orderNo", orderNo);
			params.put("securityCode", yzm);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * The id goes only under stewardId here, unlike geGjsrs, which also sends it as userId.
	 */
	public static String geGjsr(String id) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getIncome"));
			JSONObject params=new JSONObject();
			params.put("stewardId", id);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
    /**
     * shangyuefen is sent under someYear as a string.
     */
    public static String geNYRCX(String id, String shangyuefen) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("listByYear"));
			JSONObject params=new JSONObject();
			params.put("stewardId", id);
			params.put("someYear", shangyuefen);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * geKsjl, geTxjl and getreams share one shape: stewardId plus currentPage and countPerPage as
	 * strings; they differ only in the server method.
	 */
	public static String geKsjl(String userid, String currentpage, String PageCount) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("listTaxLog"));
			JSONObject params=new JSONObject();
			params.put("stewardId", userid);
			params.put("currentPage", currentpage);
			params.put("countPerPage", PageCount);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
    /**
     * Same params as geKsjl, sent to listWithDrawLog.
     */
    public static String geTxjl(String userid, String currentpage, String PageCount) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("listWithDrawLog"));
			JSONObject params=new JSONObject();
			params.put("stewardId", userid);
			params.put("currentPage", currentpage);
			params.put("countPerPage", PageCount);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Same params as geKsjl, sent to juniorContribution.
	 */
	public static String getreams(String userid, String currentpage, String PageCount) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("juniorContribution"));
			JSONObject params=new JSONObject();
			params.put("stewardId", userid);
			params.put("currentPage", currentpage);
			params.put("countPerPage", PageCount);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

    /**
     * Sends stewardId, lowerStewardId, and yMING under someYear to listContributeByLower.
     */
    public static String geXjmxs(String id, String lowerStewardId, String yMING) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("listContributeByLower"));
			JSONObject params=new JSONObject();
			params.put("stewardId", id);
			params.put("lowerStewardId", lowerStewardId);
			params.put("someYear", yMING);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}


	/**
	 * The amount arrives as a string and is sent unchanged under sum.
	 */
	public static String geTxje(String userid, String txje) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("withdrawFunds"));
			JSONObject params=new JSONObject();
			params.put("stewardId", userid);
			params.put("sum", txje);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * type goes under imgType for getQRBackGroundImg.
	 */
	public static String geShewmbj(String type) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getQRBackGroundImg"));
			JSONObject params=new JSONObject();
			params.put("imgType", type);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * userId is sent inside params to getUserInfo, in addition to the envelope's userid.
	 */
	public static String geStates(String userid) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getUserInfo"));
			JSONObject params=new JSONObject();
			params.put("userId", userid);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * vipStatus is always the number 7; the phone goes under accountNo, and paging is sent as
	 * strings.
	 */
	public static String geYxl(String phone, String currentpage, String PageCount) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("listUser"));
			JSONObject params=new JSONObject();
			params.put("accountNo", phone);
			params.put("vipStatus", 7);
			params.put("currentPage", currentpage);
			params.put("countPerPage", PageCount);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Paging is sent as strings here; getShopCardList calls the same server method with numeric
	 * paging and the stored user's id.
	 */
	public static String geGWClist(String userId, String page, String pagesize) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("listShopping"));
			JSONObject params=new JSONObject();
			params.put("userId", userId);
			params.put("currentPage", page);
			params.put("countPerPage", pagesize);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/*
	积分商品下单，map: 库存id -> 产品id
	 */
    public static String gexSCDD(String id, HashMap<String, String> map) {
		Log.e("打印键值对的值", "打印键值对的值"+ (map != null ? map.entrySet().toString() : null));
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("addForScoreProduct"));
			JSONObject params=new JSONObject();
            params.put("userId", id);
			// The map direction is the reverse of gePrice: the key is the storage id and the value
			// the product id, so {"305":"12"} gives [{"productId":"12","productStorageId":"305"}].
			// A product can therefore appear in several elements, one per storage id.
			JSONArray arry = new JSONArray();
			// A null or empty map still sends productArr [].
			if (map != null && map.size()>0)
			{
				for (Map.Entry<String, String> entry: map.entrySet()) {
					JSONObject as = new JSONObject();
					as.put("productId", entry.getValue());
					as.put("productStorageId", entry.getKey());
					arry.put(as);
				}
			}
			params.put("productArr", arry);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("打印传至详情", "打印传至详情失败"+e);
		}

		return s;
	}

	/**
	 * Looks up by orderNo, a string, for queryOrderDetail.
	 */
	public static String geXDDXQ(String bianhao) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("queryOrderDetail"));
			JSONObject params=new JSONObject();
			params.put("orderNo", bianhao);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}


	/**
	 * bianhao goes under orderNo, selectdzid under userAddressId and mark as-is; each is dropped
	 * when null.
	 */
	public static String geXGDZ(String bianhao, String selectdzid, String mark) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("updateOrderAddress"));
			JSONObject params=new JSONObject();
			params.put("orderNo", bianhao);
			params.put("userAddressId", selectdzid);
			params.put("mark", mark);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * dq is sent under storageId, next to userId and productId.
	 */
	public static String geXTJGWC(String userId, String spid, String dq) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("addShopping"));
			JSONObject params=new JSONObject();
			params.put("userId", userId);
			params.put("productId", spid);
			params.put("storageId", dq);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Removes by userId and productId; removeProductByShopcard calls the same server method keyed
	 * by shoppingCartId instead.
	 */
	public static String geXSCGWC(String userId, String spid) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("deleteShopping"));
			JSONObject params=new JSONObject();
			params.put("userId", userId);
			params.put("productId", spid);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * userId comes from the caller here; historyScore builds the same request from the stored
	 * user's id.
	 */
	public static String geYHJF(String userId) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getScore"));
			JSONObject params=new JSONObject();
			params.put("userId", userId);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Sends only orderNo, to queryOrderStatus.
	 */
	public static String geDDZT(String bianhao) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("queryOrderStatus"));
			JSONObject params=new JSONObject();
			params.put("orderNo", bianhao);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * Sends only orderNo, to savePayByScore.
	 */
	public static String geJFZF(String bianhao) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("savePayByScore"));
			JSONObject params=new JSONObject();
			params.put("orderNo", bianhao);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * All three values are strings, and each is left out of params when null.
	 */
	public static String geJHHU(String userId, String kahao, String mima) {
		String s = null;
		try{
			JSONObject jsonObject = new JSONObject(buildCommonData("saveVipCardLog"));
			JSONObject params=new JSONObject();
			
			//vipCardPassword  vip卡密码
			params.put("vipCardPassword", mima);
			//vipCardNumber vip卡号
			params.put("vipCardNumber", kahao);
			//userId 用户id
			params.put("userId", userId);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}


	
    //首页热推
    public static String getHomeRecommend(int currentPage,int countPerPage) {
    	 // type is the fixed number 1, sent next to numeric paging to listGift.
    	 String jsonStr = null;
         try {
             JSONObject jsonObject = new JSONObject(buildCommonData("listGift"));
             JSONObject params=new JSONObject();
             params.put("currentPage", currentPage);
             params.put("countPerPage", countPerPage);
             params.put("type",1);
             jsonObject.put("params",params);
             jsonStr=jsonObject.toString();
         } catch (Exception e) {
             e.printStackTrace();
         }
         return jsonStr;
	}
    
    /**
     * Sends productId to listSize; a null id gives params {}.
     */
    public static String getProductAttr(String productId) {
   	 String jsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject(buildCommonData("listSize"));
            JSONObject params=new JSONObject();
            params.put("productId", productId);
            jsonObject.put("params",params);
            jsonStr=jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
	}
    
    /**
     * Besides the envelope's userid, the stored user's id is repeated inside params as userId;
     * with no stored user, params holds only the paging numbers.
     */
    public static String getBoxList(int currentPage,int countPerPage) {
      	 String jsonStr = null;
           try {
               JSONObject jsonObject = new JSONObject(buildCommonData("listProduct"));
               JSONObject params=new JSONObject();
               params.put("currentPage", currentPage);
               params.put("countPerPage", countPerPage);
               UserInfoModel userInfo = CustomPreferences.getUserInfo();
               if(userInfo!=null){
               	params.put("userId", userInfo.getId());
               }
               jsonObject.put("params",params);
               jsonStr=jsonObject.toString();
           } catch (Exception e) {
               e.printStackTrace();
           }
           return jsonStr;
	}
 /**
  * Same pattern as getBoxList, for listShopping; geGWClist calls that server method with a
  * caller-supplied userId and string paging.
  */
 public static String getShopCardList(int currentPage,int countPerPage) {
     	 String jsonStr = null;
          try {
              JSONObject jsonObject = new JSONObject(buildCommonData("listShopping"));
              JSONObject params=new JSONObject();
              params.put("currentPage", currentPage);
              params.put("countPerPage", countPerPage);
             UserInfoModel userInfo = CustomPreferences.getUserInfo();
              if(userInfo!=null){
              	params.put("userId", userInfo.getId());
              }
              jsonObject.put("params",params);
              jsonStr=jsonObject.toString();
          } catch (Exception e) {
              e.printStackTrace();
          }
          return jsonStr;
		}
  /**
   * type is fixed at the number 1; the other fields are caller strings, and userId is added from
   * the stored user when there is one.
   */
  public static String addShopCard(String productCode,String productId,String storageId,String amount,String size,String color) {
  	 String jsonStr = null;
       try {
           JSONObject jsonObject = new JSONObject(buildCommonData("addProductByShopping"));
           JSONObject params=new JSONObject();
           params.put("productCode", productCode);
           params.put("productId", productId);
           params.put("storageId", storageId);
           params.put("amount", amount);
           params.put("type", 1);
           params.put("size", size);
           params.put("color", color);
          UserInfoModel userInfo = CustomPreferences.getUserInfo();
           if(userInfo!=null){
           	params.put("userId", userInfo.getId());
           }
           jsonObject.put("params",params);
           jsonStr=jsonObject.toString();
       } catch (Exception e) {
           e.printStackTrace();
       }
       return jsonStr;
		}
  /**
   * Four-argument overload; addBox(String) is a different request, addBoxProduct with depositId,
   * and the compiler picks between them by argument count.
   */
  public static String addBox(String productId,String amount,String size,String color) {
  	 String jsonStr = null;
       try {
           JSONObject jsonObject = new JSONObject(buildCommonData("addProductByBoxCart"));
           JSONObject params=new JSONObject();
           params.put("productId", productId);
           params.put("amount", amount);
           params.put("type", 1);
           params.put("size", size);
           params.put("color", color);
          UserInfoModel userInfo = CustomPreferences.getUserInfo();
           if(userInfo!=null){
           	params.put("userId", userInfo.getId());
           }
           jsonObject.put("params",params);
           jsonStr=jsonObject.toString();
       } catch (Exception e) {
           e.printStackTrace();
       }
       return jsonStr;
		}
  /**
   * ids goes under shoppingCartId as one string, however many ids it holds.
   */
  public static String removeProductByShopcard(String ids) {
    	 String jsonStr = null;
         try {
             JSONObject jsonObject = new JSONObject(buildCommonData("deleteShopping"));
             JSONObject params=new JSONObject();
             params.put("shoppingCartId", ids);
            UserInfoModel userInfo = CustomPreferences.getUserInfo();
             if(userInfo!=null){
             	params.put("userId", userInfo.getId());
             }
             jsonObject.put("params",params);
             jsonStr=jsonObject.toString();
         } catch (Exception e) {
             e.printStackTrace();
         }
         return jsonStr;
	}
    /**
     * Same request as geYHJF, but userId comes from the stored user; with no stored user, params
     * is {}.
     */
    public static String historyScore(){
    	String s = null;
    	try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getScore"));
			JSONObject params=new JSONObject();
			UserInfoModel userInfo = CustomPreferences.getUserInfo();
			if(userInfo!=null){
				params.put("userId", userInfo.getId());
			}
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
			return s;
    }
    public static String createOrder(String totalScore,String price,List<String> shoppingCartIds){
    	String s = null;
    	try{
			JSONObject jsonObject = new JSONObject(buildCommonData("addForMallProduct"));
			JSONObject params=new JSONObject();
			UserInfoModel userInfo = CustomPreferences.getUserInfo();
			if(userInfo!=null){
				params.put("userId", userInfo.getId());
			}
    		// Each id becomes its own object, so ["5","9"] gives shoppingCartArr
    		// [{"shoppingCartId":"5"},{"shoppingCartId":"9"}]; an empty list gives [], and a null
    		// list throws at the loop, making the method return null.
    		JSONArray array=new JSONArray();
    		for(int i=0;i<shoppingCartIds.size();i++){
    			JSONObject shop=new JSONObject();
    			shop.put("shoppingCartId",shoppingCartIds.get(i));
    			array.put(shop);
    		}
    		params.put("shoppingCartArr", array);
    		// totalScore and price are sent as strings, price under the key totalPrice.
    		params.put("totalScore", totalScore);
    		params.put("totalPrice", price);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
    }
    
    /**
     * Paging is numeric, and userId comes from the stored user when there is one.
     */
    public static String orderList(int currentPage,int countPerPage){
    	String s = null;
    	try{
			JSONObject jsonObject = new JSONObject(buildCommonData("listMyOrderDetail"));
			JSONObject params=new JSONObject();
			UserInfoModel userInfo = CustomPreferences.getUserInfo();
			if(userInfo!=null){
				params.put("userId", userInfo.getId());
			}
			params.put("currentPage",currentPage);
			params.put("countPerPage", countPerPage);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
    }
    
    /**
     * ids goes under boxCartId as a single string.
     */
    public static String removeBoxProduct(String ids){
    	String s = null;
    	try{
			JSONObject jsonObject = new JSONObject(buildCommonData("removeProduct"));
			JSONObject params=new JSONObject();
			UserInfoModel userInfo = CustomPreferences.getUserInfo();
			if(userInfo!=null){
				params.put("userId", userInfo.getId());
			}
			params.put("boxCartId", ids);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
    }
    
    /**
     * depositId is sent as a string; this overload takes only the deposit, unlike the
     * four-argument addBox.
     */
    public static String addBox(String depositId){
    	String s = null;
    	try{
			JSONObject jsonObject = new JSONObject(buildCommonData("addBoxProduct"));
			JSONObject params=new JSONObject();
			UserInfoModel userInfo = CustomPreferences.getUserInfo();
			if(userInfo!=null){
				params.put("userId", userInfo.getId());
			}
			params.put("depositId", depositId);
			jsonObject.put("params", params);
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
    }
    //获取活动比例
    public static String weekVipPercent(){
    	// Envelope-only request for getActivityRate, with no params key.
    	String s = null;
    	try{
			JSONObject jsonObject = new JSONObject(buildCommonData("getActivityRate"));
			s = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
    }

    
}
