package com.torsarex.app;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsarex.app.model.ListAddr;
import com.torsarex.app.model.ListMaster;
import com.torsarex.app.model.ListMasterPJ;
import com.torsarex.app.model.MasterModel;
import com.torsarex.app.net.HttpComponent;
import com.torsarex.app.net.HttpResponseHandler;
import com.torsarex.app.net.RequestEntityBuilder;
import com.torsarex.app.net.data.ResultParser;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.xmodel.DeatilsInfo;
import com.torsarex.app.ui.xmodel.ExperencelModel;
import com.torsarex.app.ui.xmodel.Experiencel;
import com.torsarex.app.ui.xmodel.HeZiyhModel;
import com.torsarex.app.ui.xmodel.YuyueMode;
import java.util.List;

/**
 * Static methods that build a request, post it to the server, parse the reply and pass
 * the outcome to a callback.
 */
public class RequestApi {
    private static Gson gson = new Gson();
    private static String strErrorMsg;


    public interface ResponseMoldel<T> {
        void onSuccess(T t);

        void onFailure(int statusCode, String strMsg);

        void onTokenFail();

    }

    public static void getMaster(int flag, final ResponseMoldel<MasterModel> responseModel) {
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.dataMaster());
        } else {
            String reqBody = RequestEntityBuilder.generateMaster(flag);
            HttpComponent.post("http://server.example/quantityUser!request.action", reqBody, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {

                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String data) {
                            Log.e("量体师", "数据" + data);
                            Log.e("量体师", "详情数据数据++++++++++++++++++++++" + response.toString());
                            MasterModel masterModel = gson.fromJson(data, MasterModel.class);
                            responseModel.onSuccess(masterModel);
                            Log.e("量体师", "数据解析过后" + masterModel);

                        }

                        @Override
                        public void onFail(int size, String strMsg) {
                            responseModel.onFailure(size, strMsg);
                        }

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
   //体验店详情
   public static void getDetails(String flag, final ResponseMoldel<ExperencelModel> responseModel) {
       if (!TestData.USE_TEST) {
           String reqBody = RequestEntityBuilder.genDetails(flag);
           HttpComponent.post("http://server.example/franchisee!request.action", reqBody, new HttpResponseHandler() {
               @Override
               public void onSuccess(String response) {

                   new ResultParser(response) {
                       @Override
                       public void onSuccess(String data) {
                           Log.e("体验店详情 ", "体验店数据" + data.toString());
                           ExperencelModel masterModel = gson.fromJson(data, ExperencelModel.class);
                           responseModel.onSuccess(masterModel);
                       }

                       @Override
                       public void onFail(int size, String strMsg) {
                           responseModel.onFailure(size, strMsg);
                           Log.e("体验店详情 ", size+"体验店失败数据" + strMsg.toString());
                       }

                       public void onTokenFail() {
                           responseModel.onTokenFail();
                           Log.e("体验店详情 ", "onTokenFail体验店失败数据" );
                       }
                   };
               }

               @Override
               public void onFailure(int statusCode) {
                   Log.e("体验店详情 ", "onFailure体验店失败数据" +statusCode);
                   responseModel.onFailure(statusCode, strErrorMsg);
               }
           });
       }
   }
   //预约
   public static void getYuY(String id, final ResponseMoldel<YuyueMode> responseModel) {
       if (!TestData.USE_TEST) {
           String reqBody = RequestEntityBuilder.genQuan(id);
           HttpComponent.post("http://server.example/quantityUser!request.action", reqBody, new HttpResponseHandler() {
               @Override
               public void onSuccess(String response) {

                   new ResultParser(response) {
                       @Override
                       public void onSuccess(String data) {
                           YuyueMode masterModel = gson.fromJson(data, YuyueMode.class);
                        Log.e("预约", "预约接口---------------------" + response.toString());
                           Log.e("预约", "预约接口" + data.toString());
                           responseModel.onSuccess(masterModel);
                       }

                       @Override
                       public void onFail(int size, String strMsg) {
                           responseModel.onFailure(size, strMsg);
                           Log.e("预约接口 ", size+"预约55555555555555555" + strMsg.toString());
                       }

                       public void onTokenFail() {
                           responseModel.onTokenFail();
                           Log.e("预约接口 ", "onTokenFail体验店预约接口" );
                       }
                   };
               }

               @Override
               public void onFailure(int statusCode) {
                   Log.e("体验店详情 ", "onFailure体验店失败数据" +statusCode);
                   responseModel.onFailure(statusCode, strErrorMsg);
               }
           });
       }
   }

   public static void getYuYue(String id, final ResponseMoldel<Object> responseModel) {
       if (!TestData.USE_TEST) {
           String reqBody = RequestEntityBuilder.genyuyue(id);
           HttpComponent.post("http://server.example/subscribe!request.action", reqBody, new HttpResponseHandler() {
               @Override
               public void onSuccess(String response) {

                   new ResultParser(response) {
                       @Override
                       public void onSuccess(String data) {
                           Log.e("预约", "预约接口querenn+++++++++++++++++++++++++++++++++" + response.toString());
                           Log.e("预约", "预约接口" + data.toString());
                           responseModel.onSuccess(true);
                       }

                       @Override
                       public void onFail(int size, String strMsg) {
                           responseModel.onFailure(size, strMsg);
                           Log.e("预约接口 ", size+"预约55555555555555555" + strMsg.toString());
                       }

                       public void onTokenFail() {
                           responseModel.onTokenFail();
                           Log.e("预约接口 ", "onTokenFail体验店预约接口" );
                       }
                   };
               }

               @Override
               public void onFailure(int statusCode) {
                   Log.e("体验店详情 ", "onFailure体验店失败数据" +statusCode);
                   responseModel.onFailure(statusCode, strErrorMsg);
               }
           });
       }
   }






	public static void getMasterPjList(int page, int pageSize, String flag, final ResponseMoldel<ListMasterPJ> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.getMasterPJList());
		} else {
			String reqBody = RequestEntityBuilder.generateMasterPJList(page, pageSize, flag);
			HttpComponent.post("http://server.example/comments!request.action", reqBody, new HttpResponseHandler() {
				@Override
				public void onSuccess(String response) {

					new ResultParser(response) {
						@Override
						public void onSuccess(String data) {
							ListMasterPJ masterPJs = new Gson().fromJson(data, new TypeToken<ListMasterPJ>() {
							}.getType());//泛型解析
							responseModel.onSuccess(masterPJs);
						}

						@Override
						public void onFail(int size, String strMsg) {
							responseModel.onFailure(size, strMsg);
						}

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

    public static void getExperience(int page, int pageSize, String longitude, String latitude, String keyword, final ResponseMoldel<Experiencel> responseModel) {
        if (TestData.USE_TEST) {
            Log.e("测量", "测量+++"+ TestData.getMasterList(keyword));
        } else {
            String reqBody = RequestEntityBuilder.genEXperience(page, pageSize, longitude, latitude, keyword);
            HttpComponent.post("http://server.example/franchisee!request.action", reqBody, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String data) {
                            Log.e("测试体验店", "测试1体验店" + response.toString());
                            Log.e("测试体验店", "测试体2验店" + data.toString());
                            try {
                                Experiencel masterList = new Gson().fromJson(data, new TypeToken<Experiencel>() {
                                }.getType());//泛型解析
                                responseModel.onSuccess(masterList);
                            } catch (Exception e) {
                                Log.e("错误", "错误 " + e);
                            }
                        }
                        @Override
                        public void onFail(int size, String strMsg) {
                            responseModel.onFailure(size, strMsg);
                            Log.e("体验店", size+"体验店请求错误"+strMsg );
                        }

                        public void onTokenFail() {
                            responseModel.onTokenFail();
                            Log.e("体验店", "体验店请求试误" );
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
    //评论
   public static void getevaluate(int page, int pageSize, String flag, final ResponseMoldel<DeatilsInfo> responseModel) {
        if (!TestData.USE_TEST) {
            String reqBody= RequestEntityBuilder.genee(page, pageSize, flag);
            HttpComponent.post("http://server.example/comments!request.action", reqBody, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String data) {
                            Log.e("测试体验店评论", "1测试体验店评论" + response.toString());
                            DeatilsInfo testdata = new Gson().fromJson(data, new TypeToken<DeatilsInfo>() {
                            }.getType());//泛型解析
                            responseModel.onSuccess(testdata);
                            Log.e("测试体验店评论", "33测试体验店评论" + testdata.toString());

                        }
                        @Override
                        public void onFail(int size, String strMsg) {
                            responseModel.onFailure(size, strMsg);
                            Log.e("测试体验店评论", size + "测试体验店评论" + strMsg);
                        }
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                            Log.e("测试体验店评论", "测试体验店评论");
                        }
                    };
                }
                @Override
                public void onFailure(int statusCode) {
                    responseModel.onFailure(statusCode, strErrorMsg);
                    Log.e("测试体验店评论", "测试体验店评论" + statusCode + strErrorMsg);
                }
            });
        }
    }

	public static void getMasterList(int page, int pageSize, String longitude, String latitude, String keyword, final ResponseMoldel<ListMaster> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.getMasterList(keyword));
			Log.e("测量", "测量+++"+ TestData.getMasterList(keyword));
		} else {
			String reqBody = RequestEntityBuilder.generateMasterList(page, pageSize, longitude, latitude, keyword);
			HttpComponent.post("http://server.example/quantityUser!request.action", reqBody, new HttpResponseHandler() {
				@Override
				public void onSuccess(String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String data) {
									Log.e("测试", "测试" + String.valueOf(responseModel) );
							try {
								ListMaster masterList = new Gson().fromJson(data, new TypeToken<ListMaster>() {
								}.getType());//泛型解析
								responseModel.onSuccess(masterList);
							} catch (Exception e) {
                                Log.e("错误", "错误 " + e);
							}
						}

						@Override
						public void onFail(int size, String strMsg) {
							responseModel.onFailure(size, strMsg);
						}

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
	//盒子优惠
	public static void getHzYh(String flag, final ResponseMoldel<HeZiyhModel> responseModel) {

			String reqBody = RequestEntityBuilder.genhzyh(flag);
			HttpComponent.post("http://server.example/deposit!request.action", reqBody, new HttpResponseHandler() {
				@Override
				public void onSuccess(String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String data) {

							Log.e("测试", "测试盒子优惠" + response.toString());
							Log.e("测试盒子", "测试盒子优惠" + data.toString());
							try {
								HeZiyhModel masterList =gson.fromJson(data, HeZiyhModel.class);
								responseModel.onSuccess(masterList);
							} catch (Exception e) {
								Log.e("错误", "错误 " + e);
							}
						}

						@Override
						public void onFail(int size, String strMsg) {
							responseModel.onFailure(size, strMsg);
						}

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

	public static void getAddrList(int page, int pageSize, final ResponseMoldel<ListAddr> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.getMyAddrList());
			Log.e("测试地址", "测试地址" + TestData.getMyAddrList());
		} else {
			String reqBody = RequestEntityBuilder.generateMyAddrList(page, pageSize);
			HttpComponent.post("http://server.example/userAddress!request.action", reqBody, new HttpResponseHandler() {
				@Override
				public void onSuccess(String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String data) {
							try {
								ListAddr listAddrList = new Gson().fromJson(data, new TypeToken<ListAddr>() {
								}.getType());//泛型解析
								responseModel.onSuccess(listAddrList);

							} catch (Exception e) {
								Log.e("测试地址", "测试地址" + "response" + e);

							}
							Log.e("测试地址", "测试地址" + "response" + data);
						}
						@Override
						public void onFail(int size, String strMsg) {
							responseModel.onFailure(size, strMsg);
						}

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

	public static void deleteAddr(final List<String> ids, final ResponseMoldel<Object> responseModel) {
		String reqBody = RequestEntityBuilder.generateDeleteMyAddr(ids);
		HttpComponent.post("http://server.example/userAddress!request.action", reqBody, new HttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String data) {
						responseModel.onSuccess(true);
					}
					@Override
					public void onFail(int size, String strMsg) {
						responseModel.onFailure(size, strMsg);
					}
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

    //设置默认地址接口调用
    public static void generateSetDefaultAddr(final String id, final ResponseMoldel<Object> responseModel) {
        String reqBody = RequestEntityBuilder.generateSetDefaultAddr(id);
        HttpComponent.post("http://server.example/userAddress!request.action", reqBody, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String data) {
                        responseModel.onSuccess(true);
                    }

                    @Override
                    public void onFail(int size, String strMsg) {
                        responseModel.onFailure(size, strMsg);
                    }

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



	public static void updateAddr(String id, String countryId, String name, String tel, String addr, String zipCode, String def, final ResponseMoldel<Object> responseModel) {
		if (!TestData.USE_TEST) {
			String reqBody = RequestEntityBuilder.generateUpdateMyAddr(id, countryId, name, tel, addr, zipCode, def);
			HttpComponent.post("http://server.example/userAddress!request.action", reqBody, new HttpResponseHandler() {
				@Override
				public void onSuccess(String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String data) {
							responseModel.onSuccess(true);
						}

						@Override
						public void onFail(int size, String strMsg) {
							responseModel.onFailure(size, strMsg);
						}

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

	public static void generateaddAddr(String flag, String name, String tel, String address, String postalCode, String def, final ResponseMoldel<Object> responseModel) {
		if (!TestData.USE_TEST) {
			String reqBody = RequestEntityBuilder.generateAddMyAddr(flag, name, tel, address, postalCode, def);
			Log.e("新增名字地址", "新增名字地址"+"http://server.example/userAddress!request.action" +reqBody);
			HttpComponent.post("http://server.example/userAddress!request.action", reqBody, new HttpResponseHandler() {
				@Override
				public void onSuccess(String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String data) {
							responseModel.onSuccess(true);
						}
						@Override
						public void onFail(int size, String strMsg) {
							responseModel.onFailure(size, strMsg);
						}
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
