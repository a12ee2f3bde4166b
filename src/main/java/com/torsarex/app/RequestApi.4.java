package com.torsarex.app;

import android.util.Log;

import com.google.gson.Gson;
import com.torsarex.app.model.DaPeifanganInfoModel;
import com.torsarex.app.model.DapeiFanganTypeModel;
import com.torsarex.app.model.HomeInfoModel;
import com.torsarex.app.model.MaijiaxiuInfoModel;
import com.torsarex.app.model.NewBannerModel;
import com.torsarex.app.model.PeishiInfoModel;
import com.torsarex.app.model.PeishiStoreInfoModel;
import com.torsarex.app.model.PeishiTypeModel;
import com.torsarex.app.model.ProductInfoModel;
import com.torsarex.app.model.ShangStoreInfoModel;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.net.HttpComponent;
import com.torsarex.app.net.HttpResponseHandler;
import com.torsarex.app.net.RequestEntityBuilder;
import com.torsarex.app.net.data.ResultParser;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.xmodel.CollocationModel;

/**
 * Static helpers that build request entities, send them over HTTP and pass
 * parsed results or failures back through a response callback.
 */
public class RequestApi {

	private static Gson gson = new Gson();

	private static String strErrorMsg;

	public interface ResponseMoldel<T> {
		public void onSuccess(T model);

		public void onFailure(int errorCode, String msg);

		public void onTokenFail();
	}

	public static void login(String mobile, String password, final ResponseMoldel<UserInfoModel> responseModel) {
		String entity = RequestEntityBuilder.generateLogin(mobile, password);
		HttpComponent.post("http://api.shop.example/user!request.action", entity,
				new HttpResponseHandler() {
					public void onSuccess(String response) {
						new ResultParser(response) {
							public void onSuccess(String result) {
								Log.e("userInfo", "登录成功");
								Log.e("userInfo", "登录-------------" + "成功");

								UserInfoModel model = gson.fromJson(result, UserInfoModel.class);
								responseModel.onSuccess(model);
							}

							public void onFail(int errorCode, String msg) {
								responseModel.onFailure(errorCode, msg);
							}

							public void onTokenFail() {
								responseModel.onTokenFail();
							}
						};
					}

					public void onFailure(int statusCode) {

						responseModel.onFailure(statusCode, strErrorMsg);
					}
				});
		return;
	}

	/**
	 * 幸福预约提交
	 * 
	 * @param username
	 * @param phone
	 * @param id
	 * @param responseModel
	 */
	public static void genSubmit(String username, String phone, String id, final ResponseMoldel<Object> responseModel) {
		if (TestData.USE_TEST) {

		} else {
			String entity = RequestEntityBuilder.getMusit(username, phone, id);
			HttpComponent.post("http://api.shop.example/subscribe!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									Log.e("提交预约", response.toString() + "提交预约" + "成功" + result.toString());
									responseModel.onSuccess(true);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
									Log.e("提交预约", errorCode + "提交预约是表白" + msg.toString());
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 用户信息更新
	 * 
	 * @param username
	 * @param sex
	 * @param age
	 * @param address
	 * @param responseModel
	 */
	public static void generateUpdateUserinfo(String username, String sex, String age, String address,
			final ResponseMoldel<UserInfoModel> responseModel) {
		if (TestData.USE_TEST) {

		} else {
			String entity = RequestEntityBuilder.generateUpdateUser(username, sex, age, address);
			HttpComponent.post("http://api.shop.example/user!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									UserInfoModel userInfoModel = gson.fromJson(result, UserInfoModel.class);
									responseModel.onSuccess(userInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 修改密码
	 * 
	 * @param tel
	 * @param verifyCode
	 * @param oldPwd
	 * @param newPwd
	 * @param responseModel
	 */
	public static void generateUpdatePwd(String tel, String verifyCode, String oldPwd, String newPwd,
			final ResponseMoldel<Object> responseModel) {
		if (TestData.USE_TEST) {

		} else {
			String entity = RequestEntityBuilder.generateUpdatePwd(tel, verifyCode, oldPwd, newPwd);
			HttpComponent.post("http://api.shop.example/user!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									responseModel.onSuccess(true);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 添加评论
	 * 
	 * @param subscribeId
	 * @param content
	 * @param responseModel
	 */
	public static void generateaddComments(String subscribeId, String content, final ResponseMoldel<Object> responseModel) {
		if (TestData.USE_TEST) {

		} else {
			String entity = RequestEntityBuilder.generateaddComments(subscribeId, content);
			HttpComponent.post("http://api.shop.example/comments!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									Log.e("评论成功", "评论成功" + result.toString());
									responseModel.onSuccess(true);
								}

								public void onFail(int errorCode, String msg) {
									Log.e("评论成功", errorCode + "评论失败" + msg.toString());
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									Log.e("评论成功", "评论成功onTokenFail");
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {
							Log.e("评论成功", "评论shibaistatusCode");
							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	public static void addFeedback(String content, final ResponseMoldel<Object> responseModel) {
		if (TestData.USE_TEST) {

		} else {
			String entity = RequestEntityBuilder.addFeedback(content);
			HttpComponent.post("http://api.shop.example/feedback!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {

									responseModel.onSuccess(true);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 首页banner
	 * 
	 * @param responseModel
	 */
	public static void homeShow(final ResponseMoldel<HomeInfoModel> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataHome());
		} else {
			String entity = RequestEntityBuilder.generateHome();
			HttpComponent.post("http://api.shop.example/banner!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									HomeInfoModel homeInfoModel = gson.fromJson(result, HomeInfoModel.class);
									responseModel.onSuccess(homeInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}
	
	
	/**
	 * 新的首页banner
	 */
	public static void requestBanner(final ResponseMoldel<NewBannerModel> responseModel) {
			String entity = RequestEntityBuilder.generateHome();
			HttpComponent.post("http://api.shop.example/banner!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									NewBannerModel bannerModel = gson.fromJson(result, NewBannerModel.class);
									responseModel.onSuccess(bannerModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		return;
	}
	

	/**
	 * 购商品
	 * 
	 * @param responseModel
	 */
	public static void shangStore(int currentPage, int countPerPage, final ResponseMoldel<ShangStoreInfoModel> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataShangStore());
		} else {
			String entity = RequestEntityBuilder.generateShangStore(currentPage, countPerPage);
			HttpComponent.post("http://api.shop.example/productMain!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									ShangStoreInfoModel shangStoreInfoModel = gson.fromJson(result,
											ShangStoreInfoModel.class);
									responseModel.onSuccess(shangStoreInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 配饰商店
	 * 
	 * @param responseModel
	 */
	public static void peishiStore(String currentPage, String countPerPage, String accessoryTypeId, final ResponseMoldel<PeishiStoreInfoModel> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataPeishiStore());
		} else {
			String entity = RequestEntityBuilder.generatePeishiStore(currentPage, countPerPage, accessoryTypeId);
			HttpComponent.post("http://api.shop.example/accessoryMain!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									PeishiStoreInfoModel peishiStoreInfoModel = gson.fromJson(result,
											PeishiStoreInfoModel.class);
									responseModel.onSuccess(peishiStoreInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 商品详情
	 * 
	 * @param productId
	 * @param responseModel
	 */
	public static void shangDetails(String productId, final ResponseMoldel<ProductInfoModel> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataShangDetails());
		} else {
			String entity = RequestEntityBuilder.generateShangDeatails(productId);
			HttpComponent.post("http://api.shop.example/productMain!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									ProductInfoModel productInfoModel = gson.fromJson(result, ProductInfoModel.class);
									responseModel.onSuccess(productInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 买家秀
	 * 
	 * @param productId
	 * @param responseModel
	 */
	public static void maijiaXiu(String productId, String currentPage, String countPerPage,
                                 final ResponseMoldel<MaijiaxiuInfoModel> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataMaijiaXiu());

		} else {
			String entity = RequestEntityBuilder.generateMaijiaXiu(productId, currentPage, countPerPage);
			HttpComponent.post("http://api.shop.example/buyerShow!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									Log.d("result", result.toString());
									MaijiaxiuInfoModel maijiaxiuInfoModel = gson.fromJson(result,
											MaijiaxiuInfoModel.class);
									responseModel.onSuccess(maijiaxiuInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 配饰详情
	 * 
	 * @param peishiId
	 * @param responseModel
	 */
	public static void peishiDetails(String peishiId, final ResponseMoldel<PeishiInfoModel> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataPeishiDetails());
		} else {
			String entity = RequestEntityBuilder.generatePeishiDeatails(peishiId);
			HttpComponent.post("http://api.shop.example/accessoryMain!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									PeishiInfoModel peishiInfoModel = gson.fromJson(result, PeishiInfoModel.class);
									responseModel.onSuccess(peishiInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	public static void dapeiFangAnType(final ResponseMoldel<DapeiFanganTypeModel> responseModel) {
		if (TestData.USE_TEST) {

		} else {
			String entity = RequestEntityBuilder.generateDaPeiFangAnType();
			HttpComponent.post("http://api.shop.example/collocationType!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									DapeiFanganTypeModel typeModel = gson.fromJson(result, DapeiFanganTypeModel.class);
									responseModel.onSuccess(typeModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	public static void peishiType(final ResponseMoldel<PeishiTypeModel> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataPeishiType());
		} else {
			String entity = RequestEntityBuilder.generatePeishiType();
			HttpComponent.post("http://api.shop.example/accessoryType!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									PeishiTypeModel peishiTypeModel = gson.fromJson(result, PeishiTypeModel.class);
									responseModel.onSuccess(peishiTypeModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	// 新的搭配详情
	public static void dapeiDetails(String id, final ResponseMoldel<CollocationModel> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.collocationModel());
		} else {
			String entity = RequestEntityBuilder.generateDapeiS(id);
			HttpComponent.post("http://api.shop.example/suit!request.action", entity, new HttpResponseHandler() {
				public void onSuccess(String response) {
					new ResultParser(response) {
						public void onSuccess(String result) {
							Log.e("新的搭配详情", "搭配详情" + result.toString());
							Log.e("新的搭配详情", "搭配" + response.toString());
							try {
								CollocationModel collocationModel = gson.fromJson(result, CollocationModel.class);
								responseModel.onSuccess(collocationModel);
							} catch (Exception e) {
								Log.e("搭配详情", "搭配解析哦哦失败++" + e);
							}

						}

						public void onFail(int errorCode, String msg) {
							responseModel.onFailure(errorCode, msg);
						}

						@Override
						public void onTokenFail() {
							responseModel.onTokenFail();
						}
					};
				}

				public void onFailure(int statusCode) {

					responseModel.onFailure(statusCode, strErrorMsg);
				}
			});
		}
		return;

		
	}

	// 幸福搭配
	public static void dapeiFangan(String payStatus, int currentPage, int countPerPage,
			final ResponseMoldel<DaPeifanganInfoModel> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataMyDapeiFangan());
		} else {
			String entity = RequestEntityBuilder.generateDapeiFangan(payStatus, currentPage, countPerPage);
			Log.e("搭配方案请求", "http://api.shop.example/suit!request.action" + "搭配方案请求" + entity);
			HttpComponent.post("http://api.shop.example/suit!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									Log.e("搭配方案", "搭配方案" + result.toString());
									Log.e("搭配方案", "2222搭配方案" + response.toString());
									DaPeifanganInfoModel daPeifanganInfoModel = gson.fromJson(result,
											DaPeifanganInfoModel.class);
									responseModel.onSuccess(daPeifanganInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									Log.e("推荐数据", "推荐数据+++++失败" + msg);
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {

									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}
}
