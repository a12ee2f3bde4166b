package com.torsarex.app;

import android.util.Log;

import com.google.gson.Gson;
import com.torsarex.app.model.PriceByCouponInfoModel;
import com.torsarex.app.model.RevisePhoneModel;
import com.torsarex.app.model.UserCouponInfoModel;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.model.UserOrderInfoModel;
import com.torsarex.app.model.VerityCodeModel;
import com.torsarex.app.net.HttpComponent;
import com.torsarex.app.net.HttpResponseHandler;
import com.torsarex.app.net.RequestEntityBuilder;
import com.torsarex.app.net.data.ResultParser;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.xf.MusicModel;
import com.torsarex.app.ui.xmodel.DDModel;
import com.torsarex.app.ui.xmodel.GouwucheModel;
import java.util.List;

public class RequestApi {
	private static String strErrorMsg;
	private static Gson gson = new Gson();

	public interface ResponseMoldel<T> {
		void onSuccess(T response);
		void onFailure(int statusCode, String errorMsg); 
		void onTokenFail();
	}
	
	//用户获取验证码接口
	public static void generateVerityCode(String phone, final ResponseMoldel<VerityCodeModel> responseMoldel) {
		String entity = RequestEntityBuilder.generateVerifyCoder(phone);
		HttpComponent.post("http://server.example/user!request.action", entity, new HttpResponseHandler() {
											
			@Override
			public void onSuccess(String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String result) {
						VerityCodeModel model = gson.fromJson(result, VerityCodeModel.class);
						responseMoldel.onSuccess(model);
					}
										
					@Override
					public void onFail(int status, String desc) {
						responseMoldel.onFailure(status, desc);
					}
					
					@Override
					public void onTokenFail() {
						responseMoldel.onTokenFail();
					}
				};
			}
											
			@Override
			public void onFailure(int statusCode) {
				responseMoldel.onFailure(statusCode, strErrorMsg);
			}
		});
	}
	
	//修改手机号接口
		public static void generateRevisePhone(String phonenum ,String code ,String password, final ResponseMoldel<RevisePhoneModel> responseMoldel) {
			String entity = RequestEntityBuilder.generateChangePhone(phonenum, code, password);
			
			HttpComponent.post("http://server.example/user!request.action", entity, new HttpResponseHandler() {
												
				@Override
				public void onSuccess(String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String result) {
							RevisePhoneModel model = gson.fromJson(result, RevisePhoneModel.class);
							responseMoldel.onSuccess(model);
						}
											
						@Override
						public void onFail(int status, String desc) {
							responseMoldel.onFailure(status, desc);
						}
						
						@Override
						public void onTokenFail() {
							responseMoldel.onTokenFail();
						}
					};
				}
												
				@Override
				public void onFailure(int statusCode) {
					responseMoldel.onFailure(statusCode, strErrorMsg);
				}
			});
		}
	

	/**
	 * 根据购物车ID获取订单号
	 * 
	 */
	public static void getIdLB(String aa,
			final ResponseMoldel<DDModel> responseModel) {
		if (!TestData.USE_TEST) {
			String entity = RequestEntityBuilder.genIDlb(aa);

			Log.e("购物车id 获取列表", "购物车id  获取列表http://server.example/userOrder!request.action" + entity);
			HttpComponent.post("http://server.example/userOrder!request.action", entity,
					new HttpResponseHandler() {

						@Override
						public void onSuccess(String response) {

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("购物车", "根据购物车ID 取  订单账号" + result.toString());
									try {
										DDModel model = gson.fromJson(result,
												DDModel.class);
										responseModel.onSuccess(model);
									} catch (Exception e) {
										Log.e("购物车", "购物车" + e);
									}
								}

								@Override
								public void onFail(int status, String desc) {
									responseModel.onFailure(status, desc);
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
	 * 取消订单
	 * 
	 */
	
	public static void gedelUserOrder(String ddid,
			final ResponseMoldel<Object> responseModel) {
		if (!TestData.USE_TEST) {
			String entity = RequestEntityBuilder.genqxdd(ddid);

			Log.e("购物车id 获取列表", "购物车id  获取列表http://server.example/userOrder!request.action" + entity);
			HttpComponent.post("http://server.example/userOrder!request.action", entity,
					new HttpResponseHandler() {

						@Override
						public void onSuccess(String response) {

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("购物车", "取消订单" + result.toString());

								}

								@Override
								public void onFail(int status, String desc) {
									responseModel.onFailure(status, desc);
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
	
	
	

	public static void getGouwucheList(String aa,
			final ResponseMoldel<GouwucheModel> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataGouwuche());

		} else {
			String entity = RequestEntityBuilder.generateGouwuche(aa);

			HttpComponent.post("http://server.example/shoppingCart!request.action", entity,
					new HttpResponseHandler() {

						@Override
						public void onSuccess(final String response) {

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("获取试穿列表", "获取试穿的列表" + response);
									Log.e("购物车", "购物车接口数据" + result.toString());
									try {
										GouwucheModel model = gson.fromJson(
												result, GouwucheModel.class);
										responseModel.onSuccess(model);
									} catch (Exception e) {
										Log.e("购物车", "购物车" + e);
									}
								}

								@Override
								public void onFail(int status, String desc) {
									responseModel.onFailure(status, desc);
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

	
	
	
	public static void LuMusic(final ResponseMoldel<MusicModel> responseModel) {
		if (!TestData.USE_TEST) {
			String entity = RequestEntityBuilder.getmusics();

			Log.e("网络请求音乐",
					"http://server.example/figureSound!request.action传值" + entity);
			HttpComponent.post("http://server.example/figureSound!request.action", entity,
					new HttpResponseHandler() {

						@Override
						public void onSuccess(String response) {

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									MusicModel model = gson.fromJson(result,
											MusicModel.class);
									responseModel.onSuccess(model);
								}

								@Override
								public void onFail(int status, String desc) {
									responseModel.onFailure(status, desc);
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
	 * 获取用户优惠卷列表
	 */
	public static void getUserCouponList(final ResponseMoldel<UserCouponInfoModel> responseModel){
		if(TestData.USE_TEST){
			responseModel.onSuccess(TestData.dataMyUserCoupon());
		}else{
			String entity = RequestEntityBuilder.generateAllCoupon();
			
			HttpComponent.post("http://server.example/userCoupon!request.action", entity, new HttpResponseHandler() {
				
				@Override
				public void onSuccess(String response) {
										
					new ResultParser(response) {
						
						@Override
						public void onSuccess(String result) {
							Log.v("model", result.toString());
							UserCouponInfoModel model = gson.fromJson(result, UserCouponInfoModel.class);
							responseModel.onSuccess(model);
						}
						
						@Override
						public void onFail(int status, String desc) {
							responseModel.onFailure(status, desc);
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
	 * 获取用户可用优惠卷
	 */
	public static void getUsableCouponList( List<Integer> shoppingCartIds,String methodMainId,int status,final ResponseMoldel<UserCouponInfoModel> responseModel){
		String entity = RequestEntityBuilder.generateUsableCoupon(shoppingCartIds,methodMainId,status);
		
		HttpComponent.post("http://server.example/userCoupon!request.action", entity, new HttpResponseHandler() {
			
			@Override
			public void onSuccess(String response) {
									
				new ResultParser(response) {
					
					@Override
					public void onSuccess(String result) {
						Log.d("result", "可用优惠券"+result.toString());
						UserCouponInfoModel model = gson.fromJson(result, UserCouponInfoModel.class);
						responseModel.onSuccess(model);
					}
					
					@Override
					public void onFail(int status, String desc) {
						responseModel.onFailure(status, desc);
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
	 * 用户使用优惠卷后价格
	 */
	public static void getAppPriceByCoupon(String userCouponId,List<Integer> shoppingCartIds,String methodMainId,int status,final ResponseMoldel<PriceByCouponInfoModel> responseModel){
		String entity = RequestEntityBuilder.generateAppPriceByCoupon(userCouponId,shoppingCartIds,methodMainId,status);
		
		HttpComponent.post("http://server.example/userCoupon!request.action", entity, new HttpResponseHandler() {
			
			@Override
			public void onSuccess(String response) {
									
				new ResultParser(response) {
					
					@Override
					public void onSuccess(String result) {
						Log.e("根据优惠劵计算价格", "跟军优惠劵计算价格成功"+response.toString());
						Log.e("根据优惠劵计算价格", "跟军优惠劵计算价格成功"+result.toString());

						PriceByCouponInfoModel model = gson.fromJson(result, PriceByCouponInfoModel.class);
						responseModel.onSuccess(model);
					}
					
					@Override
					public void onFail(int status, String desc) {
						responseModel.onFailure(status, desc);
						Log.e("根据优惠劵计算价格", status+"onFail"+desc);
					}
					
					@Override
					public void onTokenFail() {
						responseModel.onTokenFail();
						Log.e("根据优惠劵计算价格", "onTokenFail");
					}
				};
			}
			
			@Override
			public void onFailure(int statusCode) {
				responseModel.onFailure(statusCode, strErrorMsg);
				Log.e("根据优惠劵计算价格", statusCode+"onFail"+strErrorMsg);
			}
		});
	}
	
	
	
	
	
	
	
	/**
	 * 获取个人订单数据
	 * 
	 */
	public static void getUserOrderList(int currentPage,int countPerPage,int status,
			final ResponseMoldel<UserOrderInfoModel> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataMyOrder());

		} else {
			String entity = RequestEntityBuilder.generateUserOrderList(currentPage,2,status);
			HttpComponent.post("http://server.example/userOrder!request.action", entity, new HttpResponseHandler() {
													
				@Override
				public void onSuccess(String response) {
														
					new ResultParser(response) {
														
						@Override
						public void onSuccess(String result) {
							Log.e("订单状态", "获取订单+++++++"
									+ result.toString());

							Log.e("订单", "订单素具" + response.toString());
							try {
								UserOrderInfoModel model = gson.fromJson(result,UserOrderInfoModel.class);
								responseModel.onSuccess(model);

							} catch (Exception e) {
								Log.e("测试数据", "数据位空" + e);
							}
							
						}

						@Override
						public void onFail(int status, String desc) {
							responseModel.onFailure(status, desc);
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
	 * 更新订单支付方式接口
	 * 
	 * @param orderId
	 * @param paymentType
	 * @param responseModel
	 */
	public static void changeOrderPayType(String orderId, int paymentType,final ResponseMoldel<Object> responseModel) {
		String entity = RequestEntityBuilder.generateUpdatePayType(orderId, paymentType);
		
		HttpComponent.post("http://server.example/userOrder!request.action", entity, new HttpResponseHandler() {
													
			@Override
			public void onSuccess(String response) {
				
				new ResultParser(response) {
					
					@Override
					public void onSuccess(String result) {
						responseModel.onSuccess(true);
					}
					
					@Override
					public void onFail(int status, String desc) {
						responseModel.onFailure(status, desc);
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
	 * 更改定单状态
	 * 
	 */
	public static void updateOrderStatus(int orderNo, int status,
			final ResponseMoldel<Object> responseModel) {
		String entity = RequestEntityBuilder.generateOrderStatus(orderNo, status);
		Log.e("更改订单状态", "更改订单状态http://server.example/userOrder!request.action"+entity);
		HttpComponent.post("http://server.example/userOrder!request.action", entity, new HttpResponseHandler() {
												
			@Override
			public void onSuccess(String response) {
												
				new ResultParser(response) {
					@Override
					public void onSuccess(String result) {
						Log.e("订单状态", "更改订单状态成功"+response.toString());
						responseModel.onSuccess(true);
					}
										
					@Override
					public void onFail(int status, String desc) {
						responseModel.onFailure(status, desc);
						Log.e("订单状态", "onFail更改订单状态" + desc);
					}
										
					@Override
					public void onTokenFail() {
						responseModel.onTokenFail();
						Log.e("订单状态", "更改订单状态onTokenFail");
					}
				};
			}
											
			@Override
			public void onFailure(int statusCode) {
				responseModel.onFailure(statusCode, strErrorMsg);
				Log.e("订单状态", "更改订单状态onFailure" + strErrorMsg);
			}
		});
	}
	
	
	/**
	 * 删除订单接口
	 * 
	 * @param orderNo
	 * @param responseModel
	 */
	public static void delUserOrder(String orderNo,
			final ResponseMoldel<Object> responseModel) {
		String entity = RequestEntityBuilder.generateDelUserOrder(orderNo);
		
		HttpComponent.post("http://server.example/userOrder!request.action", entity, new HttpResponseHandler() {
												
			@Override
			public void onSuccess(String response) {
										
				new ResultParser(response) {
					
					@Override
					public void onSuccess(String result) {

						responseModel.onSuccess(true);
					}
					
					@Override
					public void onFail(int status, String desc) {
						responseModel.onFailure(status, desc);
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
		 * 获取验证码接口
		 */

		
		public static void genCodeX(String phone,
				final ResponseMoldel<YZMModel> responseModel) {
			String entity = RequestEntityBuilder.geCodeS(phone);
			
			HttpComponent.post("http://server.example/user!request.action", entity, new HttpResponseHandler() {
													
				@Override
				public void onSuccess(String response) {
														
					new ResultParser(response) {
														
						@Override
						public void onSuccess(String result) {
							Log.e("获取验证码", "获取验证码"+result);
							YZMModel model = gson.fromJson(result, YZMModel.class);
							responseModel.onSuccess(model);							
						}
													
						@Override
						public void onFail(int status, String desc) {
							responseModel.onFailure(status, desc);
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
		 * 获取个人资料
		 */

		
		public static void genGRXX(final String phone,
				final ResponseMoldel<UserInfoModel> responseModel) {
			String entity = RequestEntityBuilder.geGJXX(phone);
			Log.e("根据个人信息查看", "查看个人信息http://server.example/user!request.action"+entity);
			HttpComponent.post("http://server.example/user!request.action", entity, new HttpResponseHandler() {
													
				@Override
				public void onSuccess(String response) {
														
					new ResultParser(response) {
														
						@Override
						public void onSuccess(String result) {
							Log.e("获取验证码", "查看管家信息"+result);
							UserInfoModel model = gson.fromJson(result, UserInfoModel.class);
							responseModel.onSuccess(model);							
						}
													
						@Override
						public void onFail(int status, String desc) {
							responseModel.onFailure(status, desc);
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
	 * 第三方登陆
	 * @param type
	 * @param uid
	 * @param responseModel
	 */
	public static void thridLogin(String type, String uid, final ResponseMoldel<UserInfoModel> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataLogin());
		} else {
			String entity = RequestEntityBuilder.generateThridLogin(type, uid);
			HttpComponent.post("http://server.example/user!request.action", entity, new HttpResponseHandler() {
													
					@Override
					public void onSuccess(final String response) {
						new ResultParser(response) {
							
							@Override
							public void onSuccess(String result) {
								UserInfoModel model = gson.fromJson(result, UserInfoModel.class);
								responseModel.onSuccess(model);
							}
					
							@Override
							public void onFail(int status, String desc) {
								responseModel.onFailure(status, desc);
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
}
