package com.torsarex.app;
import android.util.Log;

import com.google.gson.Gson;
import com.torsarex.app.model.BoxList;
import com.torsarex.app.model.CreateOrder;
import com.torsarex.app.model.HistoryScore;
import com.torsarex.app.model.HomeRecommendList;
import com.torsarex.app.model.OrderList;
import com.torsarex.app.model.ProductAttrList;
import com.torsarex.app.model.ShopCardList;
import com.torsarex.app.model.VipRateBean;
import com.torsarex.app.net.HttpComponent;
import com.torsarex.app.net.HttpResponseHandler;
import com.torsarex.app.net.RequestEntityBuilder;
import com.torsarex.app.net.data.ResultParser;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.xmodel.DdztModel;
import com.torsarex.app.ui.xmodel.JfModel;
import com.torsarex.app.ui.xmodel.SModel;
import java.util.List;

/**
 * 请求处理
 */
public class RequestApi {

	private static String strErrorMsg;
	private static Gson gson = new Gson();

	/**
	 * 业务逻辑返回结果
	 */
	public interface ResponseMoldel<T> {

		/** 业务成功返回entity */
		void onSuccess(T entity);

		/** 请求失败 */
		void onFailure(int code, String message);

		/** 业务token验证失败 */
		void onTokenFail();
	}


	public static void getYHJF(String userId, final ResponseMoldel<JfModel> responseModel) {
		if (!TestData.USE_TEST) {
			String urlParams = RequestEntityBuilder.geYHJF(userId);
			HttpComponent.post("http://api.shop.example/scoreUser!request.action", urlParams, new HttpResponseHandler() {
				@Override
				public void onSuccess(final String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String apiResult) {
							Log.e("获取购物车列表", "获取购物车列表"+response);
							Log.e("购物车", "购物车接口数据"+apiResult.toString());
							try {
								JfModel jfModel = gson.fromJson(apiResult, JfModel.class);
								responseModel.onSuccess(jfModel);
							} catch (Exception e) {
								Log.e("购物车", "购物车"+ e);
							}
						}

						@Override
						public void onFail(int errorCode, String errorMsg) {
							responseModel.onFailure(errorCode, errorMsg);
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
	 * 查询订单状态
	 */
	public static void genDDZT(String orderNo, final ResponseMoldel<DdztModel> responseModel) {
		String urlParams = RequestEntityBuilder.geDDZT(orderNo);
		Log.e("查询订单状态","查询订单状态http://api.shop.example/userOrder!request.action" + urlParams);
		HttpComponent.post("http://api.shop.example/userOrder!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						Log.e("查询订单状态 ", "查询订单状态" + response.toString());
						DdztModel ddztModel = gson.fromJson(apiResult, DdztModel.class);
						responseModel.onSuccess(ddztModel);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						responseModel.onFailure(errorCode, errorMsg);
						Log.e("查询订单状态 ", errorCode + "查询订单状态" + errorMsg.toString());

					}

					@Override
					public void onTokenFail() {
						responseModel.onTokenFail();
						Log.e("查询订单状态 ",  "查询订单状态");

					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				Log.e("查询订单状态 ",  "onFailure获取查询订单状态情失败数据"+ statusCode);
				responseModel.onFailure(statusCode, strErrorMsg);
			}
		});
	}



	/**
	 * 积分支付订单
	 */
	public static void genJFZF(String orderNo, final ResponseMoldel<Object> responseModel) {
		String urlParams = RequestEntityBuilder.geJFZF(orderNo);
		Log.e("积分支付订单","积分支付订单http://api.shop.example/userOrder!request.action" + urlParams);
		HttpComponent.post("http://api.shop.example/userOrder!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						Log.e("积分支付订单 ", "积分支付订单" + response.toString());
						responseModel.onSuccess(true);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						responseModel.onFailure(errorCode, errorMsg);
						Log.e("积分支付订单 ", errorCode + "积分支付订单" + errorMsg.toString());

					}

					@Override
					public void onTokenFail() {
						responseModel.onTokenFail();
						Log.e("积分支付订单 ",  "积分支付订单");

					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				Log.e("查询订单状态 ",  "onFailure积分支付订单状态情失败数据"+ statusCode);
				responseModel.onFailure(statusCode, strErrorMsg);
			}
		});
	}




	/**
	 * 获取文章
	 */

	public static void SYHDWZ(String articleId, String articleType, final ResponseMoldel<SModel> responseModel) {
		if (!TestData.USE_TEST) {
			String urlParams = RequestEntityBuilder.getmains(articleId, articleType);
			Log.e("获取文章", "获取文章http://api.shop.example/article!request.action" + urlParams);
			HttpComponent.post("http://api.shop.example/article!request.action", urlParams, new HttpResponseHandler() {
				@Override
				public void onSuccess(final String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String apiResult) {
							Log.e("测试", "response打印请求结果获取文章"+response.toString());
							try {
								SModel sModel = gson.fromJson(apiResult, SModel.class);
								responseModel.onSuccess(sModel);
							} catch (Exception e) {
								Log.e("错误", "获取文章错误 " + e);
							}

						}

						@Override
						public void onFail(int errorCode, String errorMsg) {
							try {
								responseModel.onFailure(errorCode, errorMsg);
							} catch (Exception e) {
								Log.e("错误", "错获取文章误 " + e);
							}

						}

						@Override
						public void onTokenFail() {
							responseModel.onTokenFail();
							Log.e("获取", "huoq获取文章");

						}
					};
				}

				@Override
				public void onFailure(int statusCode) {
					responseModel.onFailure(statusCode, strErrorMsg);
					Log.e("获取", "huoq获取文章"+ statusCode);
				}
			});
		}
	}


	/**
	 * 激活会员
	 */
	public static void genJHHY(String strId, String strCode, String strPass, final ResponseMoldel<Object> responseModel) {
		if (!TestData.USE_TEST) {
			String urlParams = RequestEntityBuilder.geJHHU(strId, strCode, strPass);
			HttpComponent.post("http://api.shop.example/vipCardLog!request.action", urlParams, new HttpResponseHandler() {
				@Override
				public void onSuccess(final String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String apiResult) {
							responseModel.onSuccess(true);
						}

						@Override
						public void onFail(int errorCode, String errorMsg) {
							try {
								responseModel.onFailure(errorCode, errorMsg);
							} catch (Exception e) {
								Log.e("错误", "错误 " + e);
							}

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
	 * 获取礼品
	 */
	public static void requestHomeRecommendList(int pageNo, final ResponseMoldel<HomeRecommendList> responseModel) {
		String urlParams = RequestEntityBuilder.getHomeRecommend(pageNo, 10);
		HttpComponent.post("http://admin.shop.example/giftProduct!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						HomeRecommendList homeRecommendList = gson.fromJson(apiResult, HomeRecommendList.class);
						responseModel.onSuccess(homeRecommendList);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							responseModel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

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


	/**
	 * 商品属性
	 */
	public static void requestProductAttr(String productId, final ResponseMoldel<ProductAttrList> responseModel) {
		String urlParams = RequestEntityBuilder.getProductAttr(productId);
		HttpComponent.post("http://admin.shop.example/productStorage!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						ProductAttrList productAttrList = gson.fromJson(apiResult, ProductAttrList.class);
						responseModel.onSuccess(productAttrList);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							responseModel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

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


	public static void boxList(int pageNo, final ResponseMoldel<BoxList> responseModel) {
		String urlParams = RequestEntityBuilder.getBoxList(pageNo, 10);
		HttpComponent.post("http://admin.shop.example/boxCart!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						BoxList boxList = gson.fromJson(apiResult, BoxList.class);
						responseModel.onSuccess(boxList);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							responseModel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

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

	public static void shopCardList(int pageNo, int pageSize, final ResponseMoldel<ShopCardList> responseModel) {
		String urlParams = RequestEntityBuilder.getShopCardList(pageNo, pageSize);
		HttpComponent.post("http://admin.shop.example/shoppingCart!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						ShopCardList shopCardList = gson.fromJson(apiResult, ShopCardList.class);
						responseModel.onSuccess(shopCardList);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							responseModel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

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


	public static void addShopCard(String productCode, String productId, String sotrageId, String amout, String stand, String attr, final ResponseMoldel<String> moldel) {
		String urlParams = RequestEntityBuilder.addShopCard(productCode, productId, sotrageId, amout, stand, attr);
		HttpComponent.post("http://admin.shop.example/shoppingCart!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						moldel.onSuccess(apiResult);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							moldel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

					}

					@Override
					public void onTokenFail() {
						moldel.onTokenFail();
					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				moldel.onFailure(statusCode, strErrorMsg);
			}


		});
	}


	public static void addBox(String productId, String storageId, String standardId, String attribuId, final ResponseMoldel<String> moldel) {

		String urlParams = RequestEntityBuilder.addBox(productId, storageId, standardId, attribuId);
		HttpComponent.post("http://admin.shop.example/boxCart!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						moldel.onSuccess(apiResult);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							moldel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

					}

					@Override
					public void onTokenFail() {
						moldel.onTokenFail();
					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				moldel.onFailure(statusCode, strErrorMsg);
			}
		});
	}


	public static void removeProductByShopCard(String shopCardId, final ResponseMoldel<String> moldel) {
		String urlParams = RequestEntityBuilder.removeProductByShopcard(shopCardId);
		HttpComponent.post("http://api.shop.example/shoppingCart!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						moldel.onSuccess(apiResult);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							moldel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

					}

					@Override
					public void onTokenFail() {
						moldel.onTokenFail();
					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				moldel.onFailure(statusCode, strErrorMsg);
			}
		});
	}


	public static void getHistoryScore(final ResponseMoldel<Integer> moldel) {
		String urlParams = RequestEntityBuilder.historyScore();
		HttpComponent.post("http://api.shop.example/scoreUser!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						HistoryScore historyScore = gson.fromJson(apiResult, HistoryScore.class);
						moldel.onSuccess(historyScore.getResidueScore());

					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							moldel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

					}

					@Override
					public void onTokenFail() {
						moldel.onTokenFail();
					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				moldel.onFailure(statusCode, strErrorMsg);
			}
		});
	}


	public static void createOrder(String score, String ptice, List<String> id, final ResponseMoldel<String> moldel) {
		String urlParams = RequestEntityBuilder.createOrder(score, ptice, id);
		HttpComponent.post("http://admin.shop.example/userOrder!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						CreateOrder createOrder = gson.fromJson(apiResult, CreateOrder.class);
						moldel.onSuccess(createOrder.getOrderNo());
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							moldel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

					}

					@Override
					public void onTokenFail() {
						moldel.onTokenFail();
					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				moldel.onFailure(statusCode, strErrorMsg);
			}
		});
	}


	public static void getOrderList(int pageNo, final ResponseMoldel<OrderList> responseModel) {
		String urlParams = RequestEntityBuilder.orderList(pageNo, 10);
		HttpComponent.post("http://admin.shop.example/userOrder!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						OrderList orderList = gson.fromJson(apiResult, OrderList.class);
						responseModel.onSuccess(orderList);

					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							responseModel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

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


	public static void removeBox(String productId, final ResponseMoldel<String> moldel) {
		String urlParams = RequestEntityBuilder.removeBoxProduct(productId);
		HttpComponent.post("http://admin.shop.example/boxCart!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						moldel.onSuccess(apiResult);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							moldel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

					}

					@Override
					public void onTokenFail() {
						moldel.onTokenFail();
					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				moldel.onFailure(statusCode, strErrorMsg);
			}


		});
	}


	public static void addBox(String boxId, final ResponseMoldel<String> moldel) {
		String urlParams = RequestEntityBuilder.addBox(boxId);
		HttpComponent.post("http://admin.shop.example/depositProducts!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						moldel.onSuccess(apiResult);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							moldel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

					}

					@Override
					public void onTokenFail() {
						moldel.onTokenFail();
					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				moldel.onFailure(statusCode, strErrorMsg);
			}


		});
	}

	public static void weekVipPercent(final ResponseMoldel<VipRateBean> responseModel) {
		String urlParams = RequestEntityBuilder.weekVipPercent();
		HttpComponent.post("http://admin.shop.example/vipCardLog!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						VipRateBean vipRateBean = gson.fromJson(apiResult,VipRateBean.class);
						responseModel.onSuccess(vipRateBean);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							responseModel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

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
