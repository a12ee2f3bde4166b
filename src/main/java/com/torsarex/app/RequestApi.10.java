package com.torsarex.app;
import android.util.Log;

import com.google.gson.Gson;
import com.torsarex.app.net.HttpComponent;
import com.torsarex.app.net.HttpResponseHandler;
import com.torsarex.app.net.RequestEntityBuilder;
import com.torsarex.app.net.data.ResultParser;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.hh.TxjlInfo;
import com.torsarex.app.ui.xmodel.DdbhModel;
import com.torsarex.app.ui.xmodel.GwcModel;
import com.torsarex.app.ui.xmodel.InfInfo;
import com.torsarex.app.ui.xmodel.JiluInfo;
import com.torsarex.app.ui.xmodel.SCOrderModel;
import com.torsarex.app.ui.xmodel.StatesModels;
import java.util.HashMap;

/**
 * Static wrappers, each of which posts one request entity to a fixed action URL and reports the
 * outcome to a ResponseMoldel. No method returns a result directly; everything arrives through the
 * callbacks.
 */
public class RequestApi {
    /**
     * One Gson instance is shared by every callback. Gson is thread-safe, so concurrent responses
     * can use it.
     */
    private static Gson gson = new Gson();

	public static void genTXJL(String id, String cur, String number, final ResponseMoldel<TxjlInfo> responseModel) {
		// While TestData.USE_TEST is set, this method sends nothing and no callback ever runs. The
		// same holds for the other methods that test it.
		if (TestData.USE_TEST) {
		} else {
			String request = RequestEntityBuilder.geTxjl(id, cur,
					number);
			Log.e("网络请求邀请人", "网络请求管家信息https://api.shop.example/stewardIncome!request.action"
					+ request);
			HttpComponent.post("https://api.shop.example/stewardIncome!request.action", request,
					new HttpResponseHandler() {
						@Override
						public void onSuccess(String response) {

							Log.e("success", "success");

							// The parser is built only for its three overrides and the instance is
							// not kept. ResultParser decides from the response which override
							// runs.
							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("获取扣税成功", "获取体现记录接口" + response.toString());
									// If Gson throws, the exception is only printed, and neither
									// onSuccess nor onFailure reaches the caller.
									try {
										TxjlInfo model = gson.fromJson(
												result, TxjlInfo.class);
										responseModel.onSuccess(model);

									} catch (Exception e) {
										e.printStackTrace();
									}

								}

								@Override
								public void onFail(int code, String result) {
									Log.e("获取收入失败", "获取扣税获取失败" + result);
									// The code and text here come from the parsed response body.
									// The transport-level onFailure below carries only the
									// handler's error code.
									responseModel.onFailure(code, result);
								}

								@Override
								public void onTokenFail() {
									// Token expiry is routed to its own callback rather than to
									// onFailure, so callers must handle it separately.
									responseModel.onTokenFail();
								}
							};
						}

						@Override
						public void onFailure(int errorCode) {
							// This path covers a failed request, before any response body is
							// parsed.
							responseModel.onFailure(errorCode, strErrorMsg);
						}
					});
		}
	}

	public static void genKSJL(String id, String cur, String number, final ResponseMoldel<JiluInfo> responseModel) {
		if (TestData.USE_TEST) {
		} else {
			String request = RequestEntityBuilder.geKsjl(id, cur,
					number);
			Log.e("网络请求邀请人", "网络请求管家信息https://api.shop.example/stewardIncome!request.action"
					+ request);
			HttpComponent.post("https://api.shop.example/stewardIncome!request.action", request,
					new HttpResponseHandler() {
						@Override
						public void onSuccess(String response) {

							Log.e("success", "success");

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("获取扣税成功", "获取扣税接口" + response.toString());
									try {
										JiluInfo model = gson.fromJson(
												result, JiluInfo.class);
										responseModel.onSuccess(model);

									} catch (Exception e) {
										e.printStackTrace();
									}

								}

								@Override
								public void onFail(int code, String result) {
									Log.e("获取收入失败", "获取扣税获取失败" + result);
									responseModel.onFailure(code, result);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						@Override
						public void onFailure(int errorCode) {
							responseModel.onFailure(errorCode, strErrorMsg);
						}
					});
		}
	}

	/**
	 * 获取客户状态
	 */
	public static void genStates(String userId, final ResponseMoldel<StatesModels> responseModel) {
		if (TestData.USE_TEST) {
		} else {
			String request = RequestEntityBuilder.geStates(userId);
			Log.e("客户状态", "客户状态https://api.shop.example/user!request.action"
					+ request);
			HttpComponent.post("https://api.shop.example/user!request.action", request,
					new HttpResponseHandler() {
						@Override
						public void onSuccess(String response) {

							Log.e("success", "success");

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("客户状态", "客户状态成功" + response.toString());
									try {
										StatesModels model = gson.fromJson(
												result, StatesModels.class);
										responseModel.onSuccess(model);
									} catch (Exception e) {
										e.printStackTrace();
									}

								}

								@Override
								public void onFail(int code, String result) {
									Log.e("获取客户状态失败", "获取客户状态获取失败" + result);
									responseModel.onFailure(code, result);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						@Override
						public void onFailure(int errorCode) {
							responseModel.onFailure(errorCode, strErrorMsg);
						}
					});
		}
	}


	/**
	 * The entity is built with geKsjl and the data is parsed as JiluInfo, the same as genKSJL. The
	 * callback is typed Object, so callers must cast the data to JiluInfo.
	 */
	public static void genKULS(String id, String cur, String number, final ResponseMoldel<Object> responseModel) {
		if (TestData.USE_TEST) {
		} else {
			String request = RequestEntityBuilder.geKsjl(id, cur,
					number);
			Log.e("网络请求邀请人", "网络请求管家信息https://api.shop.example/stewardIncome!request.action"
					+ request);
			HttpComponent.post("https://api.shop.example/stewardIncome!request.action", request,
					new HttpResponseHandler() {
						@Override
						public void onSuccess(String response) {

							Log.e("success", "success");

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("获取扣税成功", "获取扣税接口" + response.toString());
									try {
										// The runtime type handed to onSuccess is JiluInfo, even
										// though the declared type parameter is Object.
										JiluInfo model = gson.fromJson(
												result, JiluInfo.class);
										responseModel.onSuccess(model);

									} catch (Exception e) {
										e.printStackTrace();
									}

								}

								@Override
								public void onFail(int code, String result) {
									Log.e("获取收入失败", "获取扣税获取失败" + result);
									responseModel.onFailure(code, result);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						@Override
						public void onFailure(int errorCode) {
							responseModel.onFailure(errorCode, strErrorMsg);
						}
					});
		}
	}


	/**
	 * 影响力
	 */
	public static void genYXL(String phone, String currentPage,
                              String countPerPage, final ResponseMoldel<InfInfo> responseModel) {

		// The paging values are passed to the builder as strings, unchanged.
		if (TestData.USE_TEST) {
		} else {
			String request = RequestEntityBuilder.geYxl(phone, currentPage,
					countPerPage);
			Log.e("查询影响力", "查询影响力https://api.shop.example/quantityUser!request.action" + request);
			HttpComponent.post("https://api.shop.example/quantityUser!request.action", request,
					new HttpResponseHandler() {
						@Override
						public void onSuccess(String response) {
							Log.e("success", "success");

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("查询影响力", "查询影响力" + response.toString());
									try {
										InfInfo model = gson.fromJson(result,
												InfInfo.class);
										responseModel.onSuccess(model);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onFail(int code, String result) {
									Log.e("获取收入失败", "查询影响力" + result);
									responseModel.onFailure(code, result);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						@Override
						public void onFailure(int statusCode) {
							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
	}


	/**
	 * The page and pagesize values are passed to the builder as strings, unchanged.
	 */
	public static void getGWCList(String userId, String page,
			String pagesize, final ResponseMoldel<GwcModel> responseModel) {
		if (TestData.USE_TEST) {
		} else {
			String requestEntity = RequestEntityBuilder.geGWClist(userId,
					page, pagesize);
			HttpComponent.post("https://api.shop.example/shoppingCart!request.action",
					requestEntity, new HttpResponseHandler() {

						@Override
						public void onSuccess(String response) {
							new ResultParser(response) {

                                @Override
                                public void onSuccess(String result) {
									Log.e("获取购物车列表", "获取购物车列表" + response);
                                    Log.e("购物车", "购物车接口数据" + result.toString());
                                    // A parse failure here is logged rather than printed. The
                                    // caller is still not notified.
                                    try {
                                        GwcModel model = gson.fromJson(result,
                                                GwcModel.class);

                                        responseModel.onSuccess(model);
                                    } catch (Exception e) {
                                        Log.e("购物车", "购物车" + e);
                                    }
                                }

								@Override
								public void onFail(int code, String result) {
									responseModel.onFailure(code, result);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}

							};
						}

						@Override
						public void onFailure(int statusCode) {
							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
	}

	private static String strErrorMsg;



	/**
	 * Callback contract for every request in this class. onFailure covers both transport errors
	 * and error responses; onSuccess receives the parsed model; onTokenFail is separate from both.
	 */
	public interface ResponseMoldel<T> {

		/**
		 * 网络请求失败
		 */
		void onFailure(int statusCode, String content);

		/**
		 * 网络请求成功，结果解析成功
		 */
		void onSuccess(T data);

		/**
		 * This is not funnelled into onFailure, so a caller that handles only onFailure never sees
		 * token expiry.
		 */
		void onTokenFail();

	}


	/**
	 * Unlike the methods above, this method and the ones after it have no USE_TEST check, so they
	 * always post.
	 */
	public static void genXSCDD(String hzid, HashMap<String, String> map, final ResponseMoldel<DdbhModel> responseModel) {
		String requestEntity = RequestEntityBuilder.gexSCDD(hzid, map);
		Log.e("最新生成订单", "最新生成订单https://api.shop.example/userOrder!request.action" + requestEntity);
		HttpComponent.post("https://api.shop.example/userOrder!request.action",
				requestEntity, new HttpResponseHandler() {

					@Override
					public void onSuccess(String response) {
						new ResultParser(response) {

							@Override
							public void onSuccess(String result) {
								Log.e("最新生成订单 ", "最新生成订单" + response.toString());
								// There is no try block here. A Gson exception propagates out of
								// onSuccess instead of being swallowed as in the methods above,
								// and the caller gets no callback.
								DdbhModel model = gson.fromJson(result,
										DdbhModel.class);
								responseModel.onSuccess(model);
							}

							@Override
							public void onFail(int code, String result) {
								// The caller is notified before the log line is built.
								responseModel.onFailure(code, result);
								Log.e("最新生成订单 ", code + "最新生成订单" +
										result.toString());
							}

							@Override
							public void onTokenFail() {
								responseModel.onTokenFail();
								Log.e("最新生成订单 ", "最新生成订单");
							}

						};
					}

					@Override
					public void onFailure(int statusCode) {
						Log.e("最新生成订单 ", "onFailure获取最新生成订单失败数据" + statusCode);
						responseModel.onFailure(statusCode, strErrorMsg);
					}
				});
	}

	public static void genXDDXQ(String orderNo, final ResponseMoldel<SCOrderModel> responseModel) {
		String requestEntity = RequestEntityBuilder.geXDDXQ(orderNo);
		Log.e("最新订单详情", "最新订单详情https://api.shop.example/userOrder!request.action" + requestEntity);
		HttpComponent.post("https://api.shop.example/userOrder!request.action",
				requestEntity, new HttpResponseHandler() {

					@Override
					public void onSuccess(String response) {
						new ResultParser(response) {

							@Override
							public void onSuccess(String result) {
								Log.e("最新订单详情 ", "最新订单详情" + response.toString());
								// There is no try block here either, so a parse exception escapes
								// this callback and the caller is not notified.
								SCOrderModel model = gson.fromJson(result,
										SCOrderModel.class);
								responseModel.onSuccess(model);
							}

							@Override
							public void onFail(int code, String result) {
								responseModel.onFailure(code, result);
								Log.e("最新订单详情 ", code + "最新订单详情" +
										result.toString());
							}

							@Override
							public void onTokenFail() {
								responseModel.onTokenFail();
								Log.e("最新订单详情 ", "最新订单详情");
							}

						};
					}

					@Override
					public void onFailure(int statusCode) {
						Log.e("最新订单详情 ", "onFailure获取最新订单详情失败数据" + statusCode);
						responseModel.onFailure(statusCode, strErrorMsg);
					}
				});
	}


	public static void genXGDZ(String orderNo, String address, final ResponseMoldel<Object> responseModel) {
		String requestEntity = RequestEntityBuilder.geXGDZ(orderNo, address);
		Log.e("最新订单详情", "最新订单详情https://api.shop.example/orderAddress!request.action" + requestEntity);
		HttpComponent.post("https://api.shop.example/orderAddress!request.action",
				requestEntity, new HttpResponseHandler() {

					@Override
					public void onSuccess(String response) {
						new ResultParser(response) {

							@Override
							public void onSuccess(String result) {
								Log.e("最新订单详情 ", "最新订单详情" + response.toString());
								// Nothing in result is parsed. Success is reported as
								// Boolean.TRUE, so the Object-typed callback receives a Boolean.
								responseModel.onSuccess(true);
							}

							@Override
							public void onFail(int code, String result) {
								responseModel.onFailure(code, result);
								Log.e("最新订单详情 ", code + "最新订单详情" +
										result.toString());
							}

							@Override
							public void onTokenFail() {
								responseModel.onTokenFail();
								Log.e("最新订单详情 ", "最新订单详情");
							}

						};
					}

					@Override
					public void onFailure(int statusCode) {
						Log.e("最新订单详情 ", "onFailure获取最新订单详情失败数据" + statusCode);
						responseModel.onFailure(statusCode, strErrorMsg);
					}
				});
	}


	public static void genXTJSP(String userId, String productId, String storageId, final ResponseMoldel<Object> responseModel) {
		// The entity builder is named geXTJGWC while this method is genXTJSP. Both post to the
		// shopping-cart action, the same URL as getGWCList.
		String requestEntity = RequestEntityBuilder.geXTJGWC(userId, productId, storageId);
		Log.e("最新添加购物车", "最新添加购物车https://api.shop.example/shoppingCart!request.action" + requestEntity);
		HttpComponent.post("https://api.shop.example/shoppingCart!request.action",
				requestEntity, new HttpResponseHandler() {

					@Override
					public void onSuccess(String response) {
						new ResultParser(response) {

							@Override
							public void onSuccess(String result) {
								Log.e("最新添加购物车 ", "最新添加购物车" + response.toString());
								// Only the absence of an error is reported. Any content in result
								// is discarded, and Boolean.TRUE is passed on.
								responseModel.onSuccess(true);
							}

							@Override
							public void onFail(int code, String result) {
								responseModel.onFailure(code, result);
								Log.e("最新添加购物车 ", code + "最新添加购物车" +
										result.toString());
							}

							@Override
							public void onTokenFail() {
								responseModel.onTokenFail();
								Log.e("最新添加购物车 ", "最新添加购物车");
							}

						};
					}

					@Override
					public void onFailure(int statusCode) {
						Log.e("最新添加购物车 ", "onFailure获取最新添加购物车失败数据" + statusCode);
						responseModel.onFailure(statusCode, strErrorMsg);
					}
				});
	}

	/**
	 * productIds is a single string handed to the builder as is, so any multi-item format is up to
	 * the caller and RequestEntityBuilder.
	 */
	public static void genXSCSP(String userId, String productIds, final ResponseMoldel<Object> responseModel) {
		String requestEntity = RequestEntityBuilder.geXSCGWC(userId, productIds);
		Log.e("最新删除购物车", "最新删除购物车https://api.shop.example/shoppingCart!request.action" + requestEntity);
		HttpComponent.post("https://api.shop.example/shoppingCart!request.action",
				requestEntity, new HttpResponseHandler() {

					@Override
					public void onSuccess(String response) {
						new ResultParser(response) {

							@Override
							public void onSuccess(String result) {
								Log.e("最新删除购物车 ", "最新删除购物车" + response.toString());
								// As with the add-to-cart call, success carries Boolean.TRUE and
								// the response body is not read.
								responseModel.onSuccess(true);
							}

							@Override
							public void onFail(int code, String result) {
								responseModel.onFailure(code, result);
								Log.e("最新删除购物车 ", code + "最新删除购物车" +
										result.toString());
							}

							@Override
							public void onTokenFail() {
								responseModel.onTokenFail();
								Log.e("最新删除购物车 ", "最新删除购物车");
							}

						};
					}

					@Override
					public void onFailure(int statusCode) {
						Log.e("最新删除购物车 ", "onFailure获取最新删除购物车失败数据" + statusCode);
						responseModel.onFailure(statusCode, strErrorMsg);
					}
				});
	}

}
